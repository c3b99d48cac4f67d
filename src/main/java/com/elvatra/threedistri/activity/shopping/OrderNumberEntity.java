/*
 * Plain data holder for six integer counters, each with a getter and a setter, which the field
 * note pairs with a message or order-status category. No checks are made: values pass through
 * exactly as set.
 */
package com.elvatra.threedistri.activity.shopping;

public class OrderNumberEntity {

    /**
     * news_num : 消息
     * pay_num : 待付款
     * shipping_num : 待发货
     * delivery_num : 待收货
     * comment_num : 待评价
     * return_num : 退款 / 退货
     */

    private int news_num;
    private int pay_num;
    private int shipping_num;
    private int delivery_num;
    private int comment_num;
    private int return_num;

    /**
     * A counter that was never set returns Java's default 0, so an absent count and a real zero
     * cannot be told apart.
     */
    public int getNews_num() {
        return news_num;
    }

    public void setNews_num(int news_num) {
        this.news_num = news_num;
    }

    public int getPay_num() {
        return pay_num;
    }

    public void setPay_num(int pay_num) {
        this.pay_num = pay_num;
    }

    public int getShipping_num() {
        return shipping_num;
    }

    public void setShipping_num(int shipping_num) {
        this.shipping_num = shipping_num;
    }

    public int getDelivery_num() {
        return delivery_num;
    }

    public void setDelivery_num(int delivery_num) {
        this.delivery_num = delivery_num;
    }

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public int getReturn_num() {
        return return_num;
    }

    public void setReturn_num(int return_num) {
        this.return_num = return_num;
    }
}
