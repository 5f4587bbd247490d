/*
 * Adapts a MtpPayResultFragment to VisibilityTracker's listener interface. create wraps the
 * fragment, and each visibility change is handed to the fragment's static onVisibilityChanged
 * along with the stored fragment. Before running its own body, each method asks
 * PatchProxy.isSupport about its signature; when that returns true, it uses
 * PatchProxy.accessDispatch instead.
 */
package com.meituan.android.travel.pay;

import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MtpPayResultCallback implements VisibilityTracker.VisibilityListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor and passed back as the first argument of the fragment's static
     * handler, so that handler knows which fragment instance to act on.
     */
    private final MtpPayResultFragment fragment;

    public MtpPayResultCallback(MtpPayResultFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns a new callback unless PatchProxy reports support for this static signature; in that
     * case whatever accessDispatch returns is cast to the listener type.
     */
    public static VisibilityTracker.VisibilityListener create(MtpPayResultFragment fragment) {
        return !PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "faeb067fceaef1bdac90d5b637db4c6e", 4611686018427387904L, new Class[]{MtpPayResultFragment.class}, VisibilityTracker.VisibilityListener.class) ? new MtpPayResultCallback(fragment) : (VisibilityTracker.VisibilityListener) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "faeb067fceaef1bdac90d5b637db4c6e", new Class[]{MtpPayResultFragment.class}, VisibilityTracker.VisibilityListener.class);
    }

    @Override
    public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "ecfefd56be22fba7ab0b817991a9740d", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "ecfefd56be22fba7ab0b817991a9740d", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else {
            MtpPayResultFragment.onVisibilityChanged(this.fragment, visibilityState);
        }
    }
}
