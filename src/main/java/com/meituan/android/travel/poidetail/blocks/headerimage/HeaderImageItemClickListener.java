/*
 * Binds a HeaderImageView and an item id into a View.OnClickListener whose onClick passes both,
 * plus the clicked view, to the static HeaderImageView.onVideoCardTrack. The id is final, so each
 * instance stays tied to the id it was built with. Both create and onClick defer to PatchProxy
 * when PatchProxy.isSupport returns true, and otherwise run their own body.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click listener that forwards an item click with its id to {@link HeaderImageView}.
 */
public final class HeaderImageItemClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImageView imageView;
    /**
     * Captured at construction and final, so every click on this listener reports the same id.
     */
    private final long itemId;

    public HeaderImageItemClickListener(HeaderImageView imageView, long itemId) {
        this.imageView = imageView;
        this.itemId = itemId;
    }

    public static View.OnClickListener create(HeaderImageView headerImageView, long itemId) {
        // The long id is boxed for PatchProxy's Object array, while Long.TYPE keeps the primitive
        // long in the declared signature.
        return PatchProxy.isSupport(new Object[]{headerImageView, new Long(itemId)}, null, changeQuickRedirect, true, "f1471e7abff684354992c4022a2e66d9", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerImageView, new Long(itemId)}, null, changeQuickRedirect, true, "f1471e7abff684354992c4022a2e66d9", new Class[]{HeaderImageView.class, Long.TYPE}, View.OnClickListener.class) : new HeaderImageItemClickListener(headerImageView, itemId);
    }

    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "48b760976ee615ec9b92fb229f8f96cb", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "48b760976ee615ec9b92fb229f8f96cb", new Class[]{View.class}, Void.TYPE);
        } else {
            HeaderImageView.onVideoCardTrack(this.imageView, this.itemId, view);
        }
    }
}
