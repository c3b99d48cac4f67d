/*
 * A list adapter for a seckill strip that shows at most four items, each with an image, a price
 * and a struck-through market price. setData replaces the list and refreshes the view. Tapping a
 * row's qb view posts a sticky GoodInfoEntity carrying the goods id, then opens
 * GoodsDetailsActivity with extras type "2", ms 1 and the seckill key id.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.MiaoSaEntitiy;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MiaoSaAdater extends BaseAdapter {


    private List<MiaoSaEntitiy> data;
    private Activity activity;

    public MiaoSaAdater(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Caps the row count at four. For example, 7 items give 4, 3 give 3, and a null list gives
        // 0.
        return data != null ? data.size() > 4 ? 4 : data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        // Inflates only when no recycled view is passed in. The child views are looked up again on
        // every call, because no holder is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_miao_sa, null);
        }
        SimpleDraweeView image = (SimpleDraweeView) convertView.findViewById(R.id.image);
        TextView money = (TextView) convertView.findViewById(R.id.money);
        TextView yj = (TextView) convertView.findViewById(R.id.yj);
        View qb = convertView.findViewById(R.id.qb);
        yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 中划线
        // Final so the click listener can capture it. The listener is reattached on every call, so
        // a recycled row always opens its current item.
        final MiaoSaEntitiy miaoSaEntitiy = data.get(postion);
        image.setImageURI(XMetaUrl.getUrlAll(miaoSaEntitiy.getOriginal_img()));
        money.setText("￥" + miaoSaEntitiy.getPrice());
        yj.setText("￥" + miaoSaEntitiy.getMarket_price());

        qb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodInfoEntity goodInfoEntity = new GoodInfoEntity();
                // key_id on the posted entity holds the goods id, while the seckillid extra
                // carries the seckill record's own key_id. A sticky post keeps the event so the
                // activity can still receive it after it registers.
                goodInfoEntity.setKey_id(miaoSaEntitiy.getGoods_id()+"");
                EventBus.getDefault().postSticky(goodInfoEntity);
                activity.startActivity(new Intent(activity, GoodsDetailsActivity.class)
                        .putExtra("type", "2").putExtra("ms", 1)
                        .putExtra("seckillid", miaoSaEntitiy.getKey_id()+""));
            }
        });
        return convertView;
    }

    public void setData(List<MiaoSaEntitiy> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
