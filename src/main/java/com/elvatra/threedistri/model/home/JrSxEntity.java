/*
 * Keeps the three values a new-arrival tile needs, key_id, image and price, all as strings. The
 * setters store without checks, so the price may be empty or non-numeric.
 */
package com.elvatra.threedistri.model.home;

/**
 * 今日上新
 */
public class JrSxEntity {

    private String key_id;
    private String original_img;
    private String shop_price;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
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
}
