/*
 * Adapts View.OnClickListener to the static DealNoteView.PhoneLayout.dialPhone. Each listener
 * keeps the PhoneLayout it was created for and hands that layout and the tapped view to dialPhone.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.block.note.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhoneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * PhoneLayout's constructor calls this once, so all labels in one layout share a single
     * listener instance.
     */
    public static View.OnClickListener create(DealNoteView.PhoneLayout phoneLayout) {

        if (PatchProxy.isSupport(new Object[]{phoneLayout}, null, changeQuickRedirect, true, "a7e2454ad98c6eadfa1f39fa38b6f2f1", 4611686018427387904L, new Class[]{DealNoteView.PhoneLayout.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{phoneLayout}, null, changeQuickRedirect, true, "a7e2454ad98c6eadfa1f39fa38b6f2f1", new Class[]{DealNoteView.PhoneLayout.class}, View.OnClickListener.class);
        }

        return new PhoneClickListener(phoneLayout);
    }

    private final DealNoteView.PhoneLayout layout;

    public PhoneClickListener(DealNoteView.PhoneLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "cd84246ae8e87c31a43818f69f40bb4e", 4611686018427387906L, new Class[]{View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "cd84246ae8e87c31a43818f69f40bb4e", new Class[]{View.class}, void.class);
        } else {
            // Forwards the tapped label unchanged; dialPhone reads the PhoneItem tag and does
            // nothing for views without one or for type 0 captions.
            DealNoteView.PhoneLayout.dialPhone(layout, v);
        }
    }
}
