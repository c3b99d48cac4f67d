/*
 * Declares a SwipeLayout reference, its height and a two-element position array.
 */
package com.elvatra.threedistri.commcon;

import com.elvatra.framework.view.SwipeLayout;

public class SwipeLayoutDispose {
    private SwipeLayout swipeLayout;
    private int swipeLayoutHeight;
    int[] position = new int[2];

}
