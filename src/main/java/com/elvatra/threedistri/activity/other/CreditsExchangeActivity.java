/*
 * Lists vouchers that can be bought with points in a two-column grid, shows the user's available
 * points and exchange count in a header, and slides that header away while the list scrolls. The
 * list view pages through the voucher list endpoint. The swipe refresh layout drives the list
 * view's refresh, and the list callback's onFinished stops its spinner. loadData fetches the
 * points summary separately, on create and on each resume. play animates the header's top margin
 * between 0 and minus its height, and isShow records the current position so repeated hide or show
 * signals do nothing.
 */
package com.elvatra.threedistri.activity.other;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XLoadMoreHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.commcon.HidingScrollListener;
import com.elvatra.threedistri.commcon.MySlideInBottomAnimationAdapter;
import com.elvatra.threedistri.databinding.ActivityCreditsExchangeBinding;
import com.elvatra.threedistri.factray.HomeFactray;
import com.elvatra.threedistri.holder.HolderCreditsExchange;
import com.elvatra.threedistri.model.goods.CreditsExchangeEntity;
import com.elvatra.threedistri.model.goods.MyVoucherEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

/**
 * desc   : 积分兑换
 */
public class CreditsExchangeActivity extends BaseActivity {
    ActivityCreditsExchangeBinding binding;
    private XRecyclerViewAdapter adapter;
    SlideInBottomAnimationAdapter slideInBottomAnimationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credits_exchange);
        super.onCreate(savedInstanceState);

        adapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<CreditsExchangeEntity>>>() {
        });
        // Two columns per row, so each voucher cell takes half the width.
        binding.mXRecyclerEntityView.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        adapter.bindHolder(CreditsExchangeEntity.class, HolderCreditsExchange.class);
        adapter.bindHolder(XLoadMoreHolder.class, XLoadMoreHolder.class, 2);
        // Wraps the list adapter so items slide in from the bottom; the recycler view holds this
        // wrapper, not the inner adapter.
        slideInBottomAnimationAdapter = new MySlideInBottomAnimationAdapter(binding.mXRecyclerEntityView.getRecyclerView(), adapter);
        binding.mXRecyclerEntityView.getRecyclerView().setAdapter(slideInBottomAnimationAdapter);
        // RecyclerView calls onAttachedToRecyclerView only on the adapter set on it, which is the
        // wrapper; this call hands the recycler view to the inner adapter directly.
        adapter.onAttachedToRecyclerView(binding.mXRecyclerEntityView.getRecyclerView());
        binding.mXRecyclerEntityView.setUrl("index.php/app/yyvoucher/getvoucherlist.html");

        // The header height is read from its layout params, not measured, and kept as the slide
        // distance; these same params are changed on every animation frame.
        layoutParams = (RelativeLayout.LayoutParams) binding.top.getLayoutParams();
        topMargin = layoutParams.height;
        //禁用下拉
        binding.mXRecyclerEntityView.setEnabled(false);
        // The refresh spinner scales and stops 80dp from the top, converted to pixels for this
        // screen.
        binding.mSwipeRefreshLayout.setProgressViewEndTarget(true, XViewUtil.dip2px(this, 80));
        binding.mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary),
                getResources().getColor(R.color.colorPrimaryDark),
                getResources().getColor(R.color.colorAccent));
        // A swipe gesture calls the list view's own refresh.
        binding.mSwipeRefreshLayout.setOnRefreshListener(binding.mXRecyclerEntityView);

        // The list's type reference was set above; this callback ignores the data and only stops
        // the swipe spinner when a load finishes.
        binding.mXRecyclerEntityView.setxCallbackEntity(new XCallback.XCallbackEntity() {
            @Override
            public TypeReference getTypeReference() {
                return null;
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {

            }

            @Override
            public void onFinished() {
                binding.mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        // Scrolling the grid triggers onHide or onShow, and both delegate to play.
        binding.mXRecyclerEntityView.getRecyclerView().addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                play(false);
            }

            @Override
            public void onShow() {
                play(true);
            }
        });

        // Because onResume always follows onCreate, the points summary is requested twice on first
        // launch.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the voucher list each time the screen returns to the foreground, for example
        // after a redemption elsewhere.
        binding.mXRecyclerEntityView.onRefresh();
        loadData();
    }

    private RelativeLayout.LayoutParams layoutParams;
    private int topMargin;
    /**
     * Starts true because the header is initially shown with its layout margin untouched.
     */
    boolean isShow = true;

    /**
     * Worked example with topMargin 120: a hide signal while shown animates the margin from 0 to
     * -120 over 200ms, and a show signal while hidden animates from -120 back to 0. A signal
     * matching the current state starts no animator.
     */
    private void play(boolean isShow_this) {
        //当现在的动画和方向(isShow_this)相反时才需要执行动画效果
        //原先显示(isShow为true),让它隐藏(即:isShow_this为false)
        //原先隐藏(isShow为false),让它显示(即:isShow_this为true)
        int start = 0, end = -topMargin;//向上隐藏(记住参照物是左上角)
        if (isShow_this) {
            start = -topMargin;
            end = 0;//显示
        }
        if ((isShow && !isShow_this) || (!isShow && isShow_this)) {//两者不同时才需要执行动画
            ValueAnimator animation = ValueAnimator.ofInt(start, end);
            animation.setDuration(200);
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int e = (int) animation.getAnimatedValue();
                    //执行动画效果(效果显示)
                    layoutParams.topMargin = e;
                    binding.top.setLayoutParams(layoutParams);
                }
            });
            animation.setInterpolator(new DecelerateInterpolator(1));//使用减速插补器
            animation.start();
            // isShow changes as soon as the animation starts, so an opposite signal arriving
            // during the 200ms is accepted at once.
            isShow = isShow_this;
        }
    }

    private void loadData() {
        HomeFactray.getmyvoucher(this, new CallBack<MyVoucherEntity>() {
            @Override
            public void onSuccess(int code, String msg, MyVoucherEntity entity) {
                binding.tvKyjf.setText(entity.getPay_points());
                binding.tvDhjl.setText(entity.getCoupon_num());
            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // The available-points button closes this screen, and the exchange-record button opens
            // RecordConversionActivity.
            case R.id.btn_kyjf:
                finish();
                break;
            case R.id.btn_dhjl:
                startActivity(new Intent(this,RecordConversionActivity.class));
                break;
        }
    }
}
