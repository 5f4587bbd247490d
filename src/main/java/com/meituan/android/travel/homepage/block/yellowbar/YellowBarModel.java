/*
 * Holds the yellow bar's ad list as its value, plus two flags used by the view and presenter:
 * whether the bar should show, and whether fresh data still waits to be displayed. Once the view
 * has attached its MultiAdView, each visibility query recomputes the flag from that widget.
 */
package com.meituan.android.travel.homepage.block.yellowbar;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.travel.widgets.ad.MultiAdView;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class YellowBarModel extends ValueHolder<List<AdConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    boolean visible;
    boolean dataUpdated;
    MultiAdView adView;

    public YellowBarModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f240208ce0b635d8a9f28a3b23c4ec9e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f240208ce0b635d8a9f28a3b23c4ec9e", new Class[0], Void.TYPE);
            return;
        }
        this.visible = true;
        this.dataUpdated = false;
        this.adView = null;
    }

    public final boolean isVisible() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0b4720204c8cc3cd551d34b2894d9207", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0b4720204c8cc3cd551d34b2894d9207", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Until createModel attaches an ad view, the stored flag is returned unchanged, and it
        // starts out true.
        if (this.adView != null) {
            this.adView.filterValidAds();
            // The bar counts as visible only when an ad remains after filtering; an index of -1
            // hides it.
            this.visible = this.adView.getCurrentIndex() != -1;
        }
        return this.visible;
    }
}
