/*
 * Empty-cart row whose qgg text, when tapped, switches the main screen back to its first page.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.MyApp;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.MainActivity;

/**
 * 无数据------购物车
 */
public class HolderNoDataShoppingCart extends XViewHolder{
    protected View rootView;
    protected TextView qgg;

    public HolderNoDataShoppingCart(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_shopping_cart_nodata, adapter);
        initView(itemView);
    }

    private void initView(View rootView) {
        qgg=(TextView)rootView.findViewById(R.id.qgg);
        qgg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each activity in MyApp.getActivities() is cast to MainActivity and sent
                // setCurrentItem(0). The cast holds only while every listed activity is a
                // MainActivity; any other type throws ClassCastException.
                for (Activity act: MyApp.getActivities())
                {
                    ((MainActivity)act).setCurrentItem(0);
                }
            }
        });
    }
}
