/*
 * Loads the home page's category data for cityId and reports how the load ended. loadData()
 * records monitoring stages, registers the request URL with the network-log rule for the category
 * path, then fetches on the io scheduler and delivers on the main thread. The success callback
 * stamps city fields onto the result and stores it; the error callback classifies the failure and
 * stores null. Both end in postLoadState(), and refresh() at the end of loadData() announces the
 * module to the load-state aggregator.
 */
package com.meituan.android.travel.homepage.model;

import android.net.Uri;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.compat.retrofit.CommonParamsInterceptor;
import com.meituan.android.travel.homepage.block.category.CategoryBlock;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.android.travel.homepage.monitor.MonitorEvent;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.monitor.MonitorTypes;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeCateModel extends BaseLoadModel<TripHomeCateInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used for the capture URL and the request itself, and copied onto the result when it arrives.
     */
    public long cityId;
    /**
     * Not sent with the request; it is only copied onto the result in the success callback.
     */
    public String cityName;

    public HomeCateModel(String moduleKey, RipperBlock block) {
        super(moduleKey, block);
        if (PatchProxy.isSupport(new Object[]{moduleKey, block}, this, changeQuickRedirect, false, "1f5f574352b3fe8468278d20fcbf60be", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleKey, block}, this, changeQuickRedirect, false, "1f5f574352b3fe8468278d20fcbf60be", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4e49c3c8f6c07c7565948a5e2ee063f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4e49c3c8f6c07c7565948a5e2ee063f", new Class[0], Void.TYPE);
            return;
        }
        MonitorEvent.recordStage(MonitorEvent.Stage.ON_REQUEST_DATA);
        // Looked up by path so the same rule can later tell the error callback whether a response
        // was recorded.
        TravelNetLogInterceptor.MonitorRule monitorRule = TravelNetLogInterceptor.findRule("v3/trip/cate/home");
        long urlCityId = this.cityId;
        String cateUrl;
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(urlCityId)}, null, TripHomepageClient.changeQuickRedirect, true, "4c22a99b8d0fb9797890036a428be93e", 4611686018427387904L, new Class[]{Long.TYPE}, String.class)) {
            cateUrl = (String) PatchProxy.accessDispatch(new Object[]{Long.valueOf(urlCityId)}, null, TripHomepageClient.changeQuickRedirect, true, "4c22a99b8d0fb9797890036a428be93e", new Class[]{Long.TYPE}, String.class);
        } else {
            // With cityId 10, the path v3/trip/cate/home and the query cityId=10 are added to the
            // VOLGA base URL, and the common parameters are appended after that.
            Uri.Builder builder = Uri.parse(RetrofitFactory.ServiceType.VOLGA.baseUrl).buildUpon();
            builder.appendEncodedPath("v3/trip/cate/home");
            builder.appendQueryParameter("cityId", String.valueOf(urlCityId));
            cateUrl = CommonParamsInterceptor.appendCommonParams(builder.build().toString());
        }
        // Registers the built URL with the rule so it can match this request.
        monitorRule.setCapture(cateUrl, null, null);
        long requestCityId = this.cityId;
        rx.Observable categoryData = (PatchProxy.isSupport(new Object[]{Long.valueOf(requestCityId)}, null, TripHomepageClient.changeQuickRedirect, true, "3a14d68c7ecd27e197b9a6a923b5c755", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class)
                ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{Long.valueOf(requestCityId)}, null, TripHomepageClient.changeQuickRedirect, true, "3a14d68c7ecd27e197b9a6a923b5c755", new Class[]{Long.TYPE}, rx.Observable.class)
                : TripHomepageClient.getVolgaService().getCategoryData(requestCityId)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        if (host != null) {
            // With a host, delivery goes through its avoidStateLoss transformer; without one,
            // results go straight to the callbacks.
            categoryData = categoryData.compose(host.avoidStateLoss());
        }
        categoryData.subscribe(new rx.functions.Action1<TripHomeCateInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripHomeCateInfo tripHomeCateInfo) {
                TripHomeCateInfo tripHomeCateInfo2 = tripHomeCateInfo;
                if (PatchProxy.isSupport(new Object[]{tripHomeCateInfo2}, this, changeQuickRedirect, false, "7e280e7430bfd1109f0dbec6662ed2aa", 4611686018427387904L, new Class[]{TripHomeCateInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripHomeCateInfo2}, this, changeQuickRedirect, false, "7e280e7430bfd1109f0dbec6662ed2aa", new Class[]{TripHomeCateInfo.class}, Void.TYPE);
                    return;
                }
                // Monitoring uses CategoryBlock.isValid, but the load state below uses only
                // nullness, so a non-null result that fails isValid is recorded as EMPTY yet
                // posted as not empty.
                MonitorTypes.NetDataStatus netDataStatus = CategoryBlock.isValid(tripHomeCateInfo2) ? MonitorTypes.NetDataStatus.SUCCESS : MonitorTypes.NetDataStatus.EMPTY;
                MonitorEvent.recordStage(MonitorEvent.Stage.NOTIFY_DATA, netDataStatus.toString());
                MonitorEvent.recordStatus(netDataStatus);
                if (tripHomeCateInfo2 != null) {
                    // cityId and cityName are read when the response arrives, not when the request
                    // was sent.
                    tripHomeCateInfo2.setCityId(HomeCateModel.this.cityId);
                    tripHomeCateInfo2.setCityName(HomeCateModel.this.cityName);
                    HomeCateModel.this.setData(tripHomeCateInfo2);
                } else {
                    HomeCateModel.this.setData(null);
                }
                boolean z = true;
                if (tripHomeCateInfo2 != null) {
                    z = false;
                }
                HomeCateModel.this.postLoadState(z, null);
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "bf07ce37deab49aa68395673ea560162", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "bf07ce37deab49aa68395673ea560162", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // If the rule recorded no response, the failure is reported as LINK_EXCEPTION; if
                // a response was recorded, as PARSE_EXCEPTION.
                MonitorTypes.NetDataStatus netDataStatus = TravelNetLogInterceptor.findRule("v3/trip/cate/home").isResponseMissing() ? MonitorTypes.NetDataStatus.LINK_EXCEPTION : MonitorTypes.NetDataStatus.PARSE_EXCEPTION;
                String errorMessage = TravelMonitor.errorMessage(th2);
                MonitorEvent.recordStage(MonitorEvent.Stage.NOTIFY_DATA, netDataStatus + errorMessage);
                MonitorEvent.recordStatus(netDataStatus);
                MonitorEvent.recordError(errorMessage);
                HomeCateModel.this.setData(null);
                // Passing the throwable makes dispatchLoadState publish ERROR; the true empty flag
                // does not change that.
                HomeCateModel.this.postLoadState(true, th2);
            }
        });
        // Runs right after subscribing and adds one to the aggregator's expected count; the result
        // itself is delivered later through the main-thread scheduler.
        refresh();
    }
}
