/*
 * Expandable row for one commission order. Bind shows the order number, commission money and time.
 * It then builds a new ReplyReplyAdapter from the order info list, real name and commission name,
 * and attaches it to the nested list. The nested list starts hidden, and each click toggles it and
 * swaps the arrow image. The type field tracks the toggle state.
 */
package com.elvatra.threedistri.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.ReplyReplyAdapter;
import com.elvatra.threedistri.model.OrderEntity;
import com.elvatra.threedistri.view.ListViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderOrderFoot extends XViewHolder<OrderEntity> {

    private ImageView jt;

    private TextView order_num;
    private TextView money;
    private TextView time;
    private TextView content;
    private TextView fx_name;
    private TextView kh_name;
    private TextView num;
    private ListViewForScrollView list;
    private Context context;
    /**
     * Toggle state: 1 means collapsed and 2 means expanded. It starts at 1 to match the list being
     * hidden in the constructor. Bind never resets it, so a recycled holder keeps its expanded or
     * collapsed state.
     */
    private int type = 1;
    private SimpleDraweeView img;
    private ReplyReplyAdapter replyReplyAdapter;

    public HolderOrderFoot(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_orderfoot, adapter);
        initView(itemView);
        // Kept so each bind can build its adapter.
        context = itemView.getContext();
        time = (TextView) itemView.findViewById(R.id.time);
        order_num = (TextView) itemView.findViewById(R.id.order_num);
        money = (TextView) itemView.findViewById(R.id.money);
        content = (TextView) itemView.findViewById(R.id.content);
        fx_name = (TextView) itemView.findViewById(R.id.fx_name);
        kh_name = (TextView) itemView.findViewById(R.id.kh_name);
        jt = (ImageView) itemView.findViewById(R.id.jt);
        num = (TextView) itemView.findViewById(R.id.num);
        img = (SimpleDraweeView) itemView.findViewById(R.id.img);
        list = (ListViewForScrollView) itemView.findViewById(R.id.listview);
        // Collapsed by default; only onClick makes the list visible.
        list.setVisibility(View.GONE);
    }

    @Override
    public void onBindViewHolder(OrderEntity orderEntity) {
        super.onBindViewHolder(itemData);
        itemData = orderEntity;

        order_num.setText(itemData.getOrder_sn());
        money.setText(itemData.getCommission_money());
        // Each bind creates a new adapter and replaces the old one, instead of updating the
        // existing one.
        replyReplyAdapter = new ReplyReplyAdapter(context);
        replyReplyAdapter.setList(orderEntity.getOrder_info(), itemData.getReal_name(), itemData.getCommission_name());
        time.setText(itemData.getAdd_time_format());
        list.setAdapter(replyReplyAdapter);
    }

    private void initView(View rootView) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // For example, the first click sees type 1, shows the list, sets type 2 and shows the up
        // arrow. The next click sees 2 and reverses all three.
        if (type == 1) {
            list.setVisibility(View.VISIBLE);
            type = 2;
            jt.setImageResource(R.drawable.j13_ic_shang);
        } else {
            list.setVisibility(View.GONE);
            type = 1;
            jt.setImageResource(R.drawable.j13_ic_xia);
        }


    }
}
