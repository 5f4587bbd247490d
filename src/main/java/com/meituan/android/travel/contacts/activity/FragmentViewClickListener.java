/*
 * Holds one fragment and relays each view click to it. Unlike the dialog listeners, it can be
 * built only through its constructor, so PatchProxy can replace onClick but not construction.
 */
package com.meituan.android.travel.contacts.activity;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler that opens the delete dialog through TravelContactsEditFragment.onDeleteViewClick.
 * It has no factory, so callers construct it directly.
 */
public final class FragmentViewClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelContactsEditFragment fragment;

    public FragmentViewClickListener(TravelContactsEditFragment travelContactsEditFragment) {
        this.fragment = travelContactsEditFragment;
    }

    @Override
    public final void onClick(View view) {
        // A registered redirect replaces the relay entirely, and the fragment is then not called
        // from here.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "66c60ba4600297850dc485548b1ca857", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "66c60ba4600297850dc485548b1ca857", new Class[]{View.class}, Void.TYPE);
        } else {
            // The clicked view is passed on unchanged, together with the fragment captured at
            // construction.
            TravelContactsEditFragment.onDeleteViewClick(this.fragment, view);
        }
    }
}
