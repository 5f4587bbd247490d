/*
 * Holds the ReviewMapData for the review-map block and adds a dirty flag. A newly built model has
 * its flag cleared, so it is not drawn until something marks it dirty.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.reviewmap;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReviewMapModel extends ValueHolder<ReviewMapData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true by ReviewMapPresenter when deal info arrives. Cleared by
     * ReviewMapView.onViewReady when it decides whether to rebuild.
     */
    public boolean dirty;

    public ReviewMapModel(ReviewMapData reviewMapData) {
        if (PatchProxy.isSupport(new Object[]{reviewMapData}, this, changeQuickRedirect, false, "5371d40b421b75508e49eefb6ce9bb74", 6917529027641081856L, new Class[]{ReviewMapData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reviewMapData}, this, changeQuickRedirect, false, "5371d40b421b75508e49eefb6ce9bb74", new Class[]{ReviewMapData.class}, Void.TYPE);
        } else {
            dirty = false;
            this.setValue(reviewMapData);
        }
    }
}
