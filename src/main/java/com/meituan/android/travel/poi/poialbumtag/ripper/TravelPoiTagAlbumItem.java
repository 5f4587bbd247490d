/*
 * Fragment that shows one tag's photos as a two-column grid. newInstance stores the POI id in the
 * arguments, onCreate reads it back, and onViewCreated builds an adapter with that id, attaches
 * it, feeds it albumModel and scrolls to position. albumModel and position are package-visible and
 * are read only in onViewCreated. They must therefore be assigned before the view is created;
 * later changes to them do not reach the grid.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbumtag.TravelPoiTagAlbumAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelPoiTagAlbumItem extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A null model leaves the grid empty, because setAlbum ignores null.
     */
    TravelPoiTagAlbumViewModel.TagPhotoAlbumModel albumModel;
    private TravelPoiTagAlbumAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Adapter index to scroll to when the view is first shown; 0 shows the top.
     */
    int position;
    private long poiId;
    private RecyclerView recyclerView;

    public TravelPoiTagAlbumItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be1e296d387e75f401dcc5823be2a815", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be1e296d387e75f401dcc5823be2a815", new Class[0], Void.TYPE);
        }
    }

    /**
     * Use this factory rather than the bare constructor, because onCreate reads the arguments
     * bundle that it sets.
     */
    public static TravelPoiTagAlbumItem newInstance(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "820d6df64a27b70d4449dc0f0320422b", 4611686018427387904L, new Class[]{Long.TYPE}, TravelPoiTagAlbumItem.class)) {
            return (TravelPoiTagAlbumItem) PatchProxy.accessDispatch(new Object[]{new Long(j)}, null, changeQuickRedirect, true, "820d6df64a27b70d4449dc0f0320422b", new Class[]{Long.TYPE}, TravelPoiTagAlbumItem.class);
        }
        Bundle bundle = new Bundle();
        bundle.putLong("poi_id", j);
        TravelPoiTagAlbumItem travelPoiTagAlbumItem = new TravelPoiTagAlbumItem();
        travelPoiTagAlbumItem.setArguments(bundle);
        return travelPoiTagAlbumItem;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6c616702b5cb86d65120c66fdec87450", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6c616702b5cb86d65120c66fdec87450", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // getArguments() is non-null only when arguments were set, as newInstance does. The value
        // falls back to 0 if the key is absent.
        this.poiId = getArguments().getLong("poi_id", 0L);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "b8359bbac8dc1a090759d96b6888ca01", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) ? (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "b8359bbac8dc1a090759d96b6888ca01", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class) : layoutInflater.inflate(R.layout.trip_travel__fragment_poi_tag_album_item, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3664231a28e739d05f320f972568f80a", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "3664231a28e739d05f320f972568f80a", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.tag_album_list);
        // Two columns per row.
        this.layoutManager = new GridLayoutManager(getContext(), 2);
        this.adapter = new TravelPoiTagAlbumAdapter(getContext(), this.poiId);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // Each view creation builds a fresh adapter, so the model has to be applied again here,
        // for example after the view is destroyed and recreated.
        this.adapter.setAlbum(this.albumModel);
        // Runs after the data is set so that the target position exists in the adapter.
        this.layoutManager.scrollToPosition(this.position);
    }
}
