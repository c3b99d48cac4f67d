/*
 * Lists goods categories as text items. Tapping one posts an EventEntity of type HOME_FL, carrying
 * that category's key_id as a string, on the default EventBus, where subscribers receive the
 * choice.
 */
package com.elvatra.threedistri.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<GoodsCategoryEntitiy> mDatas;
        private Activity activity;

    public GalleryAdapter(Context context, Activity activity, List<GoodsCategoryEntitiy> mDatas)
    {
        mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, not copied, so it must be non-null, and changes
        // made to it show up once the adapter is notified.
        this.mDatas = mDatas;
        this.activity = activity;
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = mInflater.inflate(R.layout.item_hx_fl, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The TextView is looked up once per holder, so binding only sets its text and listener.
        viewHolder.mTxt = (TextView) view.findViewById(R.id.name);
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position)
    {
        viewHolder.mTxt.setText(mDatas.get(position).getName());

        // A new listener is set on every bind, so a recycled holder posts for the position it was
        // last bound to.
        viewHolder.mTxt.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // HOME_FL: category selected event
                                                   EventEntity eventEntity = new EventEntity(EventEntity.HOME_FL, mDatas.get(position).getKey_id()+"");
                                                  EventBus.getDefault().post(eventEntity);
                                               }
                                           }
        );
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ViewHolder(View itemView)
        {
            super(itemView);
        }

        TextView mTxt;
    }

}
