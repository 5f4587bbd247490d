package com.meituan.android.travel.base.fragment;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.layout.RipperLayout;
import com.meituan.android.hplus.ripper.model.ModelListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

/**
 * Forwards ripper events to every layout in the fragment's layout map; null entries are skipped.
 */
public final class TravelPullToRefreshRecyclerViewRipperFragment$2
        implements ModelListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPullToRefreshRecyclerViewRipperFragment this$0;

    public TravelPullToRefreshRecyclerViewRipperFragment$2(TravelPullToRefreshRecyclerViewRipperFragment fragment) {
        this$0 = fragment;
    }

    public final void onEvent(int type, Object[] args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), args}, this, changeQuickRedirect, false, "6555ff2a0ac1503a4cd49582593bada3", 4611686018427387904L, new Class[]{Integer.TYPE, Object[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), args}, this, changeQuickRedirect, false, "6555ff2a0ac1503a4cd49582593bada3", new Class[]{Integer.TYPE, Object[].class}, Void.TYPE);
            return;
        }
        // Type 1 reloads all layouts, then reaches the check below and returns, since 1 is not 2.
        if (type == 1) {
            Iterator iterator = TravelPullToRefreshRecyclerViewRipperFragment.getLayoutMap(this$0).values().iterator();
            while (iterator.hasNext()) {
                RipperLayout layout = (RipperLayout) iterator.next();
                if (layout != null) {
                    layout.notifyDataSetChanged();
                }
            }
        }
        // Any type other than 2 stops here, so unknown types do nothing beyond a possible reload.
        while (type != 2) {
            return;
        }
        Iterator iterator = TravelPullToRefreshRecyclerViewRipperFragment.getLayoutMap(this$0).values().iterator();
        while (iterator.hasNext()) {
            RipperLayout layout = (RipperLayout) iterator.next();
            if (layout != null) {
                // Type 2 needs a non-null args array. Exactly one element is cast to the RipperBlock2
                // to update; any other count, zero included, updates every block.
                if (args.length == 1) {
                    layout.notifyBlockChanged((RipperBlock2) args[0]);
                } else {
                    layout.notifyBlocksChanged();
                }
            }
        }
    }
}
