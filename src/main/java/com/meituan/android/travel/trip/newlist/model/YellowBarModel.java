/*
 * Loads ad configurations for one fixed booth in a city and publishes them under yellow_bar_data.
 * loadData reads cityId and an optional mypos from the query Bundle into AdConfigParams, starts
 * AdConfigRetrofit.fetchAdConfigs and handles the outcome on the main thread. A list is wrapped in
 * an AdConfigResponse and published, and any error publishes null. compareArgs compares the new
 * and old Bundles with BundleUtils.isEqual, and cancel unsubscribes the request kept in
 * subscription.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.widgets.ad.bean.AdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class YellowBarModel extends BaseModel<AdConfigRetrofit.AdConfigResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by each loadData that receives a non-null query; each such call replaces the stored
     * request, and cancel reaches only the latest one.
     */
    private Subscription subscription;

    public YellowBarModel(Lifecycle lifecycle) {
        super("yellow_bar_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "b41201020b83650204cefad892a5e9ac", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "b41201020b83650204cefad892a5e9ac", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    @Override
    public final boolean checkArgs(Bundle newParams, Bundle oldParams) {
        // Accepts any pair of Bundles, including null ones; a null query is handled inside
        // loadData instead.
        return true;
    }

    @Override
    public final boolean compareArgs(Bundle newParams, Bundle oldParams) {
        if (PatchProxy.isSupport(new Object[]{newParams, oldParams}, this, changeQuickRedirect, false, "80f33c32934dde9517d00f2a0df212e5", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{newParams, oldParams}, this, changeQuickRedirect, false, "80f33c32934dde9517d00f2a0df212e5", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue();
        }
        return BundleUtils.isEqual(newParams, oldParams);
    }

    @Override
    public final void loadData(Bundle query) {
        if (PatchProxy.isSupport(new Object[]{query}, this, changeQuickRedirect, false, "b04cb69091f0747ea76a33bbe5ff8577", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{query}, this, changeQuickRedirect, false, "b04cb69091f0747ea76a33bbe5ff8577", new Class[]{Bundle.class}, Void.TYPE);
        } else if (query != null) {
            // Bundle.getLong returns 0 when the key is absent, so a missing city is sent as city
            // id 0.
            long cityId = query.getLong("cityId");
            AdConfigRetrofit.AdConfigParams params = new AdConfigRetrofit.AdConfigParams();
            params.boothId = 8004004L;
            // The narrowing cast keeps only the low 32 bits, so an id of 2147483648 would be sent
            // as -2147483648.
            params.cityId = (int) cityId;
            String mypos = query.getString("mypos");
            // Without mypos, myPos keeps whatever default AdConfigParams gives it.
            if (mypos != null) {
                params.myPos = mypos;
            }
            // Only observeOn is applied here, so the request runs on whatever thread
            // fetchAdConfigs chooses; results and errors are handled on the main thread.
            this.subscription = new AdConfigRetrofit(params).fetchAdConfigs().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<AdConfig>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<AdConfig> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "bd169edaeae6cf8c7a7f1d64c4a923cf", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "bd169edaeae6cf8c7a7f1d64c4a923cf", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // The list is wrapped as received, so an empty list still publishes a response
                    // rather than null.
                    YellowBarModel.this.setData(new AdConfigRetrofit.AdConfigResponse(list));
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "bf47494ce4851dc1110fe69cda20f7ac", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "bf47494ce4851dc1110fe69cda20f7ac", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // An error publishes null and replaces any earlier ad data, so observers must
                    // handle a null value.
                    YellowBarModel.this.setData(null);
                }
            });
        }
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb422feaffc49bce83bd7fd31b81a01a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb422feaffc49bce83bd7fd31b81a01a", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }
}
