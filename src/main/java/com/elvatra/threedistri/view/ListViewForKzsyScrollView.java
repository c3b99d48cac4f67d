package com.elvatra.threedistri.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that is as tall as all its rows, so it can sit inside a ScrollView: the ScrollView
 * scrolls and the list itself never does.
 */
public class ListViewForKzsyScrollView extends ListView {

    public ListViewForKzsyScrollView(Context context) {
        super(context);
    }

    public ListViewForKzsyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size a spec can hold (the top two bits are the mode) makes
        // ListView measure every row and report their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
