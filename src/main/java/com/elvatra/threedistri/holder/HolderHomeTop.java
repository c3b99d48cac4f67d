/*
 * Builds the home-screen header: an ad carousel, a row of shortcut images that open feature
 * activities, and a vertical ticker of purchase names. The constructor inflates the layout, wires
 * the clicks, sizes the carousel and starts one getXiaDan request whose result fills the ticker.
 * Each bind then rebuilds the carousel pages from the entity's ad list. The carousel click
 * listener reads advEntitiys, which every bind replaces, so a tap maps a page position into the
 * most recently bound list. A tapped ad's goods id reaches the details screen as a sticky EventBus
 * event posted before that activity starts.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.view.viewPager.XSlidingPlayView;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.IntegralActivity;
import com.elvatra.threedistri.activity.other.SignInActivity;
import com.elvatra.threedistri.activity.prefecture.SeckillPerfectureActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.activity.shopping.SeckillActivity;
import com.elvatra.threedistri.activity.shopping.SpellGroupActivity;
import com.elvatra.threedistri.activity.shopping.TodayNewActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.AdvEntitiy;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.HomeTopEntity;
import com.elvatra.threedistri.model.home.XiaDanEntity;
import com.elvatra.threedistri.view.cunstom.AutoVerticalScrollTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页头部
 */
public class HolderHomeTop extends XViewHolder<HomeTopEntity> implements View.OnClickListener {
    /**
     * Carousel holding one SimpleDraweeView page per ad; it is emptied and refilled on every bind.
     */
    protected XSlidingPlayView mXSlidingPlayView;
    private HomeTopEntity itemData;
    /**
     * Ad list from the last bind; the carousel listener indexes it by page position to find which
     * goods to open.
     */
    List<AdvEntitiy> advEntitiys;
    /**
     * Last list returned by getXiaDan; its names are also pushed into the gm ticker.
     */
    List<XiaDanEntity> gmList;

    protected SimpleDraweeView touXiang;
    protected TextView name;
    protected TextView tvTime;
    protected LinearLayout btnSearch;
    protected View rootView;
    protected LinearLayout mytoolbarll;
    protected AutoVerticalScrollTextView gm;
    protected ImageView imgCkgd;
    protected ImageView imgMs;
    protected ImageView imgKj;
    protected ImageView imgPx;
    protected ImageView imgFx;
    protected ImageView imgTd;
    protected ImageView imgJf;
    protected RelativeLayout lbt;
    protected LinearLayout btnFl;

    public HolderHomeTop(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_home_top, adapter);
        itemView.setClickable(false);
        // initView must run before the listener is attached, because it is what assigns
        // mXSlidingPlayView; in the other order the field would still be null here.
        initView(itemView);
        mXSlidingPlayView.setOnItemClickListener(new XSlidingPlayView.AbOnItemClickListener() {
            @Override
            public void onClick(int position) {
                // With no ads the carousel shows one placeholder page at position 0 while the list
                // is null or has size 0, so this check makes that tap do nothing instead of
                // throwing. With 3 ads, positions 0 to 2 pass.
                if(advEntitiys!=null&&advEntitiys.size()>position){
                    AdvEntitiy advEntitiy=advEntitiys.get(position);
                    GoodInfoEntity entity = new GoodInfoEntity();
                    entity.setKey_id(advEntitiy.getGoods_id());
                    // The sticky post comes before startActivity so the details screen can still
                    // receive the goods entity when it registers with EventBus after starting.
                    EventBus.getDefault().postSticky(entity);
                    mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
                }
            }
        });
    }

    /**
     * Appends one full-size, center-cropped page whose image address comes from
     * XMetaUrl.getUrlAll. startPlay runs after every append, so n ads mean n calls.
     */
    private void addimage(String url) {
        SimpleDraweeView imageView = new SimpleDraweeView(mContext);
        imageView.setImageURI(XMetaUrl.getUrlAll(url));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        mXSlidingPlayView.addView(imageView);
        mXSlidingPlayView.startPlay();
    }

    @Override
    public void onBindViewHolder(HomeTopEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        // Clears the pages from a previous bind; without this a recycled holder would keep adding
        // slides.
        mXSlidingPlayView.removeAllViews();
        advEntitiys=itemData.getAdvEntitiys();
        if (itemData.getAdvEntitiys() != null) {
            for (AdvEntitiy advEntitiy : itemData.getAdvEntitiys()) {
                addimage(advEntitiy.getAd_code());
            }
        }
        // A null or empty list adds one page from an empty address so the carousel never has zero
        // pages: 3 ads give 3 pages, 0 ads give 1.
        if (itemData.getAdvEntitiys() == null || itemData.getAdvEntitiys().size() == 0) {
            addimage("");
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_search) {
        } else if (v.getId() == R.id.img_ckgd) {
            mContext.startActivity(new Intent(mContext, TodayNewActivity.class));
        } else if (v.getId() == R.id.img_ms) {
            mContext.startActivity(new Intent(mContext, SeckillPerfectureActivity.class));
        } else if (v.getId() == R.id.img_kj) {
            mContext.startActivity(new Intent(mContext, SeckillActivity.class));
        } else if (v.getId() == R.id.img_px) {
            mContext.startActivity(new Intent(mContext, SpellGroupActivity.class));
        } else if (v.getId() == R.id.img_fx) {

        } else if (v.getId() == R.id.img_td) {
            mContext.startActivity(new Intent(mContext, SignInActivity.class));
        } else if (v.getId() == R.id.img_jf) {
            mContext.startActivity(new Intent(mContext, IntegralActivity.class));
        }
    }

    private void initView(View rootView) {
        lbt = (RelativeLayout) rootView.findViewById(R.id.lbt);
        imgCkgd = (ImageView) rootView.findViewById(R.id.img_ckgd);
        imgMs = (ImageView) rootView.findViewById(R.id.img_ms);
        imgKj = (ImageView) rootView.findViewById(R.id.img_kj);
        imgPx = (ImageView) rootView.findViewById(R.id.img_px);
        imgFx = (ImageView) rootView.findViewById(R.id.img_fx);
        imgTd = (ImageView) rootView.findViewById(R.id.img_td);
        imgJf = (ImageView) rootView.findViewById(R.id.img_jf);

        imgCkgd.setOnClickListener(this);
        imgMs.setOnClickListener(this);
        imgKj.setOnClickListener(this);
        imgPx.setOnClickListener(this);
        imgFx.setOnClickListener(this);
        imgTd.setOnClickListener(this);
        imgJf.setOnClickListener(this);

        // The carousel is half the screen width tall. A width of 1080 gives (int)(540.0 * 100) =
        // 54000, then integer division by 100 gives 540; 1081 gives 54050 / 100 = 540, so
        // fractions are dropped.
        int height = (int) ((XAppUtil.getDisplayMetrics(mContext).widthPixels * (0.5f)) * 100) / 100;
        // This cast requires lbt's parent in the layout to be a LinearLayout; otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lbt.getLayoutParams();
        layoutParams.height = height;
        lbt.setLayoutParams(layoutParams);


        mXSlidingPlayView = (XSlidingPlayView) rootView.findViewById(R.id.mXSlidingPlayView);
        // Two drawables for the page-indicator dots, which are centred horizontally below.
        mXSlidingPlayView.setNavPageResources(R.drawable.xy_circle_red_white, R.drawable.xy_circle_red_gray);
        mXSlidingPlayView.setNavHorizontalGravity(Gravity.CENTER_HORIZONTAL);

        mytoolbarll = (LinearLayout) rootView.findViewById(R.id.mytoolbarll);
        touXiang = (SimpleDraweeView) rootView.findViewById(R.id.tou_xiang);
        name = (TextView) rootView.findViewById(R.id.name);
        tvTime = (TextView) rootView.findViewById(R.id.tv_time);
        btnSearch = (LinearLayout) rootView.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);
        gm = (AutoVerticalScrollTextView) rootView.findViewById(R.id.gm);

        /**
         * 购买的数据
         */
        GetFactray.getXiaDan(mContext, new CallBack<List<XiaDanEntity>>() {
            @Override
            public void onSuccess(int status, String msg, List<XiaDanEntity> data) {
                // This request is made once per holder, from the constructor, not on each bind. On
                // success every name is appended to the ticker in list order, playback starts and
                // btnSearch becomes visible. An empty list leaves the ticker unstarted and
                // btnSearch's visibility unchanged.
                gmList = data;
                if (data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        gm.addString(data.get(i).getName());
                    }
                    gm.startPlay();
                    btnSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinished() {

            }
        });

    }
}
