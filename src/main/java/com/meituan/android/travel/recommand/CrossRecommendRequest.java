/*
 * Builds the cross-recommendation URL from a CrossRecommendParams and turns the JSON reply into a
 * RecommendResponse. getUrl appends only the parameters that are set, then adds client and
 * version. convert requires a root object with a data member, which it parses. It then reads
 * either a per-POI stid list (ct_pois) or a single stid (ct_poi) and hands both to applyStid,
 * which tags the hotel and scene POIs. Each method first lets PatchProxy take the call when a
 * patch is installed.
 */
package com.meituan.android.travel.recommand;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.base.BaseConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.model.BlobRequestBase;

import java.io.IOException;

public final class CrossRecommendRequest extends BlobRequestBase<RecommendResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor. It must be non-null by the time getUrl runs, because getUrl
     * reads its fields without a null check.
     */
    private CrossRecommendParams params;

    @Override
    public final Object convert(JsonElement jsonElement) throws IOException {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f15c780ee1c2821fe1469566d7f26de6", 4611686018427387904L, new Class[]{JsonElement.class}, RecommendResponse.class)) {
            return (RecommendResponse) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "f15c780ee1c2821fe1469566d7f26de6", new Class[]{JsonElement.class}, RecommendResponse.class);
        } else if (!jsonElement.isJsonObject()) {
            throw new JsonParseException("Root is not JsonObject");
        } else {
            JsonObject asJsonObject = jsonElement.getAsJsonObject();
            // Without data the request fails with IOException. An error member, if present, goes
            // to convertErrorElement first, and the IOException is thrown only if that call
            // returns normally.
            if (!asJsonObject.has("data")) {
                if (asJsonObject.has("error")) {
                    convertErrorElement(asJsonObject.get("error"));
                }
                throw new IOException("Fail to get data");
            }
            RecommendResponse recommendResponse = (RecommendResponse) convertDataElement(asJsonObject.get("data"));
            // The empty defaults mean that when neither ct_pois nor ct_poi is present, applyStid
            // changes no POI's stid.
            LongSparseArray<String> longSparseArray = new LongSparseArray<>();
            String str = "";
            // When both keys are present, ct_pois wins and the single ct_poi value is ignored.
            if (asJsonObject.has("ct_pois")) {
                longSparseArray = parseStidMap(asJsonObject.get("ct_pois"));
            } else if (asJsonObject.has("ct_poi")) {
                str = asJsonObject.get("ct_poi").getAsString();
            }
            applyStid(recommendResponse, longSparseArray, str);
            return recommendResponse;
        }
    }

    public CrossRecommendRequest(Context context, CrossRecommendParams crossRecommendParams) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, crossRecommendParams}, this, changeQuickRedirect, false, "62841b2201080842eba281f30edc667f", 6917529027641081856L, new Class[]{Context.class, CrossRecommendParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, crossRecommendParams}, this, changeQuickRedirect, false, "62841b2201080842eba281f30edc667f", new Class[]{Context.class, CrossRecommendParams.class}, Void.TYPE);
            return;
        }
        this.params = crossRecommendParams;
    }

    @Override
    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6986a53c1aebc0d1c7551a759165de4", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6986a53c1aebc0d1c7551a759165de4", new Class[0], String.class);
        }
        // The base address gets the fixed path first, and the query parameters are then appended
        // in the order written below.
        Uri.Builder builder = Uri.parse("http://apitrip.example/volga/api").buildUpon();
        builder.appendEncodedPath("v1/trip/recommends/crossrecommend");
        CrossRecommendParams crossRecommendParams = this.params;
        // Appending the parameters is a separately patchable static step. If a patch supplies the
        // builder, none of the appends below run, including client and version.
        if (PatchProxy.isSupport(new Object[]{builder, crossRecommendParams}, null, changeQuickRedirect, true, "ca476f3ba00f421af5da96188d328518", 4611686018427387904L, new Class[]{Uri.Builder.class, CrossRecommendParams.class}, Uri.Builder.class)) {
            builder = (Uri.Builder) PatchProxy.accessDispatch(new Object[]{builder, crossRecommendParams}, null, changeQuickRedirect, true, "ca476f3ba00f421af5da96188d328518", new Class[]{Uri.Builder.class, CrossRecommendParams.class}, Uri.Builder.class);
        } else {
            // Zero means unset for every numeric field, so a real zero such as latitude 0.0 is
            // never sent.
            if (crossRecommendParams.longitude != 0.0d) {
                builder.appendQueryParameter("lng", String.valueOf(crossRecommendParams.longitude));
            }
            if (crossRecommendParams.latitude != 0.0d) {
                builder.appendQueryParameter("lat", String.valueOf(crossRecommendParams.latitude));
            }
            if (crossRecommendParams.cityId != 0) {
                builder.appendQueryParameter("cityId", String.valueOf(crossRecommendParams.cityId));
            }
            if (crossRecommendParams.orderId != 0) {
                builder.appendQueryParameter("orderId", String.valueOf(crossRecommendParams.orderId));
            }
            if (crossRecommendParams.orderType != 0) {
                builder.appendQueryParameter("orderType", String.valueOf(crossRecommendParams.orderType));
            }
            // TextUtils.isEmpty treats both null and "" as unset.
            if (!TextUtils.isEmpty(crossRecommendParams.token)) {
                builder.appendQueryParameter("token", crossRecommendParams.token);
            }
            if (!TextUtils.isEmpty(crossRecommendParams.poiIds)) {
                builder.appendQueryParameter("poiIds", crossRecommendParams.poiIds);
            }
            if (crossRecommendParams.dealId != 0) {
                builder.appendQueryParameter("dealId", String.valueOf(crossRecommendParams.dealId));
            }
            if (crossRecommendParams.price != 0.0d) {
                builder.appendQueryParameter("price", String.valueOf(crossRecommendParams.price));
            }
            if (crossRecommendParams.num != 0) {
                builder.appendQueryParameter("num", String.valueOf(crossRecommendParams.num));
            }
            if (crossRecommendParams.orderTime != 0) {
                builder.appendQueryParameter("orderTime", String.valueOf(crossRecommendParams.orderTime));
            }
            // Example: cityId 10, orderId 5, orderType 4, dealId 7 with every other field unset
            // gives
            // ?cityId=10&orderId=5&orderType=4&dealId=7&client=android&version=<versionName>.
            builder.appendQueryParameter("client", "android");
            builder.appendQueryParameter("version", BaseConfig.versionName);
        }
        return builder.build().toString();
    }

    /**
     * Copies an stid onto each POI in the hotel and scene lists. A non-empty str overrides the map
     * for every POI. Otherwise each POI looks up its own poiid and keeps its current stid when the
     * lookup is missing or empty. Example: with str "" and map {12 -> "a"}, the POI with poiid 12
     * gets "a" and the POI with poiid 13 is unchanged.
     */
    private void applyStid(RecommendResponse recommendResponse, LongSparseArray<String> longSparseArray, String str) {
        if (PatchProxy.isSupport(new Object[]{recommendResponse, longSparseArray, str}, this, changeQuickRedirect, false, "d1949292295d979307693657652f58e6", 4611686018427387904L, new Class[]{RecommendResponse.class, LongSparseArray.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendResponse, longSparseArray, str}, this, changeQuickRedirect, false, "d1949292295d979307693657652f58e6", new Class[]{RecommendResponse.class, LongSparseArray.class, String.class}, Void.TYPE);
        } else if (recommendResponse != null) {
            if (!(recommendResponse.hotel == null || CollectionUtils2.isEmpty(recommendResponse.hotel.data))) {
                for (RecommendPoi recommendPoi : recommendResponse.hotel.data) {
                    if (!TextUtils.isEmpty(str)) {
                        recommendPoi.stid = str;
                    } else if (!TextUtils.isEmpty(longSparseArray.get(recommendPoi.poiid.longValue()))) {
                        recommendPoi.stid = longSparseArray.get(recommendPoi.poiid.longValue());
                    }
                }
            }
            // The scene section follows the same rule as hotel: skipped when null or empty,
            // otherwise str first and then the per-POI lookup.
            if (recommendResponse.scene != null && !CollectionUtils2.isEmpty(recommendResponse.scene.data)) {
                for (RecommendPoi recommendPoi : recommendResponse.scene.data) {
                    if (!TextUtils.isEmpty(str)) {
                        recommendPoi.stid = str;
                    } else if (!TextUtils.isEmpty(longSparseArray.get(recommendPoi.poiid.longValue()))) {
                        recommendPoi.stid = longSparseArray.get(recommendPoi.poiid.longValue());
                    }
                }
            }
        }
    }

    /**
     * Expects an array of objects, each with a long poiid and a string ct_poi. A non-array input,
     * a non-object element or a missing member throws instead of being skipped.
     */
    private LongSparseArray<String> parseStidMap(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "629de0924e4e3817599188ae92f69463", 4611686018427387904L, new Class[]{JsonElement.class}, LongSparseArray.class)) {
            return (LongSparseArray) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "629de0924e4e3817599188ae92f69463", new Class[]{JsonElement.class}, LongSparseArray.class);
        }
        LongSparseArray<String> longSparseArray = new LongSparseArray<>();
        JsonArray asJsonArray = jsonElement.getAsJsonArray();
        int size = asJsonArray.size();
        for (int i = 0; i < size; i++) {
            JsonObject asJsonObject = asJsonArray.get(i).getAsJsonObject();
            // If a poiid appears twice, the later entry replaces the earlier one, because put
            // overwrites the existing key.
            longSparseArray.put(asJsonObject.get("poiid").getAsLong(), asJsonObject.get("ct_poi").getAsString());
        }
        return longSparseArray;
    }
}
