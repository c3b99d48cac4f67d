/*
 * Carries a scroll flag from its constructor; toTop stays false unless assigned afterwards.
 */
package com.elvatra.threedistri.model;

public class ScrollEvent {
    public boolean isScroll = false;
    public boolean toTop = false;

    public ScrollEvent(boolean isScroll) {
        this.isScroll = isScroll;
    }
}
