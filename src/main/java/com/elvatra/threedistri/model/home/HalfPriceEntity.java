/*
 * Carries one goods-list item as plain strings plus one int, with no logic: each getter returns
 * whatever its setter last stored, and a fresh object has null strings and is_hot 0. Prices and
 * sales counts stay text, so any arithmetic or sorting on them needs a parse first.
 */
package com.elvatra.threedistri.model.home;

/**
 * 商品列表项 (getgoodslist.html)
 */
public class HalfPriceEntity {

    private String key_id;
    private String goods_name;
    private String original_img;
    private String shop_price;
    /**
     * Sales count as text; compared as strings, "9" sorts after "10", so parse before ordering.
     */
    private String sales_sum;
    private String nationality;
    private String national_flag;
    /**
     * is_new is text while is_hot below is an int, so the two flags are checked in different ways.
     */
    private String is_new;
    private int is_hot;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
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

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }
}
