/*
 * Holds one service phone number as a string, so symbols and leading zeros survive.
 */
package com.elvatra.threedistri.model.user;

/**
 * 客服电话
 */
public class DianHuaEntity {

    private String service_call;

    public String getService_call() {
        return service_call;
    }

    public void setService_call(String service_call) {
        this.service_call = service_call;
    }
}
