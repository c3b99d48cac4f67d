/*
 * Models one order as it appears in a list. OrderSnBean holds the order-level summary and each
 * OrderBean holds one item row. Both classes hold values only, with getters and setters and no
 * checks, so any field the caller never sets stays null, or 0 for the int type. Amounts, prices
 * and counts are Strings, so code that does arithmetic must parse them first. A null or
 * non-numeric value makes Double.parseDouble or Integer.parseInt throw.
 */
package com.elvatra.threedistri.model;

import java.util.List;

/**
 * 我的订单 (getmyorder.html)
 */
public class MyOrderEntity {

    /**
     * Despite its name, this is the whole summary object, not a string. The order number itself is
     * reached as getOrder_sn().getOrder_sn().
     */
    private OrderSnBean order_sn;
    /**
     * Item rows of the order. The list is null when never set, so check it before iterating.
     */
    private List<OrderBean> order;

    public OrderSnBean getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(OrderSnBean order_sn) {
        this.order_sn = order_sn;
    }

    public List<OrderBean> getOrder() {
        return order;
    }

    public void setOrder(List<OrderBean> order) {
        this.order = order;
    }

    /**
     * 订单商品
     */
    public static class OrderBean {

        /**
         * Per-item key, kept apart from OrderSnBean.key_id at the order level, so the two are
         * never interchangeable.
         */
        private String key_id;
        private String goods_name;
        private String original_img;
        private String spec_key_name;
        /**
         * Both prices stay as text. To compare them, parse first: "59.00" and "99.00" parse to
         * 59.0 and 99.0.
         */
        private String market_price;
        private String goods_price;
        /**
         * Quantity kept as text, e.g. "2". It must go through Integer.parseInt before any
         * multiplication with a parsed price.
         */
        private String goods_num;
        /**
         * 评价打分（评价页填写，服务器不返回）
         */
        private String sppf;
        /**
         * 评价内容（评价页填写，服务器不返回）
         */
        private String pingjia;

        public String getKey_id() {
            return key_id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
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

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public void setSpec_key_name(String spec_key_name) {
            this.spec_key_name = spec_key_name;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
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

        public String getSppf() {
            return sppf;
        }

        public void setSppf(String sppf) {
            this.sppf = sppf;
        }

        public String getPingjia() {
            return pingjia;
        }

        public void setPingjia(String pingjia) {
            this.pingjia = pingjia;
        }
    }

    /**
     * 订单信息
     */
    public static class OrderSnBean {

        private String key_id;
        private String order_sn;
        /**
         * This is an int, while the type field in OrderDetailsEntity is a String. A missing value
         * reads as 0 here and cannot be told apart from an explicit 0.
         */
        private int type;
        private String type_msg;
        /**
         * Flag kept as a String, so compare it with equals rather than ==, which only tests
         * identity.
         */
        private String is_urge;
        /**
         * order_amount, shipping_price and total_amount are three independent Strings. Nothing in
         * this class keeps them consistent with each other or with the item prices.
         */
        private String order_amount;
        private String shipping_price;
        private String total_amount;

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_msg() {
            return type_msg;
        }

        public void setType_msg(String type_msg) {
            this.type_msg = type_msg;
        }

        public String getIs_urge() {
            return is_urge;
        }

        public void setIs_urge(String is_urge) {
            this.is_urge = is_urge;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getShipping_price() {
            return shipping_price;
        }

        public void setShipping_price(String shipping_price) {
            this.shipping_price = shipping_price;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
