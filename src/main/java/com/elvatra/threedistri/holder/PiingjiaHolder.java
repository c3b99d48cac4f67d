/*
 * Binds one order item into a review row with a product image, an editable review text and a star
 * rating, and writes edits straight back into the bound OrderBean. Text changes arrive through
 * this class's TextWatcher methods and rating changes through a listener set in initView; both
 * store into itemData. getData asks the image picker view for its submit parameter and posts it
 * with the item's key id under PJ_TP.
 */
package com.elvatra.threedistri.holder;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.elvatra.framework.XMetaUrl;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.threedistri.R;
import com.elvatra.threedistri.model.EventEntity;
import com.elvatra.threedistri.model.MyOrderEntity;
import com.elvatra.threedistri.model.PjTpEntity;
import com.elvatra.threedistri.utils.CommconUtils;
import com.elvatra.widget.MultipleChoiceView;
import com.elvatra.widget.OnParameterGetCompleted;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

/**
 * 类注释 评价holder
 */
public class PiingjiaHolder extends XViewHolder<MyOrderEntity.OrderBean> implements TextWatcher {

    public PiingjiaHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.holder_pingjia, adapter);
        initView(itemView);
    }

    @Override
    public void onBindViewHolder(MyOrderEntity.OrderBean itemData) {
        super.onBindViewHolder(itemData);
        // Stored as a string for getData, which tags the posted pictures with the key of the last
        // bound item.
        id = itemData.getKey_id() + "";
        mSimpleDraweeView.setImageURI(XMetaUrl.getUrlAll(itemData.getOriginal_img()));

        // setText fires afterTextChanged, which stores the same text back into itemData.
        mEditText.setText(itemData.getPingjia());
        // The rating listener writes the stars back too, so an unrated item is given its null
        // again.
        String sppf = itemData.getSppf();
        pf.setRating(CommconUtils.toFloat(sppf));
        itemData.setSppf(sppf);
    }

    protected SimpleDraweeView mSimpleDraweeView;
    protected EditText mEditText;
    protected RatingBar pf;
    private String id;
    protected MultipleChoiceView mMultipleChoiceViewFbtg;

    private void initView(View rootView) {
        mSimpleDraweeView = (SimpleDraweeView) rootView.findViewById(R.id.mSimpleDraweeView);
        mEditText = (EditText) rootView.findViewById(R.id.mEditText);
        mEditText.addTextChangedListener(this);
        pf = (RatingBar) rootView.findViewById(R.id.pf);
        pf.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast truncates, so 3.5 stars is stored as "3" and 0.5 stars as "0".
                int score = (int) rating;
                LogUtil.e("评分数  = " + score);
                itemData.setSppf(score + "");
            }
        });

        mMultipleChoiceViewFbtg = (MultipleChoiceView) rootView.findViewById(R.id.mMultipleChoiceView_fbtg);
    }

    /**
     * The result comes back through the callback rather than as a return value, so the event is
     * posted whenever MultipleChoiceView calls it.
     */
    public void getData() {
         mMultipleChoiceViewFbtg.getSubmitParameter(new OnParameterGetCompleted() {
            @Override
            public void onParameterGetCompleted(String parameter) {
                LogUtil.e("评价图片 ====== #####" + parameter);

                PjTpEntity pjTpEntity = new PjTpEntity();
                pjTpEntity.setId(id + "");
                pjTpEntity.setImg(parameter);
                
                EventEntity eventEntity = new EventEntity(EventEntity.PJ_TP, pjTpEntity);
                EventBus.getDefault().post(eventEntity);

            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only this callback does any work, since the other two TextWatcher methods are empty. Each
     * edit replaces the whole review text in itemData.
     */
    @Override
    public void afterTextChanged(Editable s) {
        itemData.setPingjia(s.toString());
    }
}
