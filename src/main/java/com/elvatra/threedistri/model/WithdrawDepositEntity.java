/*
 * Holds the inputs of one withdrawal request (bank details, amount, pay_passwoerd and remark) as
 * six Strings. It has plain getters and setters and no validation.
 */
package com.elvatra.threedistri.model;

public class WithdrawDepositEntity {
    private String bank_name;// 银行名称
    private String bank_num;// 银行卡号
    /**
     * bank_id and bank_num are separate fields, so setting one does not update the other.
     */
    private String bank_id;// 银行卡ID
    /**
     * The amount is text, so its format and range are not checked here. Callers must parse it
     * before doing arithmetic.
     */
    private String money;// 提现金额
    private String pay_passwoerd;// 支付密码
    private String remark;// 备注信息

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

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPay_passwoerd() {
        return pay_passwoerd;
    }

    public void setPay_passwoerd(String pay_passwoerd) {
        this.pay_passwoerd = pay_passwoerd;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
