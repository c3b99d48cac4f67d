/*
 * Models one browsing-history row. date_day is a string, so any grouping by day compares text, not
 * dates. shop_price and market_price are both text, and checked is local state that starts false
 * on a fresh object.
 */
package com.elvatra.threedistri.model.user;

/**
 * 我的足迹 (getmyfootprint.html)
 */
public class FootPrintEntity {

    private String key_id;
    private String gid;
    private String goods_name;
    /**
     * The image field here is img_url, while the other goods entities in this package use
     * original_img.
     */
    private String img_url;
    /**
     * Both prices are unparsed text; any difference between them must be computed after parsing.
     */
    private String shop_price;
    private String market_price;
    /**
     * 浏览日期（按天分组）
     */
    private String date_day;
    /**
     * 是否勾选（编辑状态，服务器不返回）
     */
    private boolean checked;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getDate_day() {
        return date_day;
    }

    public void setDate_day(String date_day) {
        this.date_day = date_day;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
