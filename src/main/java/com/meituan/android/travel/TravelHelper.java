/*
 * Connects the travel module to shared app services and other screens through static calls only.
 * It reads the device fingerprint, the cached location, the shared Picasso and a fixed Retrofit
 * environment, and lists page names for four activities. It starts the insurance picker, travel
 * search and photo album. The insurance and search starters put their arguments on a builder, take
 * an Intent from it and start it from the caller, the insurance picker for a result. Apart from
 * the patch hook, the only shared state is contactsConfig, filled once at class load.
 */
package com.meituan.android.travel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.meituan.android.contacts.config.ContactsConfig;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.singleton.PicassoHolder;
import com.meituan.android.travel.buy.grouptour.GroupTourOrderActivity;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageActivity;
import com.meituan.android.travel.destinationhomepage.data.TravelPhotoGalleryData;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;
import com.meituan.android.travel.homepage.TripHomepageActivity;
import com.meituan.android.travel.insurance.activity.BuyInsuranceActivity;
import com.meituan.android.travel.insurance.bean.Insurance;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.poi.TravelPoiAlbumPicActivity;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.search.search.TravelSearchActivity;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.hotel.android.compat.finger.FingerprintCompat;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationCache;
import com.squareup.picasso.Picasso;

import java.util.Map;

/**
 * Static entry points the travel module uses to reach shared services and to start other screens.
 * Each method first asks PatchProxy whether a patch is registered in changeQuickRedirect for it. If one
 * is, the patched body runs and its result is returned instead of the code that follows.
 */
public final class TravelHelper {

    /**
     * Patch hook passed to the isSupport check of each method of this class; the builder steps in
     * startBuyInsurance pass InsuranceUriBuilder's own field instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set to TRAVEL by the static initializer and left null if that initializer is patched; it is
     * public and not final, so other code can replace it.
     */
    public static ContactsConfig.BusinessType contactsConfig;

    static {
        // Runs once when the class is initialized; on the patched path the TRAVEL assignment is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "5f86c01880180b4f7b16e9d26537062b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "5f86c01880180b4f7b16e9d26537062b", new Class[0], Void.TYPE);
        } else {
            contactsConfig = ContactsConfig.BusinessType.TRAVEL;
        }
    }

    public TravelHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75dd06079cc5c7b28269c187500767e1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75dd06079cc5c7b28269c187500767e1", new Class[0], Void.TYPE);
        }
    }

    public static Context getContext() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "29c2b77bec33ed644bc05c099dc8386b", 4611686018427387904L, new Class[0], Context.class)) {
            return (Context) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "29c2b77bec33ed644bc05c099dc8386b", new Class[0], Context.class);
        } else {
            return null;
        }
    }

    /**
     * Opens the insurance picker for a deal and travel date, passing the currently chosen
     * insurance as JSON. The result comes back under requestCode, the value used both in the
     * patch arguments and in startActivityForResult.
     */
    public static void startBuyInsurance(Activity activity, int requestCode, long dealId, String date, String refLevelId, Insurance defaultInsurance) {
        // The Object array and the Class array must stay in the parameter order of the signature;
        // primitives are boxed for the Object array and described by Integer.TYPE and Long.TYPE.
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), new Long(dealId), date, refLevelId, defaultInsurance}, null, changeQuickRedirect, true, "f4463715ffc160e9b8ba0656406469b8", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE, Long.TYPE, String.class, String.class, Insurance.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), new Long(dealId), date, refLevelId, defaultInsurance}, null, changeQuickRedirect, true, "f4463715ffc160e9b8ba0656406469b8", new Class[]{Activity.class, Integer.TYPE, Long.TYPE, String.class, String.class, Insurance.class}, Void.TYPE);
        } else {
            // Each of the four steps below repeats one builder setter with its own patch check. A
            // step adds nothing when the builder has no UriUtils builder.
            BuyInsuranceActivity.InsuranceUriBuilder builder = BuyInsuranceActivity.InsuranceUriBuilder.create();
            // Unlike the class's own static checks, which pass null and true, each builder step
            // passes the builder instance and false, because these are instance setters.
            if (PatchProxy.isSupport(new Object[]{new Long(dealId)}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "37bffe120715aafeb703495db1be5812", 4611686018427387904L, new Class[]{Long.TYPE}, BuyInsuranceActivity.InsuranceUriBuilder.class)) {
                PatchProxy.accessDispatch(new Object[]{new Long(dealId)}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "37bffe120715aafeb703495db1be5812", new Class[]{Long.TYPE}, BuyInsuranceActivity.InsuranceUriBuilder.class);
            } else if (builder.builder != null) {
                builder.builder.appendParam("key_deal_id", dealId);
            }
            if (PatchProxy.isSupport(new Object[]{date}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "2a0f252966b8d98ba241f24e7e46ae16", 4611686018427387904L, new Class[]{String.class}, BuyInsuranceActivity.InsuranceUriBuilder.class)) {
                PatchProxy.accessDispatch(new Object[]{date}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "2a0f252966b8d98ba241f24e7e46ae16", new Class[]{String.class}, BuyInsuranceActivity.InsuranceUriBuilder.class);
            } else if (builder.builder != null) {
                builder.builder.appendParam("key_travel_date", date);
            }
            if (PatchProxy.isSupport(new Object[]{refLevelId}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "5da28befd8133b242c09cf547cbc0fe5", 4611686018427387904L, new Class[]{String.class}, BuyInsuranceActivity.InsuranceUriBuilder.class)) {
                PatchProxy.accessDispatch(new Object[]{refLevelId}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "5da28befd8133b242c09cf547cbc0fe5", new Class[]{String.class}, BuyInsuranceActivity.InsuranceUriBuilder.class);
            } else if (builder.builder != null) {
                builder.builder.appendParam("key_level_refid", refLevelId);
            }
            // A plain new Gson, not TravelGsonHelper.getGson(), so the travel deserializers play
            // no part; a null defaultInsurance serializes to the text null, which is not empty, so
            // the next step still appends it.
            String insuranceJson = new Gson().toJson(defaultInsurance);
            if (PatchProxy.isSupport(new Object[]{insuranceJson}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "49284ce6c8aecf026fe63eafb5fb07af", 4611686018427387904L, new Class[]{String.class}, BuyInsuranceActivity.InsuranceUriBuilder.class)) {
                PatchProxy.accessDispatch(new Object[]{insuranceJson}, builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "49284ce6c8aecf026fe63eafb5fb07af", new Class[]{String.class}, BuyInsuranceActivity.InsuranceUriBuilder.class);
            } else if (builder.builder != null && !TextUtils.isEmpty(insuranceJson)) {
                builder.builder.appendParam("key_insurance_selected", insuranceJson);
            }
            // Null when the builder has no UriUtils builder.
            Intent intent = PatchProxy.isSupport(new Object[0], builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "dcb799471163c5067ca311acaeebbe95", 4611686018427387904L, new Class[0], Intent.class)
                    ? (Intent) PatchProxy.accessDispatch(new Object[0], builder, BuyInsuranceActivity.InsuranceUriBuilder.changeQuickRedirect, false, "dcb799471163c5067ca311acaeebbe95", new Class[0], Intent.class)
                    : builder.builder != null ? builder.builder.toIntent() : null;
            // Runs on the calling activity before the picker is started.
            BuyInsuranceActivity.blurBackground(activity);
            // requestCode identifies this launch when the result comes back to the caller's
            // onActivityResult.
            activity.startActivityForResult(intent, requestCode);
            // Must come right after startActivityForResult so that it applies to that start: the
            // picker slides in from the bottom and 0 means no exit animation for the caller.
            Transformer.activity_overridePendingTransition(activity, R.anim.trip_travel__popup_window_bottom_in, 0);
        }
    }

    public static String getFingerprint(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4a495f7b5e1647c6753a98ed8419a11c", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4a495f7b5e1647c6753a98ed8419a11c", new Class[]{Context.class}, String.class);
        } else {
            // Delegates to the FingerprintCompat instance for this context and returns its
            // fingerprint string unchanged.
            return FingerprintCompat.getInstance(context).fingerprint();
        }
    }

    public static TravelLatLng getCurrentLocation(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "1256a581eebc7b1eecccae7505d8eca8", 4611686018427387904L, new Class[]{Context.class}, TravelLatLng.class)) {
            return (TravelLatLng) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "1256a581eebc7b1eecccae7505d8eca8", new Class[]{Context.class}, TravelLatLng.class);
        } else {
            // When the location cache holds no location the method returns null, so callers must
            // check for it; otherwise latitude and longitude are copied into a new TravelLatLng.
            LocationCache locationProvider = LocationHolder.getInstance();
            if (locationProvider.getLocation() != null) {
                final double lat = locationProvider.getLocation().getLatitude();
                final double lng = locationProvider.getLocation().getLongitude();
                return new TravelLatLng(lat, lng);
            } else {
                return null;
            }
        }
    }

    /**
     * Opens travel search for a city and keyword from the given context, carrying the contact list
     * JSON for that city when there is one.
     */
    public static void startSearch(Context context, String cityId, String keyword) {
        if (PatchProxy.isSupport(new Object[]{context, cityId, keyword}, null, changeQuickRedirect, true, "a1f2e359f6606e0ad86bf50da073ccfc", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, cityId, keyword}, null, changeQuickRedirect, true, "a1f2e359f6606e0ad86bf50da073ccfc", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
        } else {
            final String contactListJson = CollectionUtils2.getContactListJson(context, cityId);
            // The category and search source are fixed values; cityId is passed to
            // parseLongOrDefault with -1 as the default, while the unparsed string is what the
            // contact lookup above received.
            TravelSearchActivity.SearchUriBuilder builder = TravelSearchActivity.SearchUriBuilder.create().setCateId(195L).setSearchFrom(7).setSearchKey(keyword).setCityId(PriceUtils.parseLongOrDefault(cityId, -1L));
            // An empty or null contact JSON leaves that parameter off the builder entirely.
            if (!TextUtils.isEmpty(contactListJson)) {
                builder.setContactListJson(contactListJson);
            }
            final Intent intent = builder.toIntent();
            // Set after toIntent(), so this action replaces any action the builder put on the intent.
            intent.setAction("android.intent.action.SEARCH");
            context.startActivity(intent);
        }
    }

    public static RetrofitFactory.ServiceType getRetrofitEnvironment() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ca89f6bb4c54c3199aeba11198c92a6e", 4611686018427387904L, new Class[0], RetrofitFactory.ServiceType.class)) {
            return (RetrofitFactory.ServiceType) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ca89f6bb4c54c3199aeba11198c92a6e", new Class[0], RetrofitFactory.ServiceType.class);
        } else {
            // Fixed to VOLGA unless a patch supplies another ServiceType.
            return RetrofitFactory.ServiceType.VOLGA;
        }
    }

    public static void openPhotoGallery(Activity activity, TravelPhotoGalleryData travelPhotoGalleryData, int index, ImageView imageView, String contactCityOrPoiId) {
        if (PatchProxy.isSupport(new Object[]{activity, travelPhotoGalleryData, new Integer(index), imageView, contactCityOrPoiId}, null, changeQuickRedirect, true, "e263b2f2b5f48d914dee44e21a5d6a2e", 4611686018427387904L, new Class[]{Activity.class, TravelPhotoGalleryData.class, Integer.TYPE, ImageView.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, travelPhotoGalleryData, new Integer(index), imageView, contactCityOrPoiId}, null, changeQuickRedirect, true, "e263b2f2b5f48d914dee44e21a5d6a2e", new Class[]{Activity.class, TravelPhotoGalleryData.class, Integer.TYPE, ImageView.class, String.class}, Void.TYPE);
        } else {
            // Delegates to TravelPoiAlbumPicActivity.launch with the gallery data, the start index
            // and the city-or-POI id.
            TravelPoiAlbumPicActivity.launch(activity, travelPhotoGalleryData, index, contactCityOrPoiId);
        }
    }

    public static void trackEvent(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, "e147347baf0d7950f87a9ce2892bffd8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, "e147347baf0d7950f87a9ce2892bffd8", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public static void trackLaunch(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, "f97280a6a6ce7691e0ee2f129e3698aa", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, "f97280a6a6ce7691e0ee2f129e3698aa", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public static Picasso getPicasso() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ee9718c362ae0013f311e20ba937b33", 4611686018427387904L, new Class[0], Picasso.class)) {
            return (Picasso) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ee9718c362ae0013f311e20ba937b33", new Class[0], Picasso.class);
        }
        // Returns the app-wide instance from PicassoHolder rather than creating one.
        return PicassoHolder.getInstance();
    }

    public static Map<Class, String> getPageNameMap() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "824c957799d5b4926a00acdfe25fb7df", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "824c957799d5b4926a00acdfe25fb7df", new Class[0], Map.class);
        }
        // Builds a new ImmutableMap on each call, from four activity classes to their page names;
        // the map rejects put and remove, and adding the same class twice would make build() throw
        // IllegalArgumentException.
        return ImmutableMap.<Class, String>builder().put(GroupTourOrderActivity.class, "com.meituan.android.travel.travel.TravelGroupTourBuyOrderActivity").put(GroupTourDealDetailActivity.class, "dealdetail_travel_gty_all").put(TravelDestinationHomepageActivity.class, "channelhomepage_travel_destination").put(TripHomepageActivity.class, "channelhomepage_travel_zby").build();
    }
}
