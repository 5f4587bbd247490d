/*
 * Action carrying a title, subtitle and url for opening a hotel recommendation's detail, with the
 * payload held in a public params field set by the constructor.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelRecommendDetailAction
        extends com.meituan.android.ripperweaver.action.Action<HotelRecommendDetailAction.DetailParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotelRecommendDetailAction.DetailParams params;

    /**
     * Stores the given params as-is, possibly null; if a hot patch claims this constructor, it
     * returns early and params stays null.
     */
    public HotelRecommendDetailAction(HotelRecommendDetailAction.DetailParams p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, "a33f01e69c745ce73b5b5c7bd6941273", 6917529027641081856L, new Class[]{HotelRecommendDetailAction.DetailParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, "a33f01e69c745ce73b5b5c7bd6941273", new Class[]{HotelRecommendDetailAction.DetailParams.class}, Void.TYPE);
            return;
        }
        this.params = p;
    }

    public static class DetailParams {
        public String title;
        public String subTitle;
        public String url;
    }
}
