/*
 * Holds one withdrawal record of three Strings with plain accessors and no logic. An unset field
 * stays null.
 */
package com.elvatra.threedistri.model;

/**
 * 提现记录 (getwithdrawlist.html)
 */
public class TxEntity {

    /**
     * Amount kept as text, so parse it before any arithmetic or comparison.
     */
    private String money;
    private String account_bank;
    private String create_time_format;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAccount_bank() {
        return account_bank;
    }

    public void setAccount_bank(String account_bank) {
        this.account_bank = account_bank;
    }

    public String getCreate_time_format() {
        return create_time_format;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }
}
