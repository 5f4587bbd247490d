package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiListModel$2 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiListModel outer;

    public PoiListModel$2(PoiListModel poiListModel) {
        this.outer = poiListModel;
    }

    /**
     * Errors from the request are already turned into values by onErrorReturn, so this only sees
     * failures raised after that step.
     */
    public final void call(Object obj) {
        Throwable th = (Throwable) obj;
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "c5340fab0e4fdb5aa2283a6ca1c3fd7c",
                4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c5340fab0e4fdb5aa2283a6ca1c3fd7c",
                    new Class[]{Throwable.class}, void.class);
        } else {
            // A failure clears the data, the same as a null result.
            PoiListModel.reportError(this.outer, null);
        }
    }
}
