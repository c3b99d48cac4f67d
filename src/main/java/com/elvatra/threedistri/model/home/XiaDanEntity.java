/*
 * Holds one order-feed line as a single name string, null until set.
 */
package com.elvatra.threedistri.model.home;

/**
 * 下单动态 (getOnOrderList)
 */
public class XiaDanEntity {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
