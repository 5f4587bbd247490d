/*
 * Holds the destination section of a RecommendResponse: a city id and name, an image and two
 * counts. The class has no setters, so the fields are filled by whatever builds the object, such
 * as deserialization.
 */
package com.meituan.android.travel.recommand;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class RecommendDestination implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    int cityId;
    String cityName;
    int hotSightNum;
    String image;
    int recLineNum;

    public RecommendDestination() {
        // The constructor does nothing beyond offering the call to PatchProxy, so the fields start
        // at 0 and null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "07f10580b3ffcd7e3d995f02b17e569a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "07f10580b3ffcd7e3d995f02b17e569a", new Class[0], Void.TYPE);
        }
    }
}
