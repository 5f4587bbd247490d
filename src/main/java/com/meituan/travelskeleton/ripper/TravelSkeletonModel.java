/*
 * Holds whether the skeleton is shown, starting true, plus a pending visibility-refresh flag.
 */
package com.meituan.travelskeleton.ripper;

import com.meituan.android.ripperweaver.model.ValueHolder;

public class TravelSkeletonModel extends ValueHolder<Boolean> {

    // 视图下次绑定时是否需要刷新可见性，默认是false
    public boolean pendingUpdate = false;

    public TravelSkeletonModel() {
        setValue(true);
    }
}
