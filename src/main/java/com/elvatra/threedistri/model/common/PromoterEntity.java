/*
 * Holds four promoter totals as Strings with plain getters and setters and no logic.
 */
package com.elvatra.threedistri.model.common;

/**
 * 推广信息
 */
public class PromoterEntity {
    /**
     * Money totals and head counts alike are Strings, so sums or comparisons need parsing first,
     * and null means the value was never set.
     */
    private String pay_money;// 累计收入
    private String consume_money;// 累计消费(元)
    private String pay;// 累计付款(人)
    private String consume;// 累计消费(人)

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getConsume_money() {
        return consume_money;
    }

    public void setConsume_money(String consume_money) {
        this.consume_money = consume_money;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }
}
