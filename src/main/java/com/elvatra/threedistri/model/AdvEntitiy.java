/*
 * Plain holder for one carousel ad, with an ad_code string and a goods_id, both kept as text
 * behind plain getters and setters.
 */
package com.elvatra.threedistri.model;

/**
 * 首页轮播广告 (getad.html)
 */
public class AdvEntitiy {

    private String ad_code;
    private String goods_id;

    public String getAd_code() {
        return ad_code;
    }

    public void setAd_code(String ad_code) {
        this.ad_code = ad_code;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
