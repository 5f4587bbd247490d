/*
 * Chooses between two search-service calls depending on the coordinates, attaches an error
 * fallback to each and forwards every emitted response to setData. Request failures do not reach
 * the subscriber's onError: onErrorReturn replaces them with the value from RetrofitErrorFallback
 * or SearchErrorFallback. Those come from emptyResponseOnError and emptyResponseFor, both null
 * locally, so a failed request ends in setData(null). Each method checks PatchProxy first and runs
 * accessDispatch in place of its body when a redirect is set.
 */
package com.meituan.android.travel.scenicmap.block.search;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.scenicmap.retrofit.TravelScenicSearchServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads scenic-spot search results for keyword and cityId, optionally near a coordinate, and
 * publishes them through setData. Set the public fields before calling loadData.
 */
public final class ScenicMapSearchModel extends BaseModel<TravelScenicSearchResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed only in the redirect argument arrays; the local request path does not read it.
     */
    public Context context;
    /**
     * A negative value in either coordinate selects the search without position; fields never set
     * stay 0.0, which counts as a position.
     */
    public double latitude;
    public String cityId;
    public double longitude;
    public String keyword;

    // 初始化
    public ScenicMapSearchModel(Context context, String str, RipperBlock blockContext) {
        // The RipperBlock argument is never used; null goes to the base model in its place.
        super(str, null);
        if (!PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "c01b822974b77c80f3a7d7f03023cc4b", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            // The context is stored only when no redirect is registered.
            this.context = context;
        } else {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "c01b822974b77c80f3a7d7f03023cc4b", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    // 获取搜索信息
    @Override
    public final void loadData() {
        // Builds the observable in one of two branches and subscribes right away; the result
        // arrives later through setData, not as a return value.
        Observable<TravelScenicSearchResponse> observable;

        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd4a2e95dd82af4039b800678f13b6de", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // 坐标无效时不带经纬度查询
            if (this.latitude < 0.0d || this.longitude < 0.0d) {
                // e.g. latitude 31.2 with longitude -1 lands here, while 0.0 does not. The
                // provider's static call may itself be redirected; otherwise the service is called
                // with cityId, keyword and the fixed third argument "mt".
                observable = (PatchProxy.isSupport(new Object[]{this.context, this.cityId, this.keyword}, null, TravelScenicSearchServiceProvider.changeQuickRedirect, true, "c879da9b8e3018aa7182fe9a96dac8fb", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[]{this.context, this.cityId, this.keyword}, null, TravelScenicSearchServiceProvider.changeQuickRedirect, true, "c879da9b8e3018aa7182fe9a96dac8fb", new Class[]{Context.class, String.class, String.class}, Observable.class)
                        : TravelScenicSearchServiceProvider.getTravelScenicSearchService().getSearchInfo(this.cityId, this.keyword, "mt")).onErrorReturn(RetrofitErrorFallback.getInstance());
            } else {
                // Coordinates go out as strings built by concatenation, so 31.2 becomes "31.2",
                // while values below 0.001 take Double.toString's exponent form, e.g. 0.0001
                // becomes "1.0E-4".
                observable = (PatchProxy.isSupport(new Object[]{this.context, this.cityId, this.keyword, Double.valueOf(this.latitude), Double.valueOf(this.longitude)}, null, TravelScenicSearchServiceProvider.changeQuickRedirect, true, "cdb8d4d84b588e4b00ac764ddadfcf20", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Double.TYPE, Double.TYPE}, Observable.class)
                        ? (Observable) PatchProxy.accessDispatch(new Object[]{this.context, this.cityId, this.keyword, Double.valueOf(this.latitude), Double.valueOf(this.longitude)}, null, TravelScenicSearchServiceProvider.changeQuickRedirect, true, "cdb8d4d84b588e4b00ac764ddadfcf20", new Class[]{Context.class, String.class, String.class, Double.TYPE, Double.TYPE}, Observable.class)
                        : TravelScenicSearchServiceProvider.getTravelScenicSearchService().getSearchInfo(this.cityId, this.keyword, "mt", "" + this.latitude, "" + this.longitude)).onErrorReturn(SearchErrorFallback.getInstance());
            }
            // onNext receives either the service response or the fallback's null and passes it to
            // setData; onCompleted and onError do nothing.
            observable.subscribe(new Subscriber<TravelScenicSearchResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNext(TravelScenicSearchResponse travelScenicSearchResponse) {
                    if (!PatchProxy.isSupport(new Object[]{travelScenicSearchResponse}, this, changeQuickRedirect, false, "ce1c05d99c702fcd8567ae20e02dee07", 4611686018427387904L, new Class[]{TravelScenicSearchResponse.class}, Void.TYPE)) {
                        ScenicMapSearchModel.this.setData(travelScenicSearchResponse);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{travelScenicSearchResponse}, this, changeQuickRedirect, false, "ce1c05d99c702fcd8567ae20e02dee07", new Class[]{TravelScenicSearchResponse.class}, Void.TYPE);
                    }
                }

                @Override
                public final void onCompleted() {
                }

                @Override
                public final void onError(Throwable th) {
                }
            });
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd4a2e95dd82af4039b800678f13b6de", new Class[0], Void.TYPE);
    }

    /**
     * Used by SearchErrorFallback on the search with coordinates; the Throwable is ignored and
     * null is returned locally, which becomes the emitted response.
     */
    public static TravelScenicSearchResponse emptyResponseFor(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "d12e2e562ad171f2ad1ddbfc69e52503", 4611686018427387904L, new Class[]{Throwable.class}, TravelScenicSearchResponse.class)) {
            return null;
        }
        return (TravelScenicSearchResponse) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "d12e2e562ad171f2ad1ddbfc69e52503", new Class[]{Throwable.class}, TravelScenicSearchResponse.class);
    }

    /**
     * Same as emptyResponseFor, but reached through RetrofitErrorFallback on the search without
     * coordinates.
     */
    public static TravelScenicSearchResponse emptyResponseOnError(Throwable th) {
        if (!PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "d7e0dfe039e4d547a4e0e00aba43dbd5", 4611686018427387904L, new Class[]{Throwable.class}, TravelScenicSearchResponse.class)) {
            return null;
        }
        return (TravelScenicSearchResponse) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "d7e0dfe039e4d547a4e0e00aba43dbd5", new Class[]{Throwable.class}, TravelScenicSearchResponse.class);
    }
}
