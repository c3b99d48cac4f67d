/*
 * Mutable record for one flash-sale item: ids, title, image, sale and market price and stock as
 * Strings, plus an end time in seconds. Only end_time is numeric, so a countdown can subtract from
 * it directly.
 */
package com.elvatra.threedistri.model;

/**
 * 秒杀商品 (getseckillgoods.html)
 */
public class MiaoSaEntitiy {

    private String key_id;
    private String goods_id;
    private String title;
    private String original_img;
    private String price;
    private String market_price;
    /**
     * goods_num is text here, while CartEntity keeps goods_num as an int, so moving a count
     * between them needs parsing.
     */
    private String goods_num;
    /**
     * 结束时间（秒）
     */
    private long end_time;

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

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    /**
     * Seconds: with 300 left, end_time minus the current time in seconds is 300, or 300000 ms
     * after multiplying by 1000; it reads 0 if never set.
     */
    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }
}
