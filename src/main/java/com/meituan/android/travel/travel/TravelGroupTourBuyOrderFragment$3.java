/*
 * Click handler that opens the fragment's contact selection dialog, with no analytics call.
 */
package com.meituan.android.travel.travel;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelGroupTourBuyOrderFragment$3 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelGroupTourBuyOrderFragment fragment;

    public TravelGroupTourBuyOrderFragment$3(TravelGroupTourBuyOrderFragment travelGroupTourBuyOrderFragment) {
        this.fragment = travelGroupTourBuyOrderFragment;
    }

    @Override
    public void onClick(View view) {
        // A registered patch takes over the call; otherwise the dialog is shown.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "484be5ec52782c152a2391e635e004e8", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "484be5ec52782c152a2391e635e004e8", new Class[]{View.class}, Void.TYPE);
        } else {
            TravelGroupTourBuyOrderFragment.showContactsDialog(this.fragment);
        }
    }
}
