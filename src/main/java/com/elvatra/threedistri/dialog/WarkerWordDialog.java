/*
 * Bottom sheet dialog where the user picks one of three payment methods and submits a payment for
 * the amount passed to show. Clicking a radio button sets an integer type and unchecks the other
 * two buttons. On submit, the code checks that a method was chosen and, for type 2, that a WeChat
 * client is usable. It then hands type and the stored tzid, ftrid and money to
 * PayFactray.payWarkerWord and dismisses. show must be called with those values first, since
 * onClick only reads the fields.
 */
package com.elvatra.threedistri.dialog;

import android.app.Activity;
import android.app.Dialog;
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
import com.elvatra.threedistri.factray.PayFactray;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.xutils.common.util.LogUtil;

public class WarkerWordDialog extends Dialog implements View.OnClickListener {

    private final Activity mContext;
    private final View rootView;

    protected TextView tvMoney;
    protected ImageView btnClose;
    protected RadioButton rbUnionpay;
    protected RadioButton rbWxPay;
    protected RadioButton rbAlipay;
    protected LinearLayout popLayout;
    protected LinearLayout btnSubmit;
    /**
     * Selected payment method: 0 none yet, 1 rbUnionpay, 2 rbWxPay, 3 rbAlipay; show does not
     * reset it, so a reused dialog keeps the previous choice.
     */
    int type = 0;
    private String tzid;
    private String ftrid;
    private String money;


    public WarkerWordDialog(Activity context) {
        super(context, R.style.AppTheme_bottomDialog);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(
                R.layout.activity_pay_dialog, null);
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
     * The three values are only stored here and read when submit is clicked. Window changes follow
     * super.show, and lp.width becomes the full display width, e.g. 1080 on a screen 1080 pixels
     * wide, so the sheet spans edge to edge.
     */
    public void show(String money, String tzid, String ftrid) {
        super.show();
        this.money = money;
        this.tzid = tzid;
        this.ftrid = ftrid;
        Window window = getWindow(); // 得到当前窗体
        window.setGravity(Gravity.BOTTOM); // 设置对话框底部显示
        WindowManager windowManager = mContext.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        window.setAttributes(lp);

        // payMoney is a format string that receives money as its argument.
        tvMoney.setText(mContext.getString(R.string.payMoney, money));
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btnClose) {
            dismiss();
        } else if (view.getId() == R.id.rb_unionpay) {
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
            // No method selected gives a prompt, and WeChat without a usable client gives a
            // notice; in both cases the dialog stays open, and only otherwise does payment start
            // and the dialog close.
            if (type == 0) {
                XToastUtil.showToast(mContext, "请选择支付方式");
            } else if (type == 2 && !isWXAppInstalledAndSupported()) {
                XToastUtil.showToast(getContext(), "没有安装微信客户端");
            } else {
                PayFactray.payWarkerWord(mContext, type, tzid, ftrid, money);
                dismiss();
            }

        }
    }

    /**
     * Creates a WeChat API instance and registers the app id string before asking; true only when
     * the client is installed and reports support for the SDK API.
     */
    private boolean isWXAppInstalledAndSupported() {
        // 判断 微信是否安装
        boolean sIsWXAppInstalledAndSupported;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);

        // 将该app注册到微信
        msgApi.registerApp("_id");
        sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        LogUtil.e("判断微信客户端  " + sIsWXAppInstalledAndSupported);
        return sIsWXAppInstalledAndSupported;

    }

}
