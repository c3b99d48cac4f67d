/*
 * One titled group of spec options for a goods-spec entity. initView inflates the layout and hooks
 * the option group. setGoodsSpec sets the title and adds one option per TypeBean. When the user
 * picks an option, its bean's key id is written into the entity as the selected id before any
 * outer listener set through setOnCheckedChanged is told.
 */
package com.elvatra.threedistri.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.GoodsSpecEntity;

import java.util.List;

public class GoodsSpecItemView extends LinearLayout {
    private View rootView;
    protected TextView tvTitle;
    protected WrapRadioButton mWrapRadioButton;

    GoodsSpecEntity goodsSpecEntity;
    WrapRadioButton.OnCheckedChanged onCheckedChanged;

    public GoodsSpecItemView(Context context) {
        super(context);
        initView();
    }

    public GoodsSpecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GoodsSpecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the parent attaches the inflated layout directly under this
        // LinearLayout.
        rootView = View.inflate(getContext(), R.layout.dialog_goodsspec_item, this);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mWrapRadioButton = (WrapRadioButton) rootView
                .findViewById(R.id.mWrapRadioButton);
        mWrapRadioButton.setRadioButton(R.layout.item_space);
        mWrapRadioButton.setOnCheckedChanged(new WrapRadioButton.OnCheckedChanged() {
            @Override
            public void onCheckedChanged(CompoundButton view) {
                // The tag is cast to TypeBean, so a view carrying any other tag throws
                // ClassCastException.
                GoodsSpecEntity.TypeBean typeBean = (GoodsSpecEntity.TypeBean) view.getTag();
                // This writes into whatever entity was last given to setGoodsSpec, so it fails if
                // that entity is null.
                goodsSpecEntity.setSelectId(typeBean.getKey_id());
                if (onCheckedChanged != null)
                    onCheckedChanged.onCheckedChanged(view);
            }
        });
    }

    /**
     * The entity is stored even when null, but the title and options are only filled for a
     * non-null one.
     */
    public void setGoodsSpec(GoodsSpecEntity goodsSpecEntity) {
        this.goodsSpecEntity = goodsSpecEntity;
        if (goodsSpecEntity != null) {
            tvTitle.setText(goodsSpecEntity.getName());
            List<GoodsSpecEntity.TypeBean> typeBeans = goodsSpecEntity.getType();
            // A null type list throws here. This method clears nothing, so each call adds its
            // options to those already in the group.
            for (GoodsSpecEntity.TypeBean typeBean : typeBeans) {
                mWrapRadioButton.add(typeBean.getItem(), typeBean);
            }
        }
    }

    public void setOnCheckedChanged(WrapRadioButton.OnCheckedChanged onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }
}
