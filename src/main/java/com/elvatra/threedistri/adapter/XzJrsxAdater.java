/*
 * Fills a grid with at most four JrSxEntity products, each cell showing a loaded image and a "￥"
 * price, with a minimum height that follows the screen width. setData replaces the list and
 * refreshes the grid, getCount caps its size, and getView binds each cell. Tapping a cell posts a
 * sticky GoodInfoEntity carrying the item's key_id, then opens GoodsDetailsActivity.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.elvatra.threedistri.model.home.JrSxEntity;
import com.elvatra.threedistri.utils.ImageLoadUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XzJrsxAdater extends BaseAdapter {
    private Activity activity;
    /**
     * Set only through setData and null until then, which getCount treats as empty.
     */
    private List<JrSxEntity> data;

    public XzJrsxAdater(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Null data gives 0 and longer lists are cut to 4, so getView never reads past the fourth
        // item or past the end of the list.
        int size = 0;
        if (data != null) {
            size = data.size() > 4 ? 4 : data.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_jrsx, null);
        }
        RelativeLayout item = (RelativeLayout) convertView.findViewById(R.id.item);
        // Cell width is about 27.7% of the screen width, truncated to whole pixels: on a
        // 1080-pixel screen, 299.52 becomes 299.
        int width = (int) (XAppUtil.getDisplayMetrics(activity).widthPixels * 0.27733332f * 100); //获取GirdView中每个Item的宽度
        width = width / 100;
        float hight = 0.80288464f;
        // Height keeps a fixed ratio to the width: 299 × 0.80288464 ≈ 240.06, truncated to 240
        // pixels for the cell's minimum height.
        int poHight = (int) (width * hight * 100);
        poHight = poHight / 100;
        item.setMinimumHeight(poHight);
        ImageView img = (ImageView) convertView.findViewById(R.id.img);
        TextView money = (TextView) convertView.findViewById(R.id.money);
        final JrSxEntity bean = data.get(postion);
        Log.e("==========", "分类图片地址  *********************** = " + bean.getOriginal_img());
        String url = bean.getOriginal_img();
        ImageLoadUtils.jz(activity,img,url);
        money.setText("￥" + bean.getShop_price());
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodInfoEntity goodInfo = new GoodInfoEntity();
                goodInfo.setKey_id(bean.getKey_id()+"");
                // A sticky post stays stored in EventBus, so the details screen still receives it
                // when it registers after it starts.
                EventBus.getDefault().postSticky(goodInfo);
                activity.startActivity(new Intent(activity,
                        GoodsDetailsActivity.class));
            }
        });
        return convertView;
    }

    public void setData(List<JrSxEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
