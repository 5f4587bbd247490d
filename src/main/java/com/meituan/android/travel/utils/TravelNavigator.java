/*
 * Builds navigation intents for travel screens and starts them: trip lists, destinations, POIs,
 * deals, web pages, search results and the contact picker. Most methods build a URI with
 * UriUtils.Builder, append query parameters, and start it through either HybridLauncher.launch or
 * Context.startActivity. The URL-based entry points funnel into openUrlWithParamsAndExtras, which
 * routes by prefix. Links starting with "imeituan" launch in-app, and other links reach openUrl,
 * which wraps them in the "web" route. The fallback methods use the given URL when it is non-empty
 * and a fixed in-app route otherwise. Every method except TripListParams.getCatKey first lets
 * PatchProxy take over the call when changeQuickRedirect supports it.
 */
package com.meituan.android.travel.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.base.hybrid.HybridLauncher;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.travel.grouptour.dealdetail.GroupTourDealDetailActivity;
import com.meituan.android.travel.place.Place;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public final class TravelNavigator {
    /**
     * Shared hook read by PatchProxy.isSupport at the start of each static method here; when it
     * supports a call, accessDispatch runs and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parameter bag for openTripList: callers fill the public fields directly and use setCityId
     * and setCateId for the two package-private ids. Unset fields keep Java defaults (0, null,
     * false), which openTripList treats as absent for cityId, sort, cityName, catKey and catPid,
     * but not for cateId.
     */
    public static class TripListParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Context context;
        public String sourceTag;
        /**
         * Sent only when greater than zero, and it also decides whether cityName is sent at all.
         */
        long cityId;
        /**
         * Sent as "sort" only when non-empty.
         */
        String sort;
        public String cityName;
        public String cateName;
        public String catPid;
        long cateId;
        public String cateDescription;
        public String catKey;
        /**
         * When true, "isNewCate" is appended and gcateId switches from 195 to -1.
         */
        public boolean isNewCate;
        public boolean isFromDestination;

        public TripListParams() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "661f9d728bafbf4fdce1c44374df0639", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "661f9d728bafbf4fdce1c44374df0639", new Class[0], Void.TYPE);
            }
        }

        /**
         * Static accessor for catKey and the only member of TripListParams without the PatchProxy
         * check; openTripList reads catKey through it.
         */
        public static String getCatKey(TripListParams params) {
            return params.catKey;
        }

        /**
         * Lets callers outside this package set the package-private cateId, which openTripList
         * appends regardless of its value.
         */
        public final void setCateId(long cateId) {
            if (PatchProxy.isSupport(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "22b514b018ca19dfacd97a885ae31d8f", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cateId)}, this, changeQuickRedirect, false, "22b514b018ca19dfacd97a885ae31d8f", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.cateId = cateId;
            }
        }

        /**
         * Sets the package-private cityId; zero or below leaves both cityId and cityName out of
         * the trip list URI.
         */
        public final void setCityId(long cityId) {
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "b385a95864a9f1a1230f584974b6a4ee", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "b385a95864a9f1a1230f584974b6a4ee", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.cityId = cityId;
            }
        }
    }

    public TravelNavigator() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7421767e40b4863e7a7009c8f2e239ed", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7421767e40b4863e7a7009c8f2e239ed", new Class[0], Void.TYPE);
        }
    }

    /**
     * Opens the "destination/v2" route through HybridLauncher with the place's city id and name
     * plus the source tag as "ste"; place's fields are read directly, so it must be non-null.
     */
    public static void openDestination(Context context, Place place, String sourceTag) {
        if (PatchProxy.isSupport(new Object[]{context, place, sourceTag}, null, changeQuickRedirect, true, "8b5471340179c6c91167646515053f28", 4611686018427387904L, new Class[]{Context.class, Place.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, place, sourceTag}, null, changeQuickRedirect, true, "8b5471340179c6c91167646515053f28", new Class[]{Context.class, Place.class, String.class}, Void.TYPE);
        } else {
            HybridLauncher.launch(context, new UriUtils.Builder("destination/v2").appendParam("cityId", place.cityId).appendParam("cityName", place.cityName).appendParam("ste", sourceTag).toIntent());
        }
    }

    /**
     * Builds the "trip/list" URI from params and launches it through HybridLauncher with
     * params.context.
     */
    public static void openTripList(TripListParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, true, "8693275d73e1b525bf12a9d6fda5af1f", 4611686018427387904L, new Class[]{TripListParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, true, "8693275d73e1b525bf12a9d6fda5af1f", new Class[]{TripListParams.class}, Void.TYPE);
            return;
        }
        UriUtils.Builder builder = new UriUtils.Builder("trip/list");
        // These four parameters are appended whatever their values, unlike the optional ones
        // below.
        builder.appendParam("cateId", params.cateId).appendParam("cateName", params.cateName).appendParam("ste", params.sourceTag).appendParam("isFromDestination", params.isFromDestination);
        // cityName rides only with a positive cityId: cityId 10 with cityName "X" sends both,
        // while cityId 0 with the same name sends neither.
        if (params.cityId > 0) {
            builder.appendParam("cityId", params.cityId);
            if (!TextUtils.isEmpty(params.cityName)) {
                builder.appendParam("cityName", params.cityName);
            }
        }
        if (!TextUtils.isEmpty(params.sort)) {
            builder.appendParam("sort", params.sort);
        }
        // The flag is written only when true; false is signalled by its absence and by the gcateId
        // value below.
        if (params.isNewCate) {
            builder.appendParam("isNewCate", params.isNewCate);
        }
        // gcateId is always sent, as 195 when isNewCate is false and as -1 when it is true.
        builder.appendParam("gcateId", (!params.isNewCate ? 195L : -1L));
        // The query key is lowercase "catkey" even though the field is catKey.
        if (!TextUtils.isEmpty(TripListParams.getCatKey(params))) {
            builder.appendParam("catkey", TripListParams.getCatKey(params));
        }
        // catPid goes out under the key "cat_pid".
        if (!TextUtils.isEmpty(params.catPid)) {
            builder.appendParam("cat_pid", params.catPid);
        }
        HybridLauncher.launch(params.context, builder.toIntent());
    }

    /**
     * Shortcut to openPoiWithCategory with cateId 0, cateType -1 and no extras.
     */
    public static void openPoi(Context context, long poiId, String ctPoi) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(poiId), ctPoi}, null, changeQuickRedirect, true, "06da42c05572549a521ca9a1b56ba2b2", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(poiId), ctPoi}, null, changeQuickRedirect, true, "06da42c05572549a521ca9a1b56ba2b2", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
        } else {
            openPoiWithCategory(context, poiId, 0, -1, ctPoi, null);
        }
    }

    /**
     * Starts the "travel/poi" route with Context.startActivity rather than HybridLauncher. The POI
     * id is sent as a string, cateId and cateType as numbers, and ct_poi as given.
     */
    public static void openPoiWithCategory(Context context, long poiId, long cateId, long cateType, String ctPoi, HashMap<String, String> extra) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(poiId), new Long(cateId), new Long(cateType), ctPoi, null}, null, changeQuickRedirect, true, "45a63b60e10de0d11de23c11b92d6162", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class, HashMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(poiId), new Long(cateId), new Long(cateType), ctPoi, null}, null, changeQuickRedirect, true, "45a63b60e10de0d11de23c11b92d6162", new Class[]{Context.class, Long.TYPE, Long.TYPE, Long.TYPE, String.class, HashMap.class}, Void.TYPE);
            return;
        }
        UriUtils.Builder builder = new UriUtils.Builder("travel/poi");
        builder.appendParam("id", String.valueOf(poiId)).appendParam("cateId", cateId).appendParam("cateType", cateType).appendParam("ct_poi", ctPoi);
        context.startActivity(builder.toIntent());
    }

    /**
     * A null context or an empty url does nothing. Any exception from rewriting, intent building
     * or startActivity is printed and swallowed, so the caller gets no failure signal.
     */
    public static void openUrl(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, "a66f5f79d33802b849e088a44343f8ab", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, "a66f5f79d33802b849e088a44343f8ab", new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                // The optional rewrite runs before the prefix test, so the rewritten URL decides
                // which branch is taken.
                if (CollectionUtils2.shouldRewriteUrl()) {
                    url = CollectionUtils2.rewriteUrl(context, url);
                }
                // app-scheme links open directly, anything else goes through the web page
                Intent intent = (!url.startsWith("imeituan") ? new UriUtils.Builder("web").appendParam("url", url) : new UriUtils.Builder(Uri.parse(url))).toIntent();
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as openUrl, but adds title as a "title" parameter on both branches:
     * inside the web route for non-app links, or directly on an "imeituan" URI.
     */
    public static void openUrlWithTitle(Context context, String url, String title) {
        if (PatchProxy.isSupport(new Object[]{context, url, title}, null, changeQuickRedirect, true, "370164f25841121769e813a1552e4c1c", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, title}, null, changeQuickRedirect, true, "370164f25841121769e813a1552e4c1c", new Class[]{Context.class, String.class, String.class}, Void.TYPE);
            return;
        }
        if (context != null && !TextUtils.isEmpty(url)) {
            try {
                if (CollectionUtils2.shouldRewriteUrl()) {
                    url = CollectionUtils2.rewriteUrl(context, url);
                }
                Intent intent = (!url.startsWith("imeituan") ? new UriUtils.Builder("web").appendParam("url", url).appendParam("title", title) : new UriUtils.Builder(Uri.parse(String.format("%s", url))).appendParam("title", title)).toIntent();
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the "search/result" path. Unlike the other routes, keyword and cityId travel as the
     * intent extras "search_key" and "search_cityid", not as query parameters.
     */
    public static void openSearchResult(Context context, String keyword, long cityId) {
        if (PatchProxy.isSupport(new Object[]{context, keyword, new Long(cityId)}, null, changeQuickRedirect, true, "a8c49bfd4cc2e31ad14208e29973d066", 4611686018427387904L, new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, keyword, new Long(cityId)}, null, changeQuickRedirect, true, "a8c49bfd4cc2e31ad14208e29973d066", new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        Uri uri = UriUtils.uriBuilder().appendPath("search/result").build();
        Intent intent = IntentUtils.createIntent(uri);
        intent.putExtra("search_key", keyword);
        intent.putExtra("search_cityid", cityId);
        context.startActivity(intent);
    }

    public static void pickContact(@NonNull Activity activity, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{activity, 15}, null, changeQuickRedirect, true, "a7748f0d01515d31afe69f23095a91d5", 4611686018427387904L, new Class[]{Activity.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, 15}, null, changeQuickRedirect, true, "a7748f0d01515d31afe69f23095a91d5", new Class[]{Activity.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Launches the system contact picker with ACTION_PICK on the contacts URI. If no activity
        // handles it, the ActivityNotFoundException is printed and no activity is started, so no
        // result comes back.
        try {
            activity.startActivityForResult(new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI), 15);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses uri as-is and launches it through HybridLauncher; an empty string is ignored, and no
     * prefix routing or web wrapping is applied, unlike openLink.
     */
    public static void openUri(Context context, String uri) {
        if (PatchProxy.isSupport(new Object[]{context, uri}, null, changeQuickRedirect, true, "b7a1c5919c9c28457df08b4c90946bc5", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, uri}, null, changeQuickRedirect, true, "b7a1c5919c9c28457df08b4c90946bc5", new Class[]{Context.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(uri)) {
            HybridLauncher.launch(context, new UriUtils.Builder(Uri.parse(uri)).toIntent());
        }
    }

    /**
     * Starts the URI for a result only when context is an Activity; with any other Context or with
     * an empty uri, the call does nothing.
     */
    public static void openUriForResult(Context context, int requestCode, String uri) {
        if (PatchProxy.isSupport(new Object[]{context, 1, uri}, null, changeQuickRedirect, true, "83b3b6cb84a5001603d468c548a28798", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, 1, uri}, null, changeQuickRedirect, true, "83b3b6cb84a5001603d468c548a28798", new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(uri) && (context instanceof Activity)) {
            ((Activity) context).startActivityForResult(new UriUtils.Builder(Uri.parse(uri)).toIntent(), 1);
        }
    }

    /**
     * Builds the "deal" route with did, channel and stid, then hands it to startIntentWithChannel,
     * which adds orderchannel=travel before starting it.
     */
    public static void openDeal(Context context, long dealId, String channel, String stid) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(dealId), channel, stid}, null, changeQuickRedirect, true, "f76d57b27fc17ff97c3f5b5d7fb291e2", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(dealId), channel, stid}, null, changeQuickRedirect, true, "f76d57b27fc17ff97c3f5b5d7fb291e2", new Class[]{Context.class, Long.TYPE, String.class, String.class}, Void.TYPE);
            return;
        }
        UriUtils.Builder builder = new UriUtils.Builder("deal");
        builder.appendParam("did", dealId);
        builder.appendParam("channel", channel);
        builder.appendParam("stid", stid);
        startIntentWithChannel(context, builder.toIntent());
    }

    /**
     * Tags any intent that has a data URI as coming from travel, then starts it.
     */
    public static void startIntentWithChannel(Context context, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{context, intent}, null, changeQuickRedirect, true, "3df41d2d4d03919ceb26797b014684df", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, intent}, null, changeQuickRedirect, true, "3df41d2d4d03919ceb26797b014684df", new Class[]{Context.class, Intent.class}, Void.TYPE);
            return;
        }
        Uri data = intent.getData();
        // The parameter is appended to a copy built from the existing data, which is then set
        // back. For example, data ending in "?did=5" ends in "?did=5&orderchannel=travel". Intents
        // without data start unchanged.
        if (data != null) {
            intent.setData(data.buildUpon().appendQueryParameter("orderchannel", "travel").build());
        }
        // The transition override is applied on the calling Activity before startActivity and is
        // skipped for non-Activity contexts.
        if (context instanceof Activity) {
            Transformer.activity_overridePendingTransition((Activity) context, -1, -1);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the "travel/seen" route through startActivity with the source tag as "ste" and the
     * city id under "key_city_id".
     */
    public static void openRecentlyViewed(Context context, String sourceTag, long cityId) {
        if (PatchProxy.isSupport(new Object[]{context, sourceTag, new Long(cityId)}, null, changeQuickRedirect, true, "54ae12d17cf7925dc278520934ca8e0f", 4611686018427387904L, new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, sourceTag, new Long(cityId)}, null, changeQuickRedirect, true, "54ae12d17cf7925dc278520934ca8e0f", new Class[]{Context.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        UriUtils.Builder builder = new UriUtils.Builder("travel/seen");
        builder.appendParam("ste", sourceTag);
        builder.appendParam("key_city_id", cityId);
        context.startActivity(builder.toIntent());
    }

    /**
     * Shortcut to openUrlWithParamsAndExtras with no intent extras.
     */
    public static void openUrlWithParams(Context context, String url, Map<String, String> map) {
        if (PatchProxy.isSupport(new Object[]{context, url, map}, null, changeQuickRedirect, true, "d744aaf9da4a71d3a5494467204e48d9", 4611686018427387904L, new Class[]{Context.class, String.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, map}, null, changeQuickRedirect, true, "d744aaf9da4a71d3a5494467204e48d9", new Class[]{Context.class, String.class, Map.class}, Void.TYPE);
        } else {
            openUrlWithParamsAndExtras(context, url, map, null);
        }
    }

    /**
     * Central link dispatcher: it appends map's entries as query parameters to url, then routes
     * the result by prefix, with map2 carried as intent extras on the in-app branch only.
     */
    public static void openUrlWithParamsAndExtras(Context context, String url, Map<String, String> map, Map<String, String> map2) {
        if (PatchProxy.isSupport(new Object[]{context, url, map, map2}, null, changeQuickRedirect, true, "e90fddf91d12df9e33a8c4323afcfb29", 4611686018427387904L, new Class[]{Context.class, String.class, Map.class, Map.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, map, map2}, null, changeQuickRedirect, true, "e90fddf91d12df9e33a8c4323afcfb29", new Class[]{Context.class, String.class, Map.class, Map.class}, Void.TYPE);
            return;
        }
        // A null context or an empty url makes the whole call a no-op.
        if (context != null && !TextUtils.isEmpty(url)) {
            UriUtils.Builder toUrl = new UriUtils.Builder(Uri.parse(url));
            // Entries are appended in the map's iteration order, so a HashMap gives no fixed
            // parameter order; null entries are skipped.
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry != null) {
                        toUrl.appendParam(entry.getKey(), entry.getValue());
                    }
                }
            }
            // Exceptions from rebuilding the string or launching are printed and swallowed.
            try {
                url = toUrl.toString();
                // app-scheme links open in-app with the extras; other links go to the web page
                if (url.startsWith("imeituan")) {
                    if (PatchProxy.isSupport(new Object[]{context, url, map2}, null, changeQuickRedirect, true, "a83705582828c93a4dbb5aac17722332", 4611686018427387904L, new Class[]{Context.class, String.class, Map.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{context, url, map2}, null, changeQuickRedirect, true, "a83705582828c93a4dbb5aac17722332", new Class[]{Context.class, String.class, Map.class}, Void.TYPE);
                    } else if (!TextUtils.isEmpty(url)) {
                        // map2 entries go onto the intent as string extras, not onto the URI, so
                        // the query built above stays as it is; null entries are skipped.
                        Intent intent = new UriUtils.Builder(Uri.parse(url)).toIntent();
                        if (map2 != null && !map2.isEmpty()) {
                            for (Map.Entry<String, String> entry2 : map2.entrySet()) {
                                if (entry2 != null) {
                                    intent.putExtra(entry2.getKey(), entry2.getValue());
                                }
                            }
                        }
                        HybridLauncher.launch(context, intent);
                    }
                } else if (url.startsWith("http")) {
                    // Links starting with "http" go to openUrl, which may rewrite them and then
                    // wraps them in the web route.
                    openUrl(context, url);
                } else {
                    openUrl(context, "http://" + url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens a link with no added query parameters or extras, using the same prefix routing as
     * openUrlWithParamsAndExtras.
     */
    public static void openLink(Context context, String link) {
        if (PatchProxy.isSupport(new Object[]{context, link}, null, changeQuickRedirect, true, "070d488ee582173fcebf0ce23fe99626", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, link}, null, changeQuickRedirect, true, "070d488ee582173fcebf0ce23fe99626", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            openUrlWithParamsAndExtras(context, link, null, null);
        }
    }

    public static void openUrlWithPrice(Context context, String url, CharSequence price) {
        if (PatchProxy.isSupport(new Object[]{context, url, price}, null, changeQuickRedirect, true, "589476fd034308efc3eb4c8a41427302", 4611686018427387904L, new Class[]{Context.class, String.class, CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, price}, null, changeQuickRedirect, true, "589476fd034308efc3eb4c8a41427302", new Class[]{Context.class, String.class, CharSequence.class}, Void.TYPE);
        } else {
            // A non-empty price is appended as text, so url "p?id=1" with price "99" becomes
            // "p?id=1&price=99"; an empty price leaves url untouched.
            openLink(context, !TextUtils.isEmpty(price) ? String.format("%s&price=%s", new Object[]{url, price}) : url);
        }
    }

    /**
     * An empty url falls back to the in-app POI route with cateType -1. Otherwise id, cateId and
     * ct_poi are added as query parameters to the given url.
     */
    public static void openPoiWithFallback(Context context, String url, long poiId, long cateId, String ctPoi) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Long(poiId), new Long(cateId), ctPoi}, null, changeQuickRedirect, true, "ab6c9a5c5d9436ef4b6a4e89353deba0", 4611686018427387904L, new Class[]{Context.class, String.class, Long.TYPE, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Long(poiId), new Long(cateId), ctPoi}, null, changeQuickRedirect, true, "ab6c9a5c5d9436ef4b6a4e89353deba0", new Class[]{Context.class, String.class, Long.TYPE, Long.TYPE, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(url)) {
            openPoiWithCategory(context, poiId, cateId, -1, ctPoi, null);
        } else {
            Map map = new HashMap<>();
            map.put("id", String.valueOf(poiId));
            map.put("cateId", String.valueOf(cateId));
            map.put("ct_poi", ctPoi);
            openUrlWithParams(context, url, map);
        }
    }

    /**
     * An empty url uses openDeal. With a url, orderchannel=travel goes straight into the query map
     * because this path never passes through startIntentWithChannel, and the same -1, -1
     * transition override is applied before opening.
     */
    public static void openDealWithFallback(Context context, String url, long dealId, String channel, String stid) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Long(dealId), channel, stid}, null, changeQuickRedirect, true, "20ec0abea8ccd2c353e6d2a3ef7c95ea", 4611686018427387904L, new Class[]{Context.class, String.class, Long.TYPE, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Long(dealId), channel, stid}, null, changeQuickRedirect, true, "20ec0abea8ccd2c353e6d2a3ef7c95ea", new Class[]{Context.class, String.class, Long.TYPE, String.class, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(url)) {
            openDeal(context, dealId, channel, stid);
        } else {
            Map map = new HashMap<>();
            map.put("did", String.valueOf(dealId));
            map.put("channel", channel);
            map.put("stid", stid);
            map.put("orderchannel", "travel");
            if (context instanceof Activity) {
                Transformer.activity_overridePendingTransition((Activity) context, -1, -1);
            }
            openUrlWithParams(context, url, map);
        }
    }

    /**
     * An empty url opens GroupTourDealDetailActivity directly. Otherwise the deal id and stid are
     * sent as the query parameters extra_key_deal_id and extra_key_deal_stid on the given url.
     */
    public static void openDealDetail(Context context, String url, long dealId, String stid) {
        if (PatchProxy.isSupport(new Object[]{context, url, new Long(dealId), stid}, null, changeQuickRedirect, true, "fef5b0e06ae61bbbe66ac1adf97d7c1d", 4611686018427387904L, new Class[]{Context.class, String.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url, new Long(dealId), stid}, null, changeQuickRedirect, true, "fef5b0e06ae61bbbe66ac1adf97d7c1d", new Class[]{Context.class, String.class, Long.TYPE, String.class}, Void.TYPE);
        } else if (TextUtils.isEmpty(url)) {
            GroupTourDealDetailActivity.start(context, dealId, stid);
        } else {
            Map map = new HashMap<>();
            map.put("extra_key_deal_id", String.valueOf(dealId));
            map.put("extra_key_deal_stid", stid);
            openUrlWithParams(context, url, map);
        }
    }
}
