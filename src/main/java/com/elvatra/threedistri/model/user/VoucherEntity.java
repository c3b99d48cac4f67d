/*
 * Describes one voucher. Validity is stored twice: as the second-based longs use_start_time and
 * use_end_time, and as preformatted strings. Time checks and displayed text can therefore come
 * from different fields, and nothing here keeps them consistent. money, moneys and use_condition
 * stay text, and status travels with a separate status_msg.
 */
package com.elvatra.threedistri.model.user;

/**
 * 优惠券 (getmyvoucherlist.html)
 */
public class VoucherEntity {

    private String key_id;
    private String voucher_name;
    /**
     * money and moneys are separate strings; neither is computed from the other here.
     */
    private String money;
    private String moneys;
    /**
     * Text only, with no numeric threshold field beside it.
     */
    private String use_condition;
    private String goods_name;
    private String original_img;
    /**
     * 开始时间（秒）
     */
    private long use_start_time;
    /**
     * 结束时间（秒）
     */
    private long use_end_time;
    private String use_start_time_format;
    private String use_end_time_format;
    /**
     * status and status_msg are set separately, so nothing here keeps them in step.
     */
    private String status;
    private String status_msg;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getVoucher_name() {
        return voucher_name;
    }

    public void setVoucher_name(String voucher_name) {
        this.voucher_name = voucher_name;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoneys() {
        return moneys;
    }

    public void setMoneys(String moneys) {
        this.moneys = moneys;
    }

    public String getUse_condition() {
        return use_condition;
    }

    public void setUse_condition(String use_condition) {
        this.use_condition = use_condition;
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

    public long getUse_start_time() {
        return use_start_time;
    }

    public void setUse_start_time(long use_start_time) {
        this.use_start_time = use_start_time;
    }

    /**
     * Seconds; to test expiry against System.currentTimeMillis(), multiply by 1000 first, e.g. 60
     * becomes 60000.
     */
    public long getUse_end_time() {
        return use_end_time;
    }

    public void setUse_end_time(long use_end_time) {
        this.use_end_time = use_end_time;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }
}
