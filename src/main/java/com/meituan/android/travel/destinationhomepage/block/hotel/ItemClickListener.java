/*
 * Routes clicks on hotel card item views to DestinationHotelShelves.ShelfCell.openItemUri, using
 * the Context captured when the listener was made. ShelfCell.bindView creates one through create
 * for every bound item, and the clicked view's tag decides which uri, if any, is opened.
 */
package com.meituan.android.travel.destinationhomepage.block.hotel;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemClickListener implements View.OnClickListener {

    public  static ChangeQuickRedirect changeQuickRedirect;

    private final Context context;

    public ItemClickListener(Context context) {
        this.context = context;
    }

    /**
     * Factory used by bindView; unless a PatchProxy redirect supplies the listener, it returns a
     * new instance on each call rather than a shared one.
     */
    public static View.OnClickListener create(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "50db830992009159653aaeb07b220395", 4611686018427387904L, new Class[]{
                        Context.class}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{context}, null,
                    changeQuickRedirect, true, "50db830992009159653aaeb07b220395", new Class[]{
                            Context.class}, View.OnClickListener.class);
        }
        return new ItemClickListener(context);
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                "fb68d53c9348b1e2766c3c5a629dec4f", 4611686018427387906L,
                new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                    "fb68d53c9348b1e2766c3c5a629dec4f", new Class[]{View.class},
                    Void.TYPE);
            return;
        }
        // Passes the clicked view itself, whose ShelfCell tag carries the uri to open.
        DestinationHotelShelves.ShelfCell.openItemUri(this.context, v);
    }
}
