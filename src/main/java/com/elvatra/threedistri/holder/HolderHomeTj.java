/*
 * Builds the home page's top section: a set of module entry images, up to four "today new" product
 * slots and a product grid. Binding loads module images from the bound entity, then requests the
 * slot products through HomeFactray.getJrsx. Its callback fills the slots and stores the list that
 * the slot click handler reads. Child views, not the row itself, take clicks, and one onClick
 * dispatches them by view id to activities or EventBus posts. initView also sets several minimum
 * heights derived from the screen width.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.IntegralActivity;
import com.elvatra.threedistri.activity.other.ShareMoneyActivity;
import com.elvatra.threedistri.activity.other.SignInActivity;
import com.elvatra.threedistri.activity.prefecture.SeckillPerfectureActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.activity.shopping.SeckillActivity;
import com.elvatra.threedistri.activity.shopping.SpellGroupActivity;
import com.elvatra.threedistri.activity.shopping.TodayNewActivity;
import com.elvatra.threedistri.adapter.XzJrsxAdater;
import com.elvatra.threedistri.factray.HomeFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.HomeTopTjBeanEntity;
import com.elvatra.threedistri.model.home.HomeTopTjEntity;
import com.elvatra.threedistri.model.home.JrSxEntity;
import com.elvatra.threedistri.utils.ImageLoadUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据我的Adapter，初始化这个Holder。
 */
public class HolderHomeTj extends XViewHolder<HomeTopTjEntity> implements View.OnClickListener {
    protected ImageView imgCkgd;
    protected ImageView imgMs;
    protected ImageView imgKj;
    protected ImageView imgPx;
    protected ImageView imgFx;
    protected ImageView imgTd;
    protected ImageView imgJf;
    protected View rootView;
    protected ImageView imgSp1;
    protected TextView sp1;
    protected RelativeLayout layoutSp1;
    protected ImageView imgSp2;
    protected TextView sp2;
    protected RelativeLayout layoutSp2;
    protected ImageView imgSp3;
    protected TextView sp3;
    protected RelativeLayout layoutSp3;
    protected ImageView imgSp4;
    protected TextView sp4;
    protected RelativeLayout layoutSp4;
    protected ImageView imgFl;
    protected TextView gd;
    protected GridView shangPin;
    private XzJrsxAdater adater;
    private List<JrSxEntity> list;
    protected LinearLayout setHeightLayout;

    public HolderHomeTj(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_home_tj, adapter);
        // The row itself is made non-clickable, so taps reach only the individual images, slots
        // and the gd text, which initView points at this holder.
        itemView.setClickable(false);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(HomeTopTjEntity user) {
        super.onBindViewHolder(user);
        // The entity is stored in the inherited itemData field. Module images are then matched by
        // the module_name code string, "16" through "22", with each code mapped to one fixed
        // ImageView. Entries with any other code are ignored. Duplicate codes each issue a load
        // into the same view. A null entity or list skips the images entirely.
        this.itemData = user;
        if (user != null && user.getList() != null) {
            List<HomeTopTjBeanEntity> list = user.getList();
            for (int i = 0; i < list.size(); i++) {
                HomeTopTjBeanEntity more = list.get(i);
                String type = more.getModule_name();
                Log.e("====", "返回地址 ====123456 " + more.getImg_url());
                if (TextUtils.equals(type, "16")) {
                    ImageLoadUtils.getXg(mContext, imgMs, more.getImg_url());
                }
                if (TextUtils.equals(type, "17")) {
                    ImageLoadUtils.getXg(mContext, imgKj, more.getImg_url());
                }
                if (TextUtils.equals(type, "18")) {
                    ImageLoadUtils.getXg(mContext, imgPx, more.getImg_url());
                }
                if (TextUtils.equals(type, "19")) {
                    ImageLoadUtils.getXg(mContext, imgFx, more.getImg_url());
                }
                if (TextUtils.equals(type, "20")) {
                    ImageLoadUtils.getXg(mContext, imgCkgd, more.getImg_url());
                }
                if (TextUtils.equals(type, "21")) {
                    ImageLoadUtils.getXg(mContext, imgTd, more.getImg_url());
                }
                if (TextUtils.equals(type, "22")) {
                    ImageLoadUtils.getXg(mContext, imgJf, more.getImg_url());
                }
            }
        }


        Log.e("========", "数字222========  " + imgCkgd.getHeight() + "   " + imgMs.getHeight() + "   " + imgTd.getHeight() + "   " + imgJf.getHeight());


        // A new request is issued on every bind, so rebinding the holder refetches the slot
        // products. Both list and the slot views change only when onSuccess runs.
        HomeFactray.getJrsx(mContext, new CallBack<List<JrSxEntity>>() {
            @Override
            public void onSuccess(int code, String msg, List<JrSxEntity> data) {
                list = data;
                // The first min(size, 4) slots become VISIBLE and the rest INVISIBLE, which keeps
                // their space in the layout. For example, size 2 shows slots 1 and 2 and hides 3
                // and 4. A null or empty list hides all four.
                if (data != null && data.size() > 0) {
                    if (data.size() == 1) {
                        layoutSp1.setVisibility(View.VISIBLE);
                        layoutSp2.setVisibility(View.INVISIBLE);
                        layoutSp3.setVisibility(View.INVISIBLE);
                        layoutSp4.setVisibility(View.INVISIBLE);
                    } else if (data.size() == 2) {
                        layoutSp1.setVisibility(View.VISIBLE);
                        layoutSp2.setVisibility(View.VISIBLE);
                        layoutSp3.setVisibility(View.INVISIBLE);
                        layoutSp4.setVisibility(View.INVISIBLE);
                    } else if (data.size() == 3) {
                        layoutSp1.setVisibility(View.VISIBLE);
                        layoutSp2.setVisibility(View.VISIBLE);
                        layoutSp3.setVisibility(View.VISIBLE);
                        layoutSp4.setVisibility(View.INVISIBLE);
                    } else if (data.size() >= 4) {
                        layoutSp1.setVisibility(View.VISIBLE);
                        layoutSp2.setVisibility(View.VISIBLE);
                        layoutSp3.setVisibility(View.VISIBLE);
                        layoutSp4.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutSp1.setVisibility(View.INVISIBLE);
                    layoutSp2.setVisibility(View.INVISIBLE);
                    layoutSp3.setVisibility(View.INVISIBLE);
                    layoutSp4.setVisibility(View.INVISIBLE);
                }
                // Fills at most four slots by index, and items past index 3 are skipped. Each slot
                // gets its image and its price prefixed with "￥". For example, shop_price 9.9
                // displays as "￥9.9".
                for (int i = 0; data != null && i < data.size(); i++) {
                    JrSxEntity jrSxEntity = data.get(i);
                    if (i == 0) {

                        ImageLoadUtils.jz(mContext, imgSp1, jrSxEntity.getOriginal_img());
                        sp1.setText("￥" + jrSxEntity.getShop_price());
                    } else if (i == 1) {

                        ImageLoadUtils.jz(mContext, imgSp2, jrSxEntity.getOriginal_img());
                        sp2.setText("￥" + jrSxEntity.getShop_price());
                    } else if (i == 2) {

                        ImageLoadUtils.jz(mContext, imgSp3, jrSxEntity.getOriginal_img());
                        sp3.setText("￥" + jrSxEntity.getShop_price());
                    } else if (i == 3) {

                        ImageLoadUtils.jz(mContext, imgSp4, jrSxEntity.getOriginal_img());
                        sp4.setText("￥" + jrSxEntity.getShop_price());
                    }
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Each id maps to one destination. The seven module images start activities, gd posts a
        // non-sticky GET_GD event, and the four slot layouts map to indexes 0 to 3 for setDj.
        // Unmatched ids do nothing, and the superclass handler is not called.
        if (view.getId() == R.id.img_ckgd) {
            mContext.startActivity(new Intent(mContext, TodayNewActivity.class));
        } else if (view.getId() == R.id.img_ms) {
            mContext.startActivity(new Intent(mContext, SeckillPerfectureActivity.class));
        } else if (view.getId() == R.id.img_kj) {
            mContext.startActivity(new Intent(mContext, SeckillActivity.class));
        } else if (view.getId() == R.id.img_px) {
            mContext.startActivity(new Intent(mContext, SpellGroupActivity.class));
        } else if (view.getId() == R.id.img_fx) {
            mContext.startActivity(new Intent(mContext, ShareMoneyActivity.class));
        } else if (view.getId() == R.id.img_td) {
            mContext.startActivity(new Intent(mContext, SignInActivity.class));
        } else if (view.getId() == R.id.img_jf) {
            mContext.startActivity(new Intent(mContext, IntegralActivity.class));
        } else if (view.getId() == R.id.gd) {
            EventEntity entity = new EventEntity(EventEntity.GET_GD);
            EventBus.getDefault().post(entity);
        } else if (view.getId() == R.id.layout_sp1) {
            setDj(0);
        } else if (view.getId() == R.id.layout_sp2) {
            setDj(1);
        } else if (view.getId() == R.id.layout_sp3) {
            setDj(2);
        } else if (view.getId() == R.id.layout_sp4) {
            setDj(3);
        }
    }

    /**
     * Opens the detail screen for slot i. It does nothing while list is still null, before the
     * request succeeds, or when the list has no item at i. Only key_id is copied, as a String,
     * into a fresh GoodInfoEntity. That entity is posted sticky before launching
     * GoodsDetailsActivity, the same handoff used by the goods list rows.
     */
    private void setDj(int i) {
        if (list != null && list.size() > i) {
            JrSxEntity jrSxEntity = list.get(i);
            GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
            goodInfoEntity.setKey_id(jrSxEntity.getKey_id() + "");
            EventBus.getDefault().postSticky(goodInfoEntity);
            mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
        }
    }

    private void initView(View rootView) {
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

        // The int cast is applied before the division by 100, so the division is integer division
        // and the result is truncated. For example, a 1080px-wide screen gives 1080*0.16533333 ≈
        // 178.56, then 17855 or 17856, then 178.
        int w1 = (int) ((float) XAppUtil.getDisplayMetrics(mContext).widthPixels * 0.16533333F * 100) / 100;
        // Here widthPixels / 2 is integer division before the float multiply. For example, 1080
        // gives 540, then 540*0.315508 ≈ 170.37, then 17037, then 170.
        int w2 = (int) (XAppUtil.getDisplayMetrics(mContext).widthPixels / 2 * 0.315508F * 100) / 100;
        setHeightLayout = (LinearLayout) rootView.findViewById(R.id.set_height_layout);
        // The minimum height is four times w1 plus w2. For example, on a 1080px-wide screen this
        // is 178*4 + 170 = 882px.
        int wi = w1 * 4;
        wi = wi + w2;
        setHeightLayout.setMinimumHeight(wi);

        imgSp1 = (ImageView) rootView.findViewById(R.id.img_sp1);
        sp1 = (TextView) rootView.findViewById(R.id.sp1);
        layoutSp1 = (RelativeLayout) rootView.findViewById(R.id.layout_sp1);
        imgSp2 = (ImageView) rootView.findViewById(R.id.img_sp2);
        sp2 = (TextView) rootView.findViewById(R.id.sp2);
        layoutSp2 = (RelativeLayout) rootView.findViewById(R.id.layout_sp2);
        imgSp3 = (ImageView) rootView.findViewById(R.id.img_sp3);
        sp3 = (TextView) rootView.findViewById(R.id.sp3);
        layoutSp3 = (RelativeLayout) rootView.findViewById(R.id.layout_sp3);
        imgSp4 = (ImageView) rootView.findViewById(R.id.img_sp4);
        sp4 = (TextView) rootView.findViewById(R.id.sp4);
        layoutSp4 = (RelativeLayout) rootView.findViewById(R.id.layout_sp4);
        imgFl = (ImageView) rootView.findViewById(R.id.img_fl);
        gd = (TextView) rootView.findViewById(R.id.gd);
        layoutSp1.setOnClickListener(this);
        layoutSp2.setOnClickListener(this);
        layoutSp3.setOnClickListener(this);
        layoutSp4.setOnClickListener(this);
        gd.setOnClickListener(this);
        shangPin = (GridView) rootView.findViewById(R.id.shang_pin);
        // Uses the same truncating pattern as w1. For example, 1080 gives 1080*0.27733332 ≈
        // 299.52, then 299, and hsp then gives 299*0.80288464 ≈ 240.06, then 240. imgCkgd is
        // pinned to exactly 240px, with the same value as both its minimum and maximum, and the
        // grid's minimum becomes 240px.
        int wsp = (int) ((float) XAppUtil.getDisplayMetrics(mContext).widthPixels * 0.27733332F * 100) / 100;
        int hsp = (int) ((float) wsp * 0.80288464F * 100) / 100;
        imgCkgd.setMinimumHeight(hsp);
        shangPin.setMinimumHeight(hsp);
        imgCkgd.setMaxHeight(hsp);
        shangPin.setMinimumHeight(hsp);
        // As in the flash-sale holder, the adapter cast requires the holder's context to be an
        // Activity.
        adater = new XzJrsxAdater((Activity) mContext);
        shangPin.setAdapter(adater);
    }
}
