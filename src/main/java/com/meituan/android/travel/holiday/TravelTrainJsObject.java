/*
 * Exposes two handlers to a WebView page through the hbnbridge annotations. Each handler takes a
 * JSON string, reads its "params" member with JsBridgeUtils.getValue and parses that member with
 * Gson into a JsonObject. Each field is read with a default: an absent key or a JSON null gives ""
 * for strings and 0 for "days". The activity, WebView and callback passed to the constructor are
 * kept in private fields.
 */
package com.meituan.android.travel.holiday;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.hbnbridge.JsBridgeInterface;
import com.meituan.android.hbnbridge.JsBridgeObject;
import com.meituan.android.hbnbridge.JsBridgeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@JsBridgeObject
public class TravelTrainJsObject {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Activity mActivity;
    private WebView mWebView;
    private Callback2 mCallback;
    public static final String URL_TAG_TRAIN_SELECT_DATE = "select_date";
    public static final String URL_TAG_TRAIN_SELECT_STATION = "select_station";

    public static final int DEFAULT_PRESELL_DAYS = 60;

    public TravelTrainJsObject(Activity activity, WebView webView, Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{activity, webView, callback}, this, changeQuickRedirect, false,
                "2dc9f5e9511cb246ec63b49419aab4ff", 6917529027641081856L,
                new Class[]{Activity.class, WebView.class, Callback2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, webView, callback}, this, changeQuickRedirect, false,
                    "2dc9f5e9511cb246ec63b49419aab4ff", new Class[]{Activity.class, WebView.class, Callback2.class},
                    Void.TYPE);
        } else {
            // These assignments run only on the non-redirected path; when PatchProxy dispatches
            // the constructor, all three fields stay null.
            mActivity = activity;
            mWebView = webView;
            mCallback = callback;
        }
    }

    @JsBridgeInterface
    public void handleDateSelected(String jsonString) {
        if (PatchProxy.isSupport(new Object[]{jsonString}, this, changeQuickRedirect, false,
                "a10f9b70339d61b3f53acee07b75a2d6", 4611686018427387904L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonString}, this, changeQuickRedirect, false,
                    "a10f9b70339d61b3f53acee07b75a2d6", new Class[]{String.class}, Void.TYPE);
        } else {
            String params = JsBridgeUtils.getValue(jsonString, "params");
            JsonElement elements = new JsonParser().parse(params);
            // getAsJsonObject throws IllegalStateException when "params" parses to a non-object
            // value such as an array, so a malformed payload fails here before any field is read.
            JsonObject json2 = elements.getAsJsonObject();
            // has() alone is not enough: a key whose value is null would make getAsString throw,
            // so {"date":null} is mapped to "" by the isJsonNull check.
            String day = json2.has("date") && !json2.get("date").isJsonNull() ? json2.get("date").getAsString() : "";
            // getAsInt also accepts a numeric string, so {"days":"30"} gives 30 and a missing key
            // gives 0, while a non-numeric string throws NumberFormatException.
            int days = json2.has("days") && !json2.get("days").isJsonNull() ? json2.get("days").getAsInt() : 0;
            String tips = json2.has("tips") && !json2.get("tips").isJsonNull() ? json2.get("tips").getAsString() : "";
            String callback = json2.has("callback") && !json2.get("callback").isJsonNull() ? json2.get("callback")
                .getAsString() : "";
            // The date handler requires both a non-empty params string and a non-empty callback,
            // whereas the station handler checks only the callback.
            if (!TextUtils.isEmpty(params) && !TextUtils.isEmpty(callback)) {
                // Callback2 declares no methods, so nothing is dispatched here.
            }
        }
    }

    @JsBridgeInterface
    public void handleStationSelected(String jsonString) {
        if (PatchProxy.isSupport(new Object[]{jsonString}, this, changeQuickRedirect, false,
                "c8b638a168e42483e9b4a5812c092e57", 4611686018427387904L, new Class[]{String.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{jsonString}, this, changeQuickRedirect, false,
                    "c8b638a168e42483e9b4a5812c092e57", new Class[]{String.class}, Void.TYPE);
        } else {
            String params = JsBridgeUtils.getValue(jsonString, "params");
            JsonElement elements = new JsonParser().parse(params);
            JsonObject json2 = elements.getAsJsonObject();
            // This uses the same null-safe extraction as the date handler, so a payload with
            // neither station key yields two empty strings.
            String stationCode =
                json2.has("stationCode") && !json2.get("stationCode").isJsonNull() ? json2.get("stationCode")
                    .getAsString() : "";
            String stationType =
                json2.has("stationType") && !json2.get("stationType").isJsonNull() ? json2.get("stationType")
                    .getAsString() : "";
            String callback = json2.has("callback") && !json2.get("callback").isJsonNull() ? json2.get("callback")
                .getAsString() : "";
            if (!TextUtils.isEmpty(callback)) {
                // Callback2 declares no methods, so nothing is dispatched here.
            }
        }
    }

    public interface Callback2 {
    }
}
