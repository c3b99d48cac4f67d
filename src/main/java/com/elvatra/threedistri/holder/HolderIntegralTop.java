/*
 * Header for the points screen: it shows the user's pay_points, fetched again through getUserInfo
 * on every bind, and a button that opens CreditsExchangeActivity. initView wires the button once,
 * at construction.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvatra.framework.http.CallBack;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.other.CreditsExchangeActivity;
import com.elvatra.threedistri.factray.GetFactray;
import com.elvatra.threedistri.model.user.UserEntity;

/**
 * 积分头部
 */
public class HolderIntegralTop extends XViewHolder implements View.OnClickListener {

    protected TextView tvJf;
    protected Button btnCzd;

    public HolderIntegralTop(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_inregral_top, adapter);
        initView(itemView);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_czd) {
            mContext.startActivity(new Intent(mContext, CreditsExchangeActivity.class));
        }

    }

    @Override
    public void onBindViewHolder(Object itemData) {
        super.onBindViewHolder(itemData);

        // A new request starts on each bind. tvJf changes only when onSuccess arrives, so until
        // then it keeps whatever text it showed before, including a value from an earlier bind of
        // this recycled holder.
        GetFactray.getUserInfo(mContext, new CallBack<UserEntity>() {
            @Override
            public void onSuccess(int status, String msg, UserEntity data) {
                tvJf.setText(data.getPay_points());

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView(View rootView) {
        tvJf = (TextView) rootView.findViewById(R.id.tv_jf);
        btnCzd = (Button) rootView.findViewById(R.id.btn_czd);
        btnCzd.setOnClickListener(this);
    }
}
