/*
 * Hosts a shelf for one poi inside a fragment. newInstance packs an extra info string and a poi id
 * into the arguments; onCreateView reads them back, builds a full-size vertical root, creates a
 * JJNewShelfRipper over it and requests the shelf data. Every method first asks PatchProxy whether
 * a replacement is registered and, if so, hands the call to it and skips its own body. Lifecycle
 * calls are forwarded to the ripper once it exists, and loadData can be called again later to
 * refetch for another poi or extra info.
 */
package com.meituan.android.travel.hoteltrip.newshelf;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.android.travel.hoteltrip.newshelf.model.JJNewShelfModel;
import com.meituan.android.travel.hoteltrip.newshelf.ripper.JJNewShelfRipper;
import com.meituan.hotel.android.compat.template.rx.RxBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Observable;

public class TravelJJNewShelfFragment extends RxBaseFragment {
    /**
     * Static hook passed to every PatchProxy check in this class; each method consults it before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private JJNewShelfRipper presenter;

    /**
     * The keys "data" and "poiId" written here must match the ones onCreateView reads; an id of -1
     * is stored as given.
     */
    public static TravelJJNewShelfFragment newInstance(String extraInfo, int builtinPoiId) {
        // When PatchProxy reports a patch for this static method, the patch's return value
        // replaces the fragment built below.
        if (PatchProxy.isSupport(new Object[]{extraInfo, new Integer(builtinPoiId)}, null, changeQuickRedirect, true, "a2bfabf83a1b35711c385339afab7ce9", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, TravelJJNewShelfFragment.class)) {
            return (TravelJJNewShelfFragment) PatchProxy.accessDispatch(new Object[]{extraInfo, new Integer(builtinPoiId)}, null, changeQuickRedirect, true, "a2bfabf83a1b35711c385339afab7ce9", new Class[]{String.class, Integer.TYPE}, TravelJJNewShelfFragment.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("data", extraInfo);
        bundle.putInt("poiId", builtinPoiId);
        TravelJJNewShelfFragment fragment = new TravelJJNewShelfFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public TravelJJNewShelfFragment() {
        // With a patch present the call is dispatched to it; otherwise the constructor does
        // nothing beyond the default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a01035f4864ec093d43c2dfc6e9a7661", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a01035f4864ec093d43c2dfc6e9a7661", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch handles onCreate, the method returns right after dispatching, so the super
        // call below is reached only without a patch.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19cb4314047edfc2747d002990629bca", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "19cb4314047edfc2747d002990629bca", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2d2721534f04e4eb20da41c7f75a34b2", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "2d2721534f04e4eb20da41c7f75a34b2", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The root is built in code instead of inflated, filling its parent and stacking the
        // ripper's content vertically.
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Arguments must have been set, as newInstance does; a fragment made with the bare
        // constructor has none to read, and Bundle.getInt gives 0 for a missing key.
        Bundle args = getArguments();
        int builtinPoiId = args.getInt("poiId");
        String extraInfo = args.getString("data");
        initView(root, savedInstanceState, builtinPoiId, extraInfo);
        return root;
    }

    /**
     * Creates the ripper for this view and starts the first load; it runs once per onCreateView,
     * so a recreated view gets a new ripper that replaces the old one.
     */
    private void initView(ViewGroup container, Bundle savedInstanceState, int builtinPoiId, String extraInfo) {
        if (PatchProxy.isSupport(new Object[]{container, savedInstanceState, new Integer(builtinPoiId), extraInfo}, this, changeQuickRedirect, false, "7120bd3355a94a724e8c2c73416239d2", 4611686018427387904L, new Class[]{ViewGroup.class, Bundle.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container, savedInstanceState, new Integer(builtinPoiId), extraInfo}, this, changeQuickRedirect, false, "7120bd3355a94a724e8c2c73416239d2", new Class[]{ViewGroup.class, Bundle.class, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // The ripper gets only a weak reference to the context, so it does not keep the context
        // reachable by itself.
        presenter = new JJNewShelfRipper(new WeakReference(getContext()), builtinPoiId);
        // onCreate runs before loadData because loadData reads presenter.getBlockHelper().
        presenter.onCreate(container, savedInstanceState);
        loadData(builtinPoiId, extraInfo);
    }

    /**
     * Package-private so TravelJJNewShelfModuleImp can trigger a reload; does nothing before the
     * view has created the ripper.
     */
    void loadData(int builtinPoiId, String extraInfo) {
        if (PatchProxy.isSupport(new Object[]{new Integer(builtinPoiId), extraInfo}, this, changeQuickRedirect, false, "6b484aba6673595ee397616048d4797f", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(builtinPoiId), extraInfo}, this, changeQuickRedirect, false, "6b484aba6673595ee397616048d4797f", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Before onCreateView the ripper is null, and this check turns an early call into a no-op.
        if (presenter != null) {
            RipperModel model = presenter.getBlockHelper();
            // Lets the model reuse this fragment's avoidStateLoss().
            RipperBlock block = new RipperBlock() {
                @Override
                public final <T> Observable.Transformer<T, T> avoidStateLoss() {
                    return TravelJJNewShelfFragment.this.avoidStateLoss();
                }
            };
            // Each call registers a new model keyed by the event key of TravelJJNewShelfData,
            // carrying the poi id, extra info and the state-loss block.
            JJNewShelfModel jjNewShelfModel = new JJNewShelfModel(builtinPoiId, extraInfo, Event.getKey(TravelJJNewShelfData.class), block);
            model.putModel(jjNewShelfModel);
            // The key passed here must be the same one the model above was built with, or the
            // request would not reach it.
            model.requestData(Event.getKey(TravelJJNewShelfData.class));
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64b64d5eec34ae8977495f3b0d27417b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64b64d5eec34ae8977495f3b0d27417b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Lifecycle callbacks can arrive before onCreateView has built the ripper, so each one is
        // forwarded only when it exists.
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0287d3f96e69a895d2093aa5eb1ffe7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0287d3f96e69a895d2093aa5eb1ffe7b", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Resume follows the same pattern: the fragment's own super call first, then the ripper.
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "02d1b25176050e4e185be2b282374c79", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "02d1b25176050e4e185be2b282374c79", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        // Pause reaches the ripper only after super.onPause has run.
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1df048208c9113bf6948fe4875180f80", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1df048208c9113bf6948fe4875180f80", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        // Stop reaches the ripper only after super.onStop has run.
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5312e5e076ec79aa4bae1d86e29aadb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5312e5e076ec79aa4bae1d86e29aadb", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The ripper gets onDestroy last, after the fragment's own teardown, and the field is left
        // set.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
