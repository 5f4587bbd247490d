package com.meituan.android.travel.dealdetail.grouptour.block.baseinfo.event;

/**
 * The extra height, in pixels, that the base info blocks cover under the page's sticky tab bar.
 */
public class BaseInfoOffsetEvent {
    public int offset;

    public BaseInfoOffsetEvent(int offset) {
        this.offset = offset;
    }
}
