/*
 * Opens the link behind a unit title tap on the POI detail screen by delegating to the shelf jump
 * helper with the fragment's context.
 */
package com.meituan.android.travel.poidetail;

import android.view.View;

import com.meituan.android.travel.poidetail.block.shelf.widget.UnitTitleNewView;
import com.meituan.android.travel.poidetail.blocks.shelf.ShelfJumpHelper;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiDetailUnitTitleClickListener implements UnitTitleNewView.OnUnitTitleClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning fragment; only its context is used.
     */
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailUnitTitleClickListener(TravelPoiDetailNewFragment travelPoiDetailNewFragment) {
        this.fragment = travelPoiDetailNewFragment;
    }

    /**
     * The tapped view reaches only the patch check; the opening step uses just the header/footer
     * data.
     */
    @Override
    public void onClick(View view, IntroHeaderFooter introHeaderFooter) {
        // Robust hot-patch hook: a loaded patch takes over the call
        if (PatchProxy.isSupport(new Object[]{view, introHeaderFooter}, this, changeQuickRedirect, false, "332eb75358551d5ed02720d4f85010ca", 4611686018427387904L, new Class[]{View.class, IntroHeaderFooter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, introHeaderFooter}, this, changeQuickRedirect, false, "332eb75358551d5ed02720d4f85010ca", new Class[]{View.class, IntroHeaderFooter.class}, Void.TYPE);
        } else {
            // Whether a null or link-less header/footer opens anything is left to openTitleUri;
            // this method adds no check.
            ShelfJumpHelper.openTitleUri(this.fragment.getContext(), introHeaderFooter);
        }
    }
}
