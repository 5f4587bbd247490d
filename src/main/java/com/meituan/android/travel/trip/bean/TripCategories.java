/*
 * Wraps a list of homepage categories and a SkinInfo in one Serializable object. Both fields are
 * private and this class has no accessors, so code outside it can reach them only through
 * reflection.
 */
package com.meituan.android.travel.trip.bean;

import com.meituan.android.travel.homepage.emotion.bean.SkinInfo;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripCategories implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<TripCategoryWithTempInfo> homepage;
    private SkinInfo skinInfo;

    public TripCategories() {
        // When a patch is registered for this constructor, PatchProxy runs it instead; otherwise
        // nothing happens.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7248a06b28843399d2d33da7dc687ddc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7248a06b28843399d2d33da7dc687ddc", new Class[0], Void.TYPE);
        }
    }
}
