/*
 * Binds one sort-option row in ParamPopupWindow: it shows the title and marks the row checked when
 * its adapter position equals the static ParamPopupWindow.selectid, which all rows share. A click
 * moves that shared selection to this row, redraws the previously selected row, checks this one
 * and dismisses the popup through the static ParamPopupWindow.paramPopupWindow reference.
 */
package com.elvatra.threedistri.commcon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.ItemEntitiy;

public class ParamPopHolder extends XViewHolder<ItemEntitiy> {

    private final Context areaActivity;
    protected View rootView;
    protected TextView title;
    protected ImageView ivCheck;
    private final XRecyclerViewAdapter xRecyclerViewAdapter;

    public ParamPopHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_multi, adapter);
        areaActivity = mContext;
        initView(itemView);
        // The adapter passed in must be an XRecyclerViewAdapter, or this cast throws.
        xRecyclerViewAdapter = (XRecyclerViewAdapter) adapter;
    }

    ItemEntitiy data;

    @Override
    public void onBindViewHolder(ItemEntitiy itemData) {
        super.onBindViewHolder(itemData);
        this.data = itemData;

        title.setText(data.getTitle());
        select(ParamPopupWindow.selectid == getAdapterPosition());
    }

    private void select(boolean isCheck) {
        if (isCheck) {
            title.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            ivCheck.setVisibility(View.VISIBLE);
        } else {
            ivCheck.setVisibility(View.GONE);
            title.setTextColor(mContext.getResources().getColor(R.color.colorCommonHint));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Example: with row 0 selected, tapping row 2 sets selectid to 2 and rebinds row 0, which
        // now draws unchecked. Row 2 is checked directly rather than rebound.
        int  changerid = ParamPopupWindow.selectid;
        ParamPopupWindow.selectid = getAdapterPosition();
        xRecyclerViewAdapter.notifyItemChanged(changerid);
        select(true);
        // This reference is set only when a popup is shown, so it can still be null here.
        if(ParamPopupWindow.paramPopupWindow!=null){
            ParamPopupWindow.paramPopupWindow.dismiss();
        }

    }

    private void initView(View rootView) {
        title = (TextView) rootView.findViewById(R.id.title);
        ivCheck = (ImageView) rootView.findViewById(R.id.iv_check);

    }
}
