/*
 * Describes one group-buy goods entry. key_id and goods_id are separate identifiers, so the
 * entry's own id and the goods it points to can differ. Two prices are kept, price and
 * goods_price, both as unparsed text.
 */
package com.elvatra.threedistri.model.home;

/**
 * 拼团商品 (getgrouplist.html)
 */
public class SpellGroupEntity {

    private String key_id;
    private String goods_id;
    private String title;
    private String original_img;
    /**
     * Neither price is derived from the other here; each is only what its setter received.
     */
    private String price;
    private String goods_price;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public void setOriginal_img(String original_img) {
        this.original_img = original_img;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }
}
