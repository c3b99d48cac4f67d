/*
 * Gives every item the same offsets, whatever its position in the list.
 */
package com.elvatra.threedistri.commcon;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项间距：左右各留一半，底部留整个间距，两列网格中间的缝与底部一样宽。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    /**
     * @param space 间距（px）
     */
    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space / 2;
        // Right takes the rounding remainder so left plus right always equals space; with space 9,
        // left is 4 and right is 5, and two neighbours leave a 9 px gap.
        outRect.right = space - space / 2;
        outRect.bottom = space;
    }
}
