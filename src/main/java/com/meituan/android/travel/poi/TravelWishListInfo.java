/*
 * Holds texts, an entrance image and an H5 jump URL for a wish-list feature, filled field by
 * field. It has no logic of its own.
 */
package com.meituan.android.travel.poi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class TravelWishListInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dealCountDefaultText;
    public String wishDefaultText;
    public String phoneDefaultText;
    public String bottomText;
    public String entranceImg;
    public String entranceText;
    public String describeText;
    public String h5JumpUrl;

    /**
     * Besides the patch dispatch check, this constructor does nothing, so every field starts out
     * null.
     */
    public TravelWishListInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                 "0c7c8e828c633221a1007baaab64fbe1", 6917529027641081856L, new Class[0],
                                 Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0c7c8e828c633221a1007baaab64fbe1", new Class[0], Void.TYPE);
            return;
        }

    }
}
