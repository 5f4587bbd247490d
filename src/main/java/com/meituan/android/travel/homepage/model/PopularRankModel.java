/*
 * Loads a popular-ranking list and turns it into view data. loadData passes rankId as a string and
 * rankType to PopularRankApi, maps each non-null PopularRankData into a TravelPopularRankViewData
 * whose goods views are built with the stored context, moves delivery to the main thread, and
 * routes the result or error to setData and postLoadState before calling refresh. As in the other
 * models, each method and callback first asks PatchProxy whether a patch replaces it.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.destinationhomepage.bean.PopularRankData;
import com.meituan.android.travel.destinationhomepage.bean.TravelPopularRankViewData;
import com.meituan.android.travel.destinationhomepage.retrofit.PopularRankApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;
import rx.functions.Func1;

public final class PopularRankModel extends BaseLoadModel<TravelPopularRankViewData> {
    public static ChangeQuickRedirect $robustUpdateFlag;
    /**
     * Kept for the mapping step, which passes it to initGoodsViews.
     */
    public Context context;
    /**
     * Starts as "" and is sent to the API as the rank type.
     */
    private String rankType;
    /**
     * Public rank id, sent as its decimal string, e.g. 42 becomes "42".
     */
    public long rankId;


    public PopularRankModel(Context context, String key, RipperBlock ripperBlock) {
        super(key, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, key, ripperBlock}, this, $robustUpdateFlag, false, "", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, ripperBlock}, this, $robustUpdateFlag, false, "", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            // This return skips the assignments below when a patch handles construction, so
            // rankType and context are then left to the patch.
            return;
        }
        rankType = "";
        this.context = context;
    }


    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, $robustUpdateFlag, false, "", new Class[0], Void.TYPE);
            return;
        }
        // No subscribeOn is applied here, so the request and the map step run on whatever thread
        // PopularRankApi's observable uses; only delivery is moved to the main thread.
        PopularRankApi.getPopularRankData(context, String.valueOf(rankId), rankType, "")
                .map(new Func1<PopularRankData, TravelPopularRankViewData>() {
                    public static ChangeQuickRedirect $robustUpdateFlag;

                    @Override
                    public TravelPopularRankViewData call(PopularRankData data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{PopularRankData.class}, TravelPopularRankViewData.class)) {
                            return (TravelPopularRankViewData) PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{PopularRankData.class}, TravelPopularRankViewData.class);
                        }
                        TravelPopularRankViewData popularRankViewData = null;
                        // A null response maps to null view data, which the success callback then
                        // reports with a true flag; non-null data gets its goods views built
                        // before it is delivered.
                        if (data != null) {
                            popularRankViewData = new TravelPopularRankViewData(data);
                            popularRankViewData.initGoodsViews(context);
                        }
                        return popularRankViewData;
                    }
                }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(host.avoidStateLoss())
                .subscribe(new Action1<TravelPopularRankViewData>() {
                    // Receives the mapped view data, not the raw PopularRankData.
                    public static ChangeQuickRedirect $robustUpdateFlag;

                    @Override
                    public void call(final TravelPopularRankViewData data) {
                        if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{TravelPopularRankViewData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{TravelPopularRankViewData.class}, Void.TYPE);
                            return;
                        }
                        setData(data);
                        postLoadState(data == null, null);
                    }
                }, new Action1<Throwable>() {
                    public static ChangeQuickRedirect $robustUpdateFlag;

                    @Override
                    public void call(Throwable e) {
                        if (PatchProxy.isSupport(new Object[]{e}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{e}, this, $robustUpdateFlag, false, "", new Class[]{Throwable.class}, Void.TYPE);
                            return;
                        }
                        // Errors from the request or from the mapping step, such as initGoodsViews
                        // throwing, end here and clear the data.
                        setData(null);
                        postLoadState(true, e);
                    }
                });
        // Runs right after subscribing, independent of when the result arrives.
        refresh();
    }
}
