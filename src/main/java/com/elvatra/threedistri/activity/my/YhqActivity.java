/*
 * Lists the user's coupons in three tabs, each a YhqFragement built with "0", "1" or "2" under the
 * titles all, usable and unusable. When a sticky OrderInfoEntity exists, a SY_YHQ event carrying a
 * VoucherEntity is sent with the "id" extra through GoodsFactray.getYhq. On success the voucher is
 * posted as sticky and the screen finishes. Without an OrderInfoEntity such events are ignored.
 */
package com.elvatra.threedistri.activity.my;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import com.elvatra.framework.adapter.TabFragmentPagerAdapter;
import com.elvatra.framework.http.CallBack;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityMyOrderYhqBinding;
import com.elvatra.threedistri.factray.GoodsFactray;
import com.elvatra.threedistri.fragment.YhqFragement;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.OrderInfoEntity;
import com.elvatra.threedistri.model.user.VoucherEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YhqActivity extends BaseActivity {
    ActivityMyOrderYhqBinding binding;

    private ArrayList<Fragment> xFragment = new ArrayList<>();
    private YhqFragement allYhq;
    private YhqFragement kyYhq;
    private YhqFragement bkyYhq;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order_yhq);
        super.onCreate(savedInstanceState);
        // Registered before the tabs are built, so an event raised by a fragment is received.
        EventBus.getDefault().register(this);
        id = getIntent().getStringExtra("id");
        init();
        // Read after init. A null value leaves the screen as a plain list.
        mOrderInfoEntity = EventBus.getDefault().getStickyEvent(OrderInfoEntity.class);
    }

    private void init() {
        allYhq = new YhqFragement("0");
        kyYhq = new YhqFragement("1");
        bkyYhq = new YhqFragement("2");
        xFragment.add(allYhq);
        xFragment.add(kyYhq);
        xFragment.add(bkyYhq);
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("可使用");
        titles.add("不可用");
        // 固定标签模式
        binding.mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(
                getFragmentManager(), xFragment, titles);
        binding.mViewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so no tab's fragment is dropped when switching.
        binding.mViewPager.setOffscreenPageLimit(3);
        binding.mTabLayout.setupWithViewPager(binding.mViewPager, true);
    }

    public OrderInfoEntity mOrderInfoEntity;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(EventEntity eventEntity) {
        if (mOrderInfoEntity != null) {
            if (eventEntity.getType() == EventEntity.SY_YHQ) {
                final VoucherEntity voucherEntity = (VoucherEntity) eventEntity.getMsg();
                // The voucher's key_id is turned into a string and sent together with the id taken
                // from the launching intent.
                GoodsFactray.getYhq(this, voucherEntity.getKey_id() + "", id, new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // Posted as sticky so it can still be read with getStickyEvent after this
                        // screen closes.
                        EventBus.getDefault().postSticky(voucherEntity);
                        finish();
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, not only those this screen used, including
        // the voucher posted on success.
        EventBus.getDefault().removeAllStickyEvents();
    }
}
