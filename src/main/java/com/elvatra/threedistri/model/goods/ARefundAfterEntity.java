/*
 * Holds one refund or after-sale row: order and goods fields, two prices, and the return status as
 * both a raw value and a message string. All fields are Strings with plain getters and setters, so
 * unset values stay null. Prices need parsing before any arithmetic.
 */
package com.elvatra.threedistri.model.goods;

/**
 * 退款/售后 (getreturngoods.html)
 */
public class ARefundAfterEntity {

    private String key_id;
    private String order_sn;
    private String goods_name;
    private String original_img;
    private String spec_key_name;
    /**
     * Two prices kept as text, so parse both before computing a difference. For example, "59.00"
     * and "99.00" parse to a gap of 40.0.
     */
    private String goods_price;
    private String market_price;
    /**
     * Raw status for comparisons with equals. It is set independently of return_status_msg, and
     * nothing here keeps the two consistent.
     */
    private String return_status;
    private String return_status_msg;
    /**
     * Kept as text. Match its exact name, return_tyep, when calling getReturn_tyep or
     * setReturn_tyep.
     */
    private String return_tyep;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public void setSpec_key_name(String spec_key_name) {
        this.spec_key_name = spec_key_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getReturn_status() {
        return return_status;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public String getReturn_status_msg() {
        return return_status_msg;
    }

    public void setReturn_status_msg(String return_status_msg) {
        this.return_status_msg = return_status_msg;
    }

    public String getReturn_tyep() {
        return return_tyep;
    }

    public void setReturn_tyep(String return_tyep) {
        this.return_tyep = return_tyep;
    }
}
