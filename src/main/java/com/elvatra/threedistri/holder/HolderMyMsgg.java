/*
 * Message row on the same holder_mymsg layout as HolderMyMsg, with the same binding and the same
 * click flow: the message stored at bind time is posted as a sticky event and NoticeActivity
 * starts. The one difference is that the tvNum badge condition is reversed.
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
import com.elvatra.threedistri.activity.setting.NoticeActivity;
import com.elvatra.threedistri.model.MessageEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class HolderMyMsgg extends XViewHolder<MessageEntity> {
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected TextView tvDate;
    protected TextView tvContent;
    protected TextView tvNum;
    /**
     * Set on each bind and read by onClick, so a click sends the message currently shown.
     */
    private MessageEntity itemData;

    public HolderMyMsgg(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_mymsg, adapter);
        initView(itemView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sticky, so NoticeActivity receives it even though it registers after this post.
        EventBus.getDefault().postSticky(itemData);
        mContext.startActivity(new Intent(mContext, NoticeActivity.class));
    }
    @Override
    public void onBindViewHolder(MessageEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData=itemData;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getImg()));
        tvTitle.setText(itemData.getTitle());
        tvContent.setText(itemData.getContent());
        // tvNum is shown only when is_read equals "1". "0", any other value, or null hides it.
        if (TextUtils.equals(itemData.getIs_read(),"1")) {
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }
        tvDate.setText(itemData.getAdd_time_format());
    }
    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvNum = (TextView) rootView.findViewById(R.id.tv_num);
    }
}
