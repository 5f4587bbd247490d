/*
 * Holds the header's ReviewHeaderData for HeaderBlock. It also carries a pending flag:
 * HeaderPresenter sets it when new data is stored, and HeaderBlock.onViewReady clears it after
 * rebuilding the tabs.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model.ReviewHeaderData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HeaderModel extends ValueHolder<ReviewHeaderData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean pending;

    public HeaderModel(ReviewHeaderData reviewHeaderData) {
        if (PatchProxy.isSupport(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "7873eb5b2ea095c96f56980e3f73c5b7", 6917529027641081856L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reviewHeaderData}, this, changeQuickRedirect, false, "7873eb5b2ea095c96f56980e3f73c5b7", new Class[]{ReviewHeaderData.class}, Void.TYPE);
            return;
        }
        // A freshly built model is not pending, so its initial empty data never triggers a tab
        // rebuild.
        this.pending = false;
        setValue(reviewHeaderData);
    }
}
