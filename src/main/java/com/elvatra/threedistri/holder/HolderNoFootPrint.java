/*
 * Row that inflates the holder_nocollect layout and puts a fixed empty-browsing-history message
 * into tv_msg, so it needs no bound data.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;

public class HolderNoFootPrint extends XViewHolder {


    protected TextView tvMsg;

    public HolderNoFootPrint(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_nocollect, adapter);
        initView(itemView);
        // The text is set once here; this class overrides no bind method, so every reuse shows the
        // same message.
        tvMsg.setText("亲,您还没有浏览过宝贝");
    }

    private void initView(View rootView) {
        tvMsg = (TextView) rootView.findViewById(R.id.tv_msg);
    }
}
