/*
 * Action carrying only a url for a hotel recommendation's map, held in a public params field set
 * by the constructor.
 */
package com.meituan.android.travel.poidetail.blocks.hotelrecommend.actions;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotelRecommendMapAction
        extends com.meituan.android.ripperweaver.action.Action<HotelRecommendMapAction.MapParams> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public HotelRecommendMapAction.MapParams params;

    /**
     * Keeps the params reference without checking it; a patched constructor returns early and
     * leaves params null.
     */
    public HotelRecommendMapAction(HotelRecommendMapAction.MapParams p) {
        if (PatchProxy.isSupport(new Object[]{p}, this, changeQuickRedirect, false, "89b1864793ba44d0aac422da5b9eb861", 6917529027641081856L, new Class[]{MapParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{p}, this, changeQuickRedirect, false, "89b1864793ba44d0aac422da5b9eb861", new Class[]{MapParams.class}, Void.TYPE);
            return;
        }
        this.params = p;
    }

    public static class MapParams {
        public String url;
    }
}
