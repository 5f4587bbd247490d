/*
 * Loads best-selling deals for one city into the BaseLoadModel data slot. requestData clears the
 * data when cityId is 0. Otherwise it subscribes to the free-tour service's getBestSellDeals call,
 * run on an io thread and observed on the main thread. Two anonymous callbacks handle the outcome.
 * On success, applyDeal stores the result and the load state is empty when there are no dealInfo
 * entries. On error, clearDeal nulls the data and an empty state carrying the error is posted.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.bean.ExplosiveDeal;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExplosiveDealModel extends BaseLoadModel<ExplosiveDeal> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City to query; must be set before requestData, and 0 skips the request.
     */
    public long cityId;

    /**
     * Casts and stores the result; a null content stores null.
     */
    public static void applyDeal(ExplosiveDealModel model, Object content) {
        model.setData((ExplosiveDeal) content);
    }

    /**
     * Ignores content and always clears the data.
     */
    public static void clearDeal(ExplosiveDealModel model, Object content) {
        model.setData(null);
    }

    public ExplosiveDealModel(String tag, RipperBlock ripperBlock) {
        super(tag, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "4fccd5a0604ed3698d9df1da206ad364", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "4fccd5a0604ed3698d9df1da206ad364", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b50b0c25e5216845dd5bf21819817d41", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b50b0c25e5216845dd5bf21819817d41", new Class[0], Void.TYPE);
        } else if (this.cityId == 0) {
            setData(null);
        } else {
            long cityId = this.cityId;
            // When no PatchProxy redirect exists, the observable is getBestSellDeals(cityId),
            // subscribed on io and observed on the main thread.
            rx.Observable<ExplosiveDeal> observable = (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "824ad5bff441ed84d9f168dc5324c3c9", 4611686018427387904L, new Class[]{long.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "824ad5bff441ed84d9f168dc5324c3c9", new Class[]{long.class}, rx.Observable.class) : TripHomepageClient.getFreeTourService().getBestSellDeals(cityId)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            if (host != null) {
                observable = observable.compose(host.avoidStateLoss());
            }
            // The host's avoidStateLoss transformer is applied above only when a host exists.
            observable.subscribe(new rx.functions.Action1<ExplosiveDeal>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(ExplosiveDeal data) {
                    boolean z = false;
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "75357c81efc92b4361fd10373774800c", 4611686018427387904L, new Class[]{ExplosiveDeal.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "75357c81efc92b4361fd10373774800c", new Class[]{ExplosiveDeal.class}, Void.TYPE);
                        return;
                    }
                    // Data is stored before the load state is posted, so the state update follows
                    // the new data.
                    ExplosiveDealModel.applyDeal(ExplosiveDealModel.this, data);
                    ExplosiveDealModel explosiveDealModel = ExplosiveDealModel.this;
                    // Empty when the response is null or dealInfo is empty. For example, five
                    // deals give false and zero give true.
                    if (data == null || CollectionUtils2.isEmpty(data.dealInfo)) {
                        z = true;
                    }
                    explosiveDealModel.postLoadState(z, null);
                }
            }, new rx.functions.Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void call(Throwable error) {
                    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "cc8cf9e03d9469d9b92597bd9238178e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "cc8cf9e03d9469d9b92597bd9238178e", new Class[]{Throwable.class}, Void.TYPE);
                        return;
                    }
                    // Clears earlier data so a failed reload does not leave stale deals behind the
                    // error state.
                    ExplosiveDealModel.clearDeal(ExplosiveDealModel.this, null);
                    ExplosiveDealModel.this.postLoadState(true, error);
                }
            });
            // refresh is triggered immediately after subscribing, independent of when the
            // callbacks fire.
            refresh();
        }
    }
}
