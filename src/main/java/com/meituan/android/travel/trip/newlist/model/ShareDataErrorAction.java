/*
 * Error callback for ShareDataModel's share-data request. On any Throwable it sets the model's
 * data to null through ShareDataModel.clearData.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ShareDataErrorAction implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Model whose data is cleared; fixed at construction.
     */
    public final ShareDataModel shareDataModel;

    public ShareDataErrorAction(ShareDataModel shareDataModel) {
        this.shareDataModel = shareDataModel;
    }

    public final void call(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "68a72584319487ca4adc198b99be7fa4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "68a72584319487ca4adc198b99be7fa4", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            // The Throwable is not passed on, so the failure's cause goes no further than this
            // call.
            ShareDataModel.clearData(this.shareDataModel, null);
        }
    }
}
