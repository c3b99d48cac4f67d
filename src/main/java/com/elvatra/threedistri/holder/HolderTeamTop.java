/*
 * Shows the header with the second-level and third-level team tabs and their member counts. The
 * second tab starts highlighted. A tap highlights the tapped tab, turns the other one black and
 * posts a MyMoneyTopEntity whose type says which tab was picked: "1" for the second and "2" for
 * the third.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.MyMoneyTopEntity;
import com.elvatra.threedistri.model.TeamTopEntity;

import org.greenrobot.eventbus.EventBus;

public class HolderTeamTop extends XViewHolder<TeamTopEntity> {
    // 第二级 第三级

    private TextView dier, diesan;

    public HolderTeamTop(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_teamtop, adapter);
        dier = (TextView) itemView.findViewById(R.id.dier);
        // The third tab's view id is disan while the field is named diesan, and onClick switches
        // on that id.
        diesan = (TextView) itemView.findViewById(R.id.disan);
        dier.setOnClickListener(this);
        // Only the second tab is coloured at construction, which makes it the initial selection.
        // Binding does not touch the colours.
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
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(TeamTopEntity teamTopEntity) {
        super.onBindViewHolder(itemData);
        this.itemData = teamTopEntity;
        // Binding only updates the counts, so second_num 5 gives 第二团队(5) and the selected colours
        // stay as they were.
        dier.setText("第二团队(" + itemData.getSecond_num() + ")");
        diesan.setText("第三团队(" + itemData.getThird_num() + ")");
    }
}
