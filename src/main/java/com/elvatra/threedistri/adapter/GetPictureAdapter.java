/*
 * Fills a grid of square picture cells from a list of child entries, each sized to a quarter of
 * the screen width. onCreateViewHolder inflates and sizes the cell once, and onBindViewHolder
 * loads the entry's image and wires a click that opens GoodsListActivity for that entry's key id
 * and name.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XAppUtil;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsListActivity;
import com.elvatra.threedistri.model.home.TuijianListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Holds the Activity separately from the Context because it is used both for screen metrics and
 * for starting the goods list.
 */
public class GetPictureAdapter extends RecyclerView.Adapter<GetPictureAdapter.ViewHolder>{

    private Activity activity;
    private LayoutInflater mInflater;
    private List<TuijianListEntity.ChildListBean> mDatas;

    public GetPictureAdapter(Context context, Activity activity, List<TuijianListEntity.ChildListBean> datats){
        mInflater = LayoutInflater.from(context);
        mDatas = datats;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Reads the list passed in, so changes to it only show after the caller notifies the
        // adapter.
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_fl_xg, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.item = view.findViewById(R.id.item);
        viewHolder.image = view.findViewById(R.id.image);
        // Multiplying by 100, truncating to int and then integer-dividing by 100 drops any
        // fraction, e.g. 1081 px wide gives 27025 then 270 px.
        int w = (int) (XAppUtil.getDisplayMetrics(activity).widthPixels * 0.25f * 100f) / 100;
        viewHolder.item.setMinimumWidth(w);
        viewHolder.item.setMinimumHeight(w);
        viewHolder.image.setMinimumWidth(w);
        viewHolder.image.setMinimumHeight(w);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Log.e("==========", "分类图片 =========== " + mDatas.get(i).getImage());
        viewHolder.image.setImageURI(XMetaUrl.getUrlAll(mDatas.get(i).getImage()));
        viewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time and sends the key id as a string extra
                // "cat_id" together with the entry name as "title".
                activity.startActivity(new Intent(activity, GoodsListActivity.class).putExtra("cat_id",""+mDatas.get(i).getKey_id()).putExtra("title",mDatas.get(i).getName()));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout item;
        SimpleDraweeView image;    //图片

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
