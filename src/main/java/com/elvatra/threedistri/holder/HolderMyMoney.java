/*
 * Binds one balance-change record into a row: the description, the order number, a signed amount
 * with a 元 suffix and a sign-dependent colour, a date, the goods name and the rebate info. The
 * sign rule matches the points row; the unit, the date-only format and the two extra fields
 * differ.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.utils.XDateUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.PaymentEntity;
import com.elvatra.threedistri.utils.CommconUtils;

public class HolderMyMoney extends XViewHolder<PaymentEntity> {
    protected TextView tvContent;
    protected TextView tvOrderSn;
    protected TextView tvDate;
    protected TextView tvUnit;
    protected View rootView;
    protected TextView smMs;
    protected TextView xmMs;

    public HolderMyMoney(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_my_money, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(PaymentEntity itemData) {
        super.onBindViewHolder(itemData);
        tvContent.setText(itemData.getContent());
        tvOrderSn.setText("订单号\t\t"+itemData.getOrder_sn());
        // An empty or null amount clears the text. A leading "-" keeps the sign and uses
        // colorCommonText. Other values use colorAccent and gain a "+" unless they already start
        // with one: "12.5" becomes "+12.5元", "-8" becomes "-8元".
        if(TextUtils.isEmpty(itemData.getVariation_num()))
        {
            tvUnit.setText("");
        }
        else {
            tvUnit.setText(itemData.getVariation_num()+"元");
            if(itemData.getVariation_num().startsWith("-"))
            {
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.colorCommonText));
            }
            else
            {
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                if(!itemData.getVariation_num().startsWith("+"))
                {
                    tvUnit.setText("+"+itemData.getVariation_num()+"元");
                }
            }
        }
        // change_time is scaled by 1000 as seconds to milliseconds, and only the date part,
        // yyyy-MM-dd, is shown; the time of day is dropped.
        tvDate.setText(XDateUtil.getTime(CommconUtils.toLong(itemData.getChange_time())*1000,"yyyy-MM-dd"));
        smMs.setText(itemData.getGoods_name());
        xmMs.setText(itemData.getRebate_info());
    }

    private void initView(View rootView) {
        // In this layout tvContent is bound to tv_title and tvUnit to tv_money, unlike the points
        // row's ids.
        tvContent = (TextView) rootView.findViewById(R.id.tv_title);
        tvOrderSn = (TextView) rootView.findViewById(R.id.tv_order_sn);
        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        tvUnit=(TextView)rootView.findViewById(R.id.tv_money);
        smMs=(TextView)rootView.findViewById(R.id.sm_ms);
        xmMs=(TextView)rootView.findViewById(R.id.xm_ms);
    }
}
