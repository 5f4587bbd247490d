/*
 * A full-screen search page for points inside a scenic area. newInstance packs a poi id and
 * coordinates into the arguments, onCreate reads them back, and onCreateView builds a
 * ScenicSearchBlock from them and attaches it to the content view. The lifecycle methods from
 * onStart on forward to that block, so it must exist before the fragment starts. In onStart, the
 * fragment subscribes to the block's item-click and close events: a click returns the item id to
 * the hosting activity with result code 200 and finishes it, and a close just finishes it.
 */
package com.meituan.android.travel.scenicmap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.scenicmap.block.search.ScenicSearchBlock;
import com.meituan.android.travel.scenicmap.block.search.event.SearchCloseEvent;
import com.meituan.android.travel.scenicmap.block.search.event.SearchItemClickEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.functions.Action1;

public class TravelScenicMapSearchFragment extends TravelBaseRxDetailFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreateView runs. onStart, onResume, onPause, onStop and onDestroy call it
     * without a null check.
     */
    private ScenicSearchBlock searchBlock;
    private String poiId;
    private double longitude;
    private double latitude;

    public TravelScenicMapSearchFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "801fdd0aa63896a40855cdd1305a7682", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "801fdd0aa63896a40855cdd1305a7682", new Class[0], Void.TYPE);
        }
    }

    public static TravelScenicMapSearchFragment newInstance(String poiId, double lat, double lng) {
        // When PatchProxy.isSupport reports a patch, its fragment is returned instead.
        if (PatchProxy.isSupport(new Object[]{poiId, new Double(lat), new Double(lng)}, null, changeQuickRedirect, true, "d2e8abdfcab99aed6fef23ec49c7460a", 4611686018427387904L, new Class[]{String.class, Double.TYPE, Double.TYPE}, TravelScenicMapSearchFragment.class)) {
            return (TravelScenicMapSearchFragment) PatchProxy.accessDispatch(new Object[]{poiId, new Double(lat), new Double(lng)}, null, changeQuickRedirect, true, "d2e8abdfcab99aed6fef23ec49c7460a", new Class[]{String.class, Double.TYPE, Double.TYPE}, TravelScenicMapSearchFragment.class);
        }
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate.
        bundle.putString("poiId", poiId);
        bundle.putDouble("lat", lat);
        bundle.putDouble("lng", lng);
        TravelScenicMapSearchFragment travelScenicMapSearchFragment = new TravelScenicMapSearchFragment();
        travelScenicMapSearchFragment.setArguments(bundle);
        return travelScenicMapSearchFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0b0941aff8850c9f9e76b4426678a413", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0b0941aff8850c9f9e76b4426678a413", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without arguments, poiId stays null and both coordinates stay 0.0, and the search block
        // is still built from those values.
        if (getArguments() != null) {
            this.poiId = getArguments().getString("poiId");
            this.latitude = getArguments().getDouble("lat");
            this.longitude = getArguments().getDouble("lng");
        }
    }

    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0918cd353190655c856aed36ee2be536", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0918cd353190655c856aed36ee2be536", new Class[0], View.class);
        }
        // Inflated with no parent, so the layout's root layout parameters are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__scenic_map_search_fragment, null, false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d8534c5b3f0cfb204c8545b5b45fb2bd", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d8534c5b3f0cfb204c8545b5b45fb2bd", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The cast on the next lines requires the view returned by the superclass to be a
        // ViewGroup for the block to attach into.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // onCreate has already run by now, so the block receives the values read from the
        // arguments.
        this.searchBlock = new ScenicSearchBlock(new WeakReference<>(getContext()), this.poiId, this.latitude, this.longitude);
        this.searchBlock.onCreate((ViewGroup) contentView, savedInstanceState);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d9d125454b0ea6e14277b98d818d7599", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "d9d125454b0ea6e14277b98d818d7599", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        setState(1);
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62b516f00640d020a7bb322451a53cb9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62b516f00640d020a7bb322451a53cb9", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // The block is started before the subscriptions are made, so it is running by the time its
        // events are listened for.
        this.searchBlock.onStart();
        // A picked search item is handed back to the calling activity
        this.searchBlock.getBlockHelper().getObservable(Event.getKey(SearchItemClickEvent.class), Integer.class).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer resId) {
                if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "7e7571f1328b2868fcb163c2707b0c3a", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "7e7571f1328b2868fcb163c2707b0c3a", new Class[]{Integer.class}, Void.TYPE);
                } else {
                    // The caller has to check for result code 200 and read the "itemId" extra to
                    // get the chosen item.
                    Intent intent = new Intent();
                    intent.putExtra("itemId", resId);
                    // getActivity is called without a check, so an event after the fragment
                    // detaches would fail here.
                    TravelScenicMapSearchFragment.this.getActivity().setResult(200, intent);
                    TravelScenicMapSearchFragment.this.getActivity().finish();
                }
            }
        });
        this.searchBlock.getBlockHelper().getObservable(Event.getKey(SearchCloseEvent.class), Integer.class).subscribe(new Action1<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Integer result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2934e092ac510f3c890456953afa7efa", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2934e092ac510f3c890456953afa7efa", new Class[]{Integer.class}, Void.TYPE);
                } else {
                    // Finishing without setResult leaves the hosting activity's default result.
                    TravelScenicMapSearchFragment.this.getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75440acb582f511abb62346e811eeea1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75440acb582f511abb62346e811eeea1", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Each forwarding call runs after the superclass handler, so the fragment's own state is
        // updated before the block's.
        this.searchBlock.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "712f65514d71506a8f6d3cd56a1947dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "712f65514d71506a8f6d3cd56a1947dc", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.searchBlock.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee14a1db1248346bebdb54494cbc6d8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee14a1db1248346bebdb54494cbc6d8b", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.searchBlock.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49d8e33710e3bef5224db2a56ab2bde5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49d8e33710e3bef5224db2a56ab2bde5", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The block is destroyed after the fragment's own teardown.
        this.searchBlock.onDestroy();
    }
}
