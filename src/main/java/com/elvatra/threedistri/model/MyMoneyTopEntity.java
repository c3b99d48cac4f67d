/*
 * Carries one string and no logic, so an unset type stays null until setType is called.
 */
package com.elvatra.threedistri.model;

/**
 * 列表头部占位 (type "1"/"2")
 */
public class MyMoneyTopEntity {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
