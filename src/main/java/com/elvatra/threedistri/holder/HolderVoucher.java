/*
 * Binds one VoucherEntity into a list row that shows the goods image, the goods name and a status
 * tag image. The constructor inflates holder_voucher and resolves the views once, so each bind
 * only sets their content.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.user.VoucherEntity;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 类注释 优惠券
 */
public class HolderVoucher extends XViewHolder<VoucherEntity> {

    public HolderVoucher(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_voucher, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(VoucherEntity itemData) {
        super.onBindViewHolder(itemData);
        // XMetaUrl.getUrlAll turns the stored image path into a full URL before the drawee view
        // loads it.
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        tvTitle.setText(itemData.getGoods_name());

        // Only a status of exactly "1" picks the first tag. TextUtils.equals accepts null, so a
        // null status or any other value gets the second tag.
        if (TextUtils.equals(itemData.getStatus(), "1")) {
            ivTag.setImageResource(R.drawable.c_d_a_kesahiyong);
        } else{
            ivTag.setImageResource(R.drawable.c_d_a_yishiyong);
        }

    }

    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected ImageView ivTag;

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        ivTag = (ImageView) rootView.findViewById(R.id.iv_tag);
    }

}
