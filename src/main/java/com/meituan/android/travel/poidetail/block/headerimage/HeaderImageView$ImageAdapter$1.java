/*
 * Handles a tap on an image in the header's image pager. When the HeaderImageView has a click
 * listener, it records a click event tagged with the POI id, then passes the full image URL list
 * and the current position to that listener.
 */
package com.meituan.android.travel.poidetail.block.headerimage;

import android.view.View;

import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderImageView$ImageAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HeaderImageView.ImageAdapter adapter;

    public HeaderImageView$ImageAdapter$1(HeaderImageView.ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "", new Class[]{View.class}, Void.TYPE);
        } else if (HeaderImageView.getClickListener(this.adapter.headerImageView) != null) {
            IcebergTracker.clickEvent(view).bid("").channel("travel");
            IcebergTracker.extras(view).setPoiId(HeaderImageView.getPoiId(this.adapter.headerImageView));
            // getCurrentPage is treated as 1-based, so subtracting 1 gives a 0-based index; for
            // example, page 3 becomes index 2.
            HeaderImageView.getClickListener(this.adapter.headerImageView).onHeaderImageClick(HeaderImageView.getImageUrls(this.adapter.headerImageView), HeaderImageView.getCurrentPage(this.adapter.headerImageView) - 1);
        }
    }
}
