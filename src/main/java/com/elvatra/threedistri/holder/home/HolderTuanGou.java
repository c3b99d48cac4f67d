/*
 * Shows a group-buy team of up to two members from a TeamInfoEntity in a holder_tuan_gou row.
 * onBindViewHolder reads the user_info list. The first member fills the leader avatar, name and
 * opening time, and the second fills the joiner avatar, name and joining time. The joiner views
 * are hidden when there is no second member, and members after the second are not shown.
 */
package com.elvatra.threedistri.holder.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.home.TeamInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderTuanGou extends XViewHolder<TeamInfoEntity> {
    protected View rootView;
    protected TextView ctRs;
    protected SimpleDraweeView tzImage;
    protected TextView tz;
    protected RelativeLayout tzLayou;
    protected SimpleDraweeView tyImage;
    protected TextView ty;
    protected RelativeLayout tyLayou;
    protected TextView tzText;
    protected TextView kt;
    protected LinearLayout tzTextLayou;
    protected TextView tyText;
    protected TextView yt;
    protected LinearLayout tyTextLayout;

    public HolderTuanGou(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_tuan_gou, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(TeamInfoEntity itemData) {
        super.onBindViewHolder(itemData);
        // getUser_info must not be null. Two or more members show the full-team text and one
        // member shows the one-missing text; an empty list leaves the previous text on a recycled
        // row.
        if (itemData.getUser_info().size() > 1) {
            ctRs.setText("两人参团");

        } else if (itemData.getUser_info().size() > 0) {
            ctRs.setText("还差1人");
        }

        if (itemData.getUser_info().size() > 0) {
            TeamInfoEntity.UserInfoBean userInfoBean = itemData.getUser_info().get(0);
            tzImage.setImageURI(XMetaUrl.getUrlAll(userInfoBean.getHead_pic()));
            tzText.setText("团长 " + userInfoBean.getNickname());
            kt.setText(userInfoBean.getAdd_time_format()+" 开团");
            // Gives the joiner avatar a new value so a one-member team does not keep a recycled
            // row's avatar; a second member overwrites it below.
            tyImage.setImageURI(XMetaUrl.getUrlAll(""));
        }

        // Example: with members A and B both blocks run, with A as leader and B as joiner, and the
        // joiner views are made visible; with only A the else branch hides them.
        if (itemData.getUser_info().size() > 1) {
            TeamInfoEntity.UserInfoBean userInfoBean = itemData.getUser_info().get(1);
            tyImage.setImageURI(XMetaUrl.getUrlAll(userInfoBean.getHead_pic()));
            tyText.setText(userInfoBean.getNickname());
            yt.setText(userInfoBean.getAdd_time_format()+" 参团");
            ty.setVisibility(View.VISIBLE);
            tyTextLayout.setVisibility(View.VISIBLE);
        } else {
            // Hiding must run on every bind that lacks a second member, since a recycled row may
            // have shown one.
            ty.setVisibility(View.GONE);
            tyTextLayout.setVisibility(View.GONE);
        }

    }

    private void initView(View rootView) {
        ctRs = (TextView) rootView.findViewById(R.id.ct_rs);
        tzImage = (SimpleDraweeView) rootView.findViewById(R.id.tz_image);
        tz = (TextView) rootView.findViewById(R.id.tz);
        tzLayou = (RelativeLayout) rootView.findViewById(R.id.tz_layou);
        tyImage = (SimpleDraweeView) rootView.findViewById(R.id.ty_image);
        ty = (TextView) rootView.findViewById(R.id.ty);
        tyLayou = (RelativeLayout) rootView.findViewById(R.id.ty_layou);
        tzText = (TextView) rootView.findViewById(R.id.tz_text);
        kt = (TextView) rootView.findViewById(R.id.kt);
        tzTextLayou = (LinearLayout) rootView.findViewById(R.id.tz_text_layou);
        tyText = (TextView) rootView.findViewById(R.id.ty_text);
        yt = (TextView) rootView.findViewById(R.id.yt);
        tyTextLayout = (LinearLayout) rootView.findViewById(R.id.ty_text_layout);
    }
}
