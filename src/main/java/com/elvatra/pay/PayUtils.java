package com.elvatra.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 第三方支付：银联、微信、支付宝，结果以 PayEntity 通过 EventBus 发出
 */
public class PayUtils {
    private final Activity mActivity;

    public PayUtils(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 银联支付
     *
     * @param tn 交易流水号
     */
    public void unionPay(String tn) {
        // 银联支付控件不在本构建中（替身）：订单未支付，按用户取消发出结果
        post(PayEntity.Status.PAY_CANCEL);
    }

    /**
     * 微信支付；支付结果由微信回调 WXPayActivity
     */
    public void wxPay(WeXinEntity entity) {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, entity.getAppid());
        api.registerApp(entity.getAppid());

        PayReq req = new PayReq();
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        req.packageValue = entity.getPackageValue();
        req.sign = entity.getSign();
        // 请求没能交给微信（如未安装微信）时不会有回调，直接按失败发出结果
        if (!api.sendReq(req)) {
            post(PayEntity.Status.PAY_FAILURE);
        }
    }

    /**
     * 支付宝支付（支付在子线程进行）
     *
     * @param orderInfo 服务端签好名的订单信息
     */
    public void aliPay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                Map<String, String> result = payTask.payV2(orderInfo, true);
                String resultStatus = result.get("resultStatus");
                // 9000 支付成功，6001 用户取消，其余为失败
                if (TextUtils.equals(resultStatus, "9000")) {
                    post(PayEntity.Status.PAY_SUCCESS);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    post(PayEntity.Status.PAY_CANCEL);
                } else {
                    post(PayEntity.Status.PAY_FAILURE);
                }
            }
        }).start();
    }

    private static void post(PayEntity.Status status) {
        EventBus.getDefault().post(new PayEntity(status));
    }
}
