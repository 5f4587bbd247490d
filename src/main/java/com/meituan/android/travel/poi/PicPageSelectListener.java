/*
 * Page-change listener for the full-screen picture pager that, on each page selection, stores the
 * new position on the activity, tells the activity which picture is now shown, and then records a
 * page track event, in that order.
 */
package com.meituan.android.travel.poi;

import android.support.v4.view.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PicPageSelectListener extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiAlbumPicActivity activity;

    public PicPageSelectListener(TravelPoiAlbumPicActivity travelPoiAlbumPicActivity) {
        this.activity = travelPoiAlbumPicActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        // The default handling runs before the three activity calls; a PatchProxy redirect
        // replaces all of them with the dispatched call.
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "08efcb51d5b5a8e95908897177e69c66", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            super.onPageSelected(i);
            TravelPoiAlbumPicActivity.setPosition(this.activity, i);
            this.activity.onPictureSelected(i);
            TravelPoiAlbumPicActivity.trackPage(this.activity);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "08efcb51d5b5a8e95908897177e69c66", new Class[]{Integer.TYPE}, Void.TYPE);
    }
}
