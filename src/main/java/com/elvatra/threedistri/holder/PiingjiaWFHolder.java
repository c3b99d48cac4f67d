package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.EventEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 类注释 评价holder 物流服务
 */
public class PiingjiaWFHolder extends XViewHolder<String> {

    /**
     * Listeners are attached once here, and each rating change is sent out as an event rather than
     * stored on the holder.
     */
    public PiingjiaWFHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_pingjia_wf, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(String itemData) {
        super.onBindViewHolder(itemData);
    }

    protected RatingBar wlfw;
    protected RatingBar pftd;

    private void initView(View rootView) {
        wlfw = (RatingBar) rootView.findViewById(R.id.wlfw);
        pftd = (RatingBar) rootView.findViewById(R.id.pftd);
        // Posts WL_FW with the whole-star count as a string, e.g. 4.5 becomes "4"; it fires
        // whether or not the user made the change.
        wlfw.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int score = (int) rating;
                String stars = score + "";
                EventEntity eventEntity = new EventEntity(EventEntity.WL_FW, stars);
                EventBus.getDefault().post(eventEntity);
            }
        });

        // Works the same as above under FW_TD, so receivers can tell the two ratings apart.
        pftd.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                int score = (int) rating;
                String stars = score + "";
                EventEntity eventEntity = new EventEntity(EventEntity.FW_TD, stars);
                EventBus.getDefault().post(eventEntity);

            }
        });
    }

}
