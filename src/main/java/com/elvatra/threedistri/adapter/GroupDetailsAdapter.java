/*
 * A two-row RecyclerView adapter for a goods detail screen. Row 0 is a Top header holder that
 * shows the goods image slider, name, prices, like count, origin flag, stock, sales and a grid of
 * open group purchases. Row 1 is a Bottom holder with tabs for a details fragment and an
 * evaluation fragment. Both holders read the single shared goodInfoEntity at bind time.
 * setGoodInfoEntity swaps that entity and rebinds both rows. The like button sends a request
 * through CommconFactray.setlike, and on success it updates the entity in place and redraws the
 * like widget.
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
import com.elvatra.threedistri.view.sliding.XGridViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class GroupDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Outer widget fields shared with Top: Top.initView fills gjImage, gj, tvXiaoliang, view2,
     * tuanList, tg and ptLc here. Top.bind reads tg, gjImage and gj from these outer fields, since
     * Top declares no fields of those names.
     */
    protected TextView tvGoodsName;
    protected TextView tvZhan;
    protected FrameLayout btnDianzan;
    protected TextView tvGoodsMoney;
    protected TextView tvJgtitel;
    protected TextView tvOldMoney;
    protected TextView tvXiaoliang;
    protected SimpleDraweeView gjImage;
    protected TextView gj;
    protected TextView yf;
    protected TextView kc;
    protected View view2;
    protected XGridViewForScrollView tuanList;
    protected TextView tg;
    protected ImageView ptLc;
    /**
     * Replaced by a new TuanAdater on every Top.bind and only assigned there, so stop() acts on
     * the adapter from the most recent header bind.
     */
    TuanAdater adater;
    protected View rootView;
    private Activity activity;
    /**
     * Read by both holders during binding and mutated in place by the like callback, so every bind
     * dereferences it and it must be non-null before the first bind.
     */
    private GoodInfoEntity goodInfoEntity;
    protected XSlidingPlayView xSlidingPlayView;

    public GroupDetailsAdapter(Activity activity, GoodInfoEntity goodInfoEntity) {
        this.activity = activity;
        this.goodInfoEntity = goodInfoEntity;
    }

    public void setGoodInfoEntity(GoodInfoEntity goodInfoEntity) {
        this.goodInfoEntity = goodInfoEntity;
        // Rebinds both fixed rows, pushing the new entity into the header widgets and the details
        // fragment.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type equals the position, so type 0 inflates the header layout and any other type
        // inflates the bottom tab layout.
        return viewType == 0 ?
                new Top(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_group_details, parent, false)) :
                new Bottom(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_goods_detailsbot, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The casts match onCreateViewHolder because getItemViewType returns the position itself,
        // so position 0 always received a Top and position 1 a Bottom.
        if (position == 0) {
            Top top = (Top) holder;
            top.bind();
        } else {
            Bottom bottom = (Bottom) holder;
            bottom.bind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The count stays at 2 no matter what data is set: one header row and one tab row.
        return 2;
    }

    /**
     * Each Bottom creates its two fragments once. bind only hands the entity to the details
     * fragment, so the evaluation fragment gets nothing from this adapter.
     */
    private class Bottom extends RecyclerView.ViewHolder {
        XViewPager mXViewPager;
        private final GoodsDetailsFragment goodsDetailsFragment = new GoodsDetailsFragment();
        private final GoodsEvaluateFragment goodsEvaluateFragment = new GoodsEvaluateFragment();
        TabLayout mTabLayout;

        public Bottom(View inflate) {
            super(inflate);
            mXViewPager = (XViewPager) itemView.findViewById(R.id.mXViewPager);
            mTabLayout = (TabLayout) itemView.findViewById(R.id.mTabLayout);
            mXViewPager.setScrollble(false);
            mXViewPager.setPagingEnabled(false);
            List<Fragment> xFragment = new ArrayList<Fragment>();
            xFragment.add(goodsDetailsFragment);
            xFragment.add(goodsEvaluateFragment);
            // Titles pair with fragments by index: index 0 is the details page and index 1 is the
            // evaluation page. Adding a page means adding to both lists in the same order.
            List<String> titles = new ArrayList<String>();
            titles.add("商品详情");
            titles.add("商品评价");
            TabFragmentPagerAdapter xFragmentPagerAdapter = new TabFragmentPagerAdapter(
                    activity.getFragmentManager(), xFragment, titles);
            mXViewPager.setAdapter(xFragmentPagerAdapter);
            // The tab strip is optional in the layout. If it is absent, the pager is still shown
            // but has no tabs linked to it.
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(mXViewPager, true);
            }
        }

        public void bind() {
            goodsDetailsFragment.setData(goodInfoEntity);
        }
    }

    /**
     * The header holder. Its like button is wired in initView, and bind fills every widget from
     * goodInfoEntity.
     */
    class Top extends RecyclerView.ViewHolder implements View.OnClickListener {
        protected TextView tvGoodsName;
        protected TextView tvZhan;
        protected FrameLayout btnDianzan;
        protected TextView tvGoodsMoney;
        protected TextView tvOldMoney;
        protected TextView tv_xiaoliang;
        protected XSlidingPlayView xSlidingPlayView;
        private TextView yf;
        private TextView kc;
        private XGridViewForScrollView tuan_list;

        public Top(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View rootView) {
            xSlidingPlayView = (XSlidingPlayView) rootView.findViewById(R.id.xSlidingPlayView);
            tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goodsName);
            tvZhan = (TextView) rootView.findViewById(R.id.tv_zhan);
            btnDianzan = (FrameLayout) rootView.findViewById(R.id.btn_dianzan);
            tvGoodsMoney = (TextView) rootView.findViewById(R.id.tv_goodsMoney);
            yf = (TextView) rootView.findViewById(R.id.yf);
            kc = (TextView) rootView.findViewById(R.id.kc);
            tuan_list = (XGridViewForScrollView) rootView.findViewById(R.id.tuan_list);
            tvOldMoney = (TextView) rootView.findViewById(R.id.tv_oldMoney);
            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
            tv_xiaoliang = (TextView) rootView.findViewById(R.id.tv_xiaoliang);
            btnDianzan.setOnClickListener(this);
            gjImage= (SimpleDraweeView) rootView.findViewById(R.id.gj_image);
            gj= (TextView) rootView.findViewById(R.id.gj);
            yf = (TextView) rootView.findViewById(R.id.yf);
            kc = (TextView) rootView.findViewById(R.id.kc);
            tvXiaoliang= (TextView) rootView.findViewById(R.id.tv_xiaoliang);
            view2 = rootView.findViewById(R.id.view2);
            tuanList= (XGridViewForScrollView) rootView.findViewById(R.id.tuan_list);
            tg= (TextView) rootView.findViewById(R.id.tg);
            ptLc= (ImageView) rootView.findViewById(R.id.pt_lc);
            XViewUtil.setWToH(xSlidingPlayView);
        }

        public void bind(){
            // Clears old slides first so that a rebind does not stack images. Each bind then adds
            // exactly one slide, built from original_img.
            xSlidingPlayView.removeAllViews();
            addimage(goodInfoEntity.getOriginal_img());
            // Stored in the outer adater field so that GroupDetailsAdapter.stop() can reach the
            // grid adapter created here.
            adater = new TuanAdater(activity);
            tuan_list.setAdapter(adater);
            adater.setData(goodInfoEntity.getGroup_info());
            // Picks the prompt line from the group list. If it has one or more entries, for
            // example 2, the join-now text is shown. If it is null or empty, the start-your-own
            // text is shown.
            if(goodInfoEntity.getGroup_info()!=null&&goodInfoEntity.getGroup_info().size()>0){
                tg.setText("以下小伙伴正在发起团购，您可以直接参与");
            }else {
                tg.setText("暂时没有小伙伴发起团购，您可以直接发起团购");
            }

            tvGoodsName.setText(goodInfoEntity.getGoods_name());
            // Concatenating with an empty string turns the number into text. TextView.setText(int)
            // would instead treat the value as a string resource id.
            tvZhan.setText(goodInfoEntity.getLike_num()+"");
            tvGoodsMoney.setText(goodInfoEntity.getPrice());
            tvOldMoney.setText("￥"+goodInfoEntity.getGoods_price());
            tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
            LogUtil.e("图片地址 ******************** " +goodInfoEntity.getNational_flag());
            // The flag image path goes through XMetaUrl.getUrlAll, as the slider images do, before
            // it is handed to the drawee view.
            gjImage.setImageURI(XMetaUrl.getUrlAll(goodInfoEntity.getNational_flag()));
            gj.setText(goodInfoEntity.getNationality());
            yf.setText(goodInfoEntity.getIs_free_shipping());
            kc.setText("库存：" + goodInfoEntity.getStore_count());
            tv_xiaoliang.setText("销量:" + goodInfoEntity.getBuy_num());
            setDianzan();
        }
        /**
         * Redraws count and icon from the entity. Is_like_goods equal to "1" shows c_dainzanb, and
         * anything else, including null (TextUtils.equals tolerates it), shows c_d_dianzan. The
         * drawable sits above the text.
         */
        private void setDianzan() {
            tvZhan.setText(goodInfoEntity.getLike_num() + "");
            if (TextUtils.equals(goodInfoEntity.getIs_like_goods(), "1")) {
                tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_dainzanb, 0, 0);
            } else {
                tvZhan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.c_d_dianzan, 0, 0);
            }
        }
        /**
         * Builds one full-size, center-cropped drawee view for the URL, adds it to the slider,
         * then starts slider playback.
         */
        private void addimage(String url) {
            SimpleDraweeView imageView = new SimpleDraweeView(activity);
            imageView.setImageURI(XMetaUrl.getUrlAll(url));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            xSlidingPlayView.addView(imageView);
            xSlidingPlayView.startPlay();
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_dianzan:
                    // Sends the like request for this goods id. The local state changes only
                    // inside the success callback, so nothing is toggled before the server
                    // answers.
                    CommconFactray.setlike(activity, CommconFactray.Type.GOODS, goodInfoEntity.getGoods_id(), new CallBack() {
                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // Only code 0 toggles the state; other codes leave the entity and the
                            // widget untouched. For example, is_like_goods "0" with like_num 5
                            // becomes "1" with 6, and a second successful tap returns it to "0"
                            // with 5.
                            if (code == 0) {
                                int likeNum = 0;
                                // Anything thrown by getLike_num is swallowed, leaving likeNum at
                                // 0, so the toggle then stores 1 or -1.
                                try {
                                    likeNum = goodInfoEntity.getLike_num();
                                } catch (Exception e) {
                                }
                                if (TextUtils.equals(goodInfoEntity.getIs_like_goods(), "1")) {
                                    goodInfoEntity.setIs_like_goods("0");
                                    likeNum--;
                                } else {
                                    goodInfoEntity.setIs_like_goods("1");
                                    likeNum++;
                                }
                                goodInfoEntity.setLike_num(likeNum);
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
    private void initView(View rootView) {
        xSlidingPlayView = (XSlidingPlayView) rootView.findViewById(R.id.xSlidingPlayView);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goodsName);
        tvZhan = (TextView) rootView.findViewById(R.id.tv_zhan);
        btnDianzan = (FrameLayout) rootView.findViewById(R.id.btn_dianzan);
        tvGoodsMoney = (TextView) rootView.findViewById(R.id.tv_goodsMoney);
        tvJgtitel = (TextView) rootView.findViewById(R.id.tv_jgtitel);
        tvOldMoney = (TextView) rootView.findViewById(R.id.tv_oldMoney);
        gjImage= (SimpleDraweeView) rootView.findViewById(R.id.gj_image);
        gj= (TextView) rootView.findViewById(R.id.gj);
        yf = (TextView) rootView.findViewById(R.id.yf);
        kc = (TextView) rootView.findViewById(R.id.kc);
        tvXiaoliang= (TextView) rootView.findViewById(R.id.tv_xiaoliang);
        view2 = rootView.findViewById(R.id.view2);
        tuanList= (XGridViewForScrollView) rootView.findViewById(R.id.tuan_list);
        tg= (TextView) rootView.findViewById(R.id.tg);
        ptLc= (ImageView) rootView.findViewById(R.id.pt_lc);
    }
    /**
     * Forwards to the TuanAdater assigned in Top.bind, because this is the only place adater is
     * set.
     */
    public void stop() {
        adater.stop();
    }
}
