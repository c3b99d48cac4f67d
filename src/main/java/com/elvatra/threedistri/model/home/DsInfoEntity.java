/*
 * Holds one order-feed row, a title line and a brokerage value, both kept as the text received;
 * the setters store values without parsing or checks.
 */
package com.elvatra.threedistri.model.home;

/**
 * 订单动态 (mqorder.html)
 */
public class DsInfoEntity {

    private String title;
    private String brokerage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrokerage() {
        return brokerage;
    }

    public void setBrokerage(String brokerage) {
        this.brokerage = brokerage;
    }
}
