/*
 * Holds the detail of one voucher: key, goods reference, names, images, price, exchange cost,
 * counts, like state, a usage window and body content. Fields are plain, with getters and setters
 * and no checks, so Strings stay null and is_like stays 0 until set. Because several images come
 * joined in one String, "a.jpg,b.jpg".split(",") gives two entries, and a null value throws on
 * split.
 */
package com.elvatra.threedistri.model.goods;

/**
 * 兑换券详情 (getvoucher.html)
 */
public class VoucherDetailsEntity {

    private String key_id;
    private String goods_id;
    private String name;
    private String goods_name;
    /**
     * 图片，逗号分隔
     */
    private String original_img;
    /**
     * Price, exchange cost and counts are text, so parse them before comparing; as Strings, "10"
     * sorts before "9".
     */
    private String shop_price;
    private String exchange;
    private String send_num;
    private String createnum;
    /**
     * like_num and is_like are set independently. Changing is_like does not touch like_num, so a
     * caller that flips one must adjust the other itself.
     */
    private String like_num;
    private int is_like;
    /**
     * Start and end are separate Strings. This class does not check that the end comes after the
     * start.
     */
    private String use_start_time_format;
    private String use_end_time_format;
    /**
     * Body content stored as given, with no trimming or escaping here.
     */
    private String content;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getSend_num() {
        return send_num;
    }

    public void setSend_num(String send_num) {
        this.send_num = send_num;
    }

    public String getCreatenum() {
        return createnum;
    }

    public void setCreatenum(String createnum) {
        this.createnum = createnum;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getUse_start_time_format() {
        return use_start_time_format;
    }

    public void setUse_start_time_format(String use_start_time_format) {
        this.use_start_time_format = use_start_time_format;
    }

    public String getUse_end_time_format() {
        return use_end_time_format;
    }

    public void setUse_end_time_format(String use_end_time_format) {
        this.use_end_time_format = use_end_time_format;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
