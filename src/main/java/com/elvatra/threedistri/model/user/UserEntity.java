/*
 * Carries a user's profile as plain String fields, each with a getter and setter and no checks.
 * Counts and amounts are also kept as text, so each reader converts them itself, for instance with
 * the CommconUtils parsers, which turn text that doesn't parse into 0.
 */
package com.elvatra.threedistri.model.user;

public class UserEntity {
    private String head_pic;
    private String nickname;
    private String mobile;
    /**
     * Points and money stay null until a setter runs; CommconUtils.toFloat on such an unfilled
     * value catches the parse failure and yields 0.
     */
    private String pay_points;
    private String key_id;
    private String user_money;
    private String referral_code_img;
    private String collect_num;

    /**
     * Also a String rather than a boolean; the meaning of its values is decided by whoever reads
     * it, not here.
     */
    private String is_paypass;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getReferral_code_img() {
        return referral_code_img;
    }

    public void setReferral_code_img(String referral_code_img) {
        this.referral_code_img = referral_code_img;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(String collect_num) {
        this.collect_num = collect_num;
    }

    public String getIs_paypass() {
        return is_paypass;
    }

    public void setIs_paypass(String is_paypass) {
        this.is_paypass = is_paypass;
    }
}
