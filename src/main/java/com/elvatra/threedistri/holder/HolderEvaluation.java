/*
 * Binds one comment (MyCommentEntity) per row: goods image, evaluation, goods name, comment text
 * and time. It then builds a picture grid from the comma-separated img field and a reply list. The
 * picture adapter is created once per holder in initView and refilled on each bind, while the
 * reply list gets a new HfAdater each time replies exist. Each of the two sections is hidden when
 * it has nothing to show.
 */
package com.elvatra.threedistri.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.adapter.HfAdater;
import com.elvatra.threedistri.adapter.PicturePresentationAdapter;
import com.elvatra.threedistri.model.common.MyCommentEntity;
import com.elvatra.threedistri.view.sliding.XGridViewForScrollView;
import com.elvatra.threedistri.view.sliding.XListViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类：  评价列表
 */
public class HolderEvaluation extends XViewHolder<MyCommentEntity> {
    protected View rootView;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvHuifu;
    protected TextView tvYpj;
    protected TextView tvGoodsName;
    protected TextView tvPj;
    protected TextView tvRqGg;
    protected XGridViewForScrollView syList;
    private PicturePresentationAdapter adapter;
    protected LinearLayout tpZsLayout;
    private XListViewForScrollView hf_list;

    public HolderEvaluation(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_evaluation, adapter);
        initView(itemView);
    }


    @Override
    public void onBindViewHolder(MyCommentEntity itemData) {
        super.onBindViewHolder(itemData);
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));
        tvYpj.setText(itemData.getEvaluate());
        tvGoodsName.setText(itemData.getGoods_name());
        tvPj.setText(itemData.getContent());
        tvRqGg.setText(itemData.getAdd_time_format() + " ");
        // The reply text view is hidden on every bind, whatever the entity holds.
        tvHuifu.setVisibility(View.GONE);
        List<String> list = new ArrayList<>();
        if(!android.text.TextUtils.isEmpty(itemData.getImg())){
            // String.split drops trailing empty strings, so "a.jpg,b.jpg" gives two pictures and
            // "a.jpg," gives one. A null or empty img skips this and leaves the list empty.
            String[] split = itemData.getImg().split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        }

        if (list.size()>0){
            tpZsLayout.setVisibility(View.VISIBLE);
        }else {
            tpZsLayout.setVisibility(View.GONE);
        }

        // Called even with an empty list, so a recycled holder does not keep the previous
        // comment's pictures.
        adapter.setList(list);

        List<MyCommentEntity.ReplyBean> reply = itemData.getReply();
        if (reply != null && reply.size() > 0) {
            hf_list.setVisibility(View.VISIBLE);
            // mContext is cast to Activity for HfAdater, so the holder must be created from an
            // Activity context.
            HfAdater hfAdater = new HfAdater((Activity) mContext);
            hf_list.setAdapter(hfAdater);
            hfAdater.setData(reply);
        } else {
            hf_list.setVisibility(View.GONE);
        }

    }

    private void initView(View rootView) {
        tvHuifu = (TextView) rootView.findViewById(R.id.tv_huifu);
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvYpj = (TextView) rootView.findViewById(R.id.tv_ypj);
        tvGoodsName = (TextView) rootView.findViewById(R.id.tv_goods_name);
        tvPj = (TextView) rootView.findViewById(R.id.tv_pj);
        tvRqGg = (TextView) rootView.findViewById(R.id.tv_rqGg);
        syList = (XGridViewForScrollView) rootView.findViewById(R.id.sy_list);
        // One adapter per holder, attached once here and refilled through setList in
        // onBindViewHolder.
        adapter = new PicturePresentationAdapter(mContext);
        syList.setAdapter(adapter);
        tpZsLayout = (LinearLayout) rootView.findViewById(R.id.tp_zs_layout);
        hf_list = (XListViewForScrollView) rootView.findViewById(R.id.hf_list);
    }


}
