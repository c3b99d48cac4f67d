/*
 * Holds the detail of one order: recipient, postal codes, fees and totals at order level, plus a
 * child list with one ChildBean per item. Only getters and setters exist, with no validation, so
 * unset Strings and the child list stay null and status stays 0. type is a String and status is an
 * int, so callers compare type with equals and status with ==.
 */
package com.elvatra.threedistri.model;

import java.util.List;

/**
 * 订单详情 (getorderinfo.html / getreturngoodsinfo.html)
 */
public class OrderDetailsEntity {

    private String key_id;
    private String order_sn;
    /**
     * This is a String, while MyOrderEntity.OrderSnBean.type is an int. Converting between them
     * needs Integer.parseInt, which throws on null or non-numeric text.
     */
    private String type;
    /**
     * Primitive int, so an absent value reads as 0 and cannot be told from a real 0.
     */
    private int status;
    private String content;
    private String consignee;
    private String mobile;
    /**
     * Stored and returned exactly as given. This class does no format or length check.
     */
    private String identity_num;
    /**
     * The two postal code fields are set independently, and nothing here ties one to the other.
     */
    private String city_zipcode;
    private String zipcode;
    /**
     * Shipping, tax, discount and amount all stay as text, so sum them only after parsing. For
     * example, shipping "10.00" plus taxes "2.50" parse to 10.0 and 2.5, giving 12.5.
     */
    private String shipping_price;
    private String taxes_sum;
    private String discount;
    private String order_amount;
    private String is_urge;
    /**
     * Item rows of the order. The list is null when never set, so iterate only after a null check.
     */
    private List<ChildBean> child;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentity_num() {
        return identity_num;
    }

    public void setIdentity_num(String identity_num) {
        this.identity_num = identity_num;
    }

    public String getCity_zipcode() {
        return city_zipcode;
    }

    public void setCity_zipcode(String city_zipcode) {
        this.city_zipcode = city_zipcode;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getTaxes_sum() {
        return taxes_sum;
    }

    public void setTaxes_sum(String taxes_sum) {
        this.taxes_sum = taxes_sum;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getIs_urge() {
        return is_urge;
    }

    public void setIs_urge(String is_urge) {
        this.is_urge = is_urge;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * 订单商品
     */
    public static class ChildBean {

        private String key_id;
        /**
         * Goods reference, kept apart from the row's own key_id; the class does not relate the
         * two.
         */
        private String goods_id;
        private String goods_name;
        private String original_img;
        private String goods_price;
        private String goods_num;
        /**
         * Per-item flag kept as text, so test it with equals against the expected string.
         */
        private String is_return_goods;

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

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getIs_return_goods() {
            return is_return_goods;
        }

        public void setIs_return_goods(String is_return_goods) {
            this.is_return_goods = is_return_goods;
        }
    }
}
