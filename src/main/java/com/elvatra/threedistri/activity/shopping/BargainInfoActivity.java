/*
 * Bargain detail screen built on DetailsActivity's shared layout, with the two bottom buttons
 * relabelled for help-cut and buy. It reads the bargain id and goods id from a sticky
 * GoodInfoEntity and fetches the bargain details. It builds its adapter on the first successful
 * load and refreshes it on later ones. A successful help-cut triggers a fresh load, so the price
 * shown follows the server.
 */
package com.elvatra.threedistri.activity.shopping;

import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.BargainInfoAdapter;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.utils.ToChat;

import org.greenrobot.eventbus.EventBus;

/**
 * 砍价详情：和商品详情同一个布局；底部帮砍一刀、立即购买
 * <p>
 * 打开前调用方贴出 sticky 的 GoodInfoEntity（key_id 为砍价id，goods_id 为商品id）。
 */
public class BargainInfoActivity extends DetailsActivity {
    private BargainInfoAdapter adapter;
    /**
     * Holds the sticky entity at first, then the latest server result.
     */
    private GoodInfoEntity goodInfoEntity;
    /**
     * 砍价id
     */
    private String bargain_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("砍价详情");
        binding.btnAddGouwuche.setText("帮砍一刀");
        binding.btnLijigoumai.setText("立即购买");
        // The sticky event must already be posted; if none is there this returns null and the next
        // line throws.
        goodInfoEntity = EventBus.getDefault().getStickyEvent(GoodInfoEntity.class);
        bargain_id = goodInfoEntity.getKey_id();
        // Seeds the inherited goods_id so the favourite button has an id before the first load
        // returns.
        goods_id = goodInfoEntity.getGoods_id();
        loadData();
    }

    private void loadData() {
        GoodsFactray.getBargainInfo(this, bargain_id, new CallBack<GoodInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, GoodInfoEntity data) {
                if (code == 0) {
                    goodInfoEntity = data;
                    goods_id = data.getGoods_id();
                    // The sticky entity is replaced and the adapter built only on the first
                    // success; later loads, such as the one after a help-cut, just hand new data
                    // to the existing adapter.
                    if (adapter == null) {
                        // 评价页按 sticky 的 key_id 取评论，这里换成商品id
                        GoodInfoEntity goods = new GoodInfoEntity();
                        goods.setKey_id(goods_id);
                        goods.setGoods_id(goods_id);
                        EventBus.getDefault().postSticky(goods);
                        adapter = new BargainInfoAdapter(BargainInfoActivity.this, data);
                        binding.mXRecyclerEntityView.setAdapter(adapter);
                    } else {
                        adapter.setGoodInfoEntity(data);
                    }
                } else {
                    // A non-zero code leaves the adapter, goodInfoEntity and goods_id as they
                    // were.
                    XToastUtil.showToast(BargainInfoActivity.this, msg);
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
                new ToChat(this, x.user().getUserInfo()).toChatAnswer();
                break;
            case R.id.btn_add_gouwuche://帮砍一刀
                // The loading dialog is created here and passed to the factory along with the
                // bargain id.
                GetFactray.getBangBargain(this, bargain_id, CustomDialogUtil.showLoadDialog(this, "正在砍价..."), new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // 砍价成功后重新取当前价格
                        loadData();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.btn_lijigoumai://立即购买：砍价商品一次买一件，不选规格
                // Buys by the goods id from the latest load, not by the bargain id, with quantity
                // "1" and an empty spec string.
                GoodsFactray.immediatelybuy(this, goods_id, "1", "", new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }
}
