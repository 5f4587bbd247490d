/*
 * Shows the user's current city in a location block and lets a listener pick it. The constructor
 * wires two loader stages on the given LoaderManager: loader 10 obtains a device Location, and its
 * result restarts loader 11, which turns that Location into an AddressResult that cityController
 * maps to a City. currentCity is the shared state: it starts as a placeholder with id -1, is
 * replaced or filled from the address, and is set to id -3 by showLocateFailed, with each change
 * passed to updateLocation. Loading starts at once only when permission is already granted;
 * otherwise a permission dialog is shown and initLoader must be called later.
 */
package com.meituan.android.travel.city.block;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.View;

import com.meituan.android.base.ICityController;
import com.meituan.android.common.locate.AddressResult;
import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.travel.city.utils.LocationPermissionHelper;
import com.meituan.hplus.cityselect.CityLocationBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.AddressLoader;
import com.sankuai.meituan.model.dao.City;

@SuppressLint({"CommitPrefEdits"})
public class TravelLocationBlock extends CityLocationBlock {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity activity;
    // Set in the constructor only when permission is missing and the never-show preference is
    // false; it stays false otherwise.
    public boolean shouldShowRationale;
    // Cleared to null whenever a location loader is created; onLoadFinished skips any result that
    // is this same object.
    private Location location;
    private LoaderManager loaderManager2;
    // May be null; in that case address results leave currentCity as it was.
    ICityController cityController;
    // Set by the constructor's main path; clicks forward whatever it holds, including the
    // placeholder or failed state.
    City currentCity;
    // Defaults to the shared DialogCancelListener and is handed to each permission dialog this
    // class shows.
    public DialogInterface.OnCancelListener cancelListener;
    private LoaderManager.LoaderCallbacks<Location> locationCallbacks;
    private LoaderManager.LoaderCallbacks<AddressResult> addressCallbacks;
    private LocationLoaderFactory loaderFactory;
    private LocationSelectListener locationSelectListener;
    // Private SharedPreferences file named status, read here for the never-show permission flag.
    public SharedPreferences statusPrefs;

    public interface LocationSelectListener {
        void onCitySelected(City city);
    }

    // Does nothing for a null dialog and otherwise cancels it; DialogCancelListener.onCancel
    // reaches it.
    public static void cancelDialog(DialogInterface dialogInterface) {
        Object[] objArr = {dialogInterface};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c32cb0eceb5933f6a4287b8745138de4", 4611686018427387904L, new Class[]{DialogInterface.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c32cb0eceb5933f6a4287b8745138de4", new Class[]{DialogInterface.class}, Void.TYPE);
        } else if (dialogInterface == null) {
        } else {
            dialogInterface.cancel();
        }
    }

    public TravelLocationBlock(Activity activity, LoaderManager loaderManager, LocationLoaderFactory locationLoaderFactory, ICityController iCityController) {
        super(activity);
        Object[] objArr = {activity, loaderManager, locationLoaderFactory, iCityController};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d985022fcaf085be1feeaad97a59634", 6917529027641081856L, new Class[]{Activity.class, LoaderManager.class, LocationLoaderFactory.class, ICityController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d985022fcaf085be1feeaad97a59634", new Class[]{Activity.class, LoaderManager.class, LocationLoaderFactory.class, ICityController.class}, Void.TYPE);
            return;
        }
        this.cancelListener = DialogCancelListener.getInstance();
        this.locationCallbacks = new LoaderManager.LoaderCallbacks<Location>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
            public final void onLoadFinished(Loader<Location> loader, Location location) {
                Location location2 = location;
                Object[] objArr = {loader, location2};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "974d3cec5429fd794c597cf11708a0f5", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "974d3cec5429fd794c597cf11708a0f5", new Class[]{Loader.class, Location.class}, Void.TYPE);
                } else if (location2 != null) {
                    // A result is ignored when it is the same object as the stored location, or
                    // when the activity is gone or finishing, so no address lookup starts for a
                    // dead screen.
                    if (location2 == TravelLocationBlock.this.location || TravelLocationBlock.this.activity == null || TravelLocationBlock.this.activity.isFinishing()) {
                        return;
                    }
                    // The key location must match the key that the address loader's onCreateLoader
                    // reads back. restartLoader on id 11 drops any address lookup still running
                    // from an earlier fix.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("location", location2);
                    TravelLocationBlock.this.loaderManager2.restartLoader(11, bundle, TravelLocationBlock.this.addressCallbacks);
                } else {
                    // A null Location means the fix failed.
                    TravelLocationBlock.this.showLocateFailed();
                }
            }

            @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
            public final Loader<Location> onCreateLoader(int i, Bundle bundle) {
                LocationLoaderFactory.LoadStrategy loadStrategy;
                Object[] objArr = {Integer.valueOf(i), bundle};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b1f62af3d80c8d14efd34dec08142b89", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                    return (Loader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b1f62af3d80c8d14efd34dec08142b89", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                }
                TravelLocationBlock.this.location = null;
                // A missing bundle or a missing refresh flag gives useCache, and only refresh set
                // to true forces a fresh fix. initLoader passes null args, so that load uses the
                // cache.
                boolean z = bundle != null && bundle.getBoolean("refresh", false);
                if (TravelLocationBlock.this.loaderFactory == null) {
                    return null;
                }
                LocationLoaderFactory locationLoaderFactory = TravelLocationBlock.this.loaderFactory;
                Activity activity = TravelLocationBlock.this.activity;
                LocationLoaderFactory.LoadStrategy loadStrategy2 = LocationLoaderFactory.LoadStrategy.refresh;
                if (!z) {
                    loadStrategy = LocationLoaderFactory.LoadStrategy.useCache;
                } else {
                    loadStrategy = loadStrategy2;
                }
                return locationLoaderFactory.createLocationLoader(activity, loadStrategy);
            }

            @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
            public final void onLoaderReset(Loader<Location> loader) {
            }
        };
        this.addressCallbacks = new LoaderManager.LoaderCallbacks<AddressResult>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
            public final void onLoadFinished(Loader<AddressResult> loader, AddressResult addressResult) {
                AddressResult addressResult2 = addressResult;
                Object[] objArr = {loader, addressResult2};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d7fccff2664eb45fd58dcc6779daed3c", 4611686018427387904L, new Class[]{Loader.class, AddressResult.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d7fccff2664eb45fd58dcc6779daed3c", new Class[]{Loader.class, AddressResult.class}, Void.TYPE);
                    return;
                }
                if (addressResult2 != null) {
                    try {
                        TravelLocationBlock block = TravelLocationBlock.this;
                        Object[] objArr2 = {addressResult2};
                        if (PatchProxy.isSupport(objArr2, block, TravelLocationBlock.changeQuickRedirect, false, "318ecb25178db96cd860885ad0c9d7a6", 4611686018427387904L, new Class[]{AddressResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(objArr2, block, TravelLocationBlock.changeQuickRedirect, false, "318ecb25178db96cd860885ad0c9d7a6", new Class[]{AddressResult.class}, Void.TYPE);
                        } else if (block.cityController != null) {
                            // When the controller knows the address's city, that City replaces
                            // currentCity and its id is recorded as the located city. When it
                            // returns null, the existing currentCity object is kept but takes the
                            // name and id reported by the address.
                            City findCityByAddress = block.cityController.findCityByAddress(addressResult2);
                            if (findCityByAddress == null && addressResult2 != null) {
                                block.currentCity.name = addressResult2.getCity();
                                block.currentCity.id = addressResult2.getCityId();
                            } else {
                                block.currentCity = findCityByAddress;
                                block.cityController.setLocateCityId(block.currentCity.id);
                            }
                        }
                        // Also runs when cityController is null, which then shows currentCity
                        // unchanged.
                        block.updateLocation(block.currentCity.id, block.currentCity.name);
                        return;
                    } catch (Exception unused) {
                        // any failure falls through to the failed state below
                    }
                }
                // Also reached when the AddressResult is null.
                TravelLocationBlock.this.showLocateFailed();
            }

            @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
            public final Loader<AddressResult> onCreateLoader(int i, Bundle bundle) {
                Object[] objArr = {Integer.valueOf(i), bundle};
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e04fc65f2e2c623d1081b37c22c44842", 4611686018427387904L, new Class[]{Integer.TYPE, Bundle.class}, Loader.class)) {
                    return (Loader) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e04fc65f2e2c623d1081b37c22c44842", new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
                }
                // Expects a bundle carrying a Location under the key location, which the location
                // callback supplies each time it restarts this loader.
                return new AddressLoader(TravelLocationBlock.this.activity, (Location) bundle.getParcelable("location"));
            }

            @Override // android.support.v4.app.LoaderManager.LoaderCallbacks
            public final void onLoaderReset(Loader<AddressResult> loader) {
            }
        };
        // These fields are assigned only after both callbacks are built; the callbacks read them
        // later, when the loaders run.
        this.activity = activity;
        this.loaderManager2 = loaderManager;
        this.cityController = iCityController;
        this.loaderFactory = locationLoaderFactory;
        this.statusPrefs = getContext().getSharedPreferences("status", Context.MODE_PRIVATE);
        Object[] objArr2 = new Object[0];
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "1a75f241909609c0aa70cbd8ca252dfc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "1a75f241909609c0aa70cbd8ca252dfc", new Class[0], Void.TYPE);
            return;
        }
        // Placeholder city with id -1 and a locating label, shown until a result or a failure
        // replaces it.
        this.currentCity = new City(-1L);
        this.currentCity.name = "正在定位...";
        // The superclass receives the loader manager and the location callbacks together with the
        // starting state.
        setLocationState(this.currentCity.id, this.currentCity.name, this.loaderManager2, this.locationCallbacks);
        updateLocation(this.currentCity.id, this.currentCity.name);
        // Tapping the located city hands currentCity, as it stands, to the listener if one is set.
        // No check is made for the placeholder or failed ids.
        setOnLocSelectCityListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr3 = {view};
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "a50dba8dfc555f2bc5c3bfacbdd7fb61", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "a50dba8dfc555f2bc5c3bfacbdd7fb61", new Class[]{View.class}, Void.TYPE);
                } else if (TravelLocationBlock.this.locationSelectListener == null) {
                } else {
                    TravelLocationBlock.this.locationSelectListener.onCitySelected(TravelLocationBlock.this.currentCity);
                }
            }
        });
        // Without location permission no loader is started here. If the stored never-show flag is
        // set, the dialog is shown directly; otherwise shouldShowRationale is captured first. Both
        // paths show the dialog with code 1 and cancelListener.
        if (!LocationPermissionHelper.hasLocationPermission(this.activity)) {
            if (this.statusPrefs.getBoolean("pref_location_premission_never_show", false)) {
                LocationPermissionHelper.showLocationPermissionDialog(this.activity, 1, this.cancelListener);
                return;
            }
            this.shouldShowRationale = LocationPermissionHelper.shouldShowLocationPermissionRationale(this.activity);
            LocationPermissionHelper.showLocationPermissionDialog(this.activity, 1, this.cancelListener);
            return;
        }
        // Permission is already granted, so loading starts immediately.
        initLoader();
    }

    // Replaces any earlier listener; passing null stops click reports.
    public void setOnTravelLocationSelectListener(LocationSelectListener locationSelectListener) {
        this.locationSelectListener = locationSelectListener;
    }

    // Must be called after a later permission grant, because the constructor starts no loader in
    // that case. It uses loader id 10 with null args, which selects the cache strategy.
    // LoaderManager.initLoader reuses an existing loader with that id instead of starting a new
    // one.
    public final void initLoader() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "92cbb9e7dec4344842bd8b82d4a1e3f0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "92cbb9e7dec4344842bd8b82d4a1e3f0", new Class[0], Void.TYPE);
        } else if (this.loaderManager2 == null) {
        } else {
            this.loaderManager2.initLoader(10, null, this.locationCallbacks);
        }
    }

    // Sets id -3 on the current city object but keeps its name, so a failure straight after start
    // still passes the placeholder label to updateLocation. Called for a null Location, a null
    // address, or any exception while resolving the address.
    public final void showLocateFailed() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e0cf5ee417a4e128e0f77ed4047efefb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e0cf5ee417a4e128e0f77ed4047efefb", new Class[0], Void.TYPE);
            return;
        }
        this.currentCity.id = -3L;
        updateLocation(this.currentCity.id, this.currentCity.name);
    }
}
