/*
 * Carries one TripHotPoi as an Action payload in a package-private field that code in the weekhot
 * package can read. The constructor stores it unless PatchProxy reports a patch; then
 * accessDispatch receives the argument and poi stays null.
 */
package com.meituan.android.travel.homepage.block.weekhot;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.android.travel.homepage.bean.TripHotPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TripHotPoiAction extends Action<TripHotPoi> {
    TripHotPoi poi;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripHotPoiAction(TripHotPoi tripHotPoi) {
        if (!PatchProxy.isSupport(new Object[]{tripHotPoi}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{TripHotPoi.class}, Void.TYPE)) {
            this.poi = tripHotPoi;
        } else {
            Class[] paramTypes = new Class[]{TripHotPoi.class};
            PatchProxy.accessDispatch(new Object[]{tripHotPoi}, this, changeQuickRedirect, false, "", paramTypes, Void.TYPE);
        }
    }
}
