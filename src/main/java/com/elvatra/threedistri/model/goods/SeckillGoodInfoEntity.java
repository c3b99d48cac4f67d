/*
 * Holds one bargain goods entry. Most values are Strings, but bargain_price is a double and
 * bargain_type is an int. Those two default to 0.0 and 0 when unset, while the rest stay null.
 */
package com.elvatra.threedistri.model.goods;

/**
 * 砍价商品 (getbargainlist.html)
 */
public class SeckillGoodInfoEntity {

    /**
     * Two separate keys, key_id and goods_id. The class stores both and does not relate them.
     */
    private String key_id;
    private String goods_id;
    private String title;
    private String original_img;
    /**
     * Binary double, so amounts such as 0.1 are not exact. For display, String.format("%.2f",
     * 19.9) gives "19.90", though the default locale can make the separator a comma. Compare it
     * with the String prices only after parsing them.
     */
    private double bargain_price;
    private String goods_money;
    private String market_price;
    /**
     * Int code that reads as 0 if never set; compare it with ==.
     */
    private int bargain_type;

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

    public double getBargain_price() {
        return bargain_price;
    }

    public void setBargain_price(double bargain_price) {
        this.bargain_price = bargain_price;
    }

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getBargain_type() {
        return bargain_type;
    }

    public void setBargain_type(int bargain_type) {
        this.bargain_type = bargain_type;
    }
}
