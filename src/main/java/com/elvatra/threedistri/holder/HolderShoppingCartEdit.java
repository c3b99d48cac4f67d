/*
 * Shows one cart line in edit mode, where quantity changes stay on the device. Plus and minus
 * change goods_num on the bound CartEntity and refresh tvNum with no network call and no event, so
 * the new count lives only in that shared entity. Checkbox changes flip the entity's checked flag
 * and post the entity on EventBus.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.CartEntity;
import com.elvatra.threedistri.view.SmoothCheckBox;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车编辑
 */
public class HolderShoppingCartEdit extends XViewHolder<CartEntity> implements View.OnClickListener, SmoothCheckBox.OnCheckedChangeListener {
    protected SmoothCheckBox mCheckBox;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView title;
    protected TextView tvGuige;
    protected TextView btnMov;
    protected TextView tvNum;
    protected TextView btnAdd;
    private CartEntity itemData;
    protected View rootView;

    public HolderShoppingCartEdit(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_shopping_cart_edit, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(CartEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        mCheckBox.setCheckedNo(itemData.isChecked());
        tvGuige.setText(itemData.getSpec_key_name());
        tvNum.setText(""+itemData.getGoods_num());
    }

    /**
     * 相关设置
     */
    private void initView(View rootView) {
        mCheckBox = (SmoothCheckBox) rootView.findViewById(R.id.mCheckBox);
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvGuige = (TextView) rootView.findViewById(R.id.tv_guige);
        // The checkbox reports through onCheckedChanged, while the minus and plus buttons report
        // through onClick.
        mCheckBox.setOnCheckedChangeListener(this);
        btnMov = (TextView) rootView.findViewById(R.id.btn_mov);
        btnMov.setOnClickListener(this);
        tvNum = (TextView) rootView.findViewById(R.id.tv_num);
        btnAdd = (TextView) rootView.findViewById(R.id.btn_add);
        btnAdd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Minus stops at 1. A count of 1 returns before touching the entity or the view; a count
        // of 3 becomes 2.
        if(v.getId()==R.id.btn_mov){
            if(itemData.getGoods_num()<=1){
                return;
            }
            itemData.setGoods_num(itemData.getGoods_num()-1);
        }else if(v.getId()==R.id.btn_add){
            itemData.setGoods_num(itemData.getGoods_num()+1);
        }
        // Runs for plus, for minus and for any other clicked view, redrawing the count from the
        // entity.
        tvNum.setText(""+itemData.getGoods_num());
    }

    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // The flag is flipped rather than copied from isChecked. The entity is then posted so
        // subscribers see the change.
        itemData.setChecked(!itemData.isChecked());
        EventBus.getDefault().post(itemData);
    }
}
