/*
 * Shows a full-screen drop-down that lists four fixed sort choices, each row bound by
 * ParamPopHolder. The chosen position lives in the static selectid, which the holder rewrites on
 * tap, so every instance reports and highlights the same choice and the choice outlives any one
 * window. show toggles the window and publishes it in paramPopupWindow so that a row can dismiss
 * it. getSelectid and getName read the choice back.
 */
package com.elvatra.threedistri.commcon;

import android.content.Context;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.ItemEntitiy;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出菜单 排序选项
 */
public class ParamPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Holds a list position, not an item id. It starts at 0, the first option, and matches the ids
     * only because the options are added in id order.
     */
    public static int selectid = 0;


    public static ParamPopupWindow paramPopupWindow;
    private final Context mContext;
    private final View rootView;
    private View btn_bottom;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private final XRecyclerViewAdapter xRecyclerViewAdapter;
    List<ItemEntitiy> list = new ArrayList<>();
    ItemEntitiy itemEntity;

    public ParamPopupWindow(Context context) {
        setAnimationStyle(0);
        mContext = context;

        rootView = LayoutInflater.from(context).inflate(R.layout.pop_claseify, null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        btn_bottom = rootView.findViewById(R.id.btn_bottom);

        mXRecyclerEntityView = (XRecyclerEntityView) rootView.findViewById(R.id.mXRecyclerEntityView);

        ((SimpleItemAnimator) mXRecyclerEntityView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ItemEntitiy.class, ParamPopHolder.class);
        // Sets the list height to four times the pixel size of 40 dp, room for the four options;
        // for example, if 40 dp converts to 120 pixels, the height is 480.
        mXRecyclerEntityView.getLayoutParams().height = XViewUtil.dip2px(mContext, 40) * 4;

        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<ItemEntitiy>>>() {
        });

        btn_bottom.setOnClickListener(this);
        itemEntity = new ItemEntitiy();
        itemEntity.setId("0");
        itemEntity.setTitle("默认");
        list.add(itemEntity);

        itemEntity = new ItemEntitiy();
        itemEntity.setId("1");
        itemEntity.setTitle("上新时间");
        list.add(itemEntity);

        itemEntity = new ItemEntitiy();
        itemEntity.setId("2");
        itemEntity.setTitle("价格从高到低");
        list.add(itemEntity);

        itemEntity = new ItemEntitiy();
        itemEntity.setId("3");
        itemEntity.setTitle("价格从低到高");
        list.add(itemEntity);
        xRecyclerViewAdapter.setData(list);

        mXRecyclerEntityView.setEnabled(false);
    }

    public void show(View v) {

        // Calling show while the window is open closes it, so the same call toggles the window.
        if (isShowing()) {
            dismiss();
        } else {
            paramPopupWindow = this;
            showAsDropDown(v);
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.dialog_top_in);
           rootView.startAnimation(animation);
        }
    }
    public int getSelectid(){
        return  selectid;
    }
    public String getName(){
        // A selectid outside the list gives an empty name.
        if (selectid>=0&&selectid<list.size()){
           return list.get(selectid).getTitle();
        }else{
            return  "";
        }
        }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
