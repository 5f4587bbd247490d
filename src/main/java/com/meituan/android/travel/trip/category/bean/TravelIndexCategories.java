/*
 * Holds two lists of TripCategoryWithTempInfo, homepage and morepage, in public fields with no
 * logic. Unlike TripCategories, it does not implement Serializable.
 */
package com.meituan.android.travel.trip.category.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class TravelIndexCategories {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TripCategoryWithTempInfo> homepage;
    public List<TripCategoryWithTempInfo> morepage;

    public TravelIndexCategories() {
        // When a patch is registered for this constructor, PatchProxy runs it; otherwise nothing
        // happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b2232fe2e0f1b76bd028a32198b5571", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b2232fe2e0f1b76bd028a32198b5571", new Class[0], Void.TYPE);
        }
    }
}
