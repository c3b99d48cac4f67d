/*
 * Group-buying detail screen on the shared layout. It reads the group id and goods id from a
 * sticky GoodInfoEntity and loads the group details. On the first success it posts a new sticky
 * entity keyed by the goods id and builds the adapter that lists open groups. Single purchase
 * opens the spec dialog at the single-buy price. Starting a group calls the server, posts the
 * returned team info as sticky and opens the join screen. The string "100" on the bus closes this
 * screen, and onDestroy unregisters and stops the adapter's countdown.
 */
package com.elvatra.threedistri.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.CustomDialogUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.GroupDetailsAdapter;
import com.elvatra.threedistri.dialog.GoodsspecDialog;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.TeamInfoEntity;
import com.elvatra.threedistri.utils.ToChat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团详情：和商品详情同一个布局，商品信息下面列出正在拼的团；底部单独购买、发起拼团
 * <p>
 * 打开前调用方贴出 sticky 的 GoodInfoEntity（key_id 为拼团id，goods_id 为商品id）。
 */
public class GroupBuyingDetailsActivity extends DetailsActivity {
    private GroupDetailsAdapter adapter;
    private GoodsspecDialog goodsspecDialog;
    private GoodInfoEntity goodInfoEntity;
    /**
     * 拼团id
     */
    private String group_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate and released in onDestroy; the string subscriber
        // below depends on it.
        EventBus.getDefault().register(this);
        setTitle("拼团详情");
        binding.btnAddGouwuche.setText("单独购买");
        binding.btnLijigoumai.setText("发起拼团");
        goodsspecDialog = new GoodsspecDialog(this);
        goodInfoEntity = EventBus.getDefault().getStickyEvent(GoodInfoEntity.class);
        // On this screen key_id is the group id; the goods id comes in its own field.
        group_id = goodInfoEntity.getKey_id();
        goods_id = goodInfoEntity.getGoods_id();
        loadData();
    }

    private void loadData() {
        GoodsFactray.getGroupDetails(this, group_id, new CallBack<GoodInfoEntity>() {
            @Override
            public void onSuccess(int code, String msg, GoodInfoEntity data) {
                if (code == 0) {
                    goodInfoEntity = data;
                    goods_id = data.getGoods_id();
                    // The replacement sticky entity is posted only on the first load, before the
                    // adapter is built.
                    if (adapter == null) {
                        // 评价页按 sticky 的 key_id 取评论，这里换成商品id
                        GoodInfoEntity goods = new GoodInfoEntity();
                        goods.setKey_id(goods_id);
                        goods.setGoods_id(goods_id);
                        EventBus.getDefault().postSticky(goods);
                        adapter = new GroupDetailsAdapter(GroupBuyingDetailsActivity.this, data);
                        binding.mXRecyclerEntityView.setAdapter(adapter);
                    } else {
                        adapter.setGoodInfoEntity(data);
                    }
                    // 单独购买按单买价
                    goodsspecDialog.setData(data.getGoods_id(), data.getOriginal_img(), data.getGoods_price(), data.getStore_count());
                } else {
                    XToastUtil.showToast(GroupBuyingDetailsActivity.this, msg);
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * 参团页点“更多”时发出 "100" 并关闭自己，这里也关闭，回到拼团列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (TextUtils.equals(event, "100")) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_kehu://客服
                new ToChat(this, x.user().getUserInfo()).toChatAnswer();
                break;
            case R.id.btn_add_gouwuche://单独购买
                if (adapter != null) {
                    // Passes true, the same flag the goods screen uses for buy-now, so single
                    // purchase goes straight to buying.
                    goodsspecDialog.show(true, 0);
                }
                break;
            case R.id.btn_lijigoumai://发起拼团，成功后到参团页
                // On success, posts the returned TeamInfoEntity as sticky before starting
                // OfferedActivity, which gets the group id as the extra "id".
                GetFactray.getTuan(this, group_id, CustomDialogUtil.showLoadDialog(this, "正在提交..."), new CallBack<TeamInfoEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, TeamInfoEntity data) {
                        EventBus.getDefault().postSticky(data);
                        startActivity(new Intent(GroupBuyingDetailsActivity.this, OfferedActivity.class).putExtra("id", group_id));
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // 停止团列表的倒计时
        if (adapter != null) {
            // adapter is null if no load ever succeeded, hence the check.
            adapter.stop();
        }
    }
}
