/*
 * Binds one product entity into a list row with image, title, price, sales count and origin flag,
 * and opens the product detail screen when clicked. The constructor inflates the row and looks up
 * its views once; each bind then overwrites every visible field, so a recycled holder shows
 * nothing left over from an earlier item. The bound entity is kept so the click handler can hand
 * it to the detail screen through a sticky EventBus event.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.utils.XViewUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.GoodsDetailsActivity;
import com.elvatra.threedistri.commcon.TagImageSpan;
import com.elvatra.threedistri.model.GoodInfoEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据我的Adapter，初始化这个Holder。
 */
public class HolderGoodsList extends XViewHolder<GoodInfoEntity> {
    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;
    protected TextView tvJiage;
    protected TextView tvBaoyou;
    protected TextView tvYishou;
    protected View rootView;
    protected SimpleDraweeView gjImage;
    protected TextView gj;
    private GoodInfoEntity itemData;
    private GoodInfoEntity data;
    public boolean isReadWidth = false ;

    /**
     * Inflates holder_order_list through the superclass, then caches the child views so later
     * binds never look them up again.
     */
    public HolderGoodsList(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_order_list, adapter);
        initView(itemView);
    }

    private void initView(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        XViewUtil.setWToH(mSimpleDraweeView);
        tvJiage = (TextView) rootView.findViewById(R.id.tv_jiage);
        tvBaoyou = (TextView) rootView.findViewById(R.id.tv_baoyou);
        tvYishou = (TextView) rootView.findViewById(R.id.tv_yishou);
        gjImage = (SimpleDraweeView) rootView.findViewById(R.id.gj_image);
        gj = (TextView) rootView.findViewById(R.id.gj);
    }

    @Override
    public void onBindViewHolder(GoodInfoEntity user) {
        super.onBindViewHolder(user);
        data = user ;
        // Adapter positions 0 and 1 get a 40dp top padding and every other position gets zero. The
        // else branch is needed because holders are recycled: a holder first bound at position 0
        // and later reused at position 5 would otherwise keep its 40dp gap.
        if (getAdapterPosition() < 2){
            itemView.setPadding(0, XViewUtil.dip2px(mContext, 40), 0, 0);
        }else {
            itemView.setPadding(0,0, 0, 0);
        }

        itemData = user ;
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(user.getOriginal_img()));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Only one tag is prepended, and is_new wins. If both flags are "1", only "上新" appears. If
        // neither is "1", the builder stays empty before the name is appended.
        if(TextUtils.equals(user.getIs_new(),"1")){
            SpannableString ss = new SpannableString("上新");
            TagImageSpan span = new TagImageSpan(XViewUtil.sp2px(mContext, 10));
            // The span covers the whole two-character tag, so the tag is drawn as a TagImageSpan
            // at the 10sp-derived size instead of as plain text.
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(ss);
        }else if(TextUtils.equals(user.getIs_hot(),"1")){
            SpannableString ss = new SpannableString("热卖");
            TagImageSpan span = new TagImageSpan(XViewUtil.sp2px(mContext, 10));
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.append(ss);
        }
        // The space is always added, even with no tag. For example, is_hot "1" and name "Tea" give
        // "热卖 Tea", while both flags "0" give " Tea".
        stringBuilder.append(" "+user.getGoods_name());
        tvTitle.setText(stringBuilder);
        tvJiage.setText(user.getShop_price());
        tvBaoyou.setVisibility(View.VISIBLE);
        // Appends the suffix to the raw sales value. For example, 12 gives "12件已售".
        tvYishou.setText(user.getSales_sum()+"件已售");
        gjImage.setImageURI(XMetaUrl.getUrlAll(user.getNational_flag()));
        gj.setText(user.getNationality());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The entity is posted as sticky so it is still held by EventBus when the newly started
        // detail activity subscribes. It is posted before the activity is launched.
        EventBus.getDefault().postSticky(itemData);
        mContext.startActivity(new Intent(mContext, GoodsDetailsActivity.class));
    }
}
