/*
 * Binds one withdrawal record (TxEntity) into a list row. The constructor inflates holder_tx_mx
 * and looks up the three text views once. Each bind then writes the creation time, the amount and
 * the bank account into them.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.TxEntity;

/**
 * 类注释 提现holder
 */
public class HolderTx extends XViewHolder<TxEntity> {

    public HolderTx(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_tx_mx, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(TxEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;

        rq.setText(itemData.getCreate_time_format());
        // The amount is shown with a leading plus sign, so a money value of 12.5 appears as
        // "+12.5".
        je.setText("+" + itemData.getMoney());
        pt.setText(itemData.getAccount_bank());
    }

    protected TextView rq;
    protected TextView je;
    protected TextView pt;
    protected View rootView;

    private void initView(View rootView) {
        rq = (TextView) rootView.findViewById(R.id.rq);
        je = (TextView) rootView.findViewById(R.id.je);
        pt = (TextView) rootView.findViewById(R.id.pt);
    }
}
