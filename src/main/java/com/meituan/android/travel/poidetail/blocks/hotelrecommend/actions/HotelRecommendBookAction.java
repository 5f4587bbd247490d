/*
 * Action carrying the url and title for booking from a hotel recommendation, with the payload kept
 * in a public params field set by the constructor.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelRecommendBookAction
        extends com.meituan.android.ripperweaver.action.Action<HotelRecommendBookAction.BookParams> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotelRecommendBookAction.BookParams params;

    /**
     * Stores the given params as-is, possibly null; when a hot patch claims this constructor, the
     * patch runs and params is left unset.
     */
    public HotelRecommendBookAction(HotelRecommendBookAction.BookParams p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, "ffc1a14be31b35310d4ac9f1e11dc6f4", 6917529027641081856L, new Class[]{BookParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, "ffc1a14be31b35310d4ac9f1e11dc6f4", new Class[]{BookParams.class}, Void.TYPE);
            return;
        }
        this.params = p;
    }

    public static class BookParams {
        public String url;
        public String title;
    }
}
