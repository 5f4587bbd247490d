/*
 * Holds the tour details that PoiRateBlock.setPoiInfo parses with Gson from a POI's tour JSON.
 * Only placeStar is package-visible, and it is the only field read there.
 */
package com.meituan.android.travel.review;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

@NoProguard
public final class ReviewPoiTour {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String detailDesc;
    private String info;
    private double marketPrice;
    private String openTime;
    private String placeName;
    /**
     * Stays null when the JSON has no placeStar key, and then the star text is left unchanged.
     */
    String placeStar;
    private int poiid;

    /**
     * Does nothing unless patched; Gson fills the fields after creation.
     */
    public ReviewPoiTour() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59c917f520ecf4f7a09fe8b2adcd1de3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59c917f520ecf4f7a09fe8b2adcd1de3", new Class[0], Void.TYPE);
        }
    }
}
