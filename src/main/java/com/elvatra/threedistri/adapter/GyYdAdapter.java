/*
 * Pager adapter for the guide screens. It creates one full-size image view per entry from its
 * image resource and removes that view when the pager lets the page go.
 */
package com.elvatra.threedistri.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvatra.threedistri.model.YdyEntity;

import java.util.List;

/**
 * 引导页：每页一张引导图
 */
public class GyYdAdapter extends PagerAdapter {

    private Context mContext;
    private List<YdyEntity> list;

    public GyYdAdapter(Context context, List<YdyEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, since instantiateItem returns the image view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // getImg is used as a drawable resource id.
        imageView.setImageResource(list.get(position).getImg());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view added in instantiateItem; otherwise pages would pile up in the
        // container.
        container.removeView((View) object);
    }
}
