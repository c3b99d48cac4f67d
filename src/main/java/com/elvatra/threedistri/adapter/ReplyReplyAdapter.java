/*
 * Lists goods from an order. Each row shows the goods name, number, image and customer name, and
 * every row shows the same fx_name label taken from setList. The view fields are looked up again
 * on each getView, so at any moment they point at the children of the last row bound.
 */
package com.elvatra.threedistri.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.OrderEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ReplyReplyAdapter extends BaseAdapter {


    private Context mContext;
    /**
     * Null until setList; getCount then returns 0.
     */
    private List<OrderEntity.OrderInfoBean> list;
    private SimpleDraweeView img;
    /**
     * These fields are shared by all rows and are overwritten on each getView; they are valid only
     * during that call.
     */
    private TextView num,content,fx_name,kh_name;
    private String fxx_name,khh_name;
    private TextView time,order_num,money;
    private ReplyReplyAdapter replyReplyAdapter;

    public ReplyReplyAdapter(Context context){
        this.mContext=context;
    }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused without a holder, so the views are found again below on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.holder_itemfoot, null);
        }
        time=(TextView) convertView.findViewById(R.id.time);
        order_num=(TextView) convertView.findViewById(R.id.order_num);
        money = (TextView) convertView.findViewById(R.id.money);
        content=(TextView) convertView.findViewById(R.id.content);
        fx_name=(TextView) convertView.findViewById(R.id.fx_name);
        kh_name=(TextView) convertView.findViewById(R.id.kh_name);
        num=(TextView) convertView.findViewById(R.id.num);
        img=(SimpleDraweeView) convertView.findViewById(R.id.img);

        OrderEntity.OrderInfoBean entity = list.get(position);
        content.setText(entity.getGoods_name());
        num.setText(entity.getGoods_num());
        img.setImageURI(XMetaUrl.getUrlAll(entity.getOriginal_img()));
        // Uses the name stored by setList, so every row shows the same text.
        fx_name.setText(fxx_name);
        // The customer name comes from each entity, not from the kh_name argument of setList.
        kh_name.setText(entity.getName());

        return convertView;
    }

    /**
     * Does not call notifyDataSetChanged. An attached list view shows the new rows only after it
     * is notified or laid out again.
     */
    public void setList(List<OrderEntity.OrderInfoBean> list,String jx_name,String kh_name) {
        this.list = list;
        fxx_name=jx_name;
        khh_name=kh_name;
    }

    public void setNmae() {

    }

    /**
     * 返回列表数据
     */
    public List<OrderEntity.OrderInfoBean> getList() {
        return list;
    }

}
