/*
 * Shows a single string in a text row.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

public class HolderText extends XViewHolder<String> {
    private final TextView tv_text;

    public HolderText(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_text, adapter);
        tv_text = (TextView) itemView.findViewById(R.id.tv_text);
    }

    @Override
    public void onBindViewHolder(String itemData) {
        super.onBindViewHolder(itemData);
        tv_text.setText(itemData);
        // Only the row at adapter position 0 gets a 40dp top padding. Other positions reset it to
        // zero, because a recycled holder may still carry the padding from an earlier first-row
        // bind.
        if (getAdapterPosition() == 0) {
            itemView.setPadding(0, XViewUtil.dip2px(mContext,40),0,0);
        } else {
            itemView.setPadding(0,  0,0,0);
        }
    }
}
