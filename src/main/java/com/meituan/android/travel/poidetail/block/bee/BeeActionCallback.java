/*
 * Turns a footer jump signal from BeeFooterAdapter into a call to PoiDetailBeeView.onUriClick. The
 * bee view and the string are fixed when the listener is built, so the adapter only reports that
 * the jump point was reached.
 */
package com.meituan.android.travel.poidetail.block.bee;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BeeActionCallback implements BeeFooterAdapter.JumpListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiDetailBeeView view;
    private final String text;

    public BeeActionCallback(PoiDetailBeeView poiDetailBeeView, String str) {
        this.view = poiDetailBeeView;
        this.text = str;
    }

    /**
     * Static factory. Unless PatchProxy supplies a replacement result, it returns a new listener
     * holding both arguments as given.
     */
    public static BeeFooterAdapter.JumpListener create(PoiDetailBeeView poiDetailBeeView, String str) {
        return PatchProxy.isSupport(new Object[]{poiDetailBeeView, str}, null, changeQuickRedirect, true, "8eed8e1b68c01a7bfaf23cb432d0d422", 4611686018427387904L, new Class[]{PoiDetailBeeView.class, String.class}, BeeFooterAdapter.JumpListener.class) ? (BeeFooterAdapter.JumpListener) PatchProxy.accessDispatch(new Object[]{poiDetailBeeView, str}, null, changeQuickRedirect, true, "8eed8e1b68c01a7bfaf23cb432d0d422", new Class[]{PoiDetailBeeView.class, String.class}, BeeFooterAdapter.JumpListener.class) : new BeeActionCallback(poiDetailBeeView, str);
    }

    @Override
    public final void onJumpReached() {
        // When PatchProxy has a replacement for this method, the dispatch runs instead and the
        // bound view is never called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12a586b9b1f2352b1102190fd5f0d60e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12a586b9b1f2352b1102190fd5f0d60e", new Class[0], Void.TYPE);
        } else {
            PoiDetailBeeView.onUriClick(this.view, this.text);
        }
    }
}
