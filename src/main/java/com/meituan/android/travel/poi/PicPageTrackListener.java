/*
 * Page-change listener that keeps the picture activity's browse state current: each selected page
 * adds one to the browse count, stores the position, updates the page indicator and copies the
 * source info of the picture now shown from the image list onto the activity. When that source is
 * "poi_detail" it also sends a POI click event.
 */
package com.meituan.android.travel.poi;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.meituan.android.travel.poi.poialbum.PoiClassAlbum;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PicPageTrackListener extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final List imageList;
    public final TravelPoiAlbumPicActivity activity;

    public PicPageTrackListener(TravelPoiAlbumPicActivity travelPoiAlbumPicActivity, List list) {
        this.activity = travelPoiAlbumPicActivity;
        this.imageList = list;
    }

    @Override
    public final void onPageSelected(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "fc74c0708d8c6f37d16134326de265b8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // One is added per selection, so paging back and forth over the same picture counts
            // each visit.
            TravelPoiAlbumPicActivity.setBrowseCount(this.activity, TravelPoiAlbumPicActivity.getBrowseCount(this.activity) + 1);
            TravelPoiAlbumPicActivity.setPosition(this.activity, i);
            // The indicator is one-based: selecting index 0 of a 12-page adapter shows 1 of 12.
            this.activity.updatePageIndicator(i + 1, this.activity.viewPager.getAdapter().getCount());
            // Position i is used directly as an index into imageList, so the list needs at least
            // as many entries as the pager has pages.
            TravelPoiAlbumPicActivity.setSource(this.activity, ((PoiClassAlbum.ImgeUnit) this.imageList.get(i)).imgSourceInfo);
            // The source tested here is the one just stored from the selected picture, not the
            // screen's launch source.
            if (TextUtils.equals("poi_detail", TravelPoiAlbumPicActivity.getSource(this.activity))) {
                PoiDetailTracker.sendPoiClickEvent(TravelPoiAlbumPicActivity.getPoiId(this.activity));
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "fc74c0708d8c6f37d16134326de265b8", new Class[]{Integer.TYPE}, Void.TYPE);
    }
}
