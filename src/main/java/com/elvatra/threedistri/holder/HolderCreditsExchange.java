/*
 * Binds one points-exchange goods entry per row. onBindViewHolder fills in the image, the
 * struck-through price, the point cost, the exchanged count and the remaining stock. It then picks
 * the exchange button's background from the stock, the entity's is_exchange flag and the current
 * user's points. The bound entity is kept in itemData, so the button's click listener, registered
 * once in initView, can post that entity as a sticky EventBus event and open
 * CreditsExchangeInfoActivity.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.other.CreditsExchangeInfoActivity;
import com.elvatra.threedistri.model.goods.CreditsExchangeEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/*
 * 类描述：积分兑换列表
 */
public class HolderCreditsExchange extends XViewHolder<CreditsExchangeEntity> implements View.OnClickListener{
	protected SimpleDraweeView mSimpleDraweeView;
	protected TextView tvJifen;
	protected TextView tvYishou;
	protected TextView tvTitle;
	protected TextView tvDuihuan;
	protected TextView tvShengyu;
	protected Button btnDh;
	private boolean isReadWidth;
	private CreditsExchangeEntity itemData;

	public HolderCreditsExchange(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.holder_credits_exchange, adapter);
		initView(itemView);

	}

	@Override
	public void onBindViewHolder(CreditsExchangeEntity itemData) {
		super.onBindViewHolder(itemData);
		// Only adapter positions 0 and 1 get a 105dp top padding. Every other position resets it
		// to 0, because a recycled holder keeps the padding of the last position it showed.
		if (getAdapterPosition() < 2) {
			itemView.setPadding(0, XViewUtil.dip2px(mContext, 105), 0, 0);
		}else {
			itemView.setPadding(0, 0, 0, 0);
		}
		this.itemData = itemData;
		mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
		tvYishou.setText("\u00A5" + itemData.getShop_price());
		tvJifen.setText(itemData.getExchange() + "积分");
		tvTitle.setText(itemData.getName());
		tvDuihuan.setText(itemData.getSend_num());
		// Remaining stock is createnum minus send_num, for example 100 - 30 = 70. Both strings go
		// through Integer.parseInt, so a non-numeric value throws NumberFormatException.
		shengyu = Integer.parseInt(itemData.getCreatenum()) - Integer.parseInt(itemData.getSend_num());
		// A recycled button starts from the layout's normal background again.
		btnDh.setBackgroundResource(R.color.colorPrimary);
		if (shengyu <= 0) {
			btnDh.setBackgroundResource(R.drawable.bg_button);
		}
		tvShengyu.setText("" + shengyu);
		// This runs after the sold-out check, so bg_fen overrides bg_button. For example,
		// pay_points "50" against exchange "80" gives 50 < 80, and the button turns bg_fen even
		// with stock left.
		if(itemData.getIs_exchange() == 1 || Integer.parseInt(x.user().getUserInfo().getPay_points()) < Integer.parseInt(itemData.getExchange()) || shengyu <= 0){
			btnDh.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.bg_fen));
		}
	}
	
	int shengyu;

	private void initView(View rootView) {
		mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
		tvJifen = (TextView) rootView.findViewById(R.id.tv_jifen);
		tvYishou = (TextView) rootView.findViewById(R.id.tv_yishou);
		tvDuihuan = (TextView) rootView.findViewById(R.id.tv_duihuan);
		tvShengyu = (TextView) rootView.findViewById(R.id.tv_shengyu);
		tvYishou.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
		btnDh = (Button) rootView.findViewById(R.id.btn_dh);
		btnDh.setOnClickListener(this);
		XViewUtil.setWToH(mSimpleDraweeView);
	}

	@Override
	public void onClick(View v) {
		// EventBus holds a sticky post, so the activity started next still receives this entity
		// when it registers, even though the post comes before startActivity.
		EventBus.getDefault().postSticky(itemData);
		mContext.startActivity(new Intent(mContext, CreditsExchangeInfoActivity.class));
	}
	
	
	
}
