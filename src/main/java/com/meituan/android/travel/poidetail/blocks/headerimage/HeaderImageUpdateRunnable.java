/*
 * Wraps a call to the static HeaderImageView.setTouchAreaForVideoTab in a Runnable bound to one
 * view, so the call happens whenever run is invoked. Both create and run give PatchProxy the first
 * chance to handle the call, and fall through to their own body only when PatchProxy.isSupport
 * returns false.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable that forwards to {@link HeaderImageView}.
 */
public final class HeaderImageUpdateRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImageView imageView;

    public HeaderImageUpdateRunnable(HeaderImageView imageView) {
        this.imageView = imageView;
    }

    public static Runnable create(HeaderImageView headerImageView) {
        // Static, so PatchProxy sees a null target and true as the static flag; otherwise a new
        // Runnable for the given view is returned.
        return PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "3805faa04ccdcfe16f2212e68d1b0862", 4611686018427387904L, new Class[]{HeaderImageView.class}, Runnable.class) ? (Runnable) PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "3805faa04ccdcfe16f2212e68d1b0862", new Class[]{HeaderImageView.class}, Runnable.class) : new HeaderImageUpdateRunnable(headerImageView);
    }

    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c20724ff6da8f9fb10b17af2deea414", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c20724ff6da8f9fb10b17af2deea414", new Class[0], Void.TYPE);
        } else {
            HeaderImageView.setTouchAreaForVideoTab(this.imageView);
        }
    }
}
