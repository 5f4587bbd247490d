/*
 * Supplies the top banner's block listener for the destination homepage fragment, which reports
 * clicks to IcebergTracker and ignores exposures.
 */
package com.meituan.android.travel.homepage;

import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment.BlockEventListener;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelHomepage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelHomepage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    /**
     * Stateless, so one instance can serve any number of banner items; neither callback reads obj
     * or the index i.
     */
    public static final class TopBannerEventListener implements BlockEventListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Empty, with no patch check, so exposures are dropped and a redirect cannot reach this
         * method.
         */
        @Override
        public final void onItemExposed(Object obj, int i) {
        }

        @Override
        public final void onItemClick(Object obj, int i) {
            if (PatchProxy.isSupport(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{obj, new Integer(i)}, this, changeQuickRedirect, false, "", new Class[]{Object.class, Integer.TYPE}, Void.TYPE);
            } else {
                // Each click is reported with the same fixed argument, whatever item or position
                // was tapped.
                IcebergTracker.reportClick("");
            }
        }
    }
}
