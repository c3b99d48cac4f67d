/*
 * Shared base for the goods, bargain and group-buying detail screens. It binds the common layout,
 * watches the outer list's scrolling, and handles the back-to-top and favourite clicks. Scroll
 * state goes out over the event bus as ScrollEvent. Subclasses fill goods_id and set their own
 * adapter on the same list.
 */
package com.elvatra.threedistri.activity.shopping;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.threedistri.BaseActivity;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.databinding.ActivityGoodsDetailsBinding;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.model.ScrollEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品、砍价、拼团详情共用：同一个布局，外层列表的滑动和回到顶部，底部收藏
 */
public class DetailsActivity extends BaseActivity {
    /**
     * Package-visible so subclasses can relabel the buttons and set adapters on the shared list.
     */
    ActivityGoodsDetailsBinding binding;
    /**
     * 收藏用的商品id
     */
    protected String goods_id;
    /**
     * 外层列表是否已滑到底部，到底后由详情和评价页自己滚动
     */
    private boolean isScroll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_details);
        super.onCreate(savedInstanceState);
        binding.mXRecyclerEntityView.setLayoutManager(new LinearLayoutManager(this));
        binding.mXRecyclerEntityView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                scrolled(recyclerView);
            }
        });
    }

    /**
     * 外层滑到底部时通知详情和评价页接管滑动；离开顶部后显示回到顶部按钮
     */
    private void scrolled(RecyclerView recyclerView) {
        // canScrollVertically(1) is false once the list cannot move further down, that is, at the
        // bottom.
        boolean bottom = !recyclerView.canScrollVertically(1);
        // Posts only on a change, not on every scroll callback. For example, scrolling in the
        // middle posts nothing, reaching the bottom posts true once, and moving back up posts
        // false once.
        if (bottom != isScroll) {
            isScroll = bottom;
            EventBus.getDefault().post(new ScrollEvent(isScroll));
        }
        binding.ivTop.setVisibility(recyclerView.canScrollVertically(-1) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_top://回到顶部
                // The event carries false plus toTop, so listeners get both the not-at-bottom
                // state and the return request before the outer list jumps to position 0.
                ScrollEvent scrollEvent = new ScrollEvent(false);
                scrollEvent.toTop = true;
                EventBus.getDefault().post(scrollEvent);
                binding.mXRecyclerEntityView.scrollToPosition(0);
                break;
            case R.id.btn_shouchang://收藏 取消收藏
                // The same call serves both favourite and unfavourite; the item is named by the
                // empty first argument and goods_id, which a subclass must have set by now.
                CommconFactray.collectgoods(this, "", goods_id, new CallBack() {
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // 只有成功会到这里，失败已由工厂提示
                        XToastUtil.showToast(DetailsActivity.this, msg);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }
}
