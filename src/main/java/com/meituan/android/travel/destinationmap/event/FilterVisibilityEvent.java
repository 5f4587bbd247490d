/*
 * Event whose single public visible flag, set once by the constructor, tells receivers which of
 * the two filter page states now applies.
 */
package com.meituan.android.travel.destinationmap.event;

import com.meituan.android.ripperweaver.event.Event;

/* 筛选页面状态事件
* 1.打开
* 2.关闭
* */
public class FilterVisibilityEvent extends Event {
    public boolean visible;

    public FilterVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
