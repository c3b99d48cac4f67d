/*
 * Mutable record for one product, where any field that is never set stays null, or 0 for like_num.
 * Nearly every value, including prices, stock and sales counts and yes/no flags, is kept as a
 * String and must be parsed or compared as text; like_num is the only numeric field. The nested
 * GroupInfoBean describes one member of a running group, and group_info nests those per group.
 * Getters hand back the stored objects themselves, so a caller that changes a returned list
 * changes this entity.
 */
package com.elvatra.threedistri.model;

import java.util.List;

/**
 * 商品信息：商品列表、商品详情、砍价详情、团购详情共用
 */
public class GoodInfoEntity {

    /**
     * Both key_id and goods_id are kept, and nothing here links one to the other, so callers must
     * pick the one their request expects.
     */
    private String key_id;
    private String goods_id;
    private String goods_name;
    private String title;
    private String original_img;
    private String imges;
    private String goods_content;
    /**
     * The five price-like fields (shop_price, market_price, price, goods_price, goods_money) are
     * all Strings, so showing them needs no conversion, but any sum or comparison must parse them
     * first, and parsing a null field fails, so check for null first.
     */
    private String shop_price;
    private String market_price;
    private String price;
    private String goods_price;
    private String goods_money;
    /**
     * Stock, sales, buy, order and activity counts are text too; compare them only after parsing,
     * since as Strings "9" sorts after "10".
     */
    private String store_count;
    private String sales_sum;
    private String buy_num;
    private String order_num;
    private String activity_num;
    private String national_flag;
    private String nationality;
    private String is_free_shipping;
    /**
     * The only int here: it reads 0 when never set, which cannot be told apart from a real count
     * of zero.
     */
    private int like_num;
    /**
     * is_like_goods, is_new, is_hot and is_free_shipping are String flags, so test them with
     * equals against the expected text rather than as booleans.
     */
    private String is_like_goods;
    private String is_new;
    private String is_hot;
    /**
     * 正在拼的团，每个团是一组 GroupInfoBean（第一个是团长）
     */
    private List<List<GroupInfoBean>> group_info;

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

    public String getImges() {
        return imges;
    }

    public void setImges(String imges) {
        this.imges = imges;
    }

    public String getGoods_content() {
        return goods_content;
    }

    public void setGoods_content(String goods_content) {
        this.goods_content = goods_content;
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

    public String getGoods_money() {
        return goods_money;
    }

    public void setGoods_money(String goods_money) {
        this.goods_money = goods_money;
    }

    public String getStore_count() {
        return store_count;
    }

    public void setStore_count(String store_count) {
        this.store_count = store_count;
    }

    public String getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(String sales_sum) {
        this.sales_sum = sales_sum;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public String getNational_flag() {
        return national_flag;
    }

    public void setNational_flag(String national_flag) {
        this.national_flag = national_flag;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getIs_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(String is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getIs_like_goods() {
        return is_like_goods;
    }

    public void setIs_like_goods(String is_like_goods) {
        this.is_like_goods = is_like_goods;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    /**
     * Returns the live nested list; it is null when never set, and an inner list may be empty, so
     * check both before reading a group's first member.
     */
    public List<List<GroupInfoBean>> getGroup_info() {
        return group_info;
    }

    /**
     * Stores the given list by reference without copying, so later changes by the caller show
     * through here.
     */
    public void setGroup_info(List<List<GroupInfoBean>> group_info) {
        this.group_info = group_info;
    }

    /**
     * 拼团信息
     */
    public static class GroupInfoBean {

        private String key_id;
        private String group_id;
        private String head_pic;
        private String nickname;
        private String name;
        /**
         * 结束时间（秒）
         */
        private long end_time;
        /**
         * is_end is a text flag beside end_time; the two are stored independently, so an elapsed
         * end_time does not change is_end here.
         */
        private String is_end;

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Seconds, not milliseconds: to compare with System.currentTimeMillis, multiply by 1000.
         * With 90 seconds left, end_time minus the current time in seconds is 90, or 90000 ms; an
         * unset value reads 0.
         */
        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getIs_end() {
            return is_end;
        }

        public void setIs_end(String is_end) {
            this.is_end = is_end;
        }
    }
}
