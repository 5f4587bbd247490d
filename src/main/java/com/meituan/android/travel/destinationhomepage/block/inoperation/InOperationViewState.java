/*
 * Carries one banner state from the presenter to the view: a visibility value, an image url and
 * the ad config passed to the banner.
 */
package com.meituan.android.travel.destinationhomepage.block.inoperation;

import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InOperationViewState {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int visibility;//展示与否的 flag
    public String imageUrl;
    public FloatAdConfig floatAdConfig;

    public InOperationViewState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d7a27520c5fb5801bfd1aa4654c9615d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d7a27520c5fb5801bfd1aa4654c9615d", new Class[0], Void.TYPE);
        } else {
            // Starts at 8, the value of View.GONE, so a fresh state is hidden until data sets it;
            // imageUrl and floatAdConfig stay null.
            this.visibility = 8;
        }
    }
}
