/*
 * Defers a call to the static HeaderImageView.setTouchAreaForTab until the Runnable is run, using
 * the view bound at construction. Both create and run check PatchProxy.isSupport first, and
 * execute their own body only when it returns false.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Runnable that forwards to {@link HeaderImageView}.
 */
public final class HeaderImageRefreshRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored as given without a null check; run passes it straight to setTouchAreaForTab.
     */
    private final HeaderImageView imageView;

    public HeaderImageRefreshRunnable(HeaderImageView imageView) {
        this.imageView = imageView;
    }

    public static Runnable create(HeaderImageView headerImageView) {
        return PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "10bc70f7d916dbbe40e9178f4ba7c639", 4611686018427387904L, new Class[]{HeaderImageView.class}, Runnable.class) ? (Runnable) PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "10bc70f7d916dbbe40e9178f4ba7c639", new Class[]{HeaderImageView.class}, Runnable.class) : new HeaderImageRefreshRunnable(headerImageView);
    }

    public final void run() {
        // run takes no parameters, so empty Object and Class arrays describe its call and
        // signature to PatchProxy.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98090d72e069303a65a5f2b76519332f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98090d72e069303a65a5f2b76519332f", new Class[0], Void.TYPE);
        } else {
            HeaderImageView.setTouchAreaForTab(this.imageView);
        }
    }
}
