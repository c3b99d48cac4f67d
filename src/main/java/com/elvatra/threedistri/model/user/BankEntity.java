/*
 * Holds one bank card: key_id, bank name, card number and logo image, all strings. bank_num is
 * kept as text, which keeps leading zeros and numbers longer than a long can hold; nothing here
 * masks or formats it.
 */
package com.elvatra.threedistri.model.user;

/**
 * 银行卡
 */
public class BankEntity {

    private String key_id;
    private String bank_name;
    private String bank_num;
    private String bank_logo;

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }
}
