/*
 * Fragment that shows a poi's tag album by handing its view to a block provider and starting a
 * data request. newInstance packs the poi id and position into arguments, and onCreate reads them
 * back. onViewCreated creates an AlbumTabBlockProvider on the root LinearLayout, registers an
 * AlbumTabPresenter carrying the poi id on the provider's white board, then asks the white board
 * for data under the event key of PhotoAlbumTabModel. onStop and onDestroy forward to the
 * provider, so it follows the fragment's lifecycle.
 */
package com.meituan.android.travel.poi.poialbumtag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbumtag.ripper.AlbumTabBlockProvider;
import com.meituan.android.travel.poi.poialbumtag.ripper.AlbumTabPresenter;
import com.meituan.android.travel.poi.poialbumtag.ripper.TravelPoiTagAlbumViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class TravelPoiTagAlbumFragment extends Fragment {

    /**
     * Use this instead of the bare constructor. onCreate reads the id and position from the
     * arguments set here, and Android keeps those arguments when it recreates the fragment.
     */
    public static TravelPoiTagAlbumFragment newInstance(long id, int index) {
        if (!PatchProxy.isSupport(new Object[]{new Long(id), new Integer(index)}, null, changeQuickRedirect, true, "e234c6cb034c8c3dae031b6e99492ab7", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, TravelPoiTagAlbumFragment.class)) {
            TravelPoiTagAlbumFragment albumFragment = new TravelPoiTagAlbumFragment();
            Bundle bundle = new Bundle();
            bundle.putLong(KEY_POI_ID, id);
            bundle.putInt(KEY_POSITION, index);
            albumFragment.setArguments(bundle);
            return albumFragment;
        } else {
            return (TravelPoiTagAlbumFragment) PatchProxy.accessDispatch(new Object[]{new Long(id), new Integer(index)}, null, changeQuickRedirect, true, "e234c6cb034c8c3dae031b6e99492ab7", new Class[]{Long.TYPE, Integer.TYPE}, TravelPoiTagAlbumFragment.class);
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Argument keys; newInstance and onCreate must use the same strings.
     */
    private static final String KEY_POI_ID = "poi_id_key";
    private static final String KEY_POSITION = "position_key";
    private long poiId;

    private int position;

    /**
     * Assigned in onViewCreated and used by onStop and onDestroy, so those two calls assume the
     * view has been created.
     */
    public AlbumTabBlockProvider presenter;

    public TravelPoiTagAlbumFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1e340d7fdbe2355dac14d9253032004", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1e340d7fdbe2355dac14d9253032004", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "9c6686f5a44d184fe0a1551ae77871b6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "9c6686f5a44d184fe0a1551ae77871b6", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        super.onCreate(bundle);
        // getArguments is non-null only when the fragment came from newInstance. getLong and
        // getInt return 0 when a key is missing.
        poiId = getArguments().getLong(KEY_POI_ID);
        position = getArguments().getInt(KEY_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "29e62f3c1748746d63f683d31ed71074", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "29e62f3c1748746d63f683d31ed71074", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        return inflater.inflate(R.layout.trip_travel__fragment_travel_poi_tag_album, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "da6389009c1b8c2492426d7144053840", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "da6389009c1b8c2492426d7144053840", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // This LinearLayout is handed to the provider's onCreate together with the saved state.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.poi_tag_album_root_view);
        // Order matters here. initBlockProvider creates presenter, which initEventPresenter and
        // sendEvent both reach through getWhiteBoard, and the AlbumTabPresenter is put on the
        // white board before requestData is called with its key.
        initBlockProvider(savedInstanceState, linearLayout);
        // The key is derived from the PhotoAlbumTabModel class, and the same string is given both
        // to the AlbumTabPresenter and to requestData.
        String key = Event.getKey(TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class);
        initEventPresenter(key);
        sendEvent(key);
    }

    private void initBlockProvider(Bundle savedInstanceState, LinearLayout linearLayout) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, linearLayout}, this, changeQuickRedirect, false, "30928acdf18fee151d1d549211f74ecf", 4611686018427387904L, new Class[]{Bundle.class, LinearLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState, linearLayout}, this, changeQuickRedirect, false, "30928acdf18fee151d1d549211f74ecf", new Class[]{Bundle.class, LinearLayout.class}, Void.TYPE);
            return;
        }
        // The context is wrapped in a WeakReference, so the provider does not hold it strongly.
        presenter = new AlbumTabBlockProvider(new WeakReference<>(getContext()), getFragmentManager(), poiId, position);
        presenter.onCreate(linearLayout, savedInstanceState);
    }

    private void initEventPresenter(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "068a8224618183322b5fcc795cc12444", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "068a8224618183322b5fcc795cc12444", new Class[]{String.class}, Void.TYPE);
            return;
        }
        AlbumTabPresenter presener = new AlbumTabPresenter(getContext(), key, null);
        // This check mirrors AlbumTabPresenter's poiId setter. With a patch for that setter, the
        // value goes through accessDispatch; otherwise the field is assigned directly.
        if (PatchProxy.isSupport(new Object[]{new Long(poiId)}, presener, AlbumTabPresenter.changeQuickRedirect, false, "b74409831c18a7752645a8dbe4c8f9f9", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId)}, presener, AlbumTabPresenter.changeQuickRedirect, false, "b74409831c18a7752645a8dbe4c8f9f9", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            presener.poiId = poiId;
        }
        presenter.getWhiteBoard().putModel(presener);
    }

    private void sendEvent(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "730a7bcf5869a888ba72496d0a8f95bd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "730a7bcf5869a888ba72496d0a8f95bd", new Class[]{String.class}, Void.TYPE);
            return;
        }
        presenter.getWhiteBoard().requestData(key);
    }


    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca884aa5f7fef169b8d75688a7325c22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca884aa5f7fef169b8d75688a7325c22", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // The provider is stopped after the fragment's own onStop has run.
        presenter.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea3842aa8d6f9ebaecd5f9faf8b5a8ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea3842aa8d6f9ebaecd5f9faf8b5a8ee", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The provider is destroyed after super.onDestroy, so its lifetime ends together with the
        // fragment's.
        presenter.onDestroy();
    }
}
