/*
 * Mutable record for one cart line from the cart list call, plus a local checked flag for
 * selection in the UI. Every field is a plain getter and setter pair with no validation, so values
 * such as a zero or negative goods_num are stored as given.
 */
package com.elvatra.threedistri.model;

/**
 * 购物车商品 (getcartlist.html)
 */
public class CartEntity {

    private String key_id;
    private String goods_id;
    private String goods_name;
    private String original_img;
    private String spec_key_name;
    /**
     * Held as a float, unlike market_price which stays text, so it can be used in arithmetic
     * directly; float is inexact, so sums over many lines can pick up rounding error.
     */
    private float goods_price;
    private String market_price;
    /**
     * Stored as an int, which reads 0 when never set.
     */
    private int goods_num;
    /**
     * 是否勾选（界面状态，服务器不返回）
     */
    private boolean checked;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public float getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(float goods_price) {
        this.goods_price = goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
