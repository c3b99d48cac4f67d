/*
 * Holds one user's profile as returned by the login and profile endpoints, and is also the object
 * posted on the EventBus, where event_type tells subscribers why it was posted. MemberManagerImpl
 * stores the whole object through Java serialization, so every field, including password, pwd and
 * token, ends up in shared preferences.
 */
package com.elvatra.framework.member;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 用户信息实体
 */
public class UserInfoEntity implements Serializable{
    public String type = "";// 第三方登陆类型
    public String openid = "";
    public String password = "";
    public String username = "";
    public String nickname = "";
    public String mobile = "";
    public String sex;
    public String avatar = "";
    public String email;
    public String weibo_open_id;
    public String qq_open_id;
    public String wechat_open_id;
    public String weibo_nickname;
    public String qq_nickname;
    public String wechat_nickname;
    public String status;
    public String area_id;
    public long update_time = 0;
    public long reg_time = 0;
    public String token = "";
    /**
     * Set to 401 on a fresh entity posted by the thirdparty login path when the server answers
     * 401.
     */
    private int bd;
    private String sfdl;
    /**
     * Holds the password from the login request; setUserInfo carries it over when an incoming
     * entity has none.
     */
    private String pwd;
    private String is_paypass;
    private String head_pic;
    private String pay_points;
    private int collect_num;
    public String code;
    public String sex_name;
    /**
     * Jackson maps the JSON key key_id onto uid. setUserInfo keeps the current value, and bc uses
     * it as a string key.
     */
    @JsonProperty("key_id")
    public int uid;
    public String name;
    public String header_img;
    public String user_money;
    /**
     * MemberManagerImpl sets this to EVENT_LOGIN or EVENT_LOGOUT before posting; refreshes set
     * EVENT_UPDATE.
     */
    public Event event_type = Event.EVENT_UPDATE;

    public int getBd() {
        return bd;
    }

    public void setBd(int bd) {
        this.bd = bd;
    }

    public String getSfdl() {
        return sfdl;
    }

    public void setSfdl(String sfdl) {
        this.sfdl = sfdl;
    }



    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setIs_paypass(String is_paypass) {
        this.is_paypass = is_paypass;
    }

    public String getIs_paypass() {
        return is_paypass;
    }


    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    /**
     * Both methods return constant strings whatever the entity holds.
     */
    public String getHxuname(){
        return "ceshi";
    }
    public String getHxpwd(){
        return "HX_PASSWORD_PLACEHOLDER";
    }

    /**
     事件类型
     */
    public enum Event {
        EVENT_UPDATE(0),
        EVENT_LOGIN(1),
        EVENT_LOGOUT(2),
        EVENT_REG_MOBILE(3),
        EVENT_REG_EMAIL(4),
        EVENT_LOGIN_ERROR(5);
        /**
         * Each constant carries a fixed integer from 0 to 5, returned by getValue.
         */
        private int value;

        private Event(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
