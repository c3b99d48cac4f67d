/*
 * Holds a voucher count and a points figure, both Strings, with plain getters and setters.
 */
package com.elvatra.threedistri.model.goods;

/*
* 我的代金券信息
* */
public class MyVoucherEntity {
    /**
     * Neither value is parsed here, and null means never set.
     */
    private String coupon_num;// 代金券数量（张）
    private String pay_points;// 待消费(积分)

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }
}
