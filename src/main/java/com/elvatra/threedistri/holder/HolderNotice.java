/*
 * List row that shows one MessageEntity as an image, a title, content and a formatted time, and
 * opens the goods detail screen when tapped. onBindViewHolder stores the entity in itemData, and
 * onClick reads it later, so a tap relies on a bind having happened first. The goods id is not
 * sent as an Intent extra. It goes to the detail screen as a sticky GoodInfoEntity posted on
 * EventBus just before the activity starts.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.MessageEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class HolderNotice extends XViewHolder<MessageEntity> {


    protected TextView tvDate;
    protected TextView tvTitle;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvContent;

    /**
     * The last bound message; onClick reads its goods id.
     */
    private MessageEntity itemData;

    public HolderNotice(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_notice, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(MessageEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        // The stored image path goes through XMetaUrl.getUrlAll before Fresco loads it.
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getImg()));
        tvContent.setText(itemData.getContent());
        tvDate.setText(itemData.getAdd_time_format());
        tvTitle.setText(itemData.getTitle());
    }

    private void initView(View rootView) {
        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A message with a null or empty goods id does nothing on tap, because TextUtils.isEmpty
        // treats null and "" alike.
        if (!TextUtils.isEmpty(itemData.getGoods_id())) {
            GoodInfoEntity entity = new GoodInfoEntity();
            entity.setKey_id("" + itemData.getGoods_id());
            // Posting sticky before startActivity means EventBus still holds the entity when the
            // new activity registers for it.
            EventBus.getDefault().postSticky(entity);
            mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
        }
    }
}
