/*
 * Shows a category tile with a name and a Fresco image, forces the image square on its first draw,
 * and opens the next screen on tap. The pre-draw listener set up in initView copies the image's
 * measured width into its height once per holder, guarded by isReadWidth. A tap sends the
 * category's key_id as the cat_id string and its name as title. They go to ClassFlActivity when
 * the category has subcategories and to GoodsListActivity otherwise.
 */
package com.elvatra.threedistri.holder;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.activity.shopping.ClassFlActivity;
import com.elvatra.threedistri.activity.shopping.GoodsListActivity;
import com.elvatra.threedistri.model.GoodsCategoryEntitiy;
import com.facebook.drawee.view.SimpleDraweeView;

public class HolderClassifyRight extends XViewHolder<GoodsCategoryEntitiy> {

    protected SimpleDraweeView mSimpleDraweeView;
    protected TextView tvTitle;

    private GoodsCategoryEntitiy bean;

    /**
     * Starts false. The pre-draw listener sets it after resizing, so later passes skip the resize.
     */
    public boolean isReadWidth;

    public HolderClassifyRight(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_classify_tight, adapter);

        initView(itemView);
    }

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);

        ViewTreeObserver vto = mSimpleDraweeView.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if(!isReadWidth){
                    // The cast requires the image to sit in a RelativeLayout. A measured width of
                    // 180px gives a height of 180px.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSimpleDraweeView.getLayoutParams();
                    params.height = mSimpleDraweeView.getWidth();
                    mSimpleDraweeView.setLayoutParams(params);
                    isReadWidth = true;// 读取赋值一次
                }
                // Returning true lets the pending draw go ahead each time.
                return true;
            }
        });
    }

    @Override
    public void onBindViewHolder(GoodsCategoryEntitiy itemData) {
        super.onBindViewHolder(itemData);
        bean = itemData;

        tvTitle.setText(itemData.getName());
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getImage()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only is_subordinate 1 opens ClassFlActivity. A value of 0, or any other value, goes to
        // the goods list.
        if (bean.getIs_subordinate()==1){//是否存在下级分类 1是
            mContext.startActivity(new Intent(mContext, ClassFlActivity.class).
                    putExtra("cat_id",bean.getKey_id()+"").putExtra("title",bean.getName()));
        }else {
            mContext.startActivity(new Intent(mContext, GoodsListActivity.class).
                    putExtra("cat_id",bean.getKey_id()+"").putExtra("title",bean.getName()));
        }


    }
}
