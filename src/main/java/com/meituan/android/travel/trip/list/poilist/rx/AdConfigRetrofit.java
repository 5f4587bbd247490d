/*
 * Builds the query map for one ad booth from the caller's AdConfigParams and the current account,
 * then requests the booth's ad configs and emits just the list from the reply. The constructor
 * captures the params and the account provider once. Each fetchAdConfigs call clears and refills
 * the single shared map before handing it to the service. The map is sent with @QueryMap, so
 * despite its name its entries travel as query parameters, not HTTP headers.
 */
package com.meituan.android.travel.trip.list.poilist.rx;

import android.text.TextUtils;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.AccountProvider;
import com.sankuai.model.DefaultRequestFactory;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Requests the ad configs of a booth.
 */
public final class AdConfigRetrofit {

    /**
     * Passed to every PatchProxy check in this class, including the nested one that picks the
     * service.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private AccountProvider accountProvider;
    /**
     * The same instance is reused by every fetch, so a second fetch rewrites the map that an
     * earlier Observable was given.
     */
    private HashMap<String, String> headers;
    /**
     * When null, fetchAdConfigs returns null instead of an Observable.
     */
    private AdConfigParams params;

    /**
     * boothId becomes the URL path segment and the rest become query values; platform defaults to
     * 1, biz to 2, and query stays out of the request until set.
     */
    public static class AdConfigParams {

        public long boothId;
        public int cityId;
        public int platform = 1;
        public String myPos;
        public int biz = 2;
        public String query = null;
        /** The signed-in user's id as the caller knew it; the request sends the account's own. */
        public String userId;
    }

    public AdConfigRetrofit(AdConfigParams params) {

        // When a patch takes over, only the patched body runs, so all three fields stay null and
        // fetchAdConfigs returns null unless it is patched too.
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "9a99e7e18fce74b1ffc65bf6244f2faa", 6917529027641081856L, new Class[]{AdConfigParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "9a99e7e18fce74b1ffc65bf6244f2faa", new Class[]{AdConfigParams.class}, Void.TYPE);
        } else {
            headers = new HashMap<>();
            this.params = params;
            // Read once here, so a later change of account provider is not seen by this instance.
            accountProvider = DefaultRequestFactory.getInstance().getAccountProvider();
        }
    }

    public final Observable<List<AdConfig>> fetchAdConfigs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c587d5fb4cb8e06682ab7facdb3b3872", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c587d5fb4cb8e06682ab7facdb3b3872", new Class[0], Observable.class);
        }
        // Callers get null rather than an empty Observable and must check before subscribing.
        if (params == null || accountProvider == null) {
            return null;
        } else {
            // Clearing first drops entries from the previous call, such as an old token or myPos
            // that is no longer set.
            headers.clear();
            // Without a logged-in account only userId -1 is sent.
            String userId = String.valueOf(accountProvider.getUserId());
            Object rawToken = accountProvider.getToken();
            // A null token stays null instead of becoming the text "null", which TextUtils.isEmpty
            // would not treat as empty.
            String token = rawToken == null ? null : String.valueOf(rawToken);
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                headers.put("userId", String.valueOf(-1));
            } else {
                headers.put("userId", userId);
                headers.put("token", token);
            }

            headers.put("platform", String.valueOf(params.platform));
            headers.put("biz", String.valueOf(params.biz));
            headers.put("cityId", String.valueOf(params.cityId));
            // myPos is added only when non-empty, while query is added whenever non-null, so an
            // empty query string is still sent.
            if (!TextUtils.isEmpty(params.myPos)) {
                headers.put("myPos", String.valueOf(params.myPos));
            }
            if (params.query != null) {
                headers.put("query", String.valueOf(params.query));
            }
            AdConfigService service;
            // A separate patch check that can substitute the service object built on the next
            // branch.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e26db6b406dc9578c0b2fa7dce5ba3e2", 4611686018427387904L, new Class[0], AdConfigService.class)) {
                service = (AdConfigService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e26db6b406dc9578c0b2fa7dce5ba3e2", new Class[0], AdConfigService.class);
            } else {
                service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(AdConfigService.class);
            }
            // The id is sent in decimal, e.g. boothId 42 requests v1/trip/ads/42; a null reply
            // maps to a null list.
            return service.getAdConfig(String.valueOf(params.boothId), headers).map(new Func1<AdConfigResponse, List<AdConfig>>() {
                @Override
                public List<AdConfig> call(AdConfigResponse s) {
                    return s != null ? s.data : null;
                }
            });
        }
    }

    @NoProguard
    public static class AdConfigResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The ad list comes back under this field.
         */
        public List<AdConfig> data;
    }
}
