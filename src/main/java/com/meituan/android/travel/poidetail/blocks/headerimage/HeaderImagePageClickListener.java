/*
 * Handles a tap on a page of the header image carousel. When the header view has an image click
 * listener, it records a click on the travel channel with the view's poi id, then hands that
 * listener every image url and the index of the tapped page.
 */
package com.meituan.android.travel.poidetail.blocks.headerimage;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderImagePageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HeaderImageView.HeaderImageAdapter adapter;

    public HeaderImagePageClickListener(HeaderImageView.HeaderImageAdapter headerImageAdapter) {
        this.adapter = headerImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        // When PatchProxy reports support, the call goes through accessDispatch and the body below
        // is skipped.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else if (HeaderImageView.getClickListener(adapter.headerImageView) != null) {
            IcebergTracker.clickEvent(view).bid("").channel("travel");
            IcebergTracker.extras(view).setPoiId(HeaderImageView.getPoiId(adapter.headerImageView));
            // The current page is reduced by one, so page 3 is passed as index 2.
            HeaderImageView.getClickListener(adapter.headerImageView).onImageClick(HeaderImageView.getImageUrls(adapter.headerImageView), HeaderImageView.getCurrentPage(adapter.headerImageView) - 1);
        }
    }
}
