/*
 * Binds one message into a row with an image, title, content, date and an unread badge. Tapping
 * the row opens NoticeActivity, with the bound message handed over as a sticky EventBus event.
 * onBindViewHolder stores the item that onClick later posts, so a bind must come before a click.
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

/**
 * 我的消息
 */
public class HolderMyMsg extends XViewHolder<MessageEntity> {

    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected TextView tvDate;
    protected TextView tvContent;
    protected TextView tvNum;
    /**
     * Message from the last bind; onClick posts this item, so a recycled holder always sends the
     * message it currently shows.
     */
    private MessageEntity itemData;

    public HolderMyMsg(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_mymsg, adapter);
        initView(itemView);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first; only then does the message go out and the notice
        // screen start.
        super.onClick(v);

        // Posted as sticky before startActivity so NoticeActivity can still receive it when it
        // registers after starting.
        EventBus.getDefault().postSticky(itemData);
        mContext.startActivity(new Intent(mContext, NoticeActivity.class));
    }

    @Override
    public void onBindViewHolder(MessageEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;

        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getImg()));
        tvTitle.setText(itemData.getTitle());
        tvContent.setText(itemData.getContent());
        // The tvNum badge is hidden only when is_read equals "1". Any other value, including null,
        // shows it, because TextUtils.equals(null, "1") is false.
        if (TextUtils.equals( itemData.getIs_read(),"1")) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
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
