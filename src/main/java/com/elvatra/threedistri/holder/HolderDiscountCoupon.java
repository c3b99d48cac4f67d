/*
 * Binds one coupon (VoucherEntity) per row inside DiscountCouponActivity, whose mOrderInfoEntity
 * sets the mode. With an order present, coupons whose use condition exceeds the order total are
 * marked unusable during binding, and a tap can select a usable coupon. Without an order, a click
 * only acts on the delete icon. Colours follow status "1" versus any other status, and the delete
 * icon calls CommconDialog.deleteYhq with the coupon's key_id.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.DiscountCouponActivity;
import com.elvatra.threedistri.dialog.CommconDialog;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.elvatra.threedistri.utils.CommconUtils;

import org.greenrobot.eventbus.EventBus;

/*
 * 类描述：优惠券
 */
public class HolderDiscountCoupon extends XViewHolder<VoucherEntity> {
	protected FrameLayout llTitle;
	protected ImageView ivBg;
	protected TextView tvHbfh;
	protected TextView tvMoney;
	protected TextView tvUse;
	protected TextView tvStartEndTime;
	protected TextView tvStatus;
	protected ImageView shanChu;
	protected View rootView;
	protected TextView yhq;
	/**
	 * Title backgrounds for usable coupons, cycled by adapter position. onBindViewHolder indexes
	 * this array with position % 4, so it must keep four entries.
	 */
	private int[] titlebgs = { R.drawable.g_f_hongse, R.drawable.g_f_lanse, R.drawable.g_f_lvse,
			R.drawable.g_f_zise };
	private VoucherEntity itemData;
	private String id;
	DiscountCouponActivity discountCouponActivity;
	public HolderDiscountCoupon(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.holder_coupon, adapter);
		initView(itemView);
		// The context must be a DiscountCouponActivity, since binding and clicks both read its
		// mOrderInfoEntity; any other context fails this cast.
		discountCouponActivity = (DiscountCouponActivity)mContext;
	}

	@Override
	public void onBindViewHolder(VoucherEntity itemData) {
		super.onBindViewHolder(itemData);
		this.itemData = itemData;
		// Kept as a string for the delete call in onClick.
		this.id = itemData.getKey_id() + "";
		// The check writes into the entity itself, so the status "4" and its message stay in the
		// adapter's data. For example, use_condition "100" against total_amount "80" gives 100 >
		// 80, and the coupon is drawn grey.
		if (discountCouponActivity.mOrderInfoEntity != null && CommconUtils.toFloat(itemData.getUse_condition()) > CommconUtils.toFloat(discountCouponActivity.mOrderInfoEntity.getTotal_amount())) {
			itemData.setStatus("4");
			itemData.setStatus_msg("不满足使用条件");
		}
		yhq.setText(itemData.getVoucher_name());
		tvMoney.setText(itemData.getMoney());
		tvUse.setText("[" + itemData.getUse_condition() + "]");
		tvStartEndTime.setText(itemData.getUse_start_time_format() + " — " + itemData.getUse_end_time_format());
		tvStatus.setText(itemData.getStatus_msg());
		if (TextUtils.equals(itemData.getStatus(), "1")) {
			ivBg.setImageResource(R.drawable.g_f_feiji);
			// Position 5 gives 5 % 4 = 1, the second entry g_f_lanse. Any status other than "1"
			// uses the grey title and grey plane image instead.
			llTitle.setBackgroundResource(titlebgs[getAdapterPosition() % 4]);
		} else {
			ivBg.setImageResource(R.drawable.g_f_huisefeiji);
			llTitle.setBackgroundResource(R.drawable.g_f_huise);
		}
		// Only the first row gets a 10dp top padding; the else branch clears it on recycled
		// holders.
		if (getAdapterPosition() == 0) {
			itemView.setPadding(0, XViewUtil.dip2px(mContext, 10), 0, 0);
		} else {
			itemView.setPadding(0, 0, 0, 0);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Without an order nothing is selected. With one, a tap on the coupon (not on its delete
		// icon) posts a status "1" coupon as SY_YHQ, and any other coupon shows its status message.
		if (discountCouponActivity.mOrderInfoEntity != null && v.getId() != R.id.shan_chu) {
			if (TextUtils.equals(itemData.getStatus(), "1")) {
				EventEntity eventEntity = new EventEntity(EventEntity.SY_YHQ, itemData);
				EventBus.getDefault().post(eventEntity);
			}else {
				XToastUtil.showToast(discountCouponActivity, itemData.getStatus_msg());
			}
		}
		// This runs whether or not an order is present, using the id captured by the most recent
		// bind.
		if (v.getId() == R.id.shan_chu) {
			CommconDialog.deleteYhq((Activity)mContext, id);
		}
	}

	private void initView(View rootView) {
		llTitle = (FrameLayout) rootView.findViewById(R.id.ll_title);
		ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
		tvHbfh = (TextView) rootView.findViewById(R.id.tv_hbfh);
		tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
		tvUse = (TextView) rootView.findViewById(R.id.tv_use);
		tvStartEndTime = (TextView) rootView.findViewById(R.id.tv_start_endTime);
		tvStatus = (TextView) rootView.findViewById(R.id.tv_status);
		shanChu = (ImageView) rootView.findViewById(R.id.shan_chu);
		shanChu.setOnClickListener(this);
		yhq = (TextView) rootView.findViewById(R.id.yhq);
	}

}
