/*
 * Builds and sends the "guess you like" recommendation request and stores the parsed result.
 * requestData runs onLoad with no bundle, which marks an initial load. A non-null bundle marks a
 * follow-up load that supplies tab keywords and tab data. The request parameters come from cityId,
 * GeoLocator and LocationProvider positions and the IcebergTracker query id. The JSON response is
 * parsed through GuessLikeData, and every outcome is recorded with GuessLikeMonitor. Only initial
 * loads post a load state and call refresh; follow-up loads just replace the data.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.homepage.block.guesslike.event.KeywordsEvent;
import com.meituan.android.travel.homepage.monitor.GuessLikeMonitor;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.trip.bean.GuessLikeData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.geo.GeoLocator;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.locate.LocationProvider;
import com.sankuai.model.utils.Strings;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GuessLikeModel extends BaseLoadModel<GuessLikeData.GuessLike> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Preferred city; when not positive, the located city from locationClient is sent instead.
     */
    public long cityId;
    /**
     * Saved from the constructor; onLoad does not read it.
     */
    private Context context;
    /**
     * Source of the located city id, used for both cityId fallback and lCityId.
     */
    private GeoLocator locationClient;
    /**
     * Source of the current coordinates sent as mypos; may be null.
     */
    private LocationProvider locator;

    public GuessLikeModel(Context context, String tag, RipperBlock ripperBlock) {
        super(tag, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, tag, ripperBlock}, this, changeQuickRedirect, false, "2661f357351e978db1d7193b17c93de9", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, ripperBlock}, this, changeQuickRedirect, false, "2661f357351e978db1d7193b17c93de9", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        // These three fields are set only when no PatchProxy redirect handles the constructor.
        this.locationClient = GeoLocatorFactory.create(context);
        this.locator = LocationHolder.get();
        this.context = context;
    }

    /**
     * Casts and stores the parsed result, which may be null after a parse failure.
     */
    public static void applyLike(GuessLikeModel model, Object like) {
        model.setData((GuessLikeData.GuessLike) like);
    }

    /**
     * Ignores its argument and clears the data.
     */
    public static void clearLike(GuessLikeModel model, Object like) {
        model.setData(null);
    }

    /**
     * Always reports that nothing was restored from the bundle.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }

    public final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5493c1a0b458c9e75159befa6950cb7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5493c1a0b458c9e75159befa6950cb7c", new Class[0], Void.TYPE);
        } else {
            // A null bundle makes onLoad treat the call as an initial load.
            onLoad(null);
        }
    }

    @Override
    public final void onLoad(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "b47fc778ab817ab97db7dd7657e6e079", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "b47fc778ab817ab97db7dd7657e6e079", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        GuessLikeMonitor.recordStage(GuessLikeMonitor.Stage.ON_REQUEST_DATA);
        // Keyword JSON and tab data are read only when a bundle is given.
        String keywordsEventJson = bundle != null ? bundle.getString("guess_like_load_more_event_key") : null;
        List tabData = bundle != null ? bundle.getParcelableArrayList("guess_like_tab_data_key") : null;
        // Tab ids come from the keywords of a KeywordsEvent parsed from that JSON; an empty or
        // missing string leaves them null.
        List<String> tabIds = !TextUtils.isEmpty(keywordsEventJson) ? TravelGsonHelper.getGson().fromJson(keywordsEventJson, KeywordsEvent.class).keywords : null;
        Map<String, String> params = new HashMap();
        // cityId above 0 is sent as is; 0 or negative falls back to the located city.
        if (this.cityId > 0) {
            params.put("cityId", String.valueOf(this.cityId));
        } else {
            params.put("cityId", String.valueOf(CollectionUtils2.getLocatedCityId(this.locationClient)));
        }
        // Located city or -1: a locator reporting 0, or no locator, sends "-1".
        params.put("lCityId", String.valueOf(this.locationClient == null || this.locationClient.getCityId() <= 0 ? -1 : this.locationClient.getCityId()));
        if (!CollectionUtils2.isEmpty(tabIds)) {
            // Tab ids are joined with commas, e.g. ["a","b"] becomes "a,b"; the parameter is
            // omitted when the list is null or empty.
            params.put("tabIds", Strings.join(",", (List) tabIds));
        }
        // The query id is attached to every request.
        params.put("query_id", IcebergTracker.getQueryId());
        if (this.locator != null && this.locator.getLocation() != null) {
            Location location = this.locator.getLocation();
            // Locale.US keeps the decimal point fixed and %f gives six decimals. For example,
            // latitude 39.9 and longitude 116.4 become "39.900000,116.400000". The parameter is
            // skipped without a location.
            params.put("mypos", String.format(Locale.US, "%f,%f", new Object[]{Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())}));
        }
        // Captures the request URL on the net-log rule for this path before the call; the error
        // handler later queries the same rule with isResponseMissing.
        TravelNetLogInterceptor.findRule("v3/trip/home/recommend").setCapture(TripHomepageClient.buildTravelGuessLikeUrl(params), null, null);
        // When no PatchProxy redirect exists, getTravelGuessLikeData is called with params and
        // "mt", subscribed on io and observed on the main thread.
        rx.Observable<JsonElement> originObs = (PatchProxy.isSupport(new Object[]{params}, null, TripHomepageClient.changeQuickRedirect, true, "a1b59ac69e3a7eb2611d4588e6063063", 4611686018427387904L, new Class[]{Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{params}, null, TripHomepageClient.changeQuickRedirect, true, "a1b59ac69e3a7eb2611d4588e6063063", new Class[]{Map.class}, rx.Observable.class) : TripHomepageClient.getVolgaService().getTravelGuessLikeData(params, "mt")).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        if (host != null) {
            originObs = originObs.compose(host.avoidStateLoss());
        }
        // Local copies captured by the anonymous callbacks below.
        final List<String> list = tabIds;
        final List list2 = tabData;
        final Bundle bundle2 = bundle;
        originObs.subscribe(new rx.functions.Action1<JsonElement>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(JsonElement content) {
                boolean z = true;
                if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "830ff44f35bd6968988b919cf72a5173", 4611686018427387904L, new Class[]{JsonElement.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "830ff44f35bd6968988b919cf72a5173", new Class[]{JsonElement.class}, Void.TYPE);
                    return;
                }
                GuessLikeData.GuessLike guessLike;
                GuessLikeData guessLikeData = new GuessLikeData();
                // Tab data is forwarded only when non-empty; otherwise null is passed with the tab
                // ids.
                if (CollectionUtils2.isEmpty(list2)) {
                    guessLikeData.setTabData(list, null);
                    GuessLikeMonitor.log("tabData\u7a7a");
                } else {
                    guessLikeData.setTabData(list, list2);
                    GuessLikeMonitor.log("tabData\u975e\u7a7a");
                }
                try {
                    // A parse IOException is logged and turned into a null result rather than
                    // propagated.
                    guessLike = guessLikeData.parse(content);
                } catch (IOException e) {
                    GuessLikeMonitor.log("guessLike\u8f6c\u6362\u5f02\u5e38" + e.getMessage());
                    guessLike = null;
                }
                // Monitor status is EMPTY for a null result or one whose isEmpty is true;
                // otherwise it is SUCCESS.
                MonitorTypes.NetDataStatus netDataStatus = (guessLike == null || guessLike.isEmpty()) ? MonitorTypes.NetDataStatus.EMPTY : MonitorTypes.NetDataStatus.SUCCESS;
                GuessLikeMonitor.recordStage(GuessLikeMonitor.Stage.NOTIFY_DATA, netDataStatus.toString());
                GuessLikeMonitor.recordStatus(netDataStatus);
                GuessLikeModel.applyLike(GuessLikeModel.this, guessLike);
                // Only initial loads post a load state. Its empty flag checks null alone, so a
                // non-null but empty result is reported as not empty.
                if (bundle2 == null) {
                    GuessLikeModel guessLikeModel = GuessLikeModel.this;
                    if (guessLike != null) {
                        z = false;
                    }
                    guessLikeModel.postLoadState(z, null);
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Throwable error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "3fe1b573e2431825ac34aaf021a34bfe", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "3fe1b573e2431825ac34aaf021a34bfe", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                String errorMsg = TravelMonitor.errorMessage(error);
                // If the net-log rule saw no response, the status is LINK_EXCEPTION; otherwise
                // PARSE_EXCEPTION.
                MonitorTypes.NetDataStatus netDataStatus = TravelNetLogInterceptor.findRule("v3/trip/home/recommend").isResponseMissing() ? MonitorTypes.NetDataStatus.LINK_EXCEPTION : MonitorTypes.NetDataStatus.PARSE_EXCEPTION;
                GuessLikeMonitor.recordStatus(netDataStatus);
                GuessLikeMonitor.recordStage(GuessLikeMonitor.Stage.NOTIFY_DATA, netDataStatus + "_" + errorMsg);
                GuessLikeMonitor.recordError(errorMsg);
                GuessLikeModel.clearLike(GuessLikeModel.this, null);
                // Data is cleared on every failure, but the error state is posted only for initial
                // loads.
                if (bundle2 == null) {
                    GuessLikeModel.this.postLoadState(true, error);
                }
            }
        });
        // Follow-up loads with a bundle do not trigger refresh.
        if (bundle == null) {
            refresh();
        }
    }
}
