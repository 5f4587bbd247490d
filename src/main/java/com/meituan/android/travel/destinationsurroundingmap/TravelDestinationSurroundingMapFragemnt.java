/*
 * Drives the surrounding-map screen through a ripper presenter and a loader. newInstance stores
 * the selected city id in the arguments, and onCreateView reads it back. onCreateView then builds
 * SurroundingMapRipper, registers a SurroundingMapLoader under the SurroundingMapDataHolder key
 * and subscribes to that key's observable. onViewCreated calls loadData, which sets state 0 and
 * requests that key. The subscriber sets state 1 for a holder and republishes it after 300 ms,
 * sets 2 for null and 3 for anything else. Lifecycle callbacks run super first and then reach the
 * presenter.
 */
package com.meituan.android.travel.destinationsurroundingmap;

import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.destinationsurroundingmap.data.SurroundingMapDataHolder;
import com.meituan.android.travel.destinationsurroundingmap.model.SurroundingMapLoader;
import com.meituan.android.travel.destinationsurroundingmap.ripper.SurroundingMapRipper;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.functions.Action1;

public class TravelDestinationSurroundingMapFragemnt extends TravelBaseRxDetailFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Selected city id read from the selectedCityId argument in onCreateView; it is passed to both
     * the presenter and the loader.
     */
    private String cityId;
    /**
     * Loader registered with the presenter's block helper. It receives the current city id from
     * CollectionUtils2, converted with String.valueOf, followed by the selected city id.
     */
    private SurroundingMapLoader model;
    /**
     * Created in onCreateView. loadData and every lifecycle forwarder dereference it, so they
     * depend on onCreateView having run first.
     */
    private SurroundingMapRipper presenter;
    /**
     * Created lazily on KITKAT and later, so the translucent flag and the tint manager are set up
     * once per fragment instance.
     */
    private SystemBarTintManager statusBarTint;

    /**
     * The framework recreates fragments through this no-argument constructor, so state must come
     * from the arguments bundle that newInstance sets.
     */
    public TravelDestinationSurroundingMapFragemnt() {
        // A patch installed in changeQuickRedirect makes PatchProxy handle the call; every method
        // here follows this guard-then-body pattern.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5b69ef1856567a34ae32c2f90dcf7c7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5b69ef1856567a34ae32c2f90dcf7c7", new Class[0], Void.TYPE);
        }
    }

    /**
     * The id goes into arguments rather than a field so it survives the framework recreating the
     * fragment.
     */
    public static TravelDestinationSurroundingMapFragemnt newInstance(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "ab49d5fc32698f912d5dc93a5e2947c8", 4611686018427387904L, new Class[]{String.class}, TravelDestinationSurroundingMapFragemnt.class)) {
            return (TravelDestinationSurroundingMapFragemnt) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "ab49d5fc32698f912d5dc93a5e2947c8", new Class[]{String.class}, TravelDestinationSurroundingMapFragemnt.class);
        }
        Bundle bundle = new Bundle();
        bundle.putString("selectedCityId", str);
        TravelDestinationSurroundingMapFragemnt travelDestinationSurroundingMapFragemnt = new TravelDestinationSurroundingMapFragemnt();
        travelDestinationSurroundingMapFragemnt.setArguments(bundle);
        return travelDestinationSurroundingMapFragemnt;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "436d562a68d6e59ace4f3f2a12cf32dc", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "436d562a68d6e59ace4f3f2a12cf32dc", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // Requires arguments from newInstance; getArguments() is null for a fragment built only
        // with the constructor.
        this.cityId = getArguments().getString("selectedCityId");
        // The superclass view is cast to ViewGroup for the presenter, so it must be a ViewGroup.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        // The presenter holds the context through a WeakReference, so this reference alone does
        // not keep the context alive.
        this.presenter = new SurroundingMapRipper(new WeakReference<>(getContext()), this.cityId);
        this.presenter.onCreate((ViewGroup) view, bundle);
        // The block helper registers the loader and later, in the subscriber, receives the holder
        // under the map and list keys.
        RipperModel ripperModel = this.presenter.getBlockHelper();
        // The anonymous RipperBlock handed to the loader only forwards avoidStateLoss to this
        // fragment's own implementation.
        this.model = new SurroundingMapLoader(getContext(), Event.getKey(SurroundingMapDataHolder.class), new RipperBlock() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final <T> Observable.Transformer<T, T> avoidStateLoss() {
                return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbb4e3b3891db6f6e900c280d74695e0", 4611686018427387904L, new Class[0], Observable.Transformer.class)) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbb4e3b3891db6f6e900c280d74695e0", new Class[0], Observable.Transformer.class) : TravelDestinationSurroundingMapFragemnt.this.avoidStateLoss();
            }
        }, String.valueOf(CollectionUtils2.getCityId(getContext())), this.cityId);
        ripperModel.putModel(this.model);
        // Subscribes to the same key the loader was registered under and that loadData requests,
        // so results for that request arrive here.
        ripperModel.getObservable(Event.getKey(SurroundingMapDataHolder.class), SurroundingMapDataHolder.class).subscribe(new Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c1ee26197c06830ec79cf5add947bdfd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c1ee26197c06830ec79cf5add947bdfd", new Class[]{Object.class}, Void.TYPE);
                } else if (obj instanceof SurroundingMapDataHolder) {
                    // A SurroundingMapDataHolder sets state 1 at once, while the data itself is
                    // published only after the delay below.
                    TravelDestinationSurroundingMapFragemnt.this.setState(1);
                    // hand the data to the map and list blocks a little later
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f1f6d92da5e864e4291086ee8fd2d3f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f1f6d92da5e864e4291086ee8fd2d3f8", new Class[0], Void.TYPE);
                                return;
                            }
                            // Runs 300 ms later on the thread whose Looper backed the new Handler;
                            // ripperModel and obj are captured from the enclosing scope. Both keys
                            // receive the same holder instance.
                            ripperModel.putValue("surrounding_map_data_key", obj);
                            ripperModel.putValue("surrounding_list_data_key", obj);
                        }
                    }, 300L);
                } else if (obj == null) {
                    // A null result gives state 2, kept apart from state 3, which is used for any
                    // non-null object that is not a holder.
                    TravelDestinationSurroundingMapFragemnt.this.setState(2);
                } else {
                    TravelDestinationSurroundingMapFragemnt.this.setState(3);
                }
            }
        });
        return view;
    }

    @Override
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b048741feb198f86f5161502104ada23", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b048741feb198f86f5161502104ada23", new Class[0], View.class);
        }
        // Inflated with a null parent and attachToRoot false, so the root gets no layout params
        // from a container here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__destination_surrounding_map_ripper_view, (ViewGroup) null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.back);
        LayerDrawable layerDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.trip_travel__actionbar_back_shape);
        // mutate() gives this drawable its own state, so setting layer 2's alpha to 0 does not
        // change other users of the same drawable resource.
        layerDrawable.getDrawable(2).mutate().setAlpha(0);
        imageView.setImageDrawable(layerDrawable);
        imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d57e02accd100afffbd0717eda3de0e", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d57e02accd100afffbd0717eda3de0e", new Class[]{View.class}, Void.TYPE);
                } else {
                    // A tap on the back image behaves like the system back key for the host
                    // activity.
                    TravelDestinationSurroundingMapFragemnt.this.getActivity().onBackPressed();
                }
            }
        });
        // This block is a separate patch point taking the int 0; when it is patched, the status
        // bar setup below is skipped but the view is still returned.
        if (PatchProxy.isSupport(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, "28f51d5ed6ff295afbe953d7f85f0060", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(0)}, this, changeQuickRedirect, false, "28f51d5ed6ff295afbe953d7f85f0060", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            try {
                // FLAG_TRANSLUCENT_STATUS exists from KITKAT (API 19), so older versions skip
                // tinting entirely.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The flag and the tint manager are set only on the first call; later calls to
                    // createContentView just pass alpha 0 again.
                    if (this.statusBarTint == null) {
                        // translucent status bar
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        this.statusBarTint = new SystemBarTintManager(getActivity());
                        this.statusBarTint.setStatusBarTintEnabled(true);
                    }
                    TravelCompatUtils.setStatusBarAlpha(0, this.statusBarTint);
                }
            } catch (Exception e) {
                // status bar tinting is optional
            }
        }
        return view;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d1edc1da4d381f94ba2f92f8e6017bc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d1edc1da4d381f94ba2f92f8e6017bc", new Class[0], Void.TYPE);
            return;
        }
        super.loadData();
        // State 0 is set before the request, so the subscriber's later 1, 2 or 3 replaces it.
        setState(0);
        // Uses presenter, so loadData must not run before onCreateView has created it.
        this.presenter.getBlockHelper().requestData(Event.getKey(SurroundingMapDataHolder.class));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b08fb7ca76dfc9640a658fe0c091ef91", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "b08fb7ca76dfc9640a658fe0c091ef91", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Loading starts each time a view is created, after super.onViewCreated, so the
        // subscription made in onCreateView already exists when data is requested.
        loadData();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78d58abe352d538f79b5ccf974b12830", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78d58abe352d538f79b5ccf974b12830", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Super runs first and the same event then goes to the presenter; onResume, onPause,
        // onStop and onDestroy follow the same order.
        this.presenter.onStart();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03781b3f56fc9dca0bcc389710cc0158", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03781b3f56fc9dca0bcc389710cc0158", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36528350f9bb392de96aad35b57453ab", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36528350f9bb392de96aad35b57453ab", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        this.presenter.onPause();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38387e9511975c662bf8ad7d97b57f03", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38387e9511975c662bf8ad7d97b57f03", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        this.presenter.onStop();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "664f544f18d586d9ab8640f811643afe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "664f544f18d586d9ab8640f811643afe", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // The presenter receives onDestroy only after the fragment's own super.onDestroy has run.
        this.presenter.onDestroy();
    }
}
