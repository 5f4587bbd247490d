/*
 * Turns a tap on the popup's empty space into cancelling the edit.
 * TravelContactEditBaseActivity.onCreate installs it on R.id.space through create, and each click
 * calls the activity's static cancelEdit, which looks up the tagged edit fragment and tells it to
 * cancel. PatchProxy may replace either the factory or the click handling.
 */
package com.meituan.android.travel.contacts.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpaceClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The hosting activity, passed explicitly to cancelEdit because that method is static.
     */
    private final TravelContactEditBaseActivity activity;

    public SpaceClickListener(TravelContactEditBaseActivity travelContactEditBaseActivity) {
        this.activity = travelContactEditBaseActivity;
    }

    public static View.OnClickListener create(TravelContactEditBaseActivity travelContactEditBaseActivity) {
        // Without a redirect, builds a fresh listener bound to the given activity.
        return PatchProxy.isSupport(new Object[]{travelContactEditBaseActivity}, null, changeQuickRedirect, true, "fe9002b53ad6876b76f6fc46b569e4bf", 4611686018427387904L, new Class[]{TravelContactEditBaseActivity.class}, View.OnClickListener.class) ? (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelContactEditBaseActivity}, null, changeQuickRedirect, true, "fe9002b53ad6876b76f6fc46b569e4bf", new Class[]{TravelContactEditBaseActivity.class}, View.OnClickListener.class) : new SpaceClickListener(travelContactEditBaseActivity);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8ed62435d7a9224fcec6e0a62afd2346", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8ed62435d7a9224fcec6e0a62afd2346", new Class[]{View.class}, Void.TYPE);
        } else {
            // Hands over the clicked view as well, although the cancel path reaches the fragment
            // only through the activity.
            TravelContactEditBaseActivity.cancelEdit(this.activity, view);
        }
    }
}
