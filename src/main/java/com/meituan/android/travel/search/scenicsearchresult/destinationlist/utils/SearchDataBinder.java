/*
 * Starts every data load that a filtered list page needs, in a single call on the page model. The
 * filter arguments in the bundle go to each load except the ad load.
 */
package com.meituan.android.travel.search.scenicsearchresult.destinationlist.utils;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchDataBinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchDataBinder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2321c62e97d837d315b0e3e97ed7cee7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2321c62e97d837d315b0e3e97ed7cee7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Loads run in a fixed order: category (only when needCategory is true), then area, sort, POI
     * ad and external filter. A null pageModel makes the whole call a no-op.
     */
    public static void bindFilterData(PageModel pageModel, Bundle bundle, boolean needCategory) {
        if (PatchProxy.isSupport(new Object[]{pageModel, bundle, new Byte(needCategory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "85f4d00541858ad09be9326728ab6a98", 4611686018427387904L, new Class[]{PageModel.class, Bundle.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{pageModel, bundle, new Byte(needCategory ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "85f4d00541858ad09be9326728ab6a98", new Class[]{PageModel.class, Bundle.class, Boolean.TYPE}, Void.TYPE);
        } else if (pageModel != null) {
            if (needCategory) {
                pageModel.loadData("category_data", bundle);
            }
            pageModel.loadData("area_data", bundle);
            pageModel.loadData("sort_data", bundle);
            // The ad load gets a null bundle, so it does not depend on the filter arguments passed
            // to the other loads.
            pageModel.loadData("poi_ad_data", null);
            pageModel.loadData("external_filter_data", bundle);
        }
    }
}
