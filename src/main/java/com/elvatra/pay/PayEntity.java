package com.elvatra.pay;

/**
 * 支付结果（支付结束时通过 EventBus 发送）
 */
public class PayEntity {

    public enum Status {
        /** 支付成功 */
        PAY_SUCCESS,
        /** 支付失败 */
        PAY_FAILURE,
        /** 用户取消 */
        PAY_CANCEL
    }

    private final Status status;

    public PayEntity(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
