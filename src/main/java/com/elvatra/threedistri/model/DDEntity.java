/*
 * Two-string carrier with a type and an sl value, each read and written unchanged through its
 * getter and setter.
 */
package com.elvatra.threedistri.model;

/**
 * 取消订单/退款后回传给订单详情的数据 (EventEntity 21)
 */
public class DDEntity {

    private String type;
    private String sl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSl() {
        return sl;
    }

    public void setSl(String sl) {
        this.sl = sl;
    }
}
