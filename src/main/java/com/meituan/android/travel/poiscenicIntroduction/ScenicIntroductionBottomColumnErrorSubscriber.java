/*
 * Rx error callback for loading the bottom column: on any Throwable it still calls the fragment's
 * addBottomColumn, passing null in place of a BottomColumnBean.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.BottomColumnBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicIntroductionBottomColumnErrorSubscriber implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiScenicIntroductionFragment fragment;

    public ScenicIntroductionBottomColumnErrorSubscriber(TravelPoiScenicIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            // The Throwable itself is not read. The fragment gets the same call it receives on
            // success, only with null, so both outcomes reach addBottomColumn.
            TravelPoiScenicIntroductionFragment.addBottomColumn(this.fragment, (BottomColumnBean) null);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "", new Class[]{Throwable.class}, Void.TYPE);
    }
}
