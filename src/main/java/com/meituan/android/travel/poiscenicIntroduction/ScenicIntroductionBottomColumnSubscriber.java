/*
 * Rx success callback paired with ScenicIntroductionBottomColumnErrorSubscriber. It forwards the
 * loaded BottomColumnBean to the fragment's addBottomColumn, which the error path calls with null
 * instead.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.BottomColumnBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicIntroductionBottomColumnSubscriber implements Action1<BottomColumnBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiScenicIntroductionFragment fragment;

    public ScenicIntroductionBottomColumnSubscriber(TravelPoiScenicIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(BottomColumnBean bottomColumnBean) {
        if (!PatchProxy.isSupport(new Object[]{bottomColumnBean}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{BottomColumnBean.class}, Void.TYPE)) {
            // The bean is passed on exactly as received, so a null emitted by the source reaches
            // addBottomColumn just as the error path's null does.
            TravelPoiScenicIntroductionFragment.addBottomColumn(this.fragment, bottomColumnBean);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{bottomColumnBean}, this, changeQuickRedirect, false, "", new Class[]{BottomColumnBean.class}, Void.TYPE);
    }
}
