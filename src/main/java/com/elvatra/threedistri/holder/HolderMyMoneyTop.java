/*
 * Header for the balance screen: it shows user_money on each bind and has a button that opens
 * WithdrawDepositActivity.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.my.WithdrawDepositActivity;

public class HolderMyMoneyTop extends XViewHolder implements View.OnClickListener {
    protected TextView tvMoney;
    protected Button btnTx;
    protected View rootView;

    public HolderMyMoneyTop(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_my_money_top, adapter);
        initView(itemView);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_tx)
        {
            mContext.startActivity(new Intent(mContext, WithdrawDepositActivity.class));
        }

    }

    @Override
    public void onBindViewHolder(Object itemData) {
        super.onBindViewHolder(itemData);
        // Reads user_money through x.user().getUserInfo() with no request of its own, so the text
        // is whatever that object holds at bind time; a change to it shows only after this row is
        // bound again.
        tvMoney.setText(x.user().getUserInfo().user_money);
    }

    private void initView(View rootView) {
        tvMoney = (TextView) rootView.findViewById(R.id.tv_money);
        btnTx = (Button) rootView.findViewById(R.id.btn_tx);
        btnTx.setOnClickListener(this);


    }
}
