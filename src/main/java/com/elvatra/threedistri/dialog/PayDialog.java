/*
 * Shows a bottom dialog for choosing one of three payment methods and starting payment through
 * PayFactray. The radio buttons are kept mutually exclusive by hand in onClick, which records the
 * choice in type. show(moeny) only displays the amount, while show(order, moeny, id) also stores
 * the order and id that submit and close use. Submit sends order payments to payOrder and
 * everything else to payPromotion, after a WeChat client check for type 2. Closing with an id
 * opens OrderDetailsActivity and posts QX_ZF.
 */
package com.elvatra.threedistri.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.OrderDetailsActivity;
import com.elvatra.threedistri.factray.PayFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class PayDialog extends Dialog implements View.OnClickListener {

    protected RadioButton rbUnionpay;
    protected RadioButton rbWxPay;
    protected RadioButton rbAlipay;
    protected LinearLayout popLayout;
    protected LinearLayout btnSubmit;
    /**
     * 0 means no method is chosen; onClick sets 1 for UnionPay, 2 for WeChat Pay and 3 for Alipay.
     * The value is kept across shows.
     */
    int type = 0;
    protected ImageView btnClose;
    private final Activity mContext;
    private final View rootView;
    protected TextView tvMoney;

    public PayDialog(Activity activity) {
        super(activity, R.style.AppTheme_bottomDialog);
        this.mContext = activity;
        rootView = LayoutInflater.from(mContext).inflate(
                R.layout.activity_pay_dialog, null);
        //初始化控件
        initView();
        setContentView(rootView);
    }

    private void initView() {
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
        btnClose = (ImageView) rootView.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
        rbUnionpay = (RadioButton) rootView.findViewById(R.id.rb_unionpay);
        rbUnionpay.setOnClickListener(this);
        rbWxPay = (RadioButton) rootView.findViewById(R.id.rb_wxPay);
        rbWxPay.setOnClickListener(this);
        rbAlipay = (RadioButton) rootView.findViewById(R.id.rb_alipay);
        rbAlipay.setOnClickListener(this);
        popLayout = (LinearLayout) rootView.findViewById(R.id.pop_layout);
        btnSubmit = (LinearLayout) rootView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    /**
     * This overload leaves order and id as they are, so values from an earlier three-argument call
     * still apply unless payOrder has cleared order.
     */
    public void show(String moeny) {
        super.show();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Only the width changes, to the full screen width; the height keeps the layout's value.
        p.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(p); // 设置生效
        tvMoney.setText(mContext.getString(R.string.payMoney, moeny));
    }

    String order;
    private String id;
    public void show(String order, String moeny,String id) {
        super.show();
        this.id = id;
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager m = mContext.getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为屏幕
        window.setAttributes(p); // 设置生效
        this.order = order;
        tvMoney.setText(mContext.getString(R.string.payMoney, moeny));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnClose) {
            // With an id set, closing also opens the order details for that id and posts QX_ZF;
            // without one, the dialog just closes.
            if(!TextUtils.isEmpty(id)){
                Intent intent = new Intent(view.getContext(),OrderDetailsActivity.class).putExtra("key_id", "" + id);
                mContext.startActivity(intent);
                EventEntity eventEntity = new EventEntity(EventEntity.QX_ZF,"");
                EventBus.getDefault().post(eventEntity);
            }
            dismiss();
        } else if (view.getId() == R.id.rb_unionpay) {
            // Each method button unchecks the other two and records its code, so only one method
            // is checked at a time.
            rbWxPay.setChecked(false);
            rbAlipay.setChecked(false);
            type = 1;
        } else if (view.getId() == R.id.rb_wxPay) {
            rbUnionpay.setChecked(false);
            rbAlipay.setChecked(false);
            type = 2;
        } else if (view.getId() == R.id.rb_alipay) {
            rbUnionpay.setChecked(false);
            rbWxPay.setChecked(false);
            type = 3;
        } else if (view.getId() == R.id.btn_submit) {
            if (type == 0) {
                XToastUtil.showToast(mContext, "请选择支付方式");
            } else {
                // The WeChat client check runs only for type 2, and a failed check leaves the
                // dialog open.
                if (type == 2 && !isWXAppInstalledAndSupported()) {
                    XToastUtil.showToast(getContext(), "没有安装微信客户端");
                    return;
                }
                // With no order stored, the payment is sent as a promotion payment; otherwise
                // order is cleared after payOrder, so a later submit without a new order goes to
                // payPromotion.
                if (TextUtils.isEmpty(order)) {
                    PayFactray.payPromotion(mContext, type);
                } else {
                    PayFactray.payOrder(mContext, type, order);
                    order = null;
                }
                dismiss();
            }
        }
    }

    private boolean isWXAppInstalledAndSupported() {
        // The API is created with a null app id and then registered; the result is true only when
        // WeChat is installed and its API is supported.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("_id");
        boolean bIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        LogUtil.e("判断微信客户端  " + bIsWXAppInstalledAndSupported);
        return bIsWXAppInstalledAndSupported;
    }
}
