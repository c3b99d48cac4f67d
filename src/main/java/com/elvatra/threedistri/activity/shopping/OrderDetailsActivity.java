/*
 * Shows one order, fetched by the "key_id" intent extra, and turns its numeric status into a
 * status image and up to three action buttons. onResume calls ddinfo, which calls getTkinfo when
 * the "type" extra is "8" and getorderinfo otherwise. A successful reply is stored in itemData,
 * and loadData fills the views from it. onClick reads itemData's status again to decide what each
 * visible button does, so it depends on a load having finished. EventBus links the screen to the
 * rest of the app: a sticky MyOrderEntity is read on create and re-posted for the rating screen,
 * and EventEntity messages either close the screen or trigger a reload.
 */
package com.elvatra.threedistri.activity.shopping;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.PingJiaActivity;
import com.elvatra.threedistri.adapter.OrderDetailsAdapter;
import com.elvatra.threedistri.dialog.CancelOrderDialog;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.dialog.PayDialog;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.DDEntity;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.MyOrderEntity;
import com.elvatra.threedistri.model.OrderDetailsEntity;
import com.elvatra.threedistri.model.user.DianHuaEntity;
import com.elvatra.threedistri.utils.CommconUtils;
import com.elvatra.threedistri.utils.ToChat;
import com.elvatra.threedistri.view.ListViewForScrollView;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorTrack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * Screen mode. onCreate overwrites this default with the "type" extra, which may be null
     * (PayFailedActivity sends only "key_id"). TextUtils.equals treats null as unequal to "8" or
     * "9", so null follows the ordinary order path.
     */
    private String type = "0";
    /**
     * Last successful server reply: null until the first load succeeds, then replaced on every
     * reload.
     */
    private OrderDetailsEntity itemData;
    private TextView consignee;
    private TextView mobile;
    private TextView city;
    private TextView address;
    private TextView order_sn;//订货单号
    private ItemOptionView yf;
    private ItemOptionView yyh;
    private ItemOptionView xzf;
    private ItemOptionView btn_zsj;
    private OrderDetailsAdapter orderAdater;
    private ListViewForScrollView mListViewForScrollView;
    private ImageView transaction;//交易状态
    protected LinearLayout btnLxkf;
    protected LinearLayout btnBddh;
    private CancelOrderDialog cancelOrderDialog;
    protected TextView btn1;
    protected TextView btn2;
    protected TextView btn3;
    /**
     * Copy of itemData's is_urge value. "1" makes the status-2 btn3 show as already pressed and
     * stops onClick from sending another urge request.
     */
    private String cdzt;

    protected TextView sfz;
    protected ScrollView ddInfo;
    /**
     * Order key sent to both fetch requests. It is read once in onCreate, before the first
     * onResume triggers a load.
     */
    private String kid = "";
    ViewDataBinding binding;


    protected ImageView lcx2;
    protected ImageView lcx3;
    protected ImageView lcx4;
    protected ImageView tt;
    protected ImageView lcg2;
    protected ImageView lcg3;
    protected ImageView lcg4;
    protected TextView js;
    protected LinearLayout ddLcLayout;
    protected LinearLayout ddXx;
    /**
     * Sticky MyOrderEntity taken in onCreate. It is used again only when the status-4 btn3
     * re-posts it as a sticky event for PingJiaActivity.
     */
    MyOrderEntity pj;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so BaseActivity's own setup already runs with
        // the inflated views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);
        super.onCreate(savedInstanceState);
        // Registration is needed for the @Subscribe method below to receive events, and it is
        // paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // getStickyEvent returns null when no MyOrderEntity was posted as sticky. The event is
        // only read here, not removed.
        pj = EventBus.getDefault().getStickyEvent(MyOrderEntity.class);
        type = getIntent().getStringExtra("type");
        LogUtil.e("+++++++++++++++++++1111  "+type);
        // initView must run before any load, so every view field is set by the time a fetch
        // callback calls loadData.
        initView();
        kid = getIntent().getStringExtra("key_id");
        // One cancel dialog is reused for every cancel click. Its success callback posts a plain
        // String, which this class's EventEntity subscriber does not receive, because EventBus
        // delivers events by type.
        cancelOrderDialog = new CancelOrderDialog(this, "2");
        cancelOrderDialog.setCallBack(new CallBack() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                EventBus.getDefault().post("取消订单");
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onResume() {
        // Reloads on every resume, so coming back from the logistics or rating screen shows the
        // current status.
        super.onResume();
        ddinfo();
    }

    /**
     * 订单详情
     */
    private void ddinfo() {
        LogUtil.e("+++++++++++++++++++22  "+type);
        // Type "8" calls getTkinfo; every other value, including null, calls getorderinfo. Both
        // callbacks handle the reply in the same way.
        if(TextUtils.equals(type,"8")){
            CommconFactray.getTkinfo(this, kid, new CallBack< OrderDetailsEntity>() {
                @Override
                public void onSuccess(int code, String msg,  OrderDetailsEntity data) {

                    // Only code 0 reveals the detail scroll view and redraws. Any other code
                    // leaves the earlier data on screen and shows the server message as a toast.
                    if (code == 0) {
                        ddInfo.setVisibility(View.VISIBLE);
                        itemData = data;
                        loadData();
                    } else {
                        XToastUtil.showToast(OrderDetailsActivity.this, msg);
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        }else {
            CommconFactray.getorderinfo(this, kid, new CallBack<OrderDetailsEntity>() {
                @Override
                public void onSuccess(int code, String msg, OrderDetailsEntity data) {
                    if (code == 0) {
                        ddInfo.setVisibility(View.VISIBLE);
                        itemData = data;
                        loadData();
                    } else {
                        XToastUtil.showToast(OrderDetailsActivity.this, msg);
                    }
                }

                @Override
                public void onFinished() {

                }
            });
        }

    }

    /**
     * Empty or null text hides the view instead of showing a blank label. Clearing a label is how
     * loadData removes a button, so a hidden button can never be clicked.
     */
    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        consignee.setText("收货人:" + itemData.getConsignee());
        mobile.setText(itemData.getMobile());
        sfz.setText("身份证：" + itemData.getIdentity_num());
        city.setText("收货地址:" + itemData.getCity_zipcode());
        address.setText(itemData.getZipcode());
        order_sn.setText("订单号:" + itemData.getOrder_sn());
        // Amounts are joined as returned, with the sign added here. For example, a shipping price
        // of 10 shows "+￥10" and a discount of 5 shows "-￥5".
        yf.setContent("+￥" + itemData.getShipping_price());
        btn_zsj.setContent("+￥" + itemData.getTaxes_sum());

        yyh.setContent("-￥" + itemData.getDiscount());
        xzf.setContent("￥" + itemData.getOrder_amount());
        cdzt = itemData.getIs_urge();
        // Resets btn3's normal background on every load, so the gray already-urged style from an
        // earlier load does not remain after the status changes.
        btn3.setBackgroundResource(R.drawable.bg_colorprimary_frame_fillet);
        // In modes 8 and 9 the adapter gets the intent's type; otherwise it gets the order's own
        // status. For example, order type 3 passes "3".
        if(TextUtils.equals(type,"8")||TextUtils.equals(type,"9")){
            orderAdater.setData(itemData.getChild(), type);
        }else {
            orderAdater.setData(itemData.getChild(), itemData.getType() + "");
        }


        LogUtil.e("订单状态 ++++++++++++++++++++++ " + itemData.getType());
        // Each case sets all three labels and the status image. A status outside 1–9 matches no
        // case, which leaves the buttons and image as the previous load or the layout left them.
        switch (CommconUtils.parseInt(itemData.getType())) {
            case 1://待付款
                setText(btn1, "");
                setText(btn2, "取消订单");
                setText(btn3, "付款");

                transaction.setImageResource(R.drawable.d15_bg_fukuan);
                break;
            case 2: //待发货
                setText(btn1, "");
                setText(btn2,"");
                // An already-urged order keeps btn3 visible but gray. onClick checks the same cdzt
                // value and does nothing.
                if (TextUtils.equals(cdzt, "1")) {
                    setText(btn3, "已催单");
                    btn3.setBackgroundResource(R.drawable.bg_gray_frame);
                } else {
                    setText(btn3, "催单");
                }
                transaction.setImageResource(R.drawable.f_bg_fahuo);
                break;
            case 3://待收货
                setText(btn1, "");
                setText(btn2, "查看物流");
                setText(btn3, "确认收货");
                transaction.setImageResource(R.drawable.d15_bg_dashou);
                break;
            case 4://成功
                setText(btn1, "");
                setText(btn2, "查看物流");
                setText(btn3, "评价");

                transaction.setImageResource(R.drawable.d15_bg_chenggong);
                break;
            case 5://订单关闭
                setText(btn1, "删除订单");
                setText(btn2, "");
                setText(btn3, "");

                transaction.setImageResource(R.drawable.f_bg_guanbi);
                break;
            case 6://待提货
                setText(btn1, "取消订单");
                setText(btn2,"");
                setText(btn3, "确认已提");

                transaction.setImageResource(R.drawable.d15_bg_ziti);
                break;
            case 7://待推送
                setText(btn1, "删除订单");
                setText(btn2,"");
                setText(btn3, "");
                // Status 7 with getStatus() 5 reuses the closed-order image instead of its own.
                if( itemData.getStatus()==5){
                    transaction.setImageResource(R.drawable.f_bg_guanbi);
                }else {
                    transaction.setImageResource(R.drawable.d15_bg_wab);
                }

                break;
            case 8://退货
                setText(btn1, "");
                setText(btn2, "");
                setText(btn3, "");
                transaction.setImageResource(R.drawable.tui_huo);
                break;
            case 9://退款
                setText(btn1, "");
                setText(btn2, "");
                setText(btn3, "");
                transaction.setImageResource(R.drawable.d15_bg_tuikuan);
                break;
        }
        // Modes 8 and 9 hide every button after the switch, whatever the order's status, so those
        // screens offer no actions.
        if(TextUtils.equals(type,"8")||TextUtils.equals(type,"9")){
            setText(btn1, "");
            setText(btn2, "");
            setText(btn3, "");
        }
        LogUtil.e("+++++++++++++++++++22  "+itemData.getType());

        // Mode 8 only: getStatus() 1–4 picks one of four progress images, overriding the image
        // chosen by the switch, and any other value keeps that image. The content is parsed as
        // HTML into js, and the progress layout replaces the detail layout. Every other mode shows
        // the detail layout instead.
        if(TextUtils.equals(type,"8")){
            if (itemData.getStatus() == 1){
                transaction.setImageResource(R.drawable.pic_jindu1);
            }else if (itemData.getStatus() == 2){
                transaction.setImageResource(R.drawable.pic_jindu2);
            }else if (itemData.getStatus() == 3){
                transaction.setImageResource(R.drawable.pic_jindu3);
            }else if (itemData.getStatus() == 4){
                transaction.setImageResource(R.drawable.pic_jindu4);
            }

            Spanned spanned = Html.fromHtml(itemData.getContent());
            js.setText(spanned);
            ddLcLayout.setVisibility(View.VISIBLE);
            ddXx.setVisibility(View.GONE);
        }else {
            ddLcLayout.setVisibility(View.GONE);
            ddXx.setVisibility(View.VISIBLE);
        }
    }
    private void initView() {
        transaction = (ImageView) findViewById(R.id.img_transaction);
        consignee = (TextView) findViewById(R.id.tv_consignee);
        mobile = (TextView) findViewById(R.id.tv_mobile);
        city = (TextView) findViewById(R.id.tv_city);
        address = (TextView) findViewById(R.id.tv_address);
        order_sn = (TextView) findViewById(R.id.tv_order_sn);

        orderAdater = new OrderDetailsAdapter(OrderDetailsActivity.this);
        mListViewForScrollView = (ListViewForScrollView) findViewById(R.id.mListViewForScrollView);
        mListViewForScrollView.setAdapter(orderAdater);
        yf = (ItemOptionView) findViewById(R.id.btn_yf);
        yyh = (ItemOptionView) findViewById(R.id.btn_yyh);
        xzf = (ItemOptionView) findViewById(R.id.btn_xzf);
        btn_zsj = (ItemOptionView) findViewById(R.id.btn_zsj);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        btnLxkf = (LinearLayout) findViewById(R.id.btn_lxkf);
        btnBddh = (LinearLayout) findViewById(R.id.btn_bddh);
        btn1 = (TextView) findViewById(R.id.btn1);
        btn2 = (TextView) findViewById(R.id.btn2);
        btn3 = (TextView) findViewById(R.id.btn3);
        ddInfo = (ScrollView) findViewById(R.id.dd_info);
        sfz = (TextView) findViewById(R.id.sfz);

        js = (TextView) findViewById(R.id.js);


        tt = (ImageView) findViewById(R.id.tt);

        lcx2 = (ImageView) findViewById(R.id.lcx2);
        lcx3 = (ImageView) findViewById(R.id.lcx3);
        lcx4 = (ImageView) findViewById(R.id.lcx4);


        lcg2 = (ImageView) findViewById(R.id.lcg2);
        lcg3 = (ImageView) findViewById(R.id.lcg3);
        lcg4 = (ImageView) findViewById(R.id.lcg4);
        ddLcLayout = (LinearLayout) findViewById(R.id.dd_lc_layout);
        ddXx = (LinearLayout) findViewById(R.id.dd_xx);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_lxkf:
                // 联系客服
                ToChat toChat = new ToChat(this, x.user().getUserInfo());
                // The chat card carries the shipping price and the order number. It gets an image
                // only when the order has at least one child item, and the image comes from the
                // first child.
                VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
                visitorTrack
                        .title("")
                        .price("￥" + itemData.getShipping_price())
                        .desc("订单号:" + itemData.getOrder_sn());
                if (itemData.getChild() != null && itemData.getChild().size() > 0) {
                    visitorTrack.imageUrl(XMetaUrl.getUrlAll(itemData.getChild().get(0).getOriginal_img()));
                }
                toChat.setVisitorTrack(visitorTrack);
                toChat.toChatAnswer();
                break;
            case R.id.btn_bddh:
                // 拨打电话
                GetFactray.getDh(this, new CallBack<DianHuaEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, DianHuaEntity data) {
                        CommconDialog.callPhoneDialog(OrderDetailsActivity.this, data.getService_call());
                    }

                    @Override
                    public void onFinished() {
                    }
                });
                break;
            case R.id.btn1:
            case R.id.btn2:
            case R.id.btn3:
                // Actions follow itemData's type, not the label text, so they match loadData only
                // while both use the same status numbers. This branch reads itemData, which is set
                // only by a successful load.
                switch (CommconUtils.parseInt(itemData.getType())) {
                    //1待付款2待发货3待收货4成功5订单关闭6待提货7待推送
                    case 1:
                        // Status 1: btn2 opens the cancel dialog with "2", and btn3 opens a new
                        // PayDialog for the key and order amount. loadData hides btn1 for this
                        // status.
                        if (v.getId() == R.id.btn1) {

                        } else if (v.getId() == R.id.btn2) {
                            // 取消订单
                            cancelOrderDialog.show(itemData.getKey_id() + "", "2", "", "");
                        } else if (v.getId() == R.id.btn3) {
                            // 去付款
                            PayDialog payDialog = new PayDialog(OrderDetailsActivity.this);

                            payDialog.show(itemData.getKey_id() + "", itemData.getOrder_amount() + "", "");

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                    case 2: //待发货
                        if (v.getId() == R.id.btn1) {
                        } else if (v.getId() == R.id.btn2) {
                        } else if (v.getId() == R.id.btn3) {
                            // 催单
                            if (!TextUtils.equals(cdzt, "1")) {
                                CommconFactray.urgeorder(OrderDetailsActivity.this, itemData.getKey_id() + "");
                            }

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                    case 3://待收货
                        if (v.getId() == R.id.btn1) {
                            // 取消订单
                            cancelOrderDialog.show(itemData.getKey_id() + "", "1", "", "");

                        } else if (v.getId() == R.id.btn2) {
                            // 查看物流
                            startActivity(new Intent(this, WlActivity.class).
                                    putExtra("ddh", itemData.getKey_id() + "")
                                    .putExtra("ddbh", itemData.getOrder_sn()));

                        } else if (v.getId() == R.id.btn3) {
                            // 确认收货
                            CommconFactray.affirmcargo(this, itemData.getKey_id() + "");

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                    case 4://成功
                        if (v.getId() == R.id.btn1) {

                        } else if (v.getId() == R.id.btn2) {
                            // 查看物流
                            startActivity(new Intent(this, WlActivity.class).
                                    putExtra("ddh", itemData.getKey_id() + "")
                                    .putExtra("ddbh", itemData.getOrder_sn()));

                        } else if (v.getId() == R.id.btn3) {
                            // 去评价
                            EventBus.getDefault().postSticky(pj);
                            startActivity(new Intent(this, PingJiaActivity.class));

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                    case 5://订单关闭
                        if (v.getId() == R.id.btn1) {
                            // 删除订单
                            CommconDialog.delOrderDialog(OrderDetailsActivity.this, itemData.getKey_id() + "", new CallBack() {
                                @Override
                                public void onSuccess(int code, String msg, Object data) {
                                    EventBus.getDefault().post("订单列表");
                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                        } else if (v.getId() == R.id.btn2) {
                        } else if (v.getId() == R.id.btn3) {

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                    case 6://待提货
                        if (v.getId() == R.id.btn1) {
                            // 取消订单
                            cancelOrderDialog.show(itemData.getKey_id() + "", "2", "", "");

                        } else if (v.getId() == R.id.btn2) {
                        } else if (v.getId() == R.id.btn3) {
                            // 确认已提货
                            CommconFactray.pickupgoods(this, itemData.getKey_id() + "");

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                    case 7://待推送
                        if (v.getId() == R.id.btn1) {
                            // 删除订单
                            CommconDialog.delOrderDialog(OrderDetailsActivity.this, itemData.getKey_id() + "", new CallBack() {
                                @Override
                                public void onSuccess(int code, String msg, Object data) {
                                    EventBus.getDefault().post("订单列表");
                                    finish();
                                }

                                @Override
                                public void onFinished() {

                                }
                            });
                        } else if (v.getId() == R.id.btn2) {
                        } else if (v.getId() == R.id.btn3) {

                        } else if (v.getId() == R.id.btn4) {
                        }
                        break;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        // QR_YT always closes this screen.
        if (eventEntity.getType() == EventEntity.QR_YT) {
            finish();
        }
        // SX_DD closes the screen only when the event's type is "8" or "9" and its sl is "0" or
        // "1". finish() does not end the method, so ddinfo still runs: type "8" with sl "1" closes
        // the screen and still sends one more request.
        if (eventEntity.getType() == EventEntity.SX_DD) {
            DDEntity ddEntity = (DDEntity) eventEntity.getMsg();
            if((TextUtils.equals(ddEntity.getType(),"8")||TextUtils.equals(ddEntity.getType(),"9"))
                    &&(TextUtils.equals(ddEntity.getSl(),"0")||TextUtils.equals(ddEntity.getSl(),"1"))){
                finish();
            }
            LogUtil.e("退款  退货 +++++++++++　"+type);
            ddinfo();
        }
        if (eventEntity.getType() == EventEntity.QX_DD) {
        }
        if (eventEntity.getType() == EventEntity.SX_DD_XQ) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // removeAllStickyEvents clears every sticky event on the default bus, not only the
        // MyOrderEntity this screen used.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }
}
