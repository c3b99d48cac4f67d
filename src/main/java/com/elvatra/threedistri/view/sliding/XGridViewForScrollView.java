package com.elvatra.threedistri.view.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that is as tall as all its rows, so it can sit inside a ScrollView or a list row: the
 * parent scrolls and the grid itself never does.
 */
public class XGridViewForScrollView extends GridView {

    public XGridViewForScrollView(Context context) {
        super(context);
    }

    public XGridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can hold (the top two bits are the mode) makes
        // GridView measure every row and report their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
