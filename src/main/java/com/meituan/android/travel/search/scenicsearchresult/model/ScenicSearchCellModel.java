/*
 * Model for one paged block of search cells. Public fields hold the query, and loadData sends them
 * to ScenicSearchResultApi.searchAll. The call runs on the io scheduler and is observed on the
 * main thread. A successful unit is stamped with its data type and the first flag before setData
 * publishes it. A failure publishes null instead. Callers set keyword, page, poiType, offset and
 * pageSize before calling loadData.
 */
package com.meituan.android.travel.search.scenicsearchresult.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.search.scenicsearchresult.ScenicSearchResultApi;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class ScenicSearchCellModel extends RipperModel<ScenicSearchCellUnit> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String keyword;
    public long page;
    public String poiType;
    public int offset;
    public int pageSize;
    public boolean first;

    /**
     * Static helpers that the anonymous callbacks in loadData use to reach this model.
     */
    public static void deliverData(ScenicSearchCellModel model, Object data) {
        model.setData((ScenicSearchCellUnit) data);
    }

    public static boolean isFirst(ScenicSearchCellModel model) {
        return model.first;
    }

    // The given value is ignored; null is delivered instead
    public static void deliverEmpty(ScenicSearchCellModel model, Object data) {
        model.setData((ScenicSearchCellUnit) null);
    }

    /**
     * Sets defaults: page 1, offset 0, pageSize 20, poiType "poi", empty keyword, first true. A
     * patched constructor returns before these, leaving Java's default values.
     */
    public ScenicSearchCellModel(String key, RipperBlock block) {
        super(key, block);
        if (PatchProxy.isSupport(new Object[]{key, block}, this, changeQuickRedirect, false, "f42c843ae2f08a8b7e054e626f3d2352", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, block}, this, changeQuickRedirect, false, "f42c843ae2f08a8b7e054e626f3d2352", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        keyword = "";
        page = 1;
        poiType = "poi";
        offset = 0;
        pageSize = 20;
        first = true;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d28c2e81bf27fe219b30b636e39d0b7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d28c2e81bf27fe219b30b636e39d0b7", new Class[0], Void.TYPE);
            return;
        }
        // The query fields are read when the request is built. Changing them afterwards does not
        // affect a request that is already running.
        rx.Observable observable = ScenicSearchResultApi.searchAll(page, keyword, poiType, offset, pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // avoidStateLoss is composed only when a host is attached. Without one, results are
        // delivered whatever the host's state.
        if (host != null) {
            observable = observable.compose(host.avoidStateLoss());
        }
        observable.subscribe(new Action1<ScenicSearchCellUnit>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ScenicSearchCellUnit scenicSearchResponse) {
                if (PatchProxy.isSupport(new Object[]{scenicSearchResponse}, this, changeQuickRedirect, false, "8e29e1a5514243868fbcaf570fe19b85", 4611686018427387904L, new Class[]{ScenicSearchCellUnit.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{scenicSearchResponse}, this, changeQuickRedirect, false, "8e29e1a5514243868fbcaf570fe19b85", new Class[]{ScenicSearchCellUnit.class}, Void.TYPE);
                } else {
                    if (scenicSearchResponse != null) {
                        // Copies type into dataType and records the first flag on the unit. A null
                        // response skips this and is still passed to setData.
                        scenicSearchResponse.dataType = scenicSearchResponse.type;
                        scenicSearchResponse.isFirst = isFirst(ScenicSearchCellModel.this);
                    }
                    deliverData(ScenicSearchCellModel.this, scenicSearchResponse);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                Throwable th2 = th;
                if (PatchProxy.isSupport(new Object[]{th2}, this, changeQuickRedirect, false, "a21c5c1057d001b960743d1bea1ec1e9", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th2}, this, changeQuickRedirect, false, "a21c5c1057d001b960743d1bea1ec1e9", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // The error itself is dropped. Observers see null, just as they would for a
                    // null success response.
                    deliverEmpty(ScenicSearchCellModel.this, (Object) null);
                }
            }
        });
    }
}
