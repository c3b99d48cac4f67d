/*
 * Feeds a RecyclerView with exactly two rows built from one GoodInfoEntity. The top row shows the
 * product's image, name, prices, origin flag, shipping text, purchase line and like button. The
 * bottom row holds a two-tab pager of detail and review fragments. Both holders read the adapter's
 * shared goodInfoEntity, so setGoodInfoEntity swaps it and rebinds both rows. Tapping the like
 * button calls CommconFactray.setlike; on result code 0 it flips the liked flag and count locally
 * and redraws only that control.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.adapter.TabFragmentPagerAdapter;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.viewPager.XSlidingPlayView;
import com.elvatra.framework.view.viewPager.XViewPager;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.factray.CommconFactray;
import com.elvatra.threedistri.fragment.GoodsDetailsFragment;
import com.elvatra.threedistri.fragment.GoodsEvaluateFragment;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 砍价
 */
public class BargainInfoAdapter extends RecyclerView.Adapter {
    /**
     * View type of row 0; getItemViewType returns the position itself, so row 1 gets type 1, and
     * any non-zero type builds a Bottom.
     */
    private final static int ITEM_TOP = 0;
    protected TextView gj;
    protected View xian;
    protected View rootView;
    protected TextView kc;
    protected TextView qg;
    protected TextView yf;
    protected SimpleDraweeView gjImage;
    /**
     * Shared by both holders and the like callback; it must be non-null before the first bind,
     * because Top.bind calls its getters directly.
     */
    private GoodInfoEntity goodInfoEntity;
    protected TextView tvZhan;
    private Activity activity;
    protected FrameLayout btnDianzan;
    protected TextView tvGoodsMoney;
    protected TextView tvXiaoliang;
    protected TextView tvOldMoney;
    protected TextView tvJgtitel;
    protected XSlidingPlayView xSlidingPlayView;
    protected TextView tvGoodsName;

    public BargainInfoAdapter(Activity activity, GoodInfoEntity goodInfoEntity) {
        this.activity = activity;
        this.goodInfoEntity = goodInfoEntity;
    }

    /**
     * Replaces the entity and rebinds both rows; the like toggle instead edits the current object
     * in place.
     */
    public void setGoodInfoEntity(GoodInfoEntity goodInfoEntity) {
        this.goodInfoEntity = goodInfoEntity;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TOP ? new Top(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_goods_details, parent, false)) : new Bottom(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_goods_detailsbot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts hold because view type equals position, so position 0 was always created as
        // Top and position 1 as Bottom.
        if (position == 0) {
            ((Top) holder).bind();
        } else {
            ((Bottom) holder).bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows whatever the entity contains.
        return 2;
    }

    private void initView(View rootView) {
        xSlidingPlayView = (XSlidingPlayView) rootView.findViewById(R.id.xSlidingPlayView);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goodsName);
        xian = rootView.findViewById(R.id.xian);
        tvZhan = (TextView) rootView.findViewById(R.id.tv_zhan);
        btnDianzan = (FrameLayout) rootView.findViewById(R.id.btn_dianzan);
        tvGoodsMoney = (TextView) rootView.findViewById(R.id.tv_goodsMoney);
        tvJgtitel = (TextView) rootView.findViewById(R.id.tv_jgtitel);
        tvOldMoney = (TextView) rootView.findViewById(R.id.tv_oldMoney);
        gjImage = (SimpleDraweeView) rootView.findViewById(R.id.gj_image);
        gj = (TextView) rootView.findViewById(R.id.gj);
        yf = (TextView) rootView.findViewById(R.id.yf);
        kc = (TextView) rootView.findViewById(R.id.kc);
        tvXiaoliang = (TextView) rootView.findViewById(R.id.tv_xiaoliang);
        qg = (TextView) rootView.findViewById(R.id.qg);
    }

    /**
     * Top's own initView and fields shadow the adapter's same-named members, except qg, which Top
     * does not declare.
     */
    class Top extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView gj;
        private SimpleDraweeView gj_image;
        private TextView kc;
        private View xian;
        private TextView yf;
        protected TextView tvZhan;
        protected FrameLayout btnDianzan;
        protected TextView tvGoodsMoney;
        protected TextView tvOldMoney;
        protected XSlidingPlayView xSlidingPlayView;
        protected TextView tvGoodsName;
        protected TextView tv_xiaoliang;


        public Top(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {
            xSlidingPlayView = (XSlidingPlayView) rootView.findViewById(R.id.xSlidingPlayView);//图片
            tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goodsName);//名字
            tvZhan = (TextView) rootView.findViewById(R.id.tv_zhan);//赞
            btnDianzan = (FrameLayout) rootView.findViewById(R.id.btn_dianzan);//点赞
            tvGoodsMoney = (TextView) rootView.findViewById(R.id.tv_goodsMoney);//价格

            gj_image = (SimpleDraweeView) rootView.findViewById(R.id.gj_image);
            gj = (TextView) rootView.findViewById(R.id.gj);
            yf = (TextView) rootView.findViewById(R.id.yf);
            kc = (TextView) rootView.findViewById(R.id.kc);
            xian = rootView.findViewById(R.id.xian);
            // qg resolves to the adapter's field, since Top declares none, so with more than one
            // Top alive, bind writes to the view found by the most recently constructed one.
            qg = (TextView) rootView.findViewById(R.id.qg);
            tvOldMoney = (TextView) rootView.findViewById(R.id.tv_oldMoney);
            tv_xiaoliang = (TextView) rootView.findViewById(R.id.tv_xiaoliang);
            btnDianzan.setOnClickListener(this);
            XViewUtil.setWToH(xSlidingPlayView);
        }


        public void bind() {
            // Clears earlier slides first, so each rebind, for example after setGoodInfoEntity,
            // shows at most one image instead of stacking another; an empty original_img leaves
            // the player empty.
            xSlidingPlayView.removeAllViews();
            if (!TextUtils.isEmpty(goodInfoEntity.getOriginal_img())) {
                addimage(goodInfoEntity.getOriginal_img());
            }
            tvGoodsName.setText(goodInfoEntity.getTitle());
            // Appending "" turns the price into text; unlike the market price below, it gets no ¥
            // prefix.
            tvGoodsMoney.setText(goodInfoEntity.getGoods_money() + "");//现在价格
            tvOldMoney.setText("¥" + goodInfoEntity.getMarket_price());
            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中间横线
            kc.setText("库存：" + goodInfoEntity.getStore_count());
            tv_xiaoliang.setText("销量:" + goodInfoEntity.getSales_sum());

            // Stock and sales text is still set, but both views are hidden right after, and qg is
            // shown instead.
            kc.setVisibility(View.GONE);
            tv_xiaoliang.setVisibility(View.GONE);
            // Example: order_num 12 and activity_num 3 produce "12人正在抢购，只剩3件了".
            qg.setText(goodInfoEntity.getOrder_num() + "人正在抢购，只剩" + goodInfoEntity.getActivity_num() + "件了");
            qg.setVisibility(View.VISIBLE);
            gj_image.setImageURI(XMetaUrl.getUrlAll((goodInfoEntity.getNational_flag())));
            gj.setText(goodInfoEntity.getNationality());
            yf.setText(goodInfoEntity.getIs_free_shipping());  //是否包邮
            setDianzan();
        }

        private void setDianzan() {
            tvZhan.setText(goodInfoEntity.getLike_num() + "");
            // Any value other than "1", including null, shows the not-liked icon.
            if (TextUtils.equals(goodInfoEntity.getIs_like_goods(), "1")) {
                tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_dainzanb, 0, 0);
            } else {
                tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_d_dianzan, 0, 0);
            }
        }

        /**
         * 添加图片
         *
         * @param url
         */
        private void addimage(String url) {
            final SimpleDraweeView imageView = new SimpleDraweeView(activity);
            imageView.setImageURI(XMetaUrl.getUrlAll(url));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams1);
            xSlidingPlayView.addView(imageView);
            xSlidingPlayView.startPlay();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_dianzan:
                    // The same call serves both liking and unliking; the new state is derived only
                    // from the local flag when the callback arrives.
                    CommconFactray.setlike(activity, CommconFactray.Type.GOODS, goodInfoEntity.getGoods_id(), new CallBack() {
                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // On any code other than 0 the icon and count stay as they were.
                            if (code == 0) {
                                int like_num = 0;
                                // If reading the count throws, like_num stays 0 and the toggle
                                // counts from there.
                                try {
                                    like_num = goodInfoEntity.getLike_num();
                                } catch (Exception e) {
                                }
                                // Example: liked "1" with 8 likes becomes "0" with 7; not liked
                                // with 8 becomes "1" with 9.
                                if (TextUtils.equals(goodInfoEntity.getIs_like_goods(), "1")) {
                                    goodInfoEntity.setIs_like_goods("0");
                                    like_num--;
                                } else {
                                    goodInfoEntity.setIs_like_goods("1");
                                    like_num++;
                                }
                                // The entity is changed in place, so a later bind of this row
                                // shows the same count and icon.
                                goodInfoEntity.setLike_num(like_num);
                                setDianzan();
                            }
                        }
                    });
                    break;
            }
        }
    }


    /**
     * Each Bottom creates its own pair of fragments when constructed, and they live as long as the
     * holder.
     */
    private class Bottom extends RecyclerView.ViewHolder {
        private final GoodsDetailsFragment goodsDetailsFragment;
        private final GoodsEvaluateFragment goodsEvaluateFragment;
        XViewPager mXViewPager;
        TabLayout mTabLayout;

        public Bottom(View inflate) {
            super(inflate);
            mXViewPager = (XViewPager) itemView.findViewById(R.id.mXViewPager);
            mTabLayout = (TabLayout) itemView.findViewById(R.id.mTabLayout);
            goodsDetailsFragment = new GoodsDetailsFragment();
            goodsEvaluateFragment = new GoodsEvaluateFragment();
            mXViewPager.setScrollble(false);
            mXViewPager.setPagingEnabled(false);

            List<Fragment> xFragment = new ArrayList<>();
            xFragment.add(goodsDetailsFragment);
            xFragment.add(goodsEvaluateFragment);
            List<String> titles = new ArrayList<>();
            titles.add("商品详情");
            titles.add("商品评价");
            // The fragment and title lists are built in the same order, pairing index 0 and index
            // 1.
            TabFragmentPagerAdapter xFragmentPagerAdapter = new TabFragmentPagerAdapter(activity.getFragmentManager(), xFragment, titles);
            mXViewPager.setAdapter(xFragmentPagerAdapter);
            if (mTabLayout != null) {
                // The true argument makes the tabs rebuild whenever the pager's adapter changes; a
                // layout without a TabLayout gets no tabs.
                mTabLayout.setupWithViewPager(mXViewPager, true);
            }
        }

        public void bind() {
            // Only the details fragment receives the entity; the review fragment is given nothing
            // here.
            goodsDetailsFragment.setData(goodInfoEntity);
        }

    }
}
