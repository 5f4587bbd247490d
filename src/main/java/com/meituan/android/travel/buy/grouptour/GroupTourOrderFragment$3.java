package com.meituan.android.travel.buy.grouptour;

import com.meituan.android.travel.buy.common.event.CheckedChangeEvent;

import rx.functions.Action1;

/**
 * Subscribes to CheckedChangeEvent. Call leaves the fragment and its data store unchanged for
 * every event.
 */
public final class GroupTourOrderFragment$3 implements Action1<CheckedChangeEvent> {
    public final GroupTourOrderFragment this$0;

    public GroupTourOrderFragment$3(GroupTourOrderFragment groupTourOrderFragment) {
        this.this$0 = groupTourOrderFragment;
    }

    public final void call(CheckedChangeEvent checkedChangeEvent) {
    }
}
