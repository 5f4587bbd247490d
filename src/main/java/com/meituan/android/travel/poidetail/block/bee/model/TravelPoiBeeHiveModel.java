/*
 * Loads data for the block. Callers set poiId, keyword, cityId and sortType, then call loadData,
 * which requests the events, maps any error through ErrorToDataMapper and passes the result to
 * setData on the main thread. The fields are read only when loadData builds the request, so they
 * must be set before that call.
 */
package com.meituan.android.travel.poidetail.block.bee.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelPoiBeeHiveModel extends RipperModel<TravelPoiBeeHiveData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public String keyword;
    public long poiId;
    public int sortType;

    /**
     * Static bridge the anonymous subscriber uses to reach setData on the outer model. The cast
     * fails with ClassCastException for any other non-null type.
     */
    public static void deliverData(TravelPoiBeeHiveModel travelPoiBeeHiveModel, Object obj) {
        travelPoiBeeHiveModel.setData((TravelPoiBeeHiveData) obj);
    }

    public TravelPoiBeeHiveModel(String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "5b78027e094f2d2a98be57e364886500", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, ripperBlock}, this, changeQuickRedirect, false, "5b78027e094f2d2a98be57e364886500", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        } else {
            // Starts keyword as an empty string rather than null, so the request always has a
            // keyword value even if no caller sets one.
            this.keyword = "";
        }
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eecfbe5560f8a2d552d5af558daf1530", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eecfbe5560f8a2d552d5af558daf1530", new Class[0], Void.TYPE);
        } else if (this.poiId > 0) {
            // onErrorReturn comes first so an error becomes an ordinary item. The request then
            // runs on the io scheduler, results are observed on the main thread, and they pass
            // through host.avoidStateLoss() before reaching the subscriber.
            com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests.getBeeEvents(this.poiId, this.keyword, this.cityId, this.sortType).onErrorReturn(ErrorToDataMapper.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(new Action1<TravelPoiBeeHiveData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(TravelPoiBeeHiveData travelPoiBeeHiveData) {
                    if (PatchProxy.isSupport(new Object[]{travelPoiBeeHiveData}, this, changeQuickRedirect, false, "e2976050bcc55afdce6db93ca46a7c09", 4611686018427387904L, new Class[]{TravelPoiBeeHiveData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelPoiBeeHiveData}, this, changeQuickRedirect, false, "e2976050bcc55afdce6db93ca46a7c09", new Class[]{TravelPoiBeeHiveData.class}, Void.TYPE);
                    } else {
                        // Because errorToData returns null, a failed load arrives here as null and
                        // reaches setData as null data.
                        TravelPoiBeeHiveModel.deliverData(TravelPoiBeeHiveModel.this, travelPoiBeeHiveData);
                    }
                }
            });
        }
    }

    // Any load error yields no data.
    public static TravelPoiBeeHiveData errorToData(Throwable th) {
        // The throwable is neither inspected nor logged. The null returned here is the item
        // onErrorReturn emits in loadData.
        return PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "14ce797a123d26a5845c02e91a88f9f2", 4611686018427387904L, new Class[]{Throwable.class}, TravelPoiBeeHiveData.class) ? (TravelPoiBeeHiveData) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "14ce797a123d26a5845c02e91a88f9f2", new Class[]{Throwable.class}, TravelPoiBeeHiveData.class) : null;
    }
}
