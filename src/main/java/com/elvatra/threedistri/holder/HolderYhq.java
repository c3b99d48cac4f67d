/*
 * Binds one VoucherEntity into a coupon row and handles taps and long presses on it. Each bind
 * fills in the condition, status text, name and date range and stores the key id in the id field.
 * It then picks the layout by face value: values 5, 20 and 50 show a coupon image chosen by
 * status, while any other value hides that image and may show the tz block instead. A long press
 * on yhq_layout passes the stored id to CommconDialog.scYhq. A tap on yhqym goes to onClick, which
 * either posts the voucher or shows its status message.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.elvatra.threedistri.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 类注释 优惠券
 */
public class HolderYhq extends XViewHolder<VoucherEntity> {
    public HolderYhq(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_yhq, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(VoucherEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        // tz starts hidden on every bind because a recycled row may still be showing it; only the
        // non-standard branch below can show it again.
        tz.setVisibility(View.GONE);

        m.setText(itemData.getUse_condition());
        zt.setText(itemData.getStatus_msg());


        // The start and end times each go through TimeUtils.getDdSj and are joined with a dash
        // after the label.
        syRq.setText("使用日期：" + TimeUtils.getDdSj(itemData.getUse_start_time()) + " — " + TimeUtils.getDdSj(itemData.getUse_end_time()));
        mn.setText(itemData.getVoucher_name());
        // Kept as a string so the long-press listener can read the key of whichever item was bound
        // last.
        id = itemData.getKey_id() + "";


        String status = itemData.getStatus();
        // An empty or null moneys leaves the value at 0, which matches none of the standard face
        // values. A non-numeric string makes Float.parseFloat throw NumberFormatException.
        float moneys = 0;
        if (!TextUtils.isEmpty(itemData.getMoneys())) {
            moneys = Float.parseFloat(itemData.getMoneys());
        }

        // The comparison is an exact float match: "20" and "20.0" both parse to 20 and match,
        // while "20.5" matches none of the three values.
        if (moneys == 5 || moneys == 20 || moneys == 50) {
            yhqym.setVisibility(View.VISIBLE);
            qb_frame_layout.setVisibility(View.VISIBLE);
            // Status "1" shows the plain background with no overlay. Statuses "2" and "3" show
            // alternate backgrounds, with the ic_shiyong or ic_guoqi overlay for values 5 and 20
            // and no overlay for 50. Any other status leaves bgImg and ztImg as a previous bind
            // set them.
            if (TextUtils.equals(status, "1")) {
                if (moneys == 5) {
                    bgImg.setImageResource(R.mipmap.pic_img_1);
                } else if (moneys == 20) {
                    bgImg.setImageResource(R.drawable.pic_img_2);
                } else if (moneys == 50) {
                    bgImg.setImageResource(R.drawable.pic_img_3);
                }
                ztImg.setVisibility(View.GONE);
            } else if (TextUtils.equals(status, "2")) {
                if (moneys == 5) {
                    bgImg.setImageResource(R.drawable.pic_imga);
                    ztImg.setImageResource(R.drawable.ic_shiyong);
                    ztImg.setVisibility(View.VISIBLE);
                } else if (moneys == 20) {
                    bgImg.setImageResource(R.drawable.pic_imgb);
                    ztImg.setImageResource(R.drawable.ic_shiyong);
                    ztImg.setVisibility(View.VISIBLE);
                } else if (moneys == 50) {
                    bgImg.setImageResource(R.mipmap.bg_gq_imga1);
                    ztImg.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(status, "3")) {
                if (moneys == 5) {
                    bgImg.setImageResource(R.mipmap.pic_imga);
                    ztImg.setImageResource(R.drawable.ic_guoqi);
                    ztImg.setVisibility(View.VISIBLE);
                } else if (moneys == 20) {
                    bgImg.setImageResource(R.drawable.pic_imgb);

                    ztImg.setImageResource(R.drawable.ic_guoqi);
                    ztImg.setVisibility(View.VISIBLE);
                } else if (moneys == 50) {
                    bgImg.setImageResource(R.drawable.bg_gq_imga0_1);
                    ztImg.setVisibility(View.GONE);
                }
            }
        } else {
            LogUtil.e("数   ======== " + getLayoutPosition() + "   " + getAdapterPosition());
            // Integer division makes getLayoutPosition() / 19 zero for positions 0 to 18. So
            // position 18 shows tz, while position 19 hides it unless getOldPosition() is 0.
            if (getOldPosition() == 0 || getLayoutPosition() / 19 == 0) {
                tz.setVisibility(View.VISIBLE);
            } else {
                tz.setVisibility(View.GONE);
            }
            yhqym.setVisibility(View.GONE);
            qb_frame_layout.setVisibility(View.GONE);
        }


        // A new listener is set on each bind. It reads the id field at the moment of the press and
        // returns false, which leaves the long press unconsumed.
        yhq_layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommconDialog.scYhq((Activity) mContext, id);
                return false;
            }
        });
        yhqym.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Concatenating with "" turns a null status into the text "null", so a null status goes to
        // the toast branch.
        if (TextUtils.equals("" + itemData.getStatus(), "1")) {
            // SY_YHQ carries the whole voucher, and status "1" is the only one that posts
            // it.
            EventEntity eventEntity = new EventEntity(EventEntity.SY_YHQ, itemData);
            EventBus.getDefault().post(eventEntity);
        } else {
            XToastUtil.showToast(mContext, itemData.getStatus_msg());
        }
    }

    protected ImageView bgImg;
    protected TextView m;
    protected TextView money;
    protected TextView sy;
    protected TextView mn;
    protected TextView syFw;
    protected TextView tyJe;
    protected TextView syRq;
    protected TextView zt;
    protected RelativeLayout dbLayout;
    protected ImageView ztImg;
    private String id;
    private RelativeLayout yhq_layout;
    private FrameLayout qb_frame_layout;
    protected View rootView;
    private RelativeLayout yhqym;
    private LinearLayout tz;

    /**
     * Runs once from the constructor, so every bind reuses these references instead of searching
     * the view tree again.
     */
    private void initView(View rootView) {
        bgImg = (ImageView) rootView.findViewById(R.id.bg_img);
        m = (TextView) rootView.findViewById(R.id.m);
        money = (TextView) rootView.findViewById(R.id.money);
        sy = (TextView) rootView.findViewById(R.id.sy);
        mn = (TextView) rootView.findViewById(R.id.mn);
        syFw = (TextView) rootView.findViewById(R.id.sy_fw);
        tyJe = (TextView) rootView.findViewById(R.id.ty_je);
        syRq = (TextView) rootView.findViewById(R.id.sy_rq);
        zt = (TextView) rootView.findViewById(R.id.zt);
        dbLayout = (RelativeLayout) rootView.findViewById(R.id.db_layout);

        ztImg = (ImageView) rootView.findViewById(R.id.zt_img);
        yhq_layout = (RelativeLayout) rootView.findViewById(R.id.yhq_layout);
        yhqym = (RelativeLayout) rootView.findViewById(R.id.yhqym);

        qb_frame_layout = (FrameLayout) rootView.findViewById(R.id.qb_frame_layout);
        tz = (LinearLayout) rootView.findViewById(R.id.tz);
    }
}
