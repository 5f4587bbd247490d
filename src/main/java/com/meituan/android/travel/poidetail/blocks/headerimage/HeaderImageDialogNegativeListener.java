/*
 * Turns a dialog button click into a call to the static HeaderVideoPlayClickListener.onCancelPlay,
 * passing the owner bound at construction together with the dialog and the button index it
 * received. Both create and onClick first ask PatchProxy whether to take over, and run their own
 * body only when PatchProxy.isSupport returns false.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button listener that forwards the click to its owner.
 */
public final class HeaderImageDialogNegativeListener implements DialogInterface.OnClickListener {

    /**
     * Shared by all instances; create and onClick both pass it to PatchProxy to decide whether
     * their own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a HeaderVideoPlayClickListener, not the HeaderImageView itself, so the click is handled by that
     * object's static onNegativeClick.
     */
    private final HeaderVideoPlayClickListener owner;

    public HeaderImageDialogNegativeListener(HeaderVideoPlayClickListener headerImageView) {
        this.owner = headerImageView;
    }

    /**
     * Static, so PatchProxy gets a null target and true as the static flag; otherwise a new
     * listener bound to the given owner is returned.
     */
    public static DialogInterface.OnClickListener create(HeaderVideoPlayClickListener headerImageView) {
        return PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "bc29fdddeab3b3f8265c289218eb5ff9", 4611686018427387904L, new Class[]{HeaderVideoPlayClickListener.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "bc29fdddeab3b3f8265c289218eb5ff9", new Class[]{HeaderVideoPlayClickListener.class}, DialogInterface.OnClickListener.class) : new HeaderImageDialogNegativeListener(headerImageView);
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int button index is boxed for the Object array, while Integer.TYPE keeps the int
        // parameter type in the signature sent to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "53b2313d3d5137057f2d8d5bd6f63783", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "53b2313d3d5137057f2d8d5bd6f63783", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            HeaderVideoPlayClickListener.onCancelPlay(this.owner, dialogInterface, i);
        }
    }
}
