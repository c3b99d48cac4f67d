/*
 * Holds an order being confirmed: recipient and address parts, the price breakdown, and a
 * goods_info list of GoodsInfoBean items. Both classes implement Serializable, so the whole
 * instance, items included, can pass through Java serialization. Neither class declares
 * serialVersionUID, so the runtime derives one from the class shape. Adding or removing a field
 * then makes forms serialized earlier fail to read back with InvalidClassException.
 */
package com.elvatra.threedistri.model;

import java.io.Serializable;
import java.util.List;

/**
 * 确认订单 (createorder.html / immediatelybuy.html)
 */
public class OrderInfoEntity implements Serializable {

    private String key_id;
    private String order_sn;
    private String consignee;
    private String mobile;
    /**
     * Province, city and district names are separate fields, and joining them into one address
     * line is left to the caller.
     */
    private String province_msg;
    private String city_msg;
    private String district_msg;
    private String city_address;
    private String zipcode;
    /**
     * Every price and total here is a String, so parse before arithmetic. A null or non-numeric
     * value makes Double.parseDouble throw.
     */
    private String goods_price;
    private String shipping_price;
    private String discount;
    private String taxes_sum;
    private String order_amount;
    private String total_amount;
    /**
     * Serializing the outer object also serializes this list. The assigned List implementation and
     * every element must therefore be serializable; a null list is written as null.
     */
    private List<GoodsInfoBean> goods_info;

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

    public String getProvince_msg() {
        return province_msg;
    }

    public void setProvince_msg(String province_msg) {
        this.province_msg = province_msg;
    }

    public String getCity_msg() {
        return city_msg;
    }

    public void setCity_msg(String city_msg) {
        this.city_msg = city_msg;
    }

    public String getDistrict_msg() {
        return district_msg;
    }

    public void setDistrict_msg(String district_msg) {
        this.district_msg = district_msg;
    }

    public String getCity_address() {
        return city_address;
    }

    public void setCity_address(String city_address) {
        this.city_address = city_address;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getShipping_price() {
        return shipping_price;
    }

    public void setShipping_price(String shipping_price) {
        this.shipping_price = shipping_price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getTaxes_sum() {
        return taxes_sum;
    }

    public void setTaxes_sum(String taxes_sum) {
        this.taxes_sum = taxes_sum;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public void setGoods_info(List<GoodsInfoBean> goods_info) {
        this.goods_info = goods_info;
    }

    /**
     * 订单商品
     */
    public static class GoodsInfoBean implements Serializable {

        private String goods_name;
        private String original_img;
        /**
         * The item price here is named shop_price, not goods_price as in the order-level field, so
         * read the right getter.
         */
        private String shop_price;
        /**
         * Quantity kept as text, and it must be parsed before use in any total.
         */
        private String goods_num;
        private String key_name;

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

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }
    }
}
