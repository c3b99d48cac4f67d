/*
 * Holds one reason entry: an int key that reads 0 if unset, and the reason text.
 */
package com.elvatra.threedistri.model.common;

/**
 * 取消订单/退货原因
 */
public class CancelOrderEntity {

    private int key_id;
    private String cause;

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
