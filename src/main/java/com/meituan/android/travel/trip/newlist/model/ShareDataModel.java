/*
 * Loads the data for the POI list's share button and publishes it through BaseModel's setData.
 * loadData copies the bundle's entries into a string map and sends it with TravelPoiListRetrofit's
 * getShareButtonData request. The reply is converted with ShareBeanMapper and delivered on the
 * Android main thread to ShareDataSuccessAction or ShareDataErrorAction. Errors first pass through
 * ShareFallbackFunc, which asks fallbackShareBean for the value to emit instead. cancel stops the
 * latest request, and compareArgs compares bundles with BundleUtils.isDifferent.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.android.travel.trip.list.poilist.request.TravelPoiListRetrofit;
import com.meituan.android.travel.trip.list.poilist.request.TravelPoiListRetrofit.ShareBeanMapper;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;

public final class ShareDataModel extends BaseModel<PoiListShareBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subscription of the latest loadData request; cancel reads it.
     */
    private rx.Subscription subscription;

    /**
     * Static bridge that ShareDataSuccessAction uses to store a result. Both the model and null
     * beans pass straight to setData.
     */
    public static void updateData(ShareDataModel shareDataModel, PoiListShareBean poiListShareBean) {
        shareDataModel.setData(poiListShareBean);
    }

    // The passed value is ignored; the data is always cleared.
    public static void clearData(ShareDataModel shareDataModel, Object obj) {
        shareDataModel.setData(null);
    }

    /**
     * Passes a fixed name and the lifecycle to BaseModel.
     */
    public ShareDataModel(Context context, Lifecycle lifecycle) {
        super("share_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{context, lifecycle}, this, changeQuickRedirect, false, "79abadc9ee09b55b10a5f50ae4f4c70a", 6917529027641081856L, new Class[]{Context.class, Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, lifecycle}, this, changeQuickRedirect, false, "79abadc9ee09b55b10a5f50ae4f4c70a", new Class[]{Context.class, Lifecycle.class}, Void.TYPE);
        }
    }

    /**
     * Two PatchProxy checks guard the body, and either one that reports support dispatches the
     * call and skips the request. A null bundle sends nothing and leaves the data and subscription
     * as they were.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "1a4bf2d64957dd1f7cad9d06915f35b0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "1a4bf2d64957dd1f7cad9d06915f35b0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "f7896954164fe9ee699308eaf55d29fc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "f7896954164fe9ee699308eaf55d29fc", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            // Each key is read with getString, so a value that is not a String becomes null in the
            // map. Example: "cityId" as the string "10" and "page" as the int 2 give {cityId=10,
            // page=null}.
            Set<String> keySet = bundle.keySet();
            HashMap hashMap = new HashMap();
            // With no keys the map stays empty, and the request is still sent.
            if (!TravelCompatUtils.isCollectionEmpty(keySet)) {
                for (String str : keySet) {
                    hashMap.put(str, bundle.getString(str));
                }
            }
            // Errors are mapped to a fallback share bean before reaching the subscriber.
            this.subscription = (PatchProxy.isSupport(new Object[]{hashMap}, null, TravelPoiListRetrofit.changeQuickRedirect, true, "0e714fc887c3976641521f667b08830f", 4611686018427387904L, new Class[]{HashMap.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{hashMap}, null, TravelPoiListRetrofit.changeQuickRedirect, true, "0e714fc887c3976641521f667b08830f", new Class[]{HashMap.class}, rx.Observable.class) : TravelPoiListRetrofit.createPoiListService().getShareButtonData(hashMap).map(new ShareBeanMapper())).onErrorReturn(ShareFallbackFunc.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ShareDataSuccessAction(this), new ShareDataErrorAction(this));
        }
    }

    /**
     * Supplies the value emitted in place of an error. Unless a patch handles the call it returns
     * null, so a failed request ends with ShareDataSuccessAction storing null.
     */
    public static PoiListShareBean fallbackShareBean(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "6a834c3b0b9247bdf181463c383253ba", 4611686018427387904L, new Class[]{Throwable.class}, PoiListShareBean.class)) {
            return (PoiListShareBean) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "6a834c3b0b9247bdf181463c383253ba", new Class[]{Throwable.class}, PoiListShareBean.class);
        }
        return null;
    }

    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * Stops a request only when one exists and is still subscribed, so a repeated call does
     * nothing.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7ae8fdcbb4aaeedcdfb837fb1f64b56", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7ae8fdcbb4aaeedcdfb837fb1f64b56", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Unlike checkArgs, which accepts any pair, this result depends on the two bundles' contents
     * through BundleUtils.isDifferent.
     */
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "de8797e452f04aebf369982d0e554638", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "de8797e452f04aebf369982d0e554638", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isDifferent(bundle, bundle2);
    }
}
