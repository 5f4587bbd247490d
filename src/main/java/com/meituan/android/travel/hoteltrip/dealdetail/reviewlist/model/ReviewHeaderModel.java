/*
 * Loads the review header data and publishes it as this model's data. loadData passes the current
 * sort and filter to TripPackageDealDetailFetcher.fetchUgcList, runs the request on the RxJava io
 * scheduler, delivers the result on the Android main thread, and hands it to setData through the
 * static setModelData bridge. Errors are turned into a null value, so setData receives null rather
 * than an error when the request fails. Set sort and filter before calling loadData, since each
 * call reads them at that moment.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.hoteltrip.dealdetail.retrofit.TripPackageDealDetailFetcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;
import rx.functions.Func1;

public final class ReviewHeaderModel extends RipperModel<ReviewHeaderData> {
    public String filter;
    public String sort;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both query fields start as null, so a loadData call made before they are set requests the
     * list with null sort and filter.
     */
    public ReviewHeaderModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "b73f7ab1967ee1c23b0f93cf2dc9d455", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "b73f7ab1967ee1c23b0f93cf2dc9d455", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        } else {
            this.sort = null;
            this.filter = null;
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d83d9114bf7334e61307729f0ad862b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d83d9114bf7334e61307729f0ad862b", new Class[0], Void.TYPE);
        } else {
            // Each call starts a new subscription and discards the returned handle, so repeated
            // calls can overlap and each one that finishes sets the data in turn.
            TripPackageDealDetailFetcher.fetchUgcList(this.sort, this.filter).onErrorReturn(new Func1<Throwable, ReviewHeaderData>() {
                @Override
                public final ReviewHeaderData call(Throwable th) {
                    // a failed request yields null data instead of an error
                    return null;
                }
            }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<ReviewHeaderData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(ReviewHeaderData reviewHeaderData) {
                    ReviewHeaderData reviewHeaderData2 = reviewHeaderData;
                    if (PatchProxy.isSupport(new Object[]{reviewHeaderData2}, this, changeQuickRedirect, false, "afed15ef9368dc6cdd2c01bdbfe5b505", 4611686018427387904L, new Class[]{ReviewHeaderData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{reviewHeaderData2}, this, changeQuickRedirect, false, "afed15ef9368dc6cdd2c01bdbfe5b505", new Class[]{ReviewHeaderData.class}, Void.TYPE);
                        return;
                    }
                    // Runs on the main thread because of observeOn, so setData is called there,
                    // with null after a failed request.
                    ReviewHeaderModel.setModelData(ReviewHeaderModel.this, reviewHeaderData2);
                }
            });
        }
    }

    /**
     * Static bridge that lets the anonymous subscriber call setData on the outer model
     * instance.
     */
    public static void setModelData(final ReviewHeaderModel reviewHeaderModel, final Object obj) {
        // The cast accepts null, so a failed load sets the model data to null.
        reviewHeaderModel.setData((ReviewHeaderData) obj);
    }

}
