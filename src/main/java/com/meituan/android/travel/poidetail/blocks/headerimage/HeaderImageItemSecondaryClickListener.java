/*
 * Wraps a HeaderImageView and an item id into a View.OnClickListener; each click sends the view,
 * that id and the clicked View to the static HeaderImageView.onImageTabClick. The id is final, so
 * an instance keeps reporting the id it was created with. Both create and onClick let PatchProxy
 * take the call when PatchProxy.isSupport returns true, and otherwise run their own body.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Second click listener that forwards an item click with its id to {@link HeaderImageView}.
 */
public final class HeaderImageItemSecondaryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final HeaderImageView imageView;
    /**
     * Set once by the constructor with no range check, so any long, including zero or a negative
     * value, is passed on unchanged.
     */
    private final long itemId;

    public HeaderImageItemSecondaryClickListener(HeaderImageView imageView, long itemId) {
        this.imageView = imageView;
        this.itemId = itemId;
    }

    public static View.OnClickListener create(HeaderImageView headerImageView, long itemId) {
        return PatchProxy.isSupport(new Object[]{headerImageView, new Long(itemId)}, null, changeQuickRedirect, true, "3edb879892a89f4f70e511dceb871075", 4611686018427387904L, new Class[]{HeaderImageView.class, Long.TYPE}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerImageView, new Long(itemId)}, null, changeQuickRedirect, true, "3edb879892a89f4f70e511dceb871075", new Class[]{HeaderImageView.class, Long.TYPE}, View.OnClickListener.class) : new HeaderImageItemSecondaryClickListener(headerImageView, itemId);
    }

    public final void onClick(View view) {
        // The instance method passes this and false as the static flag, unlike create, which
        // passes null and true.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3267875b643cfd3d96dd5900c9b3ebdd", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3267875b643cfd3d96dd5900c9b3ebdd", new Class[]{View.class}, Void.TYPE);
        } else {
            HeaderImageView.onImageTabClick(this.imageView, this.itemId, view);
        }
    }
}
