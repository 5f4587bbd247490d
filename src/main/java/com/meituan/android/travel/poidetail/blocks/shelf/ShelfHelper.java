package com.meituan.android.travel.poidetail.blocks.shelf;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds no state and has no members besides its constructor and the redirect field.
 */
public final class ShelfHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the PatchProxy redirect check, the constructor does nothing.
     */
    public ShelfHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8043786e8544778de942838d76a2eb8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8043786e8544778de942838d76a2eb8", new Class[0], Void.TYPE);
        }
    }
    /** The shelf of the page was shown. */
    public static void trackExposure() {
        com.meituan.android.travel.poidetail.PoiDetailTracker.sendTravelExposure();
    }

    /**
     * A deal of the shelf opens the deal page, with the deal's stid. poiId is the page's poi.
     */
    public static void openDeal(android.content.Context context, com.meituan.android.travel.poidetail.block.shelf.bean.PoiTravelDeal deal, long poiId) {
        if (context == null || deal == null || deal.getId() == null) {
            return;
        }
        // The deal page as TravelNavigator.openDeal opens it: did, channel, stid and the travel
        // order channel.
        android.content.Intent intent = new com.meituan.android.base.util.UriUtils.Builder("deal").appendParam("did", deal.getId())
                .appendParam("channel", "travel").appendParam("stid", deal.getStid()).appendParam("orderchannel", "travel").toIntent();
        context.startActivity(intent);
    }
}
