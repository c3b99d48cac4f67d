/*
 * Auto-rotating banner built from a ViewPager with a row of indicator dots laid over it in a
 * FrameLayout. The overridden addView and removeAllViews edit mPages rather than the layout, and
 * the PagerAdapter shows those views; the pager and dot row are added through super.addView in the
 * constructor. startPlay sets mPlaying and posts mPlayRunnable, which moves to the next page,
 * wrapping to the first, and reposts itself every PLAY_DELAY ms. Dragging, detaching and
 * removeAllViews cancel the post; going idle and reattaching resume it while mPlaying is true.
 */
package com.elvatra.framework.view.viewPager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.utils.XViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播图：addView 添加一页，removeAllViews 清空所有页，底部圆点指示当前页
 */
public class XSlidingPlayView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns; the timer restarts after each manual swipe.
     */
    private static final long PLAY_DELAY = 4000;

    private Context mContext;
    private ViewPager mViewPager;
    private LinearLayout mNavLayout;
    /**
     * Pages in display order; the adapter and the dots read their count from here.
     */
    private final List<View> mPages = new ArrayList<>();
    private AbOnItemClickListener mOnItemClickListener;
    /**
     * A value of 0 means unset, in which case updateNav draws the built-in dots.
     */
    private int mNavSelectedRes;
    private int mNavNormalRes;
    /**
     * Set by startPlay and cleared only by removeAllViews; going idle and reattaching restart play
     * only while it is true.
     */
    private boolean mPlaying;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mPages.get(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages no longer in mPages report POSITION_NONE, so the ViewPager drops them after
            // removeAllViews notifies.
            int position = mPages.indexOf(object);
            return position < 0 ? POSITION_NONE : position;
        }
    };

    private final Runnable mPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                // Wraps around: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. A single page does
                // not move, but the timer keeps running.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size(), true);
            }
            // Reposting itself keeps the loop going until removeCallbacks stops it.
            schedulePlay();
        }
    };

    public XSlidingPlayView(Context context) {
        this(context, null);
    }

    public XSlidingPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateNav();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // 手指拖动时暂停，停下后重新计时
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Cancelling the pending turn keeps the page from jumping while the finger is
                    // down.
                    removeCallbacks(mPlayRunnable);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mPlaying) {
                    schedulePlay();
                }
            }
        });
        // Added through super.addView so the pager and dots become real children, while the
        // overridden one-argument addView is kept for pages.
        super.addView(mViewPager, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mNavLayout = new LinearLayout(context);
        mNavLayout.setOrientation(LinearLayout.HORIZONTAL);
        mNavLayout.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        int padding = XViewUtil.dip2px(context, 8);
        mNavLayout.setPadding(padding, padding, padding, padding);
        super.addView(mNavLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * 添加一页
     */
    @Override
    public void addView(View child) {
        // The captured index equals the page's position, because pages are only appended and are
        // cleared all at once.
        final int position = mPages.size();
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        mPages.add(child);
        mAdapter.notifyDataSetChanged();
        // The dot row is rebuilt for every added page.
        buildNav();
    }

    /**
     * 清空所有页并停止轮播
     */
    @Override
    public void removeAllViews() {
        mPages.clear();
        mAdapter.notifyDataSetChanged();
        buildNav();
        // Play stays stopped until startPlay is called again.
        mPlaying = false;
        removeCallbacks(mPlayRunnable);
    }

    /**
     * 开始自动轮播；重复调用只重新计时
     */
    public void startPlay() {
        mPlaying = true;
        schedulePlay();
    }

    private void schedulePlay() {
        // Removing first keeps at most one turn pending, so repeated startPlay calls only restart
        // the timer.
        removeCallbacks(mPlayRunnable);
        postDelayed(mPlayRunnable, PLAY_DELAY);
    }

    public void setOnItemClickListener(AbOnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 指示圆点的图片：当前页、其他页
     */
    public void setNavPageResources(int selectedRes, int normalRes) {
        mNavSelectedRes = selectedRes;
        mNavNormalRes = normalRes;
        updateNav();
    }

    /**
     * 指示圆点的水平位置，如 Gravity.CENTER_HORIZONTAL
     */
    public void setNavHorizontalGravity(int gravity) {
        // CENTER_VERTICAL is always kept; only the horizontal part comes from the caller.
        mNavLayout.setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    /**
     * 按页数重建圆点；只有一页时不显示
     */
    private void buildNav() {
        mNavLayout.removeAllViews();
        // With 0 or 1 page the dot row stays empty.
        if (mPages.size() <= 1) {
            return;
        }
        int margin = XViewUtil.dip2px(mContext, 3);
        for (int i = 0; i < mPages.size(); i++) {
            ImageView dot = new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            mNavLayout.addView(dot, lp);
        }
        // Needed because the new dots have no image until updateNav sets one.
        updateNav();
    }

    private void updateNav() {
        // The dot whose index equals the pager's current item is highlighted.
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mNavLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mNavLayout.getChildAt(i);
            boolean selected = i == current;
            int res = selected ? mNavSelectedRes : mNavNormalRes;
            if (res != 0) {
                dot.setImageResource(res);
            } else {
                dot.setImageDrawable(defaultDot(selected));
            }
        }
    }

    /**
     * 没设置圆点图片时用的圆点：当前页白色，其他页半透明白色
     */
    private GradientDrawable defaultDot(boolean selected) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        // The 6 dp size becomes the drawable's intrinsic size, which the wrap-content ImageView
        // takes on.
        int size = XViewUtil.dip2px(mContext, 6);
        dot.setSize(size, size);
        dot.setColor(selected ? Color.WHITE : 0x80FFFFFF);
        return dot;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes play after reattaching, because detaching cancelled the pending turn.
        if (mPlaying) {
            schedulePlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here keeps the runnable from firing on a detached view.
        removeCallbacks(mPlayRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * 页面点击
     */
    public interface AbOnItemClickListener {
        void onClick(int position);
    }
}
