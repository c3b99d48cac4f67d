/*
 * Holds one minimum-money record as plain fields, each with a getter and setter and no logic. The
 * types are mixed: the amount is text, while the id, the withdraw count and both times are int,
 * and add_time is also carried as a ready-formatted string.
 */
package com.elvatra.threedistri.model.user;

public class MinMoneyEntity {
    private int key_id;
    /**
     * Kept as a String, so a caller that needs a number must parse it itself, for example with
     * CommconUtils.toFloat, which gives 0 for text that doesn't parse.
     */
    private String minimum_money;
    private int withdraw_num;
    private int add_time;
    private int return_time;
    /**
     * Set separately from add_time and never derived from it here, so the two can disagree.
     */
    private String add_time_format;

    public int getKey_id() {
        return key_id;
    }

    public void setKey_id(int key_id) {
        this.key_id = key_id;
    }

    public String getMinimum_money() {
        return minimum_money;
    }

    public void setMinimum_money(String minimum_money) {
        this.minimum_money = minimum_money;
    }

    public int getWithdraw_num() {
        return withdraw_num;
    }

    public void setWithdraw_num(int withdraw_num) {
        this.withdraw_num = withdraw_num;
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getReturn_time() {
        return return_time;
    }

    public void setReturn_time(int return_time) {
        this.return_time = return_time;
    }

    public String getAdd_time_format() {
        return add_time_format;
    }

    public void setAdd_time_format(String add_time_format) {
        this.add_time_format = add_time_format;
    }
}
