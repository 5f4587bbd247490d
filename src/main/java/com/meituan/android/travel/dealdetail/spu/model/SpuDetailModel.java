/*
 * Loads one of three SPU requests per loadData call, picked by filterType, with parameters from
 * the current selection (detailData) or, failing that, from the page's args. Each chain calls the
 * service, parses the answer, turns a failed call into a value with onErrorReturn, runs a success
 * action and maps the answer to a FilterResult observable. The result arrives on the main thread
 * in a wrapper subscriber that passes it to DataCallback. Callers set args, and ripperModel to
 * publish anything, before loadData; a new loadData cancels the request in flight, and so does
 * destroy.
 */
package com.meituan.android.travel.dealdetail.spu.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.common.event.EventHelper;
import com.meituan.android.travel.buy.common.event.EventUtils;
import com.meituan.android.travel.dealdetail.spu.SPUSelectionState;
import com.meituan.android.travel.dealdetail.spu.SpuArgs;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.android.travel.spu.bean.SPUTagSiftBean;
import com.meituan.android.travel.spu.retrofit.SPUDateStockErrorFunc;
import com.meituan.android.travel.spu.retrofit.SPUDateStockParseFunc;
import com.meituan.android.travel.spu.retrofit.SPUFilterDealErrorFunc;
import com.meituan.android.travel.spu.retrofit.SPUFilterDealParseFunc;
import com.meituan.android.travel.spu.retrofit.SPUTagSiftErrorFunc;
import com.meituan.android.travel.spu.retrofit.SPUTagSiftParseFunc;
import com.meituan.android.travel.spu.retrofit.TravelSPUServiceHolder;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The SPU page's requests, one at a time, chosen by filterType: the spu tags (FILTER_SPU), the
 * bookable dates of the selected spu (FILTER_DATE_STOCK) and the deal matching the selection
 * (FILTER_DEAL). Each answer is published on the page's board under its bean's key for the
 * blocks; then the page hears EventUtils (content) or, when a request fails, EventHelper (error).
 */
public class SpuDetailModel extends BaseModel<SpuDetailModel.FilterResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * FILTER_SPU is the constructor's default and takes the switch's default branch in loadData.
     */
    public enum FilterType {
        FILTER_SPU,
        FILTER_DATE_STOCK,
        FILTER_DEAL
    }

    /**
     * The type of the request that was answered.
     */
    public static class FilterResult {
        public FilterType filterType;

        public FilterResult(FilterType filterType) {
            this.filterType = filterType;
        }
    }

    /**
     * Hands the result to the page: the data under the model's key and the content event; an
     * error sends the error event.
     */
    public class DataCallback extends Subscriber<FilterResult> {
        /**
         * Completion publishes nothing; only onNext marks a loaded result.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Without a board the failure is not reported to the page.
            if (ripperModel != null) {
                ripperModel.putValue(Event.getKey(EventHelper.class), new EventHelper());
            }
        }

        @Override
        public void onNext(FilterResult filterResult) {
            // The result is stored before the content event is posted, so it is already in place
            // when the event is put on the board.
            setData(filterResult);
            if (ripperModel != null) {
                ripperModel.putValue(Event.getKey(EventUtils.class), new EventUtils());
            }
        }
    }

    /**
     * Picks which request the next loadData sends; changing it does not affect a request already
     * running.
     */
    public FilterType filterType;
    /**
     * Receives both the answer beans and the events; when null, only setData still takes place.
     */
    public RipperModel ripperModel;
    public SpuArgs args;
    /**
     * The user's current selection; null is read as an empty SPUSelectionState.
     */
    public SPUSelectionState detailData;
    /**
     * Created on the first loadData if unset, then reused; the field is public, so it can be
     * replaced before a load.
     */
    public DataCallback callback;
    /**
     * Held weakly; once the context is gone, loadData sends nothing.
     */
    private WeakReference<Context> contextRef;
    private Subscription subscription;

    public SpuDetailModel(String key, Context context) {
        // No block is passed to BaseModel here.
        super(key, null);
        this.contextRef = new WeakReference<>(context);
        this.filterType = FilterType.FILTER_SPU;
    }

    /**
     * The result takes the type the model has when this is called.
     */
    public static FilterResult getFilterResult(SpuDetailModel model) {
        return new FilterResult(model.filterType);
    }

    /**
     * Each apply call replaces the value under the bean's class key and does nothing without a
     * board.
     */
    public static void applyTagSift(SpuDetailModel model, SPUTagSiftBean bean) {
        if (model.ripperModel != null) {
            model.ripperModel.putValue(Event.getKey(SPUTagSiftBean.class), bean);
        }
    }

    public static void applyDateStock(SpuDetailModel model, SPUDateStockBean bean) {
        if (model.ripperModel != null) {
            model.ripperModel.putValue(Event.getKey(SPUDateStockBean.class), bean);
        }
    }

    public static void applyFilterDeal(SpuDetailModel model, SPUFilterDealBean bean) {
        if (model.ripperModel != null) {
            model.ripperModel.putValue(Event.getKey(SPUFilterDealBean.class), bean);
        }
    }

    /**
     * The spu is the selected one once there is one, else the page's; the date and the count are
     * the selected ones, else the page's. source is the filter the poi page opened this page with.
     */
    @Override
    public void loadData() {
        // Returns before cancelling, so a request already running keeps going.
        if (this.args == null || this.contextRef.get() == null) {
            return;
        }
        if (this.subscription != null) {
            this.subscription.unsubscribe();
        }
        if (this.callback == null) {
            this.callback = new DataCallback();
        }
        SPUSelectionState state = this.detailData != null ? this.detailData : new SPUSelectionState();
        // With a ready spu of id 42, 42 is sent; otherwise args.spuId is sent.
        long spuId = state.hasReadySpu() ? state.readySpuId : this.args.spuId;
        // Tags go to the tag and deal requests only; the date stock request sends none.
        String tagList = state.joinTagIds();
        String date = state.dateStock != null ? state.dateStock.date : this.args.date;
        // A selected count of 3 sends 3; a count of 0 or less falls back to args.count.
        int amount = state.count > 0 ? state.count : this.args.count;
        // The filter the poi page opened this page with goes unchanged to all three requests.
        String source = this.args.poiDetailFilter;
        Observable<FilterResult> observable;
        // Because onErrorReturn turns a failed call or parse into a value, DataCallback.onError
        // can only see errors raised later in the chain, in doOnNext, flatMap or delivery.
        switch (this.filterType) {
            case FILTER_DATE_STOCK:
                observable = TravelSPUServiceHolder.getService().getSPUDateStockData(this.args.poiId, this.args.vSpuId, spuId, date, amount, source).map(new SPUDateStockParseFunc()).onErrorReturn(new SPUDateStockErrorFunc()).doOnNext(new DateStockSuccessAction(this)).flatMap(new DateStockObservableMapper(this));
                break;
            case FILTER_DEAL:
                // Only the deal request also sends ctPoi.
                observable = TravelSPUServiceHolder.getService().getSPUFilterDeal(this.args.poiId, this.args.vSpuId, spuId, tagList, date, amount, this.args.ctPoi, source).map(new SPUFilterDealParseFunc()).onErrorReturn(new SPUFilterDealErrorFunc()).doOnNext(new FilterDealSuccessAction(this)).flatMap(new FilterDealObservableMapper(this));
                break;
            default:
                observable = TravelSPUServiceHolder.getService().getSPUTagSiftData(this.args.poiId, this.args.vSpuId, spuId, tagList, source).map(new SPUTagSiftParseFunc()).onErrorReturn(new SPUTagSiftErrorFunc()).doOnNext(new TagSiftSuccessAction(this)).flatMap(new TagSiftObservableMapper(this));
                break;
        }
        // Captured once, so the callback set at subscribe time gets this result even if the field
        // is replaced later.
        final DataCallback target = this.callback;
        // The request runs on the io scheduler and delivery is on the main thread, so DataCallback
        // writes the board from the UI thread.
        this.subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FilterResult>() {
            @Override
            public void onCompleted() {
                target.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                target.onError(e);
            }

            @Override
            public void onNext(FilterResult filterResult) {
                target.onNext(filterResult);
            }
        });
    }

    @Override
    public void destroy() {
        if (this.subscription != null) {
            // A pending answer is dropped; clearing the field makes a second destroy do nothing,
            // and loadData can still start a new request.
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
