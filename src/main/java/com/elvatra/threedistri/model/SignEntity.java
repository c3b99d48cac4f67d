/*
 * Holds seven String fields, such as day, continuous, sign_num and is_sign, with getter and setter
 * pairs. There is no logic, so values are stored exactly as set.
 */
package com.elvatra.threedistri.model;

public class SignEntity {

    /**
     * Every field is a String, including counts and points, so arithmetic or comparison needs
     * parsing, and null means never set.
     */
    private String day;
    private String continuous;
    private String integral_num;
    private String sign_num;
    private String pay_points;
    private String tomorrow_point;
    /**
     * A flag held as text: callers compare its string value, and null here is neither true nor
     * false.
     */
    private String is_sign;

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public String getTomorrow_point() {
        return tomorrow_point;
    }

    public void setTomorrow_point(String tomorrow_point) {
        this.tomorrow_point = tomorrow_point;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getSign_num() {
        return sign_num;
    }

    public void setSign_num(String sign_num) {
        this.sign_num = sign_num;
    }

    public String getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(String integral_num) {
        this.integral_num = integral_num;
    }

    public String getContinuous() {
        return continuous;
    }

    public void setContinuous(String continuous) {
        this.continuous = continuous;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
