/*
 * Lists the user's vouchers from getmyvoucherlist, with type 1 as a request parameter, and applies
 * one when an SY_YHQ event carries it. Events arrive on the main thread through EventBus, which is
 * registered in onCreate and unregistered in onDestroy. An SC_YHQ_CG event reloads the list.
 * Applying calls GoodsFactray.getYhq with the voucher's key id and the intent's "id" extra. On
 * success it reposts the voucher as a sticky event and closes the screen.
 */
package com.elvatra.threedistri.activity.my;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityDiscountCouponBinding;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.holder.HolderDiscountCoupon;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class DiscountCouponActivity  extends BaseActivity{

    ActivityDiscountCouponBinding binding;
    private XRecyclerViewAdapter adapter;
    /**
     * Taken from the launching intent's "id" extra; getStringExtra gives null when the extra is
     * absent.
     */
    private String id;
    public OrderInfoEntity mOrderInfoEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discount_coupon);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The anonymous subclass keeps the full generic type, so Jackson can parse each response
        // as XResult<XPage<VoucherEntity>>.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<VoucherEntity>>>() {
        });
        adapter.bindHolder(VoucherEntity.class, HolderDiscountCoupon.class);
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyvoucher/getmyvoucherlist.html");
        binding.mXRecyclerEntityView.put("type","1");
        // getStickyEvent returns the last sticky OrderInfoEntity, or null if none has been posted,
        // and leaves it on the bus.
        mOrderInfoEntity=EventBus.getDefault().getStickyEvent(OrderInfoEntity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mXRecyclerEntityView.onRefresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        if (eventEntity.getType() == EventEntity.SC_YHQ_CG) {
            LogUtil.e("删除成功 开始刷新");
            binding.mXRecyclerEntityView.onRefresh();
        }
        if (eventEntity.getType() == EventEntity.SY_YHQ) {
            // The message is cast without a check, so an SY_YHQ event has to carry a
            // VoucherEntity.
            final VoucherEntity voucherEntity = (VoucherEntity) eventEntity.getMsg();
            GoodsFactray.getYhq(DiscountCouponActivity.this, voucherEntity.getKey_id() + "", id, new CallBack() {
                @Override
                public void onSuccess(int code, String msg, Object data) {
                    // Posted as sticky, so it stays available to subscribers that register after
                    // this screen has finished.
                    EventBus.getDefault().postSticky(voucherEntity);
                    finish();

                }

                @Override
                public void onFinished() {

                }
            });

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
