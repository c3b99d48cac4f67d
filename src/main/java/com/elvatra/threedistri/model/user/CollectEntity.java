/*
 * Models a collection-list response. The outer object holds only content, a list of ContentBean
 * goods entries. Each entry mixes server data with the client-only checked flag, which starts
 * false on every new object. add_time is a long in milliseconds, unlike the second-based longs in
 * TuanEntity and VoucherEntity, so it can go straight to java.util.Date without scaling.
 */
package com.elvatra.threedistri.model.user;

import java.util.List;

/**
 * 我的收藏 (getmycollect.html)，按收藏时间分组
 */
public class CollectEntity {

    /**
     * Null until setContent runs, so a missing list and an empty one are different cases for
     * callers.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    /**
     * 收藏的商品
     */
    public static class ContentBean {

        /**
         * Two ids kept side by side, key_id and gid; neither is derived from the other.
         */
        private String key_id;
        private String gid;
        private String goods_name;
        private String original_img;
        private String shop_price;
        /**
         * Plain int with no range check; 0 on a fresh object.
         */
        private int difference;
        /**
         * 收藏时间（毫秒）
         */
        private long add_time;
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

        public int getDifference() {
            return difference;
        }

        public void setDifference(int difference) {
            this.difference = difference;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
