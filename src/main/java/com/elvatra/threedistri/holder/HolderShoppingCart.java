/*
 * Shows one shopping-cart line and keeps its quantity and selection in step with subscribers
 * elsewhere. onBindViewHolder copies the entity into the views and caches goods_num in number. The
 * plus and minus buttons request the new count through GetFactray.getNumber and apply it only in
 * the success callback. The checkbox toggles the entity's checked flag locally. Each change posts
 * the same CartEntity on EventBus, while the details area posts a sticky GoodInfoEntity and opens
 * GoodsDetailsActivity.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.CartEntity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.view.SmoothCheckBox;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车
 */
public class HolderShoppingCart extends XViewHolder<CartEntity> {
    protected SmoothCheckBox mCheckBox;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView title;
    protected TextView tvGuige;
    protected TextView tvBq;
    protected TextView tvGoodsMoney;
    protected TextView tvOldMoney;
    protected TextView tvNum;
    /**
     * Declaring itemData here hides the field inherited from XViewHolder. This class uses only
     * this copy, which onBindViewHolder sets.
     */
    private CartEntity itemData;
    protected View rootView;
    protected ImageView jia;
    protected ImageView jian;
    protected RelativeLayout jg;
    protected LinearLayout spxq;
    /**
     * The quantity last confirmed by bind or by a successful count request. Plus and minus compute
     * the next value from it.
     */
    private int number;

    public HolderShoppingCart(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_shopping_cart, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(CartEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        mCheckBox.setChecked(itemData.isChecked());
        title.setText(itemData.getGoods_name());
        tvGuige.setText(itemData.getSpec_key_name());
        tvOldMoney.setText("¥"+itemData.getMarket_price());
        tvGoodsMoney.setText("¥"+itemData.getGoods_price());
        tvNum.setText(""+itemData.getGoods_num());
        // number starts from the bound entity, and the success callbacks later write it back into
        // the same entity.
        number=itemData.getGoods_num();
    }

    /**
     * 相关设置
     */
    private void initView(View rootView) {
        mCheckBox = (SmoothCheckBox) rootView.findViewById(R.id.mCheckBox);
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        title = (TextView) rootView.findViewById(R.id.title);
        tvGuige = (TextView) rootView.findViewById(R.id.tv_guige);
        tvBq = (TextView) rootView.findViewById(R.id.tv_bq);
        tvGoodsMoney = (TextView) rootView.findViewById(R.id.tv_goodsMoney);
        tvOldMoney = (TextView) rootView.findViewById(R.id.tv_oldMoney);
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tvNum = (TextView) rootView.findViewById(R.id.tv_num);
        // The checkbox, minus, plus and details area all route to onClick.
        mCheckBox.setOnClickListener(this);
        jian=(ImageView)rootView.findViewById(R.id.jian);
        jia=(ImageView)rootView.findViewById(R.id.jia);
        jian.setOnClickListener(this);
        jia.setOnClickListener(this);
        jg=(RelativeLayout)rootView.findViewById(R.id.jg);
        spxq=(LinearLayout)rootView.findViewById(R.id.spxq);
        spxq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.jia) {
            // Sends number+1. The view and entity take the sent count only in onSuccess, so taps
            // before the answer send and show the same count; the entity is then posted on
            // EventBus.
            final int sent = number + 1;
            GetFactray.getNumber(mContext, ""+itemData.getKey_id(), "" + sent, new CallBack() {
                @Override
                public void onSuccess(int code, String msg, Object data) {
                    number=sent;
                    tvNum.setText(""+number);
                    itemData.setGoods_num(number);
                    EventBus.getDefault().post(itemData);
                }
                @Override
                public void onFinished() {

                }
            });
        } else  if (v.getId() == R.id.jian) {
            // The count never drops below 1. With number 2 the request sends 1; with number 1 no
            // request is made and nothing changes.
            if(number-1>0) {
                final int sent = number - 1;
                GetFactray.getNumber(mContext, ""+itemData.getKey_id(), "" + sent, new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        number = sent;
                        tvNum.setText("" + number);
                        itemData.setGoods_num(number);
                        EventBus.getDefault().post(itemData);
                    }
                    @Override
                    public void onFinished() {

                    }
                });
            }
        }else  if (v.getId() == R.id.spxq) {
            GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
            // The goods id, not the cart key_id, is sent as key_id. It is posted sticky so
            // GoodsDetailsActivity can receive it after it starts.
            goodInfoEntity.setKey_id(""+itemData.getGoods_id());
            EventBus.getDefault().postSticky(goodInfoEntity);
            mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
        } else {
            // Any other clicked view flips the entity's checked flag first and then sets the box
            // from the entity, so view and entity agree. The post then passes the new selection to
            // subscribers.
            itemData.setChecked(!itemData.isChecked());
            mCheckBox.setChecked(itemData.isChecked(), true);
            EventBus.getDefault().post(itemData);
        }
    }
}
