/*
 * Turns a dialog button click into a call to the static
 * HeaderVideoPlayClickListener.onConfirmPlay, passing the owner bound at construction together
 * with the dialog and the button index it received. Both create and onClick let PatchProxy handle
 * the call when PatchProxy.isSupport returns true, and otherwise run their own body.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Dialog button listener that forwards the click to its owner.
 */
public final class HeaderImageDialogPositiveListener implements DialogInterface.OnClickListener {

    /**
     * Shared by all instances; create and onClick hand it to PatchProxy to choose whether their
     * own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds a HeaderVideoPlayClickListener, not the HeaderImageView itself, so the click is handled by that
     * object's static onPositiveClick.
     */
    private final HeaderVideoPlayClickListener owner;

    public HeaderImageDialogPositiveListener(HeaderVideoPlayClickListener headerImageView) {
        this.owner = headerImageView;
    }

    /**
     * Static factory: PatchProxy receives a null target and true as the static flag; otherwise a
     * new listener for the given owner is returned.
     */
    public static DialogInterface.OnClickListener create(HeaderVideoPlayClickListener headerImageView) {
        return PatchProxy.isSupport(new Object[]{headerImageView}, null, changeQuickRedirect, true, "94e191f79f58c637e05ff579393f915b", 4611686018427387904L, new Class[]{HeaderVideoPlayClickListener.class}, DialogInterface.OnClickListener.class) ? (DialogInterface.OnClickListener) PatchProxy.accessDispatch(new Object[]{headerImageView}, null, changeQuickRedirect, true, "94e191f79f58c637e05ff579393f915b", new Class[]{HeaderVideoPlayClickListener.class}, DialogInterface.OnClickListener.class) : new HeaderImageDialogPositiveListener(headerImageView);
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The instance method passes this and false as the static flag, and boxes the int index
        // while Integer.TYPE records its primitive type.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bd9619ec27ca31c4b8c5204cd2a2ae67", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "bd9619ec27ca31c4b8c5204cd2a2ae67", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else {
            HeaderVideoPlayClickListener.onConfirmPlay(this.owner, dialogInterface, i);
        }
    }
}
