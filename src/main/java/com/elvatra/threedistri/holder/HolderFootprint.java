/*
 * Binds one footprint entry (FootPrintEntity) inside a SwipeLayout row that must be hosted by
 * FootprintActivity. Binding shows the first image, the title and both prices, and attaches a
 * fresh click listener that opens the goods detail page through a sticky GoodInfoEntity. The
 * delete button, registered once in initView, asks UserFactray to delete the entry by key_id and
 * posts SC_ZJ on success. The bound entity is kept in itemData for the delete call and the
 * checkbox callback.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.FootprintActivity;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.factray.UserFactray;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.user.FootPrintEntity;
import com.elvatra.threedistri.view.SmoothCheckBox;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/*
 * 类描述：我的足迹
 */
public class HolderFootprint extends XViewHolder<FootPrintEntity> implements SmoothCheckBox.OnCheckedChangeListener {
	protected SimpleDraweeView mSimpleDraweeView;
	protected TextView tvXianjia;
	protected TextView tvYuanjia;
	protected ImageView btnFengxiang;
	protected TextView tvTitle;
	protected FrameLayout btnItem;
	protected TextView btnDel;
	protected SwipeLayout mSwipeLayout;
	protected View rootView;
	private FootPrintEntity itemData;
	private final FootprintActivity footprintActivity;

	public HolderFootprint(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.holder_footprint, adapter);
		initView(itemView);
		// The cast requires a FootprintActivity context; any other context fails here.
		footprintActivity = (FootprintActivity) mContext;
		SwipeLayout.addSwipeView(mSwipeLayout);
	}

	@Override
	public void onBindViewHolder(FootPrintEntity itemData) {
		super.onBindViewHolder(itemData);
		this.itemData = itemData;
		if (!TextUtils.isEmpty(itemData.getImg_url())) {
			// Only the first comma-separated URL is shown, so "a.jpg,b.jpg" loads a.jpg.
			String[] imags = itemData.getImg_url().split(",");
			mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(imags[0]));
		}
		tvTitle.setText(itemData.getGoods_name());
		tvXianjia.setText("\u00A5" + itemData.getShop_price());
		tvYuanjia.setText("\u00A5" + itemData.getMarket_price());

		// Captured as a final local so the anonymous listener below opens the goods of this bind.
		// The listener is replaced on every bind, so a recycled row never opens its earlier item.
		final String gid = itemData.getGid();
		btnItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only key_id is set on the posted entity. The sticky post lets
				// GoodsDetailsActivity receive it after it starts and registers.
				GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
				goodInfoEntity.setKey_id(gid);
				EventBus.getDefault().postSticky(goodInfoEntity);
				mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
			}
		});

		mSwipeLayout.SimulateScroll(1);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only btn_del is handled here. The footprint's key_id is sent as a string, and on success
		// SC_ZJ is posted with an empty payload.
		if(v.getId() == R.id.btn_del) {
			UserFactray.deleteZhuJi(mContext, itemData.getKey_id() + "", new CallBack() {
				@Override
				public void onSuccess(int code, String msg, Object data) {
					EventEntity eventEntity = new EventEntity(EventEntity.SC_ZJ, "");
					EventBus.getDefault().post(eventEntity);
				}

                @Override
                public void onFinished() {

                }
            });
		}
	}

	private void initView(View rootView) {
		mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
		tvXianjia = (TextView) rootView.findViewById(R.id.tv_xianjia);
		tvYuanjia = (TextView) rootView.findViewById(R.id.tv_yuanjia);
		// Draws the market price struck through, next to the current price.
		tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		btnFengxiang = (ImageView) rootView.findViewById(R.id.btn_fengxiang);
		tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
		btnItem = (FrameLayout) rootView.findViewById(R.id.btnItem);
		btnDel = (TextView) rootView.findViewById(R.id.btn_del);
		mSwipeLayout = (SwipeLayout) rootView.findViewById(R.id.mSwipeLayout);
		btnDel.setOnClickListener(this);
	}

	@Override
	public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
		// Stores the check state on the entity itself, so it survives the row being recycled.
		itemData.setChecked(isChecked);		
	}


}
