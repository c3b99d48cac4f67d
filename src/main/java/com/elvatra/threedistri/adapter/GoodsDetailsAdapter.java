/*
 * Renders a product page as a RecyclerView with exactly two rows, using the position as the view
 * type so row 0 is a Top holder and row 1 a Bottom holder. Both holders read the shared
 * goodInfoEntity field when bound, and setGoodInfoEntity swaps that entity and rebinds both rows.
 * Top shows an image carousel, prices, sales, origin flag, shipping, stock and a like button. A
 * like tap goes through CommconFactray.setlike and, on success, flips the like state in the entity
 * and redraws the count. Bottom hosts a tab pager whose details fragment is handed the entity on
 * each bind.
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

public class GoodsDetailsAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private GoodInfoEntity goodInfoEntity;

    public GoodsDetailsAdapter(Activity activity, GoodInfoEntity goodInfoEntity) {
        this.activity = activity;
        this.goodInfoEntity = goodInfoEntity;
    }

    /**
     * Replaces the entity both holders read and forces both rows to rebind, which is how new
     * product data reaches the carousel and the details fragment.
     */
    public void setGoodInfoEntity(GoodInfoEntity goodInfoEntity) {
        this.goodInfoEntity = goodInfoEntity;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 0 becomes Bottom; with two items and the type equal to the position,
        // only types 0 and 1 occur.
        return viewType == 0 ? new Top(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_goods_details, parent, false)) :
                new Bottom(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_goods_detailsbot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts by position rather than by holder type, so this relies on getItemViewType
        // returning the position unchanged.
        if (position == 0) {
            ((Top) holder).bind();
        } else
            ((Bottom) holder).bind();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 顶部可滑动布局
    ///////////////////////////////////////////////////////////////////////////

    /***
     *  1:商品信息
     */
    class Top extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected XSlidingPlayView xSlidingPlayView;                   //轮播视图
        protected TextView tvGoodsName, tvGoodsMoney, tvOldMoney, tvZhan, tv_xiaoliang;

        private SimpleDraweeView gj_image;
        private TextView gj, yf, kc;

        protected FrameLayout btnDianzan;//点赞
        public Top(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {

            xSlidingPlayView = (XSlidingPlayView) rootView.findViewById(R.id.xSlidingPlayView);
            tvGoodsName = rootView.findViewById(R.id.tv_goodsName);
            tvZhan = rootView.findViewById(R.id.tv_zhan);
            btnDianzan = rootView.findViewById(R.id.btn_dianzan);
            tvGoodsMoney = rootView.findViewById(R.id.tv_goodsMoney);
            gj_image =  rootView.findViewById(R.id.gj_image);

            gj = rootView.findViewById(R.id.gj);
            yf = rootView.findViewById(R.id.yf);
            kc = rootView.findViewById(R.id.kc);

            tvOldMoney = rootView.findViewById(R.id.tv_oldMoney);
            // Sets the strike-through flag on the old price's paint so the market price shows
            // crossed out.
            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加上中间的横线！
            tv_xiaoliang = rootView.findViewById(R.id.tv_xiaoliang);

            btnDianzan.setOnClickListener(this);

            // Called once per holder, so the carousel keeps the proportions set here across
            // rebinds.
            XViewUtil.setWToH(xSlidingPlayView);
        }

        public void bind(){

            // Clears earlier slides first so that rebinding, for example after setGoodInfoEntity,
            // does not append a second copy of every image.
            xSlidingPlayView.removeAllViews();

            if (!TextUtils.isEmpty(goodInfoEntity.getImges())) {
                // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" yields two
                // slides; an empty or null string is skipped by the isEmpty check.
                String[] images = goodInfoEntity.getImges().split(",");
                if (images.length>0) {
                    for (int i=0; i<images.length; i++){
                        addimage(images[i]);
                    }
                }
            }

            tvGoodsName.setText(goodInfoEntity.getGoods_name());
            // Concatenating with "" turns the price into text, so a numeric value is not passed to
            // setText as a resource id.
            tvGoodsMoney.setText(goodInfoEntity.getShop_price() + "");
            tvOldMoney.setText("¥"+goodInfoEntity.getMarket_price());
            tv_xiaoliang.setText("销量:"+goodInfoEntity.getSales_sum());

            gj_image.setImageURI(XMetaUrl.getUrlAll(goodInfoEntity.getNational_flag()));
            gj.setText(goodInfoEntity.getNationality());

            // Value "1" shows free shipping and "2" shows paid shipping; any other value,
            // including null, is shown as it is.
            if (TextUtils.equals(goodInfoEntity.getIs_free_shipping(),"1")){
                yf.setText("邮费：免邮费");
            }else if (TextUtils.equals(goodInfoEntity.getIs_free_shipping(),"2")){
                yf.setText("邮费：付邮费");
            }else {
                yf.setText(goodInfoEntity.getIs_free_shipping());
            }

            kc.setText("库存："+goodInfoEntity.getStore_count());

            setDianzan();
        }
        /**
         * Called from bind and again after a successful like, so the count and the filled or empty
         * icon always follow the entity's current like_num and is_like_goods.
         */
        private void setDianzan(){
            tvZhan.setText(""+goodInfoEntity.getLike_num());
            if (TextUtils.equals(goodInfoEntity.getIs_like_goods(),"1")) {
                tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_dainzanb, 0, 0);
            }else {
                tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_d_dianzan, 0, 0);
            }
        }

        private void addimage(String url) {
            SimpleDraweeView simpleDraweeView = new SimpleDraweeView(activity);
            simpleDraweeView.setImageURI(XMetaUrl.getUrlAll(url));
            simpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            simpleDraweeView.setLayoutParams(layoutParams);
            xSlidingPlayView.addView(simpleDraweeView);
            // startPlay runs after every added slide, so for three images it is called three times
            // during one bind.
            xSlidingPlayView.startPlay();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.btn_dianzan://点赞
                    CommconFactray.setlike(activity, CommconFactray.Type.GOODS, goodInfoEntity.getKey_id(), new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // Only code 0 changes local state; other codes leave the count and
                            // icon untouched.
                            if (code == 0) {
                                int num = 0;
                                // If reading the count throws, num stays 0 and the toggle starts
                                // from there.
                                try {
                                    num = goodInfoEntity.getLike_num();
                                } catch (Exception e) {
                                }
                                // Toggles locally instead of refetching: with like_num 5 and
                                // is_like_goods "1", the entity becomes "0" and 4; with "0" it
                                // becomes "1" and 6.
                                if (TextUtils.equals(goodInfoEntity.getIs_like_goods(),"1")) {
                                    goodInfoEntity.setIs_like_goods("0");
                                    num = num - 1;
                                }else {
                                    goodInfoEntity.setIs_like_goods("1");
                                    num = num + 1;
                                }
                                goodInfoEntity.setLike_num(num);
                                setDianzan();
                            }
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * 2:商品详情和评价
     */
    private class Bottom extends RecyclerView.ViewHolder {
        /**
         * Each Bottom holder builds its own pair of fragments and pager adapter in the
         * constructor, so they exist before the first bind.
         */
        XViewPager mXViewPager;
        TabLayout mTabLayout;
        private final GoodsDetailsFragment goodsDetailsFragment;//商品详情
        private final GoodsEvaluateFragment goodsEvaluateFragment;//商品评价

        public Bottom(View itemView) {
            super(itemView);
            mXViewPager = (XViewPager) itemView.findViewById(R.id.mXViewPager);
            mTabLayout = (TabLayout) itemView.findViewById(R.id.mTabLayout);
            goodsDetailsFragment = new GoodsDetailsFragment();
            goodsEvaluateFragment = new GoodsEvaluateFragment();
            // Both calls turn off swiping, so pages change only through the tabs.
            mXViewPager.setScrollble(false);
            mXViewPager.setPagingEnabled(false);

            List<Fragment> xFragment = new ArrayList<>();
            xFragment.add(goodsDetailsFragment);
            xFragment.add(goodsEvaluateFragment);

            List<String> titles = new ArrayList<>();
            titles.add("商品详情");
            titles.add("商品评价");
            // Fragment and title lists are index-aligned: position 0 is the details page and
            // position 1 the evaluation page.
            TabFragmentPagerAdapter xFragmentPagerAdapter = new TabFragmentPagerAdapter(activity.getFragmentManager(), xFragment, titles);
            mXViewPager.setAdapter(xFragmentPagerAdapter);
            // Tabs are linked only when the layout contains a TabLayout; without it the pager
            // still shows the first page.
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(mXViewPager, true);
            }
        }

        public void bind() {
            // Only the details fragment receives the entity here; the evaluation fragment is given
            // nothing by this adapter.
            goodsDetailsFragment.setData(goodInfoEntity);
        }
    }

}
