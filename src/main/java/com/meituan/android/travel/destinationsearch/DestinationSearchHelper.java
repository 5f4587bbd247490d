/*
 * Supplies the redirect hook that DestinationSearchModel.loadData passes to PatchProxy for two
 * static lookup points, one for the search observable and one for the search service; the class
 * itself holds no logic.
 */
package com.meituan.android.travel.destinationsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DestinationSearchHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DestinationSearchHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beb913817ed40d59cfd95f6eda5a9a32", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "beb913817ed40d59cfd95f6eda5a9a32", new Class[0], Void.TYPE);
        }
    }
}
