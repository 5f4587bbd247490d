/*
 * Fetches floating-ad configs for two ad positions in one request and stores them as a
 * TripFloatAdConfig. requestData passes cityId and a comma-joined position list to the Volga
 * service's getFloatAd call. FloatAdMapper maps the response to a map from key to config list. On
 * success the map is wrapped and stored, with the load state empty when the map is empty. On error
 * the data is cleared and an empty state with the error is posted. refresh follows every request.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.bean.TripFloatAdConfig;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.homepage.net.FloatAdMapper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

public final class TripFloatAdModel extends BaseLoadModel<TripFloatAdConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City sent with the ad request; it is read at request time.
     */
    public long cityId;

    /**
     * Casts and stores the wrapped config.
     */
    public static void applyConfig(TripFloatAdModel model, Object content) {
        model.setData((TripFloatAdConfig) content);
    }

    /**
     * Ignores content and always clears the data.
     */
    public static void clearConfig(TripFloatAdModel model, Object content) {
        model.setData(null);
    }

    public TripFloatAdModel(String tag, RipperBlock ripperBlock) {
        super(tag, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "7db2f5394ec1ebe538efe627d3a64818", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "7db2f5394ec1ebe538efe627d3a64818", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5d4c43906b5f63d2210dd90a2bfcb35a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5d4c43906b5f63d2210dd90a2bfcb35a", new Class[0], Void.TYPE);
            return;
        }
        // Unlike the other models there is no cityId == 0 guard, so 0 is sent as is.
        long cityId = this.cityId;
        (PatchProxy.isSupport(new Object[]{new Long(cityId), "zby_index_popup,zby_index_buoy"}, null, TripHomepageClient.changeQuickRedirect, true, "7a86f292be239b91c7ad46175c603927", 4611686018427387904L, new Class[]{long.class, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), "zby_index_popup,zby_index_buoy"}, null, TripHomepageClient.changeQuickRedirect, true, "7a86f292be239b91c7ad46175c603927", new Class[]{long.class, String.class}, rx.Observable.class) : TripHomepageClient.getVolgaService().getFloatAd(cityId, "zby_index_popup,zby_index_buoy").map(new FloatAdMapper())).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<Map<String, List<FloatAdConfig>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Map<String, List<FloatAdConfig>> data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "4f5cfab88770d2f43ac07e618aefa8ef", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "4f5cfab88770d2f43ac07e618aefa8ef", new Class[]{Map.class}, Void.TYPE);
                    return;
                }
                // The map is wrapped even when empty, so data is non-null after any success.
                TripFloatAdModel.applyConfig(TripFloatAdModel.this, new TripFloatAdConfig(data));
                // The empty flag comes from TravelCompatUtils.isMapEmpty on the raw map, e.g. a
                // map with one key gives false.
                TripFloatAdModel.this.postLoadState(TravelCompatUtils.isMapEmpty(data), null);
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void call(Throwable error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "7444305f0e72479bb775554362426b24", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "7444305f0e72479bb775554362426b24", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Failure drops any previous config before reporting the error.
                TripFloatAdModel.clearConfig(TripFloatAdModel.this, null);
                TripFloatAdModel.this.postLoadState(true, error);
            }
        });
        // Called on every request right after subscribing.
        refresh();
    }
}
