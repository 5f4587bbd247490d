/*
 * Wraps a ReviewPagerData as the review pager block's model, with a dataChanged flag that the
 * presenter raises when new targets arrive and the view lowers once it has built a new adapter for
 * them.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.content;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReviewContentModel extends ValueHolder<ReviewPagerData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean dataChanged;

    public ReviewContentModel(ReviewPagerData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b76b182b99df71239d2a03cc07595d2c", 6917529027641081856L, new Class[]{ReviewPagerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b76b182b99df71239d2a03cc07595d2c", new Class[]{ReviewPagerData.class}, Void.TYPE);
            return;
        }
        // Starts false, so the view builds no adapter until header data has supplied targets.
        this.dataChanged = false;
        setValue(data);
    }
}
