/*
 * Shows an order awaiting confirmation, lets the user change its address, coupon and pickup point,
 * and then submits it. The order arrives as a sticky OrderInfoEntity that loadView paints. After
 * any change, getInfo refetches the order's details from the server and info repaints the screen
 * with them. Choices made on other screens come back as sticky events that onResume reads, sends
 * to the server and then clears. Submitting with online payment opens a PayDialog, and the outcome
 * arrives as a PayEntity event that onEvent turns into the success or failure screen.
 */
package com.elvatra.threedistri.activity.shopping;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.pay.PayEntity;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.input.AreaActivity;
import com.elvatra.threedistri.activity.input.PickupActivity;
import com.elvatra.threedistri.activity.my.YhqActivity;
import com.elvatra.threedistri.activity.setting.ShippingAddressActivity;
import com.elvatra.threedistri.activity.user.YhWebActivity;
import com.elvatra.threedistri.adapter.OrderDetailsAdapter;
import com.elvatra.threedistri.adapter.OrderGoodsAdater;
import com.elvatra.threedistri.dialog.PayDialog;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.OrderDetailsEntity;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.common.AreaEntity;
import com.elvatra.threedistri.model.common.PickupEntity;
import com.elvatra.threedistri.model.user.AddressEntity;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.elvatra.threedistri.view.ListViewForScrollView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class ConfirmOrderActivity extends BaseActivity {

    protected TextView tvConsignee;
    protected TextView tvMobile;
    protected TextView tvCity;
    protected TextView tvAddress;
    protected LinearLayout btnShopAddress;
    protected TextView tvOrderSn;
    protected ListViewForScrollView mListViewForScrollView;
    protected EditText etEditText;
    protected TextView tvZt;
    protected FrameLayout btnXzstd;
    protected ItemOptionView btnYhq;
    protected ItemOptionView btnSpje;
    protected ItemOptionView btnYf;
    protected ItemOptionView btnZsj;
    protected ItemOptionView btnYhhd;
    protected ItemOptionView btnHxzf;
    protected LinearLayout btnSubmit;

    protected RadioButton rbZxzf;
    protected RadioButton rbHdfk;
    protected RadioGroup mRadioGroup;
    protected CheckBox mCheckBox;
    private OrderGoodsAdater goodsAdater;
    /**
     * Order being confirmed; its key_id identifies the order in every server call made here, and
     * it is saved in onSaveInstanceState for recreation.
     */
    private OrderInfoEntity mOrderInfoEntity;

    protected TextView xy;

    /**
     * Amount to pay, copied from order_amount by both loadView and info; it stays "" until one of
     * them runs, and it is passed to PayDialog and to the failure screen.
     */
    private String money = "";

    /**
     * Created on each successful submit with online payment, and dismissed by onEvent when the
     * payment result arrives.
     */
    PayDialog payDialog;
    private AddressEntity addressEntity;
    private VoucherEntity voucherEntity;
    private PickupEntity pickupEntity;

    /**
     * List adapter that replaces goodsAdater once the order details have been fetched from the
     * server.
     */
    private OrderDetailsAdapter orderAdater;

    /**
     * Order key captured once in onCreate; it is passed as the third argument to PayDialog.show.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and initView must run before loadView, because
        // loadView writes into the views that initView looks up.
        super.setContentView(R.layout.activity_confirm_order);
        super.onCreate(savedInstanceState);
        initView();

        goodsAdater = new OrderGoodsAdater();
        orderAdater = new OrderDetailsAdapter(this);
        mListViewForScrollView.setAdapter(goodsAdater);

        // A sticky OrderInfoEntity must be posted before this screen starts, because it is
        // dereferenced below. A recreated screen (rotated, or restored after the process ended)
        // finds none, since onResume clears the sticky events: it takes the saved order and
        // reloads its details.
        mOrderInfoEntity = EventBus.getDefault().getStickyEvent(OrderInfoEntity.class);
        // getInfo answers asynchronously, so loadView below first paints the saved order and info
        // repaints the screen when the details arrive.
        if (savedInstanceState != null) {
            mOrderInfoEntity = (OrderInfoEntity) savedInstanceState.getSerializable("order");
            getInfo();
        }

        id = mOrderInfoEntity.getKey_id();

        LogUtil.e("订单id *************************** " + id);
        loadView();

        // Builds a two-line label for the online-payment radio button: a plain title on the first
        // line and a smaller, hint-coloured line listing the payment methods beneath it.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("在线支付\n");
        SpannableString bq = new SpannableString("支持支付宝、微信、银行卡支付");
        ForegroundColorSpan fcs = new ForegroundColorSpan(getResources().getColor(R.color.colorCommonHint));
        bq.setSpan(fcs, 0, bq.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // AbsoluteSizeSpan with a single int takes pixels, so 12sp is converted first to keep the
        // text scaled with the user's font setting.
        bq.setSpan(new AbsoluteSizeSpan((int) XViewUtil.sp2px(this, 12)), 0, bq.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(bq);
        rbZxzf.setText(stringBuilder);
        // Registration lasts until onDestroy, so payment and cancel events reach this screen while
        // it is paused behind the PayDialog or another screen.
        EventBus.getDefault().register(this);
    }

    private void loadView() {
        if (mOrderInfoEntity != null) {

            tvConsignee.setText("收货人:" + mOrderInfoEntity.getConsignee());
            tvMobile.setText(mOrderInfoEntity.getMobile());
            String s = mOrderInfoEntity.getProvince_msg() + mOrderInfoEntity.getCity_msg() + mOrderInfoEntity.getDistrict_msg();
            tvCity.setText("收货地址:" + mOrderInfoEntity.getCity_address());
            tvAddress.setText(mOrderInfoEntity.getZipcode());
            tvOrderSn.setText("订单号:" + mOrderInfoEntity.getOrder_sn());
            // Amounts are shown as received with a currency sign in front; for example a shipping
            // price "10.00" becomes "+¥10.00", while the discount gets a minus sign.
            btnSpje.setContent("¥" + mOrderInfoEntity.getGoods_price());//商品金额：
            btnYf.setContent("+¥" + mOrderInfoEntity.getShipping_price());//运费：
            btnYhhd.setContent("-¥" + mOrderInfoEntity.getDiscount());//优惠活动：
            btnHxzf.setContent("¥" + mOrderInfoEntity.getOrder_amount());//核销支付：
            btnZsj.setContent("+¥" + mOrderInfoEntity.getTaxes_sum());//增税金：
            money = mOrderInfoEntity.getOrder_amount();
            goodsAdater.setData(mOrderInfoEntity.getGoods_info());
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit://提交订单
                // Without the checkbox ticked, a tap on submit does nothing at all: there is no
                // request and no message.
                if (mCheckBox.isChecked()) {
                    submit();
                }
                break;
            case R.id.btn_shopAddress://收货地址
                // The address list opens in select mode; onResume handles any AddressEntity that
                // is posted as a sticky event when this screen returns.
                startActivity(new Intent(this, ShippingAddressActivity.class).putExtra("isSelect", true));
                break;
            case R.id.btn_xzstd: //选择自提点
                // An AreaEntity posted as a sticky event makes onResume open PickupActivity for
                // that area; the pickup point chosen there comes back as a PickupEntity on a later
                // resume.
                AreaActivity.startActivity(this, "0", 1);
                break;
            case R.id.btn_yhq://优惠券
                // The order is posted as sticky so the coupon screen can read it; onResume's
                // removeAllStickyEvents clears it again when this screen comes back.
                EventBus.getDefault().postSticky(mOrderInfoEntity);
                startActivity(new Intent(this, YhqActivity.class).putExtra("id", "" + mOrderInfoEntity.getKey_id()));
                break;
            case R.id.xy://用户协议
                startActivity(new Intent(this, YhWebActivity.class).putExtra("url", XMetaUrl.getUrlAll("index.php/app/yyarticle/getarticleinfo.html?type=7")).putExtra("title", "用户协议"));
                break;
        }
    }

    private void submit() {

        ParamsMap paramsMap = new ParamsMap();
        // pay_type is "1" when online payment is checked and "2" otherwise, for example when the
        // other radio button is selected.
        paramsMap.put("ord_id", mOrderInfoEntity.getKey_id());
        paramsMap.put("user_note", etEditText.getText().toString());
        paramsMap.put("pay_type", rbZxzf.isChecked() ? "1" : "2");
        GoodsFactray.affirmorder(this, paramsMap, CustomDialogUtil.showLoadDialog(this, "正在提交..."), new CallBack() {
            @Override
            public void onSuccess(int code, String msg, Object data) {

                // With online payment the screen stays open under the dialog until onEvent closes
                // it; with the other option the order is done and the screen closes at once.
                if (rbZxzf.isChecked()) {
                    payDialog = new PayDialog(ConfirmOrderActivity.this);
                    payDialog.show(mOrderInfoEntity.getKey_id(), money, id);
                    payDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    });
                } else {
                    finish();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void getInfo() {
        // The screen is repainted only when the reply's code is 0; any other code leaves the
        // current values shown.
        CommconFactray.getInfo(this, mOrderInfoEntity.getKey_id(), new CallBack<OrderDetailsEntity>() {

            @Override
            public void onSuccess(int code, String msg, OrderDetailsEntity data) {
                if (code == 0) {
                    info(data);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Unlike loadView, this leaves the goods price untouched, takes the city line from
     * city_zipcode, and switches the list to orderAdater filled with the order's child entries.
     */
    private void info(OrderDetailsEntity data) {
        tvConsignee.setText("收货人:" + data.getConsignee());
        tvMobile.setText(data.getMobile());
        tvCity.setText("收货地址:" + data.getCity_zipcode());
        tvAddress.setText(data.getZipcode());
        tvOrderSn.setText("订单号:" + data.getOrder_sn());
        btnYf.setContent("+¥" + data.getShipping_price());//运费：
        btnYhhd.setContent("-¥" + data.getDiscount());//优惠活动：
        btnHxzf.setContent("¥" + data.getOrder_amount());//核销支付：
        btnZsj.setContent("+¥" + data.getTaxes_sum());//增税金：
        money = data.getOrder_amount();

        mListViewForScrollView.setAdapter(orderAdater);
        orderAdater.setData(data.getChild(), "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Selections are read in a fixed order: address, then coupon, then area, then pickup
        // point. Each one is sent to the server together with the order's key, and a successful
        // reply triggers getInfo so the totals reflect the change.
        AddressEntity addressEntity = EventBus.getDefault().getStickyEvent(AddressEntity.class);
        if (addressEntity != null) {
            this.addressEntity = addressEntity;
            GoodsFactray.getDz(this, addressEntity.getKey_id(), mOrderInfoEntity.getKey_id(), new CallBack() {

                @Override
                public void onSuccess(int code, String msg, Object data) {
                    getInfo();
                }

                @Override
                public void onFinished() {

                }
            });

        }
        VoucherEntity voucherEntity = EventBus.getDefault().getStickyEvent(VoucherEntity.class);
        if (voucherEntity != null) {
            this.voucherEntity = voucherEntity;
            // The coupon row shows the coupon's money followed directly by its use condition, with
            // no separator.
            btnYhq.setContent(voucherEntity.getMoney() + voucherEntity.getUse_condition());
            GoodsFactray.getYhq(this, "" + this.voucherEntity.getKey_id(), mOrderInfoEntity.getKey_id(), new CallBack() {
                @Override
                public void onSuccess(int code, String msg, Object data) {
                    getInfo();
                }

                @Override
                public void onFinished() {

                }
            });
            getInfo();
        }

        AreaEntity areaEntity = EventBus.getDefault().getStickyEvent(AreaEntity.class);
        if (areaEntity != null) {
            // A chosen area is not sent to the server; it only opens the pickup list filtered by
            // that area's city_id.
            startActivity(new Intent(this, PickupActivity.class).putExtra("city_id", areaEntity.getKey_id()));
        }

        PickupEntity pickupEntity = EventBus.getDefault().getStickyEvent(PickupEntity.class);
        if (pickupEntity != null) {
            this.pickupEntity = pickupEntity;
            tvZt.setText(pickupEntity.getPickup_address());
            GoodsFactray.getZtd(this, "" + this.pickupEntity.getKey_id(), mOrderInfoEntity.getKey_id(), new CallBack() {
                @Override
                public void onSuccess(int code, String msg, Object data) {
                    getInfo();
                }

                @Override
                public void onFinished() {

                }
            });
        }
        // Each selection is handled once; without this, every later resume would repeat the same
        // address, coupon or pickup request. It also drops any sticky OrderInfoEntity, which is
        // why a recreated screen must rely on the saved state.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putSerializable requires OrderInfoEntity to be Serializable; onCreate reads it back
        // under the same "order" key.
        outState.putSerializable("order", mOrderInfoEntity);
    }

    /**
     * PAY_SUCCESS opens the success screen. Every other status opens the failure screen with the
     * amount to pay, as last loaded. In both cases the dialog is dismissed and this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity payEntity) {
        if (payEntity.getStatus() == PayEntity.Status.PAY_SUCCESS) {
            startActivity(new Intent(ConfirmOrderActivity.this, PaySuccessActivity.class).putExtra("order_id", "" + mOrderInfoEntity.getKey_id()));
        } else {
            startActivity(new Intent(ConfirmOrderActivity.this, PayFailedActivity.class).putExtra("order_id", mOrderInfoEntity.getKey_id()).putExtra("money", money));
        }
        if (payDialog != null) {
            payDialog.dismiss();
        }
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        // Only an EventEntity of type QX_ZF closes this screen; events of any other type are
        // ignored.
        if (eventEntity.getType() == EventEntity.QX_ZF) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the finished activity receives no more
        // payment or cancel events.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvConsignee = (TextView) findViewById(R.id.tv_consignee);
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvCity = (TextView) findViewById(R.id.tv_city);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        btnShopAddress = (LinearLayout) findViewById(R.id.btn_shopAddress);
        tvOrderSn = (TextView) findViewById(R.id.tv_order_sn);
        mListViewForScrollView = (ListViewForScrollView) findViewById(R.id.mListViewForScrollView);
        etEditText = (EditText) findViewById(R.id.et_EditText);
        tvZt = (TextView) findViewById(R.id.tv_zt);
        btnXzstd = (FrameLayout) findViewById(R.id.btn_xzstd);
        btnYhq = (ItemOptionView) findViewById(R.id.btn_yhq);
        btnSpje = (ItemOptionView) findViewById(R.id.btn_spje);
        btnYf = (ItemOptionView) findViewById(R.id.btn_yf);
        btnZsj = (ItemOptionView) findViewById(R.id.btn_zsj);
        btnYhhd = (ItemOptionView) findViewById(R.id.btn_yhhd);
        btnHxzf = (ItemOptionView) findViewById(R.id.btn_hxzf);
        rbZxzf = (RadioButton) findViewById(R.id.rb_zxzf);
        rbHdfk = (RadioButton) findViewById(R.id.rb_hdfk);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mCheckBox = (CheckBox) findViewById(R.id.mCheckBox);
        xy = (TextView) findViewById(R.id.xy);
        btnSubmit = (LinearLayout) findViewById(R.id.btn_submit);
        xy.setOnClickListener(this);
    }


}
