/*
 * Click handler for one photo cell of the tag album grid. It records the adapter and the cell's
 * position when it is built. On click it forwards both, plus the clicked view, to the static
 * TravelPoiTagAlbumAdapter.onItemClick, which opens the full picture album at that position.
 * Instances come from create, which every bind calls afresh.
 */
package com.meituan.android.travel.poi.poialbumtag;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelPoiTagAlbumAdapter adapter;
    /**
     * Adapter position captured at bind time and not re-read on click, so it is the index the cell
     * had when it was last bound.
     */
    private final int position;

    public PhotoClickListener(TravelPoiTagAlbumAdapter travelPoiTagAlbumAdapter, int i) {
        this.adapter = travelPoiTagAlbumAdapter;
        this.position = i;
    }

    public static View.OnClickListener create(TravelPoiTagAlbumAdapter travelPoiTagAlbumAdapter, int i) {
        if (PatchProxy.isSupport(new Object[]{travelPoiTagAlbumAdapter, new Integer(i)}, null, changeQuickRedirect, true, "5f280d60f29030bcc3b704486e5ac0f7", 4611686018427387904L, new Class[]{TravelPoiTagAlbumAdapter.class, Integer.TYPE}, View.OnClickListener.class)) {
            return (View.OnClickListener) PatchProxy.accessDispatch(new Object[]{travelPoiTagAlbumAdapter, new Integer(i)}, null, changeQuickRedirect, true, "5f280d60f29030bcc3b704486e5ac0f7", new Class[]{TravelPoiTagAlbumAdapter.class, Integer.TYPE}, View.OnClickListener.class);
        }
        return new PhotoClickListener(travelPoiTagAlbumAdapter, i);
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ef13941b2a73f76b3e9ca79ad86742da", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ef13941b2a73f76b3e9ca79ad86742da", new Class[]{View.class}, Void.TYPE);
        } else {
            // Tapping the third photo, bound with position 2, opens the album at index 2.
            TravelPoiTagAlbumAdapter.onItemClick(this.adapter, this.position, view);
        }
    }
}
