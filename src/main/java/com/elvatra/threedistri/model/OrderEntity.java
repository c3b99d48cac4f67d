/*
 * Holds one commission order record: identifiers, commission amount and name, a second_leader
 * value, an add time, a real name, and a list of OrderInfoBean items. All values are Strings
 * except key_id, and the class only stores and returns them.
 */
package com.elvatra.threedistri.model;

import java.util.List;

public class OrderEntity {

    /**
     * key_id is the only int field and defaults to 0 when never set.
     */
    private int key_id;
    private String order_sn;
    /**
     * The amount is kept as text, so totals need parsing first, and null means never set.
     */
    private String commission_money;
    private String second_leader;
    private String commission_name;

    /**
     * The time is kept as a String, and no date handling happens in this class.
     */
    private String add_time_format;
    private String real_name;
    /**
     * Null until setOrder_info is called. The setter stores the given list reference as is, so
     * later changes to that list show through the getter.
     */
    private List<OrderInfoBean> order_info;

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCommission_money() {
        return commission_money;
    }

    public void setCommission_money(String commission_money) {
        this.commission_money = commission_money;
    }

    public String getSecond_leader() {
        return second_leader;
    }

    public void setSecond_leader(String second_leader) {
        this.second_leader = second_leader;
    }

    public String getCommission_name() {
        return commission_name;
    }

    public void setCommission_name(String commission_name) {
        this.commission_name = commission_name;
    }

    public List<OrderInfoBean> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<OrderInfoBean> order_info) {
        this.order_info = order_info;
    }

    /**
     * Static nested, so items can be built without an OrderEntity. goods_num is a String, not a
     * number.
     */
    public static class OrderInfoBean {

        private String name;
        private String goods_num;
        private String goods_name;
        private String original_img;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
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
    }
}
