/*
 * Order list row that shows one MyOrderEntity: its goods in a nested list, plus status text, item
 * count, totals and order number. It maps order types 1 to 9 onto up to four action buttons.
 * onBindViewHolder sets each button's label and visibility by type, and onClick switches on the
 * same type to pick an action, so the two switches must change together. Actions open other
 * screens, using a sticky EventBus order and/or key_id extras, or run dialogs and CommconFactray
 * requests. itemData and cdzt are set on bind and read by every handler.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.PingJiaActivity;
import com.elvatra.threedistri.activity.shopping.OrderDetailsActivity;
import com.elvatra.threedistri.activity.shopping.WlActivity;
import com.elvatra.threedistri.adapter.OrderAdater;
import com.elvatra.threedistri.dialog.CancelOrderDialog;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.dialog.PayDialog;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.model.MyOrderEntity;
import com.elvatra.threedistri.utils.ToChat;
import com.elvatra.threedistri.view.ListViewForScrollView;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorTrack;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class HolderOrder extends XViewHolder<MyOrderEntity> implements View.OnClickListener {
    protected View rootView;
    protected TextView tvStatus;
    protected ListViewForScrollView mListViewForScrollView;
    protected TextView btn1;
    protected TextView btn2;
    protected TextView btn3;
    protected TextView btn4;
    protected TextView tvGjsp;
    protected TextView tvHj;
    protected TextView tvOrderSn;
    /**
     * Adapter for the nested goods list. It is created once in initView and only gets new data on
     * each bind.
     */
    private OrderAdater orderAdater;
    private MyOrderEntity itemData;
    /**
     * Urge flag copied from getIs_urge on bind. "1" relabels btn3 as already urged and stops
     * onClick from sending another urge request.
     */
    private String cdzt;
    /**
     * Pixel height given to each goods row of the nested list, converted once from 95dp; bind
     * multiplies it by the goods count.
     */
    private int goodsh;

    /**
     * One cancel dialog per holder, reused for every cancel press. Its success callback removes
     * this row and posts the string event "取消订单" on EventBus.
     */
    CancelOrderDialog cancelOrderDialog;

    public HolderOrder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_order, adapter);
        initView(itemView);
        cancelOrderDialog = new CancelOrderDialog(mContext, "2");
        cancelOrderDialog.setCallBack(new CallBack() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                remove();
                EventBus.getDefault().post("取消订单");
            }

            @Override
            public void onFinished() {

            }
        });
        // If dip2px scales by screen density, then at density 2.0 this gives 190 px, and an order
        // with 3 goods later gets a 570 px list.
        goodsh = XViewUtil.dip2px(mContext, 95);
    }

    private void initView(View rootView) {
        mListViewForScrollView = (ListViewForScrollView) rootView.findViewById(R.id.mListViewForScrollView);
        // The adapter is attached before any data exists; onBindViewHolder only replaces its data.
        orderAdater = new OrderAdater();
        mListViewForScrollView.setAdapter(orderAdater);
        tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
        btn1 = (TextView) rootView.findViewById(R.id.btn1);
        // All four buttons share this holder's onClick, which tells them apart first by order type
        // and then by view id.
        btn1.setOnClickListener(this);
        btn2 = (TextView) rootView.findViewById(R.id.btn2);
        btn2.setOnClickListener(this);
        btn3 = (TextView) rootView.findViewById(R.id.btn3);
        btn3.setOnClickListener(this);
        btn4 = (TextView) rootView.findViewById(R.id.btn4);
        btn4.setOnClickListener(this);
        tvGjsp = (TextView) rootView.findViewById(R.id.tv_gjsp);
        tvHj = (TextView) rootView.findViewById(R.id.tv_hj);
        tvOrderSn = (TextView) rootView.findViewById(R.id.tv_order_sn);

        //点击商品列表打开订单详情
        mListViewForScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    LogUtil.e("+++++++++++++++++++++ 5555  "+itemData.getOrder_sn().getType());
                    // The detail screen receives the order twice: as a sticky event, and as key_id
                    // and type string extras built by appending "".
                    EventBus.getDefault().postSticky(itemData);
                    Intent intent = new Intent(view.getContext(), OrderDetailsActivity.class).putExtra("key_id",itemData.getOrder_sn().getKey_id()+"").
                            putExtra("type",itemData.getOrder_sn().getType()+"");
                    mContext.startActivity(intent);
                }
                return false;
            }
        });
    }

    @Override
    public void onBindViewHolder(MyOrderEntity itemData) {
        super.onBindViewHolder(itemData);
        // Stored for the click and touch handlers, which run later against the last bound order.
        this.itemData = itemData;
        // setData is handed the goods list even when it is null; only the height and item count
        // below handle the null case.
        orderAdater.setData(itemData.getOrder());
        cdzt = itemData.getOrder_sn().getIs_urge();
        if (itemData.getOrder() != null){
            // The list height is forced to goods count times goodsh so every goods row shows
            // inside the outer RecyclerView without inner scrolling. For example, 2 goods with
            // goodsh 190 give 380 px. setLayoutParams is called with the same object so the new
            // height is applied.
            mListViewForScrollView.getLayoutParams().height = goodsh*itemData.getOrder().size();
            mListViewForScrollView.setLayoutParams(mListViewForScrollView.getLayoutParams());
        }else{
            // An order without a goods list collapses the nested list to zero height.
            mListViewForScrollView.getLayoutParams().height = 0;
            mListViewForScrollView.setLayoutParams(mListViewForScrollView.getLayoutParams());
        }

        // On a ViewGroup this call is passed up to its parents, asking them not to intercept the
        // current touch stream.
        mListViewForScrollView.requestDisallowInterceptTouchEvent(true);
        tvStatus.setText(itemData.getOrder_sn().getType_msg());
        // The item count falls back to 0 when the goods list is null, matching the zero height
        // above.
        tvGjsp.setText(mContext.getString(R.string.order_gjsp, (itemData.getOrder() == null?0:itemData.getOrder().size())+""));
        tvHj.setText(mContext.getString(R.string.order_hj, itemData.getOrder_sn().getOrder_amount(), itemData.getOrder_sn().getShipping_price()));
        tvOrderSn.setText(itemData.getOrder_sn().getOrder_sn());


        // Each case decides all four buttons. setText hides a button when given an empty label,
        // and some cases hide btn4 directly. The default branch changes nothing, so a recycled row
        // whose type is outside 1 to 9 keeps the buttons of the order it showed before.
        switch (itemData.getOrder_sn().getType()){
            case 1 :
                //待付款
                setText(btn1, "联系卖家");
                setText(btn2, "取消订单");
                setText(btn3, "付款");
                btn4.setVisibility(View.GONE);
                break;
            case 2 :
                //待发货
                setText(btn1, "联系卖家");
                setText(btn2, "");
                // When cdzt is "1" the button shows the already-urged label, and onClick then
                // skips the urge request.
                if (TextUtils.equals(cdzt,"1"))
                    setText(btn3, "已催单");
                else
                    setText(btn3, "催单");
                btn4.setVisibility(View.GONE);
                break;
            case 3 :
                //待收货
                setText(btn1, "");
                setText(btn2, "查看物流");
                setText(btn3, "");
                setText(btn4, "确认收货");
                break;
            case 4 :
                //待评价
                setText(btn1, "");
                setText(btn2, "查看物流");
                setText(btn3, "评价");
                btn4.setVisibility(View.GONE);
                break;
            case 5 :
                setText(btn1, "删除订单");
                setText(btn2, "");
                setText(btn3, "");
                btn4.setVisibility(View.GONE);
                break;
            case 6 :
                //待自提
                setText(btn1, "取消订单");
                setText(btn2, "联系卖家");
                setText(btn3, "");
                setText(btn4, "确认已提");
                break;
            case 7 :
                setText(btn1, "删除订单");
                setText(btn2, "");
                setText(btn3, "");
                setText(btn4, "");
                break;
            case 8 :
                setText(btn1, "联系卖家");
                setText(btn2, "");
                setText(btn3, "");
                setText(btn4, "");
                break;
            case 9 :
                setText(btn1, "联系卖家");
                setText(btn2, "");
                setText(btn3, "");
                setText(btn4, "");
                break;
            default:break;
        }
    }

    /**
     * A null or empty label hides the button with GONE, so it takes no space. Any other label sets
     * the text and makes the button VISIBLE again, undoing a GONE left from an earlier bound
     * order.
     */
    private void setText(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the support chat for the logged-in user with a visitor track card. The card has an
     * empty title, the total amount prefixed with ￥ as price, and the order number as description.
     * It adds the first goods' image when the order has goods. Casting mContext requires the
     * holder to live in an Activity.
     */
    private void contact() {
        ToChat toChat = new ToChat((Activity) mContext, x.user().getUserInfo());
        VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
        visitorTrack.title("").price("￥"+itemData.getOrder_sn().getTotal_amount()).desc("订单号:"+itemData.getOrder_sn().getOrder_sn());
        // Checks for a null or empty goods list before reading index 0.
        if (itemData.getOrder() != null && itemData.getOrder().size() > 0) {
            visitorTrack.imageUrl(XMetaUrl.getUrlAll(itemData.getOrder().get(0).getOriginal_img()));
        }
        toChat.setVisitorTrack(visitorTrack);
        toChat.toChatAnswer();
    }

    @Override
    public void onClick(View v) {
        // A click on the view with id R.id.view opens order details the same way as the nested
        // list touch, then returns before the type switch.
        if(v.getId()==R.id.view){
            LogUtil.e("+++++++++++++++++++++ 444444  "+itemData.getOrder_sn().getType());
            EventBus.getDefault().postSticky(itemData);
            Intent intent =new Intent(v.getContext(), OrderDetailsActivity.class).putExtra("key_id",itemData.getOrder_sn().getKey_id()+"").
                    putExtra("type",itemData.getOrder_sn().getType()+"");
            mContext.startActivity(intent);
            return;
        }
        // Uses the same type values as the bind switch. Within a type, a button id with an empty
        // branch does nothing, and types outside 1 to 9 ignore every press.
        switch (itemData.getOrder_sn().getType()) {
            case 1:
                //待付款
                if (v.getId() == R.id.btn1) {
                    contact();
                } else if (v.getId() == R.id.btn2) {
                    // Type 1 and type 6 pass "2" as the dialog's second argument; the type 3
                    // branch passes "1".
                    cancelOrderDialog.show(itemData.getOrder_sn().getKey_id() + "", "2", "", "");
                } else if (v.getId() == R.id.btn3) {
                    // PayDialog also needs mContext to be an Activity. It receives the order key
                    // id and order_amount.
                    PayDialog payDialog = new PayDialog((Activity) mContext);
                    payDialog.show(itemData.getOrder_sn().getKey_id() + "", itemData.getOrder_sn().getOrder_amount(), "");
                } else if (v.getId() == R.id.btn4) {

                }
                break;
            case 2:
                //待发货
                if (v.getId() == R.id.btn1) {
                    contact();
                } else if (v.getId() == R.id.btn2) {

                } else if (v.getId() == R.id.btn3) {
                    // The urge request is sent only when the order was not already marked as
                    // urged.
                    if(!TextUtils.equals(cdzt,"1"))
                        CommconFactray.urgeorder(mContext, itemData.getOrder_sn().getKey_id() + "");
                } else if (v.getId() == R.id.btn4) {

                }
                break;
            case 3:
                //待收货
                if (v.getId() == R.id.btn1) {
                    //取消订单
                    cancelOrderDialog.show(itemData.getOrder_sn().getKey_id() + "", "1", "", "");
                } else if (v.getId() == R.id.btn2) {
                    //查看物流
                    mContext.startActivity(new Intent(mContext, WlActivity.class).putExtra("ddh", itemData.getOrder_sn().getKey_id() + "").putExtra("ddbh", itemData.getOrder_sn().getOrder_sn()));
                } else if (v.getId() == R.id.btn3) {
                } else if (v.getId() == R.id.btn4) {
                    //确认收货
                    CommconFactray.affirmcargo(mContext, itemData.getOrder_sn().getKey_id() + "");
                }
                break;
            case 4:
                //待评价
                if (v.getId() == R.id.btn1) {

                } else if (v.getId() == R.id.btn2) {
                    mContext.startActivity(new Intent(mContext, WlActivity.class).putExtra("ddh", itemData.getOrder_sn().getKey_id() + "").putExtra("ddbh", itemData.getOrder_sn().getOrder_sn()));
                } else if (v.getId() == R.id.btn3) {
                    //评价
                    EventBus.getDefault().postSticky(itemData);
                    mContext.startActivity(new Intent(mContext, PingJiaActivity.class));
                } else if (v.getId() == R.id.btn4) {

                }
                break;
            case 5:
                if (v.getId() == R.id.btn1) {
                    //删除订单
                    CommconDialog.delOrderDialog(mContext, itemData.getOrder_sn().getKey_id() + "", new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            remove();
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
            case 6:
                //待自提
                if (v.getId() == R.id.btn1) {
                    cancelOrderDialog.show(itemData.getOrder_sn().getKey_id() + "", "2", "", "");
                } else if (v.getId() == R.id.btn2) {
                    contact();
                } else if (v.getId() == R.id.btn3) {

                } else if (v.getId() == R.id.btn4) {
                    // Confirms pickup through CommconFactray; this holder does not update or
                    // remove the row itself.
                    CommconFactray.pickupgoods(mContext, itemData.getOrder_sn().getKey_id() + "");
                }
                break;
            case 7:
                if (v.getId() == R.id.btn1) {
                    CommconDialog.delOrderDialog(mContext, itemData.getOrder_sn().getKey_id() + "", new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            remove();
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
            case 8:
                if (v.getId() == R.id.btn1) {
                    contact();
                } else if (v.getId() == R.id.btn2) {

                } else if (v.getId() == R.id.btn3) {

                } else if (v.getId() == R.id.btn4) {

                }
                break;
            case 9:
                if (v.getId() == R.id.btn1) {
                    contact();
                } else if (v.getId() == R.id.btn2) {

                } else if (v.getId() == R.id.btn3) {

                } else if (v.getId() == R.id.btn4) {

                }
                break;
            default:
                break;
        }
    }
}
