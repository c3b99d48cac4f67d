/*
 * Fills one team-member row with nickname, real name, commission and a completion marker. It has
 * no click handling.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.TeamEntity;

public class HolderTeam extends XViewHolder<TeamEntity> {

    private TextView nickname;
    private TextView name;
    private TextView money;
    protected View rootView;
    private TextView sf_wc;

    public HolderTeam(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_team, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(TeamEntity teamEntity) {
        super.onBindViewHolder(itemData);
        this.itemData = teamEntity;
        nickname.setText(itemData.getNickname());
        name.setText(itemData.getReal_name());
        // A commission of exactly "0" is padded to +0.00, and any other value is shown as sent:
        // "12.5" becomes +12.5.
        if (itemData.getCommission_money().equals("0")) {
            money.setText("+" + itemData.getCommission_money() + ".00");
        } else {
            money.setText("+" + itemData.getCommission_money());
        }

        // sf_wc is hidden only when is_ok is "0"; any other value, null included, shows it.
        if (TextUtils.equals(itemData.getIs_ok(),"0")){
            sf_wc.setVisibility(View.GONE);
        }else {
            sf_wc.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 相关设置
     */
    private void initView(View rootView) {
        nickname = (TextView) rootView.findViewById(R.id.nickname);
        name = (TextView) rootView.findViewById(R.id.name);
        money = (TextView) rootView.findViewById(R.id.money);
        sf_wc = (TextView) rootView.findViewById(R.id.sf_wc);


    }
}
