/*
 * Holds one row of a balance or points change list: description, order number, amount changed,
 * time, goods name and rebate text. All fields are Strings with plain getters and setters and no
 * checks, so an unset field stays null.
 */
package com.elvatra.threedistri.model;

/**
 * 资金/积分明细 (getmypaymentlist.html)
 */
public class PaymentEntity {

    private String content;
    private String order_sn;
    /**
     * Amount of the change kept as text. Parse it before adding rows together; any sign it carries
     * is kept exactly as set.
     */
    private String variation_num;
    private String change_time;
    private String goods_name;
    private String rebate_info;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getVariation_num() {
        return variation_num;
    }

    public void setVariation_num(String variation_num) {
        this.variation_num = variation_num;
    }

    public String getChange_time() {
        return change_time;
    }

    public void setChange_time(String change_time) {
        this.change_time = change_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getRebate_info() {
        return rebate_info;
    }

    public void setRebate_info(String rebate_info) {
        this.rebate_info = rebate_info;
    }
}
