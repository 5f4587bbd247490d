/*
 * Queries promotions for a group-tour deal and publishes the response as RipperModel data. Callers
 * set the public request fields and then call loadData. loadData copies those fields into a new
 * request, posts it with the app token and key, and subscribes PromotionLoadedAction and
 * PromotionErrorAction. PromotionErrorMapper first turns request errors into null, so each
 * finished query leaves the model holding either the response or null. destroy cancels the pending
 * query.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.grouptour.network.GroupTourOrderApi;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionRequestData;
import com.meituan.android.travel.model.request.TravelGroupTourBuyOrderPromotionResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.Subscription;

public class TourPromotionModel extends RipperModel<TravelGroupTourBuyOrderPromotionResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * appKey and appToken are passed unchanged as the first two service arguments on every query.
     */
    private String appKey;
    private String appToken;
    /**
     * adultCount and childCount are copied into adultCountStart and childCountStart. All public
     * fields are read only when loadData runs, so later changes need another loadData.
     */
    public int adultCount;
    public int childCount;
    public long dealId;
    public String fingerprint;
    public String promotionSource;
    /**
     * Handle to the latest query, cancelled by destroy.
     */
    private Subscription subscription;
    public String travelDate;

    /**
     * The host argument is not stored; RipperModel is constructed with a null host. appToken and
     * appKey are kept for loadData.
     */
    public TourPromotionModel(String name, RipperBlock host, String appToken, String appKey) {
        super(name, null);
        if (PatchProxy.isSupport(new Object[]{name, null, appToken, appKey}, this, changeQuickRedirect, false, "6da9a72cf55cc7991facf39529b38115", 6917529027641081856L, new Class[]{String.class, RipperBlock.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, null, appToken, appKey}, this, changeQuickRedirect, false, "6da9a72cf55cc7991facf39529b38115", new Class[]{String.class, RipperBlock.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.appToken = appToken;
        this.appKey = appKey;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "57c9d282a846eb836e904aff03a3f548", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "57c9d282a846eb836e904aff03a3f548", new Class[0], Void.TYPE);
            return;
        }
        Map<String, String> headers = HeaderMapUtils.fetchHeaders("POST", "/meilv/trade/promotion/v1/query");
        // A fresh request object is filled from the current field values on each call.
        TravelGroupTourBuyOrderPromotionRequestData requestData = new TravelGroupTourBuyOrderPromotionRequestData();
        requestData.dealId = this.dealId;
        requestData.travelDate = this.travelDate;
        requestData.adultCountStart = this.adultCount;
        requestData.childCountStart = this.childCount;
        requestData.fingerprint = this.fingerprint;
        requestData.promotionSource = this.promotionSource;
        rx.Observable observable;
        // If GroupTourOrderApi has a patch registered for the promotion query, the patch supplies
        // the observable and the service is not called here.
        if (PatchProxy.isSupport(new Object[]{this.appToken, this.appKey, headers, requestData}, null, GroupTourOrderApi.changeQuickRedirect, true, "32743aac2b7e1cfe6852495114c03872", 4611686018427387904L, new Class[]{String.class, String.class, Map.class, TravelGroupTourBuyOrderPromotionRequestData.class}, rx.Observable.class)) {
            observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{this.appToken, this.appKey, headers, requestData}, null, GroupTourOrderApi.changeQuickRedirect, true, "32743aac2b7e1cfe6852495114c03872", new Class[]{String.class, String.class, Map.class, TravelGroupTourBuyOrderPromotionRequestData.class}, rx.Observable.class);
        } else {
            observable = GroupTourOrderApi.getService().postPromotionData(this.appToken, this.appKey, headers, requestData);
        }
        // onErrorReturn sits before subscribe, so a request error becomes a null value handled by
        // PromotionLoadedAction. PromotionErrorAction receives only errors not absorbed there. No
        // schedulers are applied, so the callbacks run on whichever thread the service observable
        // emits on.
        this.subscription = observable.onErrorReturn(PromotionErrorMapper.getInstance()).subscribe(PromotionLoadedAction.create(this), PromotionErrorAction.create(this));
    }

    /**
     * Returns null for any throwable, so downstream a failed query looks the same as a null
     * response.
     */
    public static TravelGroupTourBuyOrderPromotionResponseData fallbackOnError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "53e7040e2fa8749242710e940dcf8e84", 4611686018427387904L, new Class[]{Throwable.class}, TravelGroupTourBuyOrderPromotionResponseData.class)) {
            return (TravelGroupTourBuyOrderPromotionResponseData) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "53e7040e2fa8749242710e940dcf8e84", new Class[]{Throwable.class}, TravelGroupTourBuyOrderPromotionResponseData.class);
        }
        return null;
    }

    /**
     * Static so that PromotionLoadedAction can call it with the model it is bound to. The data is
     * stored as given and may be null.
     */
    public static void onPromotionLoaded(TourPromotionModel model, TravelGroupTourBuyOrderPromotionResponseData data) {
        if (PatchProxy.isSupport(new Object[]{model, data}, null, changeQuickRedirect, true, "688573b8b48145a4c1ae087edd6b8213", 4611686018427387904L, new Class[]{TourPromotionModel.class, TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, data}, null, changeQuickRedirect, true, "688573b8b48145a4c1ae087edd6b8213", new Class[]{TourPromotionModel.class, TravelGroupTourBuyOrderPromotionResponseData.class}, Void.TYPE);
        } else {
            model.setData(data);
        }
    }

    /**
     * Discards the error and stores null, the same state that the onErrorReturn fallback produces.
     */
    public static void onPromotionError(TourPromotionModel model, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{model, error}, null, changeQuickRedirect, true, "8d3f7c254585903ef7e42b716b1ae239", 4611686018427387904L, new Class[]{TourPromotionModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, error}, null, changeQuickRedirect, true, "8d3f7c254585903ef7e42b716b1ae239", new Class[]{TourPromotionModel.class, Throwable.class}, Void.TYPE);
        } else {
            model.setData(null);
        }
    }

    /**
     * Runs RipperModel's destroy first, then cancels a pending query so neither callback calls
     * setData afterward. Repeated calls find the subscription null and do nothing.
     */
    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48a4a3e484110d69e92f432f7f47b6f2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48a4a3e484110d69e92f432f7f47b6f2", new Class[0], Void.TYPE);
            return;
        }
        super.destroy();
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }

    /**
     * Returns false: nothing is restored from the Bundle.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }
}
