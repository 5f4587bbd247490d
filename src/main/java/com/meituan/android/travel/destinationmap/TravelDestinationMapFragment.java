/*
 * Shows a destination map in a fragment and keeps its search parameters in step with map events.
 * newInstance packs the non-empty poi, coordinate, type and identifier strings into arguments.
 * onCreateView reads them back, builds the block factory, registers a DestinationMapModel on the
 * factory's RipperModel, subscribes to map-loaded and map-reset events, and runs a first search.
 * Searches take two paths: updateSearchParams fills the model from explicit poi values, and
 * refreshFromCachedData fills it from the coordinate cached on the RipperModel. Both paths post a
 * search event and then request data under the search-data key, and the Fragment lifecycle
 * callbacks are forwarded to the factory once it exists.
 */
package com.meituan.android.travel.destinationmap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.data.MapCoordinate;
import com.meituan.android.travel.destinationmap.event.MapLoadedEvent;
import com.meituan.android.travel.destinationmap.event.MapRefreshEvent;
import com.meituan.android.travel.destinationmap.event.MapResetEvent;
import com.meituan.android.travel.destinationmap.event.MapSearchEvent;
import com.meituan.android.travel.destinationmap.model.DestinationMapModel;
import com.meituan.android.travel.destinationmap.ripper.DestinationMapBlockFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.template.rx.RxBaseFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.functions.Action1;

/**
 * Hosts the destination map: the block factory's RipperModel carries the events and the
 * DestinationMapModel that holds the search parameters. Every method first asks
 * PatchProxy.isSupport and, when it reports a dispatch, uses accessDispatch instead of the body
 * below.
 */
public class TravelDestinationMapFragment extends RxBaseFragment {
    /**
     * Shared by all instances and passed to every isSupport and accessDispatch call made on this
     * class's behalf; the anonymous classes below declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the "selectedCityId" argument in onCreateView and may be null when no city was
     * passed; getCityId supplies the fallback.
     */
    private String cityId;
    /**
     * Created in initEventHook and registered on the RipperModel; updateSearchParams and
     * refreshFromCachedData write the search parameters into this instance.
     */
    private DestinationMapModel mapModel;
    /**
     * Null until onCreateView runs initFilter, which is why every lifecycle forward below checks
     * it before calling.
     */
    private DestinationMapBlockFactory ripper;
    /**
     * Taken from the "idtif" argument and kept so refreshFromCachedData can put the same
     * identifier back into the model on each cached-location search.
     */
    private String identifier;

    public TravelDestinationMapFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddcd4d175043bcdef15a84f3b929f4f9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddcd4d175043bcdef15a84f3b929f4f9", new Class[0], Void.TYPE);
        }
    }

    /**
     * Arguments in order are city id, poi id, latitude, longitude, type and identifier. A null or
     * empty string is left out of the bundle entirely, so onCreateView reads null for it. For
     * example, newInstance("", "123", null, null, "x", null) stores only "poiID" and "type", and
     * getCityId then falls back to the current city.
     */
    public static TravelDestinationMapFragment newInstance(String str, String str2, String str3, String str4, String str5, String str6) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4, str5, str6}, null, changeQuickRedirect, true, "33ed0b092dbeaa926bebce437e21eabe", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, TravelDestinationMapFragment.class)) {
            return (TravelDestinationMapFragment) PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, str5, str6}, null, changeQuickRedirect, true, "33ed0b092dbeaa926bebce437e21eabe", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, TravelDestinationMapFragment.class);
        }
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(str)) {
            bundle.putString("selectedCityId", str);
        }
        if (!TextUtils.isEmpty(str2)) {
            bundle.putString("poiID", str2);
        }
        if (!TextUtils.isEmpty(str3)) {
            bundle.putString("poiLat", str3);
        }
        if (!TextUtils.isEmpty(str4)) {
            bundle.putString("poiLng", str4);
        }
        if (!TextUtils.isEmpty(str5)) {
            bundle.putString("type", str5);
        }
        if (!TextUtils.isEmpty(str6)) {
            bundle.putString("idtif", str6);
        }
        TravelDestinationMapFragment travelDestinationMapFragment = new TravelDestinationMapFragment();
        travelDestinationMapFragment.setArguments(bundle);
        return travelDestinationMapFragment;
    }

    /**
     * Only the superclass work happens here; arguments are not read until onCreateView, so cityId
     * and identifier stay null before the view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "0d362d941751b8210de95357ecb7bb5a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "0d362d941751b8210de95357ecb7bb5a", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "60716ef8ab475579639356817e5b101e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "60716ef8ab475579639356817e5b101e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The root is inflated without attaching it to the parent, and it is cast to ViewGroup in
        // the next step, so the layout's root element must be a ViewGroup.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__destination_map_ripper_view, viewGroup, false);
        // Expects the arguments bundle that newInstance sets; a fragment created some other way
        // has no arguments, and getArguments then returns null.
        Bundle arguments = getArguments();
        // cityId has to be read before initFilter, because the block factory is constructed with
        // it.
        this.cityId = arguments.getString("selectedCityId");
        initFilter((ViewGroup) view, bundle);
        String string = arguments.getString("poiID");
        String string2 = arguments.getString("poiLat");
        String string3 = arguments.getString("poiLng");
        String string4 = arguments.getString("type");
        this.identifier = arguments.getString("idtif");
        // This call must come after initFilter, which is where mapModel and ripper are created. It
        // runs the first search with the poi values from the arguments, any of which may be null.
        updateSearchParams(string, string2, string3, string4, this.identifier);
        return view;
    }

    private void initFilter(ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, bundle}, this, changeQuickRedirect, false, "9002b967c9971f94efc4bf5d3a21147b", 4611686018427387904L, new Class[]{ViewGroup.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewGroup, bundle}, this, changeQuickRedirect, false, "9002b967c9971f94efc4bf5d3a21147b", new Class[]{ViewGroup.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The order matters. initEventHook and initData both use the RipperModel, which exists only
        // after the factory is built and its onCreate has run.
        this.ripper = new DestinationMapBlockFactory(new WeakReference<>(getContext()), this.cityId);
        this.ripper.onCreate(viewGroup, bundle);
        initEventHook();
        initData();
    }

    /**
     * Prefers the city id passed in the arguments. When that is null or empty, it converts the
     * current city id from CollectionUtils2 to text, so a fragment built with newInstance("", …)
     * searches in the current city.
     */
    private String getCityId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bd1ee130de2e5120f07a954bd80367c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9bd1ee130de2e5120f07a954bd80367c", new Class[0], String.class);
        }
        return !TextUtils.isEmpty(this.cityId) ? this.cityId : String.valueOf(CollectionUtils2.getCurrentCityId(getContext()));
    }

    private void initEventHook() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8395eb77cbe06dcd5b89d8dc9452d6f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8395eb77cbe06dcd5b89d8dc9452d6f6", new Class[0], Void.TYPE);
        } else {
            // The RipperModel held by the factory is the shared store used by this fragment: it
            // holds the model, event values, cached coordinates and data requests.
            RipperModel whiteBoard = this.ripper.getBlockHelper();
            // The model is registered under the same key that updateSearchParams and
            // refreshFromCachedData later pass to refresh. Its RipperBlock forwards to this
            // fragment's own avoidStateLoss transformer.
            this.mapModel = new DestinationMapModel(getContext(), Event.getKey(TravelDestinationMapSearchData.class), new RipperBlock() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final <T> Observable.Transformer<T, T> avoidStateLoss() {
                    return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d12368e0f574e807cafc3acbff7cb5e0", 4611686018427387904L, new Class[0], Observable.Transformer.class) ? (Observable.Transformer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d12368e0f574e807cafc3acbff7cb5e0", new Class[0], Observable.Transformer.class) : TravelDestinationMapFragment.this.avoidStateLoss();
                }
            });
            whiteBoard.putModel(this.mapModel);
        }
    }

    /**
     * Run once per view creation from initFilter. Each subscription calls back into this fragment.
     */
    private void initData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a9ece395cf21c28d428b7ad171aa1e08", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a9ece395cf21c28d428b7ad171aa1e08", new Class[0], Void.TYPE);
            return;
        }
        // Both a map-loaded and a map-reset event lead to refreshFromCachedData. That call does
        // nothing until a coordinate has been cached on the RipperModel.
        this.ripper.getBlockHelper().getObservable(Event.getKey(MapLoadedEvent.class), MapLoadedEvent.class).subscribe(new Action1<MapLoadedEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(MapLoadedEvent mapLoadedEvent) {
                if (PatchProxy.isSupport(new Object[]{mapLoadedEvent}, this, changeQuickRedirect, false, "3a026d9a1a6f2d4218bdb7128f54fae9", 4611686018427387904L, new Class[]{MapLoadedEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mapLoadedEvent}, this, changeQuickRedirect, false, "3a026d9a1a6f2d4218bdb7128f54fae9", new Class[]{MapLoadedEvent.class}, Void.TYPE);
                } else {
                    TravelDestinationMapFragment.this.refreshFromCachedData();
                }
            }
        });
        this.ripper.getBlockHelper().getObservable(Event.getKey(MapResetEvent.class), MapResetEvent.class).subscribe(new Action1<MapResetEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(MapResetEvent mapResetEvent) {
                if (PatchProxy.isSupport(new Object[]{mapResetEvent}, this, changeQuickRedirect, false, "45db55a1c6baab29a420aa50615ef8a0", 4611686018427387904L, new Class[]{MapResetEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mapResetEvent}, this, changeQuickRedirect, false, "45db55a1c6baab29a420aa50615ef8a0", new Class[]{MapResetEvent.class}, Void.TYPE);
                } else {
                    TravelDestinationMapFragment.this.refreshFromCachedData();
                }
            }
        });
    }

    /**
     * Parameters in order are poi id, latitude, longitude, type and identifier. Both ripper and
     * mapModel must already exist, so this may be called only after onCreateView. The model setter
     * below is handed the same values in a different order: poi id, type, identifier, latitude,
     * longitude, city.
     */
    public final void updateSearchParams(String str, String str2, String str3, String str4, String str5) {
        if (PatchProxy.isSupport(new Object[]{str, str2, str3, str4, str5}, this, changeQuickRedirect, false, "381051a98a9ff25c06f3f800299a79d5", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str2, str3, str4, str5}, this, changeQuickRedirect, false, "381051a98a9ff25c06f3f800299a79d5", new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        DestinationMapModel model = this.mapModel;
        // The city is resolved again on every call, so a missing argument city always maps to
        // whatever current city CollectionUtils2 reports at that moment.
        String currentCityId = getCityId();
        // Search by poi: the map location is cleared
        if (PatchProxy.isSupport(new Object[]{str, str4, str5, str2, str3, currentCityId}, model, DestinationMapModel.changeQuickRedirect, false, "7dbe4b472bfb8338c874afb171a6f77c", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, str4, str5, str2, str3, currentCityId}, model, DestinationMapModel.changeQuickRedirect, false, "7dbe4b472bfb8338c874afb171a6f77c", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            model.poiId = str;
            model.types = str4;
            model.idtif = str5;
            model.selectedLat = str2;
            model.selectedLng = str3;
            model.cityId = currentCityId;
            model.distance = null;
        }
        // The stored MapRefreshEvent value is set to null before the search event is posted;
        // refreshFromCachedData does not take this step.
        this.ripper.getBlockHelper().putValue(Event.getKey(MapRefreshEvent.class), (Object) null);
        postRefreshEvent();
        // The request is keyed by TravelDestinationMapSearchData, the same key the model was
        // registered under in initEventHook, so the data request goes to mapModel with the fields
        // just written.
        this.ripper.getBlockHelper().requestData(Event.getKey(TravelDestinationMapSearchData.class));
        // Written last, after the data request is issued. refreshFromCachedData reads filter types
        // from a different key, "destination_filter_types_wihtebord_data", not this one.
        this.ripper.getBlockHelper().putValue("refresh_filter_type_key", str4);
    }

    /**
     * Re-runs the search from the coordinate and filter types cached on the RipperModel. It does
     * nothing when no coordinate is cached; a null filter-types value is still written into the
     * model.
     */
    public final void refreshFromCachedData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d5168fbf0b8e0016052677006bf083ad", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d5168fbf0b8e0016052677006bf083ad", new Class[0], Void.TYPE);
            return;
        }
        // The coordinate and the filter types are each read from the RipperModel under their own
        // string key, unless a patch dispatch supplies them instead.
        MapCoordinate getCoordinateCache;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2aa2a79e7fe90937a77e63cc5bf654ef", 4611686018427387904L, new Class[0], MapCoordinate.class)) {
            getCoordinateCache = (MapCoordinate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2aa2a79e7fe90937a77e63cc5bf654ef", new Class[0], MapCoordinate.class);
        } else {
            getCoordinateCache = this.ripper.getBlockHelper().getValue("destination_map_location_wihtebord_data", MapCoordinate.class);
        }
        String getFilterTypesCache;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "157f87ca1663b7df7bff1bc5fbb34991", 4611686018427387904L, new Class[0], String.class)) {
            getFilterTypesCache = (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "157f87ca1663b7df7bff1bc5fbb34991", new Class[0], String.class);
        } else {
            getFilterTypesCache = this.ripper.getBlockHelper().getValue("destination_filter_types_wihtebord_data", String.class);
        }
        // With no cached coordinate the method returns without posting a search event or
        // requesting data, even when filter types are cached.
        if (getCoordinateCache != null) {
            DestinationMapModel model = this.mapModel;
            String currentIdentifier = this.identifier;
            // The coordinate fields are each turned into text with String.valueOf, because the
            // model's fields that receive them hold strings.
            String latitudeValue = String.valueOf(getCoordinateCache.latitude);
            String longitudeValue = String.valueOf(getCoordinateCache.longitude);
            String altitudeValue = String.valueOf(getCoordinateCache.altitude);
            // As in updateSearchParams, the city is taken from the argument or, when that is
            // missing, from the current city.
            String currentCityId = getCityId();
            // Search by the cached map location: the poi id is cleared
            if (PatchProxy.isSupport(new Object[]{getFilterTypesCache, currentIdentifier, latitudeValue, longitudeValue, altitudeValue, currentCityId}, model, DestinationMapModel.changeQuickRedirect, false, "e1afa904b5d0e3836ac2aa2bfab70685", 4611686018427387904L, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{getFilterTypesCache, currentIdentifier, latitudeValue, longitudeValue, altitudeValue, currentCityId}, model, DestinationMapModel.changeQuickRedirect, false, "e1afa904b5d0e3836ac2aa2bfab70685", new Class[]{String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE);
            } else {
                model.types = getFilterTypesCache;
                model.idtif = currentIdentifier;
                model.distance = latitudeValue;
                model.selectedLat = longitudeValue;
                model.selectedLng = altitudeValue;
                model.cityId = currentCityId;
                model.poiId = null;
            }
            // The order is the same as in updateSearchParams: post the search event, then request
            // data for the registered model.
            postRefreshEvent();
            this.ripper.getBlockHelper().requestData(Event.getKey(TravelDestinationMapSearchData.class));
        }
    }

    /**
     * Called by both search paths just before their data request. Each call stores a new
     * MapSearchEvent with the flag true under the MapSearchEvent key, replacing the value stored
     * there before.
     */
    public final void postRefreshEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ced39cc3fac30ca9229fa0e92ff4d509", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ced39cc3fac30ca9229fa0e92ff4d509", new Class[0], Void.TYPE);
            return;
        }
        this.ripper.getBlockHelper().putValue(Event.getKey(MapSearchEvent.class), new MapSearchEvent(true));
    }

    /**
     * The superclass runs first and the factory second. If the view was never created, ripper is
     * null and only the superclass runs.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cbfa69c7066fd099d39065a12aa077a5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cbfa69c7066fd099d39065a12aa077a5", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        if (this.ripper != null) {
            this.ripper.onStart();
        }
    }

    /**
     * Resumes in the same order, superclass then factory, and skips the factory when ripper was
     * never built.
     */
    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6c69ffa0148e067c07c73b7b2d3d730", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6c69ffa0148e067c07c73b7b2d3d730", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.ripper != null) {
            this.ripper.onResume();
        }
    }

    /**
     * Pauses the superclass before the factory, the same order as the other forwards.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85862122bf5b3f2a8edc5ad3718c5ac5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85862122bf5b3f2a8edc5ad3718c5ac5", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.ripper != null) {
            this.ripper.onPause();
        }
    }

    /**
     * Stops the superclass first and then the factory, which is skipped while ripper is null.
     */
    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e513b9ad9fa8122c9384c0626971de3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e513b9ad9fa8122c9384c0626971de3", new Class[0], Void.TYPE);
            return;
        }
        super.onStop();
        if (this.ripper != null) {
            this.ripper.onStop();
        }
    }

    /**
     * The superclass is destroyed before the factory, and the factory step is skipped if it was
     * never built.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "217e54e400ef2f9275245010c7f64beb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "217e54e400ef2f9275245010c7f64beb", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Only the factory's onDestroy runs here. The model stays registered with the RipperModel
        // and is not cleared.
        if (this.ripper != null) {
            this.ripper.onDestroy();
        }
    }
}
