/*
 * Settings row that inflates a title and a content TextView into itself, fills both from XML
 * attributes and lets code change the content later.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.R;

/**
 * 设置项：左边标题，右边内容；XML 属性 iov_title、iov_content
 */
public class ItemOptionView extends LinearLayout {
    private TextView mTitleView;
    private TextView mContentView;

    public ItemOptionView(Context context) {
        this(context, null);
    }

    public ItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.x_item_option_view, this, true);
        mTitleView = (TextView) findViewById(R.id.x_iov_title);
        mContentView = (TextView) findViewById(R.id.x_iov_content);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemOptionView);
        mTitleView.setText(a.getString(R.styleable.ItemOptionView_iov_title));
        // A missing attribute yields null from getString, which leaves the TextView empty.
        mContentView.setText(a.getString(R.styleable.ItemOptionView_iov_content));
        a.recycle();
    }

    /**
     * Only the content can change after construction; the title stays as set from XML.
     */
    public void setContent(String content) {
        mContentView.setText(content);
    }
}
