/*
 * Binds one goods comment (GoodsCommentEntity) on the goods detail page. Each row shows the
 * avatar, the content, a line of time plus spec name, a masked nickname, a picture grid from the
 * comma-separated img field and a reply list. initView creates the picture adapter once per
 * holder, and onBindViewHolder refills it at the end of every bind. A new HfAdater is built
 * whenever replies exist, and each section is hidden when it is empty.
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
import com.elvatra.threedistri.model.GoodsCommentEntity;
import com.elvatra.threedistri.model.common.MyCommentEntity;
import com.elvatra.threedistri.view.sliding.XGridViewForScrollView;
import com.elvatra.threedistri.view.sliding.XListViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类： 商品详情 商品评论
 *
 */
public class HolderGoodsComment extends XViewHolder<GoodsCommentEntity> {
    protected View rootView;
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvName;
    protected TextView tvContent;
    protected TextView tvSpec;
    protected XGridViewForScrollView syList;
    private PicturePresentationAdapter adapter;
    private GoodsCommentEntity itemData;
    protected LinearLayout tpZs;
    protected XListViewForScrollView hfList;

    public HolderGoodsComment(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_goods_comment, adapter);
        initView(itemView);
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvName = (TextView) rootView.findViewById(R.id.tv_name);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);
        tvSpec = (TextView) rootView.findViewById(R.id.tv_spec);
        syList = (XGridViewForScrollView) rootView.findViewById(R.id.sy_list);
        adapter = new PicturePresentationAdapter(mContext);
        syList.setAdapter(adapter);
        tpZs = (LinearLayout) rootView.findViewById(R.id.tp_zs);
        hfList = (XListViewForScrollView) rootView.findViewById(R.id.hf_list);
    }


    @Override
    public void onBindViewHolder(GoodsCommentEntity itemData) {
        super.onBindViewHolder(itemData);
        this.itemData = itemData;

        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getHead_pic()));
        tvContent.setText(itemData.getContent());
        String spec = itemData.getAdd_time_format();
        // Time and spec name are joined by two spaces; under Java string concatenation a null part
        // appears as "null".
        spec = spec + "  " + itemData.getKey_name();
        tvSpec.setText(spec);
        String name = itemData.getNickname();
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        // Nicknames are masked to their first character plus "**": "Alice" becomes "A**", a
        // one-character "A" becomes "A**", and an empty or null name becomes "**". A name that
        // already contains "**" is shown unchanged.
        if (!name.contains("**")) {
            if (name.length() <= 1) {
                name = name + "**";
            } else {
                name = name.substring(0, 1) + "**";
            }
        }
        tvName.setText(name);
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(itemData.getImg())) {
            String[] split = itemData.getImg().split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
            // The size check still matters here because split drops trailing empty strings: img
            // "," yields an empty array, so the grid is hidden.
            if (list.size() > 0) {
                tpZs.setVisibility(View.VISIBLE);
            } else {
                tpZs.setVisibility(View.GONE);
            }
        } else {
            tpZs.setVisibility(View.GONE);
        }

        List<MyCommentEntity.ReplyBean> reply=itemData.getReply_list();
        if (reply != null && reply.size() > 0) {
            hfList.setVisibility(View.VISIBLE);
            // mContext must be an Activity for this cast. A new reply adapter is made on each bind
            // that has replies.
            HfAdater hfAdater = new HfAdater((Activity) mContext);
            hfList.setAdapter(hfAdater);
            hfAdater.setData(reply);
        } else {
            hfList.setVisibility(View.GONE);
        }
        // Always called, even with an empty list, so a recycled holder drops the pictures of its
        // previous comment.
        adapter.setList(list);
    }


}
