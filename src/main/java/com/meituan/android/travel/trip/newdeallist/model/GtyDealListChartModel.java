/*
 * Loads the chart cell for the list page and publishes it through BaseModel.setData. loadData
 * reads cateId and fromCityId from its Bundle and requests chart data for that pair from the
 * service in GtyDealListServiceProvider. It maps the response with ChartDataMapper and turns
 * upstream errors into null through ChartErrorMapper. The request runs on the IO scheduler, and
 * results are delivered on the Android main thread. The Subscription is kept so that cancel can
 * stop delivery, and both callbacks end in setData, so consumers receive GtyDealListChartData or
 * null.
 */
package com.meituan.android.travel.trip.newdeallist.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.android.travel.trip.newdeallist.retrofit.GtyDealListServiceProvider;
import com.meituan.android.travel.trip.newdeallist.retrofit.ChartDataMapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 列表页Chart获取的Model
 */
public final class GtyDealListChartModel extends BaseModel<GtyDealListChartData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the Subscription from the latest request; it stays null until loadData receives a
     * non-null bundle, and only cancel reads it.
     */
    private Subscription subscription;

    public GtyDealListChartModel(Lifecycle lifecycleHelper) {
        super("gty_list_chart", lifecycleHelper);
        if (PatchProxy.isSupport(new Object[]{lifecycleHelper}, this, changeQuickRedirect, false, "1c85e255ab30531b5a69a0daf9f6a3d6", 6917529027641081856L, new Class[]{Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleHelper}, this, changeQuickRedirect, false, "1c85e255ab30531b5a69a0daf9f6a3d6", new Class[]{Lifecycle.class}, Void.TYPE);
        }
    }

    /**
     * A null bundle starts no request: the method returns without touching subscription or the
     * model data.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c8a2eebf72832571c8312b7097eda683", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c8a2eebf72832571c8312b7097eda683", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            // Missing keys fall back to defaults: a bundle without cateId uses 20126, and one
            // without fromCityId uses 1. For example, an empty Bundle requests getChartData(20126,
            // 1), while one holding only cateId 5 requests getChartData(5, 1).
            long cateId = bundle.getLong("cateId", 20126);
            long fromCityId = bundle.getLong("fromCityId", 1);
            // 请求Chart数据，出错时以null回调
            subscription = (PatchProxy.isSupport(new Object[]{new Long(cateId), new Long(fromCityId)}, null, GtyDealListServiceProvider.changeQuickRedirect, true, "4be4e3133f30cfb8e5e30ba33c410a9f", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cateId), new Long(fromCityId)}, null, GtyDealListServiceProvider.changeQuickRedirect, true, "4be4e3133f30cfb8e5e30ba33c410a9f", new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class)
                    : GtyDealListServiceProvider.getService().getChartData(cateId, fromCityId).map(new ChartDataMapper()))
                    .onErrorReturn(ChartErrorMapper.getInstance())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<GtyDealListChartData>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(GtyDealListChartData gtyDealListChartData) {
                            if (PatchProxy.isSupport(new Object[]{gtyDealListChartData}, this, changeQuickRedirect, false, "ab7434d0dde45981f68dc0e057b932e6", 4611686018427387904L, new Class[]{GtyDealListChartData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{gtyDealListChartData}, this, changeQuickRedirect, false, "ab7434d0dde45981f68dc0e057b932e6", new Class[]{GtyDealListChartData.class}, Void.TYPE);
                            } else {
                                // Receives the mapped chart, or the null from ChartErrorMapper
                                // after a failed request, and stores it on the main thread.
                                onChartLoaded(GtyDealListChartModel.this, gtyDealListChartData);
                            }
                        }
                    }, new Action1<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void call(Throwable th) {
                            if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a0e69684e6a135a1dd88a4950ab70b2b", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a0e69684e6a135a1dd88a4950ab70b2b", new Class[]{Throwable.class}, Void.TYPE);
                            } else {
                                // Errors that still arrive here after onErrorReturn are dropped,
                                // and the data is set to null, the same result as a failed
                                // request.
                                onChartError(GtyDealListChartModel.this, null);
                            }
                        }
                    });
        }
    }

    /**
     * Fallback used by ChartErrorMapper; the Throwable is not inspected, and the result is null
     * unless PatchProxy redirects the call.
     */
    public static GtyDealListChartData chartErrorFallback(Throwable th) {
        return PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "63f59256ee5c23ddafbeadaaca59a7dd", 4611686018427387904L, new Class[]{Throwable.class}, GtyDealListChartData.class) ? (GtyDealListChartData) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "63f59256ee5c23ddafbeadaaca59a7dd", new Class[]{Throwable.class}, GtyDealListChartData.class) : null;
    }

    /**
     * Returns true for any pair of bundles, including nulls.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * Does nothing when no request has started, for instance after only null bundles, or when the
     * subscription is already unsubscribed. Otherwise it unsubscribes, so no callback calls
     * setData for that request.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0937e610f79b656c523ec2cb31194f6d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0937e610f79b656c523ec2cb31194f6d", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        // Compares the bundles with BundleUtils.isEqual unless redirected. Since loadData reads
        // cateId and fromCityId from the bundle, equal bundles here mean the same request
        // parameters.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "ad319184fd5a636e828090dcccad8fb8", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "ad319184fd5a636e828090dcccad8fb8", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }

    /**
     * obj is cast to GtyDealListChartData, so it must be that type or null, or the cast throws.
     */
    public static void onChartLoaded(GtyDealListChartModel gtyDealListChartModel, Object obj) {
        gtyDealListChartModel.setData((GtyDealListChartData) obj);
    }

    /**
     * Ignores obj and stores null regardless of the error.
     */
    public static void onChartError(GtyDealListChartModel gtyDealListChartModel, Object obj) {
        gtyDealListChartModel.setData((GtyDealListChartData) null);
    }
}
