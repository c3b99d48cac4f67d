/*
 * Binds one points-change record into a list row: the description, the order number, a signed
 * quantity with a unit suffix and a sign-dependent colour, and the formatted change time.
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

public class HolderIntegral extends XViewHolder<PaymentEntity>{
    protected TextView tvContent;
    protected TextView tvOrderSn;
    protected TextView tvDate;
    protected TextView tvUnit;

    public HolderIntegral(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_integral, adapter);
        initView(itemView);
    }

    private void initView(View rootView) {
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvOrderSn = (TextView) rootView.findViewById(R.id.tv_order_sn);
        tvDate = (TextView) rootView.findViewById(R.id.tv_date);
        tvUnit=(TextView)rootView.findViewById(R.id.tv_unit);
    }

    @Override
    public void onBindViewHolder(PaymentEntity itemData) {
        super.onBindViewHolder(itemData);
        tvContent.setText(itemData.getContent());
        tvOrderSn.setText("订单号\t\t"+itemData.getOrder_sn());
        // An empty or null quantity clears the text. A value starting with "-" keeps its sign and
        // uses colorCommonText. Any other value uses colorAccent and gets a leading "+" unless it
        // already has one: "5" becomes "+5个", "+2" stays "+2个", "-3" becomes "-3个".
        if(TextUtils.isEmpty(itemData.getVariation_num()))
        {
            tvUnit.setText("");
        }
        else {
            tvUnit.setText(itemData.getVariation_num()+"个");
            if(itemData.getVariation_num().startsWith("-"))
            {
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.colorCommonText));
            }
            else
            {
                tvUnit.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                if(!itemData.getVariation_num().startsWith("+"))
                {
                    tvUnit.setText("+"+itemData.getVariation_num()+"个");
                }
            }
        }
        // change_time is converted to a long and multiplied by 1000, which treats it as seconds
        // and scales it to milliseconds before formatting as yyyy-MM-dd HH:mm:ss; for example 60
        // becomes 60000.
        tvDate.setText(XDateUtil.getsj(CommconUtils.toLong(itemData.getChange_time())*1000,"yyyy-MM-dd HH:mm:ss"));
    }
}
