/*
 * Plain goods detail screen on the shared details layout. It takes the goods id from a sticky
 * GoodInfoEntity and loads the details, flagged as flash-sale or not from the intent. It keeps a
 * spec dialog fed with the latest id, image, price and stock. The cart and buy buttons open that
 * dialog only once the first successful load has created the adapter, and the service button
 * passes the current goods to the chat as a visitor track.
 */
package com.elvatra.threedistri.activity.shopping;

import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.GoodsDetailsAdapter;
import com.elvatra.threedistri.dialog.GoodsspecDialog;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.utils.ToChat;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorTrack;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品详情：上面是商品信息，下面是详情和评价两页；底部客服、收藏、加入购物车、立即购买
 * <p>
 * 打开前调用方贴出 sticky 的 GoodInfoEntity（key_id 为商品id）；秒杀商品另带 ms=1。
 */
public class GoodsDetailsActivity extends DetailsActivity {
    private GoodsDetailsAdapter adapter;
    private GoodsspecDialog goodsspecDialog;
    private GoodInfoEntity goodInfoEntity;
    /**
     * The ms extra as a string: an extra of 1 gives "1", and no extra gives "0".
     */
    private String is_sec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商品详情");
        goodsspecDialog = new GoodsspecDialog(this);
        goodInfoEntity = EventBus.getDefault().getStickyEvent(GoodInfoEntity.class);
        // Here key_id is the goods id itself, unlike the bargain and group screens, which read
        // goods_id.
        goods_id = goodInfoEntity.getKey_id();
        // 秒杀入口带 ms=1，其余为 0
        is_sec = "" + getIntent().getIntExtra("ms", 0);
        loadData();
    }

    private void loadData() {
        GoodsFactray.getGoodsDetails(this, goods_id, is_sec, new CallBack<GoodInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, GoodInfoEntity data) {
                // 工厂不过滤结果，失败时只提示
                if (code == 0) {
                    goodInfoEntity = data;
                    if (adapter == null) {
                        adapter = new GoodsDetailsAdapter(GoodsDetailsActivity.this, data);
                        binding.mXRecyclerEntityView.setAdapter(adapter);
                    } else {
                        adapter.setGoodInfoEntity(data);
                    }
                    // Refreshed on every success, so the dialog shows the current price and stock.
                    goodsspecDialog.setData(data.getKey_id(), data.getOriginal_img(), data.getShop_price(), data.getStore_count());
                } else {
                    XToastUtil.showToast(GoodsDetailsActivity.this, msg);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_kehu://客服
                // goodInfoEntity stays the sticky entity until a load succeeds, so the track uses
                // whatever that entity holds.
                ToChat toChat = new ToChat(this, x.user().getUserInfo());
                // 把当前商品带给客服
                VisitorTrack visitorTrack = ContentFactory.createVisitorTrack(null);
                visitorTrack
                        .title(goodInfoEntity.getGoods_name())
                        .price("￥" + goodInfoEntity.getShop_price())
                        .imageUrl(XMetaUrl.getUrlAll(goodInfoEntity.getOriginal_img()));
                toChat.setVisitorTrack(visitorTrack);
                toChat.toChatAnswer();
                break;
            case R.id.btn_add_gouwuche://加入购物车
                if (adapter != null) {
                    // false for the cart button and true for buy-now; the adapter check keeps the
                    // dialog closed until data has arrived.
                    goodsspecDialog.show(false, 0);
                }
                break;
            case R.id.btn_lijigoumai://立即购买
                if (adapter != null) {
                    goodsspecDialog.show(true, 0);
                }
                break;
        }
    }
}
