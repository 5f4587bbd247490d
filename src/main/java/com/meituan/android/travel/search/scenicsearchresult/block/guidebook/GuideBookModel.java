/*
 * Holds the latest ScenicSearchPlayGuide for the guide-book view. It also keeps a dataPending flag
 * that the presenter raises on new data and GuideBookView.onViewReady clears once it applies the
 * value.
 */
package com.meituan.android.travel.search.scenicsearchresult.block.guidebook;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchPlayGuide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuideBookModel extends ValueHolder<ScenicSearchPlayGuide> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts false, so onViewReady does nothing until the presenter's subscription has delivered a
     * guide.
     */
    public boolean dataPending;

    public GuideBookModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b86099f8077a4b682016ce8d900ab652", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b86099f8077a4b682016ce8d900ab652", new Class[0], Void.TYPE);
        } else {
            this.dataPending = false;
        }
    }
}
