/*
 * Plain holder that pairs a TravelSplashViewNew with the TripSplashAnimationState driving it;
 * callers assign both public fields, and the constructor only runs the PatchProxy dispatch check.
 */
package com.meituan.android.travel.homepage.emotion.animation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SplashViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelSplashViewNew view;
    public TripSplashAnimationState viewModel;

    public SplashViewHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b278ef499139d174df6ccc0ea79619d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b278ef499139d174df6ccc0ea79619d", new Class[0], Void.TYPE);
        }
    }
}
