/*
 * Shows one bargain offer in a list and turns its buttons into actions. onBindViewHolder picks the
 * displayed price, and which of start, bkj or qwl is visible, from bargain_price and bargain_type.
 * It caches the entity in bean and the type in type. onClick then starts a bargain on the server,
 * shares the offer link, or opens the bargain detail screen. Both opening paths hand key_id and
 * goods_id over as a sticky EventBus event before starting BargainInfoActivity.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.BargainInfoActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.goods.SeckillGoodInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.soexample.FxUrl;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class HolderSeckillGoodInfo extends XViewHolder<SeckillGoodInfoEntity> {
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView title;
    protected TextView money;
    protected TextView dmj;
    protected TextView bkj;
    protected TextView qwl;
    protected TextView start;
    protected View rootView;
    /**
     * The entity from the last bind, the same object as itemData; the click handlers read key_id
     * and goods_id from it.
     */
    private SeckillGoodInfoEntity bean;
    /**
     * bargain_type of the last bound entity; in onClick, type 4 keeps the detail screen from
     * opening.
     */
    private int type;

    public HolderSeckillGoodInfo(ViewGroup parent, RecyclerView.Adapter adapter) {
        // Uses the holder_bargainirg layout. initView must fill the fields before the first bind.
        super(parent, R.layout.holder_bargainirg, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(SeckillGoodInfoEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        bean=itemData;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        title.setText(itemData.getTitle());
        // A bargain price of exactly 0.00 shows the full goods_money with the start button.
        // Otherwise the bargain price is shown with the bkj button: 0.0 shows start, while 35.5
        // shows ￥35.5 and bkj.
        if (itemData.getBargain_price()==0.00) {
            money.setText("￥"+itemData.getGoods_money());
            start.setVisibility(View.VISIBLE);
            bkj.setVisibility(View.GONE);
            qwl.setVisibility(View.GONE);
        } else {
            money.setText("￥"+itemData.getBargain_price());
            start.setVisibility(View.GONE);
            bkj.setVisibility(View.VISIBLE);
            qwl.setVisibility(View.GONE);
        }
        type=itemData.getBargain_type();
        // Type 4 overrides either branch above and leaves only qwl visible. The price text chosen
        // above stays as it is.
        if(itemData.getBargain_type()==4){
            start.setVisibility(View.GONE);
            bkj.setVisibility(View.GONE);
            qwl.setVisibility(View.VISIBLE);
        }
        // This market price is drawn struck through because of the paint flag set in initView.
        dmj.setText("单买价￥"+itemData.getMarket_price());
    }

    /**
     * 相关设置
     */
    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        title = (TextView) rootView.findViewById(R.id.title);
        money = (TextView) rootView.findViewById(R.id.money);
        dmj = (TextView) rootView.findViewById(R.id.dmj);
        start = (TextView) rootView.findViewById(R.id.start);
        dmj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        // start and bkj get click listeners here; qwl gets none.
        start.setOnClickListener(this);

        bkj = (TextView) rootView.findViewById(R.id.bkj);
        bkj.setOnClickListener(this);

        qwl = (TextView) rootView.findViewById(R.id.qwl);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.start) {
            LogUtil.e("砍价的id  = " + bean.getKey_id());
            // A loading dialog is created and passed along with the request. On success the event
            // is posted sticky before the activity starts, so BargainInfoActivity can still
            // receive it even though it subscribes after the post. onFinished does nothing.
            GetFactray.getBargain(mContext, "" + bean.getKey_id(), CustomDialogUtil.showLoadDialog(mContext, "正在砍价..."), new CallBack() {
                @Override
                public void onSuccess(int code, String msg, Object data) {
                    GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
                    goodInfoEntity.setKey_id("" + bean.getKey_id());
                    goodInfoEntity.setGoods_id(bean.getGoods_id());
                    EventBus.getDefault().postSticky(goodInfoEntity);
                    mContext.startActivity(new Intent(mContext, BargainInfoActivity.class));
                }

                @Override
                public void onFinished() {

                }
            });
        } else if (v.getId() == R.id.bkj) {
            // 分享
            FxUrl.fx(mContext,
                    XMetaUrl.getUrlAll("index.php/wap/goods/gshow?id="+itemData.getGoods_id()+"&barid="+itemData.getKey_id()+"&mid="+ x.user().getUserInfo().uid+"&is_fx=1"),
                    XMetaUrl.getUrlAll(itemData.getOriginal_img()),
                    itemData.getTitle()
            );
        } else {
            // Any other clicked view opens the detail screen, unless the last bound type was 4.
            if(type!=4) {
                GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
                goodInfoEntity.setKey_id("" + bean.getKey_id());
                goodInfoEntity.setGoods_id(bean.getGoods_id());
                EventBus.getDefault().postSticky(goodInfoEntity);
                mContext.startActivity(new Intent(mContext, BargainInfoActivity.class));
            }

        }
    }


}
