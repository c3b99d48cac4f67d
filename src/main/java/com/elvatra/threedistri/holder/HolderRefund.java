/*
 * Binds one after-sale return record to a list row and routes its taps. onBindViewHolder fills the
 * image, name, spec, prices and order number. It then uses return_status to pick the state colour
 * and to show either the go button or the contact button, and it hides the refund button on every
 * bind. onClick opens the main screen, starts a customer-service chat through contact(), or opens
 * order details for any other clicked view, using fields of the bound record.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;
import com.elvatra.threedistri.activity.shopping.OrderDetailsActivity;
import com.elvatra.threedistri.model.goods.ARefundAfterEntity;
import com.elvatra.threedistri.utils.ToChat;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorTrack;

/**
 * 退货
 */
public class HolderRefund extends XViewHolder<ARefundAfterEntity> {
    protected TextView tvDd;
    protected TextView tvState;
    protected SimpleDraweeView ivGoodsPic;
    protected TextView tvGoodsName;
    protected TextView tvSpace;
    protected TextView tvPayMoney;
    protected TextView tvExitMoney;
    protected TextView tvContact;
    protected TextView tvGo;
    protected TextView tvRefund;
    protected View rootView;

    /**
     * Inflates holder_refund through the base class, then looks up the child views. initView must
     * run before any bind, because onBindViewHolder writes to those fields.
     */
    public HolderRefund(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_refund, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(ARefundAfterEntity aAfterEntity) {
        super.onBindViewHolder(aAfterEntity);
        // The image path is appended straight to the host URL, so original_img has to be a path
        // relative to that host.
        ivGoodsPic.setImageURI(XMetaUrl.getHostUrl()+aAfterEntity.getOriginal_img());
        tvGoodsName.setText(aAfterEntity.getGoods_name());
        tvSpace.setText(aAfterEntity.getSpec_key_name());
        // Both the paid amount and the refund amount show goods_price. For example, a price of 59
        // gives 交易金额:¥59 and ¥59.
        tvPayMoney.setText("交易金额:¥"+aAfterEntity.getGoods_price());
        tvExitMoney.setText("¥"+aAfterEntity.getGoods_price());
        tvDd.setText(aAfterEntity.getOrder_sn());
        // Status "3" is the closed case, with grey text and the go button. Every other status,
        // null included, gets the accent colour and the contact button.
        if(TextUtils.equals("3",aAfterEntity.getReturn_status())){
            tvState.setText("已关闭");
            tvState.setTextColor(0xff999999);
            tvGo.setVisibility(View.VISIBLE);
            tvContact.setVisibility(View.GONE);
        }else{
            tvState.setText("退货中");
            tvState.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            tvGo.setVisibility(View.GONE);
            tvContact.setVisibility(View.VISIBLE);
        }
        // The label set in either branch is replaced by return_status_msg, so the branch only
        // decides the colour and which button is visible.
        tvState.setText(aAfterEntity.getReturn_status_msg());
        tvRefund.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The tv_refund branch is empty, and that button is hidden at bind. Any view id not
        // matched here falls through to the order details screen.
        if(v.getId()==R.id.tv_go){
            mContext.startActivity(new Intent(mContext,MainActivity.class));
        }else if(v.getId()==R.id.tv_refund) {

        }else if(v.getId()==R.id.tv_contact) {
            contact();
        }else {
            // key_id becomes a String by concatenation. The type extra comes from getReturn_tyep.
            Intent intent=new Intent(mContext, OrderDetailsActivity.class).putExtra("key_id",""+itemData.getKey_id()).putExtra("type",itemData.getReturn_tyep());
            mContext.startActivity(intent);
        }
    }



    /**
     * 联系方式
     */
    private void contact() {
        // mContext must be an Activity, or the cast throws ClassCastException. The chat is opened
        // for the user returned by x.user().
        ToChat toChat = new ToChat((Activity) mContext, x.user().getUserInfo());
        VisitorTrack track = ContentFactory.createVisitorTrack(null);
        // The visitor track quotes market_price, not the goods_price the row displays, together
        // with the order number.
        track.title("").price("￥"+itemData.getMarket_price()).desc("订单号:"+itemData.getOrder_sn());
        track.imageUrl(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        toChat.setVisitorTrack(track);
        toChat.toChatAnswer();
    }



    private void initView(View rootView) {
       tvDd=(TextView) rootView.findViewById(R.id.tv_dd);
       tvState=(TextView) rootView.findViewById(R.id.tv_state);
       ivGoodsPic=(SimpleDraweeView) rootView.findViewById(R.id.iv_goods_pic);
       tvGoodsName=(TextView) rootView.findViewById(R.id.tv_goods_name);
       tvSpace=(TextView) rootView.findViewById(R.id.tv_space);
       tvPayMoney=(TextView) rootView.findViewById(R.id.tv_pay_money);
       tvExitMoney=(TextView) rootView.findViewById(R.id.tv_exit_money);
       tvContact=(TextView) rootView.findViewById(R.id.tv_contact);
       tvGo=(TextView) rootView.findViewById(R.id.tv_go);
       tvRefund=(TextView) rootView.findViewById(R.id.tv_refund);
       // Only these three buttons get listeners here. onClick still calls the base class handler
       // first.
       tvGo.setOnClickListener(this);
       tvRefund.setOnClickListener(this);
       tvContact.setOnClickListener(this);
    }
}
