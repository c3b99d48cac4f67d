/*
 * A grid of picked images whose column count and maximum count come from XML attributes, 3 and 3
 * by default, with the work done by MultipleChoiceAdapter. getSubmitParameter builds a
 * comma-joined string of uploaded image URLs. When an image is still uploading or has no URL, it
 * waits on that image's callback and rescans. stopGetSubmitParameter clears the flag so that
 * pending callbacks stop rescanning.
 */
package com.elvatra.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.elvatra.widget.multiplechoice.R;

import java.util.List;

public class MultipleChoiceView extends RecyclerView {
    private MultipleChoiceAdapter adapter;

    public MultipleChoiceView(Context context) {
        super(context);
        init(null, 0);
    }

    public MultipleChoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MultipleChoiceView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a measure spec hold the mode, so the size is shifted right by 2 to
        // fit. AT_MOST with this bound lets the grid measure to its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Passing a null attrs from the one-argument constructor leaves both attributes at their
        // defaults.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultipleChoice);
        int numColumns = a.getInt(R.styleable.MultipleChoice_mc_NumColumns, 3);
        int maxCount = a.getInt(R.styleable.MultipleChoice_mc_MaxCount, 3);
        a.recycle();

        setLayoutManager(new GridLayoutManager(getContext(), numColumns));
        adapter = new MultipleChoiceAdapter();
        adapter.setMaxCount(maxCount);
        setAdapter(adapter);
    }

    public List<ImageEntity> getData() {
        return adapter.getData();
    }

    boolean isGetSubmitParameter;

    public void stopGetSubmitParameter() {
        isGetSubmitParameter = false;
    }

    /**
     * 得到提交的图片参数
     *
     * @param onParameterGetCompleted
     */

    public void getSubmitParameter(OnParameterGetCompleted onParameterGetCompleted) {
        // Setting the flag before the first scan lets callbacks registered by that scan trigger
        // rescans.
        isGetSubmitParameter = true;
        getSubmitPar(onParameterGetCompleted);
    }

    /**
     * 得到提交的图片参数
     *
     * @param onParameterGetCompleted
     */

    private void getSubmitPar(final OnParameterGetCompleted onParameterGetCompleted) {
        String s = "";
        for (final ImageEntity mediaBean : (List<ImageEntity>) adapter.getData()) {
            // The first image still uploading or lacking a URL gets a callback, and the scan stops
            // there. When that image finishes, the whole list is scanned again from the start.
            if (mediaBean.isUploading() || TextUtils.isEmpty(mediaBean.getUrl())) {
                mediaBean.setProgressCallback(new OnFinished() {
                    @Override
                    public void onFinished() {
                        if (isGetSubmitParameter)
                            getSubmitPar(onParameterGetCompleted);
                    }
                });
                // Returning here means the listener is called only once every image has a URL.
                return;
            } else {
                s += mediaBean.getUrl() + ",";
            }
        }

        if (!TextUtils.isEmpty(s)) {
            // This drops the trailing comma, so URLs a and b give "a,b". An empty list passes an
            // empty string.
            s = s.substring(0, s.length() - 1);
        }
        onParameterGetCompleted.onParameterGetCompleted(s);
    }
}
