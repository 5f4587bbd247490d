/*
 * Builds and sends the ad-configuration request for one booth. The constructor stores the caller's
 * parameters and takes the account provider. fetchAdConfigs then turns those parameters and the
 * current login state into a query map, creates AdConfigService from the VOLGA Retrofit instance
 * and maps the response body to its data list. The query map is a field reused by every fetch on
 * an instance. Fetching returns null instead of an Observable when the parameters or the account
 * provider are missing.
 */
package com.meituan.android.travel.trip.list.poilist.request;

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

public final class AdConfigRetrofit {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AdConfigParams params;
    private AccountProvider accountProvider;
    private HashMap<String, String> queryParams;

    /**
     * Request inputs read by fetchAdConfigs. platform and biz default to 1 and 2. boothId goes
     * into the URL path rather than the query, myPos is sent only when non-empty, and query is
     * sent only when non-null.
     */
    public static class AdConfigParams {
        public int platform = 1;
        public int biz = 2;
        public long boothId;
        public int cityId;
        public String myPos;
        public String query = null;
    }

    public AdConfigRetrofit(AdConfigParams adConfigParams) {
        // When a replacement implementation is registered through changeQuickRedirect, it runs
        // instead, and none of the fields below are set.
        if (PatchProxy.isSupport(new Object[]{adConfigParams}, this, changeQuickRedirect, false, "2bfda233e7302ce370938ed14613f92c", 6917529027641081856L, new Class[]{AdConfigParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adConfigParams}, this, changeQuickRedirect, false, "2bfda233e7302ce370938ed14613f92c", new Class[]{AdConfigParams.class}, Void.TYPE);
            return;
        }
        this.queryParams = new HashMap<>();
        this.params = adConfigParams;
        // The provider is taken once here, but the user id and token are read from it on each
        // fetch, so they reflect the login state at call time.
        this.accountProvider = DefaultRequestFactory.getInstance().getAccountProvider();
    }

    public final Observable<List<AdConfig>> fetchAdConfigs() {
        AdConfigService service;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "305b8bfd54d880fad84e73f13a635eb2", 4611686018427387904L, new Class[0], Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "305b8bfd54d880fad84e73f13a635eb2", new Class[0], Observable.class);
        } else if (this.params == null || this.accountProvider == null) {
            return null;
        } else {
            // Clearing drops keys left by an earlier call, such as a token or myPos that would
            // otherwise still be sent when this fetch is logged out or has no position.
            this.queryParams.clear();
            String userId = String.valueOf(this.accountProvider.getUserId());
            // String.valueOf would turn a null token into the text "null", so a null token stays
            // null, which sends the request down the logged-out branch below.
            String token = this.accountProvider.getToken() == null ? null : String.valueOf(this.accountProvider.getToken());
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
                // no login: send a placeholder user id without a token
                this.queryParams.put("userId", "-1");
            } else {
                this.queryParams.put("userId", userId);
                this.queryParams.put("token", token);
            }
            // platform, biz and cityId are sent on every fetch. With default params and cityId 10,
            // the map gains platform=1, biz=2 and cityId=10.
            this.queryParams.put("platform", String.valueOf(this.params.platform));
            this.queryParams.put("biz", String.valueOf(this.params.biz));
            this.queryParams.put("cityId", String.valueOf(this.params.cityId));
            if (!TextUtils.isEmpty(this.params.myPos)) {
                this.queryParams.put("myPos", String.valueOf(this.params.myPos));
            }
            if (this.params.query != null) {
                this.queryParams.put("query", String.valueOf(this.params.query));
            }
            // A second dispatch check covers service creation on its own, separate from the one at
            // the top of the method.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2b2ccd5be13bef8048675b8d289199d", 4611686018427387904L, new Class[0], AdConfigService.class)) {
                service = (AdConfigService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2b2ccd5be13bef8048675b8d289199d", new Class[0], AdConfigService.class);
            } else {
                service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(AdConfigService.class);
            }
            // The booth id fills the {boothId} path segment. A null response body maps to a null
            // list rather than an error.
            return service.getAdConfig(String.valueOf(this.params.boothId), this.queryParams).map(new Func1<AdConfigResponse, List<AdConfig>>() {
                @Override
                public final List<AdConfig> call(AdConfigResponse adConfigResponse) {
                    return adConfigResponse != null ? adConfigResponse.data : null;
                }
            });
        }
    }

    /**
     * Response body shape, with the JSON data array parsed into the list of ad configs.
     */
    @NoProguard
    public static class AdConfigResponse implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<AdConfig> data;

        public AdConfigResponse(List<AdConfig> list) {
            this.data = list;
        }
    }
}
