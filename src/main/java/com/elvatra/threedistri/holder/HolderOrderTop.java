/*
 * Header row for the distribution order list. It shows second- and third-level order counts as two
 * tabs and a summary line. Tab taps become EventBus MyMoneyTopEntity events with type "1" or "2".
 * Only text color marks the selected tab: the constructor marks dier as selected, and each tap
 * recolors both tabs. Binding never touches the colors, so the highlighted tab stays the same
 * across rebinds.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.FxEntity;
import com.elvatra.threedistri.model.MyMoneyTopEntity;

import org.greenrobot.eventbus.EventBus;

public class HolderOrderTop extends XViewHolder<FxEntity> {
    private TextView msg;
    private TextView dier;
    private TextView diesan;

    public HolderOrderTop(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_ordertop, adapter);
        initView(itemView);
        dier = (TextView) itemView.findViewById(R.id.dier);
        diesan = (TextView) itemView.findViewById(R.id.disan);
        msg = (TextView) itemView.findViewById(R.id.msg);
        // Both tabs go to this holder's onClick, which tells them apart by view id.
        dier.setOnClickListener(this);
        // dier starts highlighted, so the second-level tab looks selected before any tap.
        dier.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        diesan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dier:
                dier.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                diesan.setTextColor(mContext.getResources().getColor(R.color.black));
                MyMoneyTopEntity myMoneyTopEntity = new MyMoneyTopEntity();
                // "1" goes with the dier tab and "2" with the disan tab. The post is not sticky,
                // so only subscribers registered at that moment receive it.
                myMoneyTopEntity.setType("1");
                EventBus.getDefault().post(myMoneyTopEntity);

                break;
            case R.id.disan:
                dier.setTextColor(mContext.getResources().getColor(R.color.black));
                diesan.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                MyMoneyTopEntity myMoneyTopEntity1 = new MyMoneyTopEntity();
                myMoneyTopEntity1.setType("2");
                EventBus.getDefault().post(myMoneyTopEntity1);

                break;


        }
    }

    @Override
    public void onBindViewHolder(FxEntity fxEntity) {
        super.onBindViewHolder(itemData);
        itemData = fxEntity;
        // The parentheses evaluate the two counts before the "" prefix. With numeric counts 3 and
        // 4 this yields "7", not "34".
        String num = "" + (itemData.getNum().getSecond_leader_num() + itemData.getNum().getThird_leader_num());
        String erji = "" + itemData.getNum().getSecond_leader_num();
        String sanji = "" + itemData.getNum().getThird_leader_num();


        dier.setText("二级订单" + "(" + erji + ")");
        diesan.setText("三级订单" + "(" + sanji + ")");
        // The summary line repeats the total, the commission money and both per-level counts from
        // the same strings used for the tabs.
        msg.setText("共" + num + "笔订单,分销总收入" + itemData.getCommission_money() + "元;二级" + erji + "笔,三级" + sanji + "笔");
    }

    private void initView(View rootView) {
    }
}
