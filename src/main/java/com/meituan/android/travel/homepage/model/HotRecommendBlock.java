/*
 * Fetches hot-recommend data for the keyword and parameter map stored by setRequest, maps the
 * response into a TripHotRecommend and hands it to the base model. loadData builds the request
 * through the client's service and HotRecommendMapper, then subscribes on an IO thread with
 * delivery on the main thread. A null result or any error ends as an empty load state. setRequest
 * should run before loadData, because loadData reads both fields at call time.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.homepage.net.HotRecommendMapper;
import com.meituan.android.travel.trip.bean.TripHotRecommend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class HotRecommendBlock extends BaseLoadModel<TripHotRecommend> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Query parameters passed to the service. The map is kept by reference, so changes the caller
     * makes later show up in the next load.
     */
    private Map<String, String> params;
    private String keyword;

    public HotRecommendBlock(String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "693a66fa318ecff1c3ec736523132154", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "693a66fa318ecff1c3ec736523132154", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    /**
     * Stores the inputs only and makes no request. A second call replaces both values before the
     * next loadData.
     */
    public final void setRequest(String keyword, Map<String, String> params) {
        this.keyword = keyword;
        this.params = params;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98c2088baea9ed69eb0ea46c4c33bfd3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98c2088baea9ed69eb0ea46c4c33bfd3", new Class[0], Void.TYPE);
            return;
        }
        // String.valueOf turns a keyword that was never set into the text "null" instead of
        // passing null to the service.
        String str = String.valueOf(this.keyword);
        Map<String, String> map = this.params;
        // The client's redirect check is inlined here. If it claims the call, its Observable is
        // used as is; otherwise the service response is mapped through HotRecommendMapper before
        // threading is applied.
        rx.Observable hotRecommend = PatchProxy.isSupport(new Object[]{str, map}, null, TripHomepageClient.changeQuickRedirect, true, "1fe3133d1799a707900fea4d051a93d9", 4611686018427387904L, new Class[]{String.class, Map.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{str, map}, null, TripHomepageClient.changeQuickRedirect, true, "1fe3133d1799a707900fea4d051a93d9", new Class[]{String.class, Map.class}, rx.Observable.class) : TripHomepageClient.getVolgaService().getHotRecommend(str, map).map(new HotRecommendMapper());
        rx.Observable observable = hotRecommend.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // avoidStateLoss wraps the stream only when a host exists.
        if (this.host != null) {
            observable = observable.compose(this.host.avoidStateLoss());
        }
        observable.subscribe(new rx.functions.Action1<TripHotRecommend>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TripHotRecommend tripHotRecommend) {
                if (PatchProxy.isSupport(new Object[]{tripHotRecommend}, this, changeQuickRedirect, false, "0e57e3a4c40644cd13be8d59489eb517", 4611686018427387904L, new Class[]{TripHotRecommend.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripHotRecommend}, this, changeQuickRedirect, false, "0e57e3a4c40644cd13be8d59489eb517", new Class[]{TripHotRecommend.class}, Void.TYPE);
                    return;
                }
                HotRecommendBlock.this.setData(tripHotRecommend);
                // A null mapped result is posted as empty, with no throwable.
                HotRecommendBlock.this.postLoadState(tripHotRecommend == null, null);
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "f5df9a9f5a7dc4fba5057bb884ae3be3", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "f5df9a9f5a7dc4fba5057bb884ae3be3", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Unlike the null-result path, the failure passes the throwable along with the
                // empty state after clearing the data.
                HotRecommendBlock.this.setData(null);
                HotRecommendBlock.this.postLoadState(true, throwable);
            }
        });
        // refresh runs right after subscribing and does not wait for the result.
        refresh();
    }
}
