/*
 * Click listener for the popup's blank area that closes the popup through the activity's static
 * closePopup. That method cancels the list fragment and then finishes. Its onClick, like create,
 * first checks for a PatchProxy redirect.
 */
package com.meituan.android.travel.contacts.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpaceClickListener2 implements View.OnClickListener {
    /**
     * Static redirect holder that the PatchProxy checks in create and onClick read.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Activity to close; fixed when the listener is created.
     */
    private final TravelContactsPopupActivity activity;

    public SpaceClickListener2(TravelContactsPopupActivity travelContactsPopupActivity) {
        this.activity = travelContactsPopupActivity;
    }

    public static View.OnClickListener create(TravelContactsPopupActivity travelContactsPopupActivity) {
        // Without a redirect this builds a new listener for the given activity.
        return PatchProxy.isSupport(new Object[]{travelContactsPopupActivity}, null, changeQuickRedirect, true, "f9837df14720677a424d6c1a91c6d4a5", 4611686018427387904L, new Class[]{TravelContactsPopupActivity.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelContactsPopupActivity}, null, changeQuickRedirect, true, "f9837df14720677a424d6c1a91c6d4a5", new Class[]{TravelContactsPopupActivity.class}, View.OnClickListener.class) : new SpaceClickListener2(travelContactsPopupActivity);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "956aa5a076533b3a49b51dd46f7e3e24", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "956aa5a076533b3a49b51dd46f7e3e24", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed on, but closing does not depend on which view was tapped.
            TravelContactsPopupActivity.closePopup(this.activity, view);
        }
    }
}
