package com.meituan.android.travel.poidetail.blocks.voucherAd;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.advertiseplatform.retrofit.TravelAdvertisementProvider;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertisementVoucherTakeFallback;
import com.meituan.android.travel.advertiseplatform.retrofit.AdvertisementVoucherTakeMapper;
import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherTakeRequest;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.hotel.android.compat.finger.FingerprintProvider;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Click handler for voucher items: sends a claim request for signed-in users and opens sign-in for
 * everyone else.
 */
public final class PoiAdvertiseVoucherView$1 implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiAdvertiseVoucherView view;

    public PoiAdvertiseVoucherView$1(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        this.view = poiAdvertiseVoucherView;
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "87af163c6f0ea13beb9bad2efb062b4f", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "87af163c6f0ea13beb9bad2efb062b4f", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else if (PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(i).voucher.statusCode != 422 && PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(i).voucher.statusCode != 424 && PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(i).voucher.statusCode != -1) {
            // For signed-out users neither a claim request nor a click report is sent.
            if (!PassportManager.getInstance(this.view.getContext()).isLogin(this.view.getContext())) {
                // not signed in: open the sign-in page
                Context context = this.view.getContext();
                if (PatchProxy.isSupport(new Object[]{context}, null, TravelNavigator.changeQuickRedirect, true, "aa171e37d6101412276589d4986c7d9e", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context}, null, TravelNavigator.changeQuickRedirect, true, "aa171e37d6101412276589d4986c7d9e", new Class[]{Context.class}, Void.TYPE);
                } else if (context != null) {
                    UriUtils.Builder builder = new UriUtils.Builder("signin");
                    Intent intent = new Intent();
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(builder.build());
                    // Restricting the VIEW intent to this package keeps the "signin" URI from
                    // resolving to another app.
                    intent.setPackage(context.getPackageName());
                    context.startActivity(intent);
                }
            } else {
                // Only the position is captured. The item is looked up again when the result
                // arrives.
                PoiAdvertiseVoucherView$1$1 observer = new PoiAdvertiseVoucherView$1$1(this, i);
                AdvertisementVoucherTakeRequest advertisementVoucherTakeRequest = new AdvertisementVoucherTakeRequest();
                advertisementVoucherTakeRequest.boothResourceId = PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(i).type;
                advertisementVoucherTakeRequest.cityId = GeoLocatorFactory.getInstance(this.view.getContext()).getCityId();
                advertisementVoucherTakeRequest.fingerprint = FingerprintProvider.getInstance(this.view.getContext()).fingerprint();
                advertisementVoucherTakeRequest.userId = PassportManager.getInstance(this.view.getContext()).getUserId(this.view.getContext());
                Map advertisementVoucherTakeBody;
                if (PatchProxy.isSupport(new Object[0], advertisementVoucherTakeRequest, AdvertisementVoucherTakeRequest.changeQuickRedirect, false, "ab2dadbb2d08be4257d2e5bd39e85eb4", 4611686018427387904L, new Class[0], Map.class)) {
                    advertisementVoucherTakeBody = (Map) PatchProxy.accessDispatch(new Object[0], advertisementVoucherTakeRequest, AdvertisementVoucherTakeRequest.changeQuickRedirect, false, "ab2dadbb2d08be4257d2e5bd39e85eb4", new Class[0], Map.class);
                } else {
                    // A LinkedHashMap keeps the fields in insertion order when the body is
                    // serialised.
                    advertisementVoucherTakeBody = new LinkedHashMap();
                    advertisementVoucherTakeBody.put("boothResourceId", String.valueOf(advertisementVoucherTakeRequest.boothResourceId));
                    advertisementVoucherTakeBody.put("userid", String.valueOf(advertisementVoucherTakeRequest.userId));
                    advertisementVoucherTakeBody.put("fingerprint", advertisementVoucherTakeRequest.fingerprint);
                    advertisementVoucherTakeBody.put("cityId", String.valueOf(advertisementVoucherTakeRequest.cityId));
                    Location location = LocationHolder.getInstance().getLocation();
                    if (location != null) {
                        // Latitude and longitude are joined by an underscore, e.g. 31.23 and
                        // 121.47 give "31.23_121.47".
                        advertisementVoucherTakeBody.put("location", location.getLatitude() + "_" + location.getLongitude());
                    } else {
                        // Without a location fix a fixed coordinate pair is sent, so the field is
                        // never missing.
                        advertisementVoucherTakeBody.put("location", "40.007795_116.490647");
                    }
                    advertisementVoucherTakeBody.put("dpUserid", "0");
                    advertisementVoucherTakeBody.put("sourceUserid", "0");
                    advertisementVoucherTakeBody.put("partner", "11");
                    advertisementVoucherTakeBody.put("campaignPlatform", "2");
                    advertisementVoucherTakeBody.put("platform", "4");
                    advertisementVoucherTakeBody.put("mobile", "0");
                    advertisementVoucherTakeBody.put("uuid", BaseConfig.uuid);
                    advertisementVoucherTakeBody.put("version", String.valueOf(BaseConfig.versionCode));
                    advertisementVoucherTakeBody.put("app", "0");
                    advertisementVoucherTakeBody.put("touchPoint", "296,165");
                    HashMap touchEvents = new HashMap();
                    touchEvents.put("clickReviceRedEnvolopTime", String.valueOf(System.currentTimeMillis()));
                    touchEvents.put("clickReviceRedEnvolopPoint", "{296,165}");
                    // HashMap.toString gives "{k=v, k=v}", and every "=" is replaced with ":".
                    // With a time of 123 this yields something like
                    // "{clickReviceRedEnvolopTime:123, clickReviceRedEnvolopPoint:{296,165}}". The
                    // entry order follows HashMap iteration, not insertion, and any "=" inside a
                    // value would be replaced too.
                    advertisementVoucherTakeBody.put("sendEnvolopeTouchEvents", touchEvents.toString().replaceAll("=", ":"));
                    advertisementVoucherTakeBody.put("isVisitedPage", "0");
                }
                Observable observable;
                if (PatchProxy.isSupport(new Object[]{advertisementVoucherTakeBody}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "e92d1104cfb8dcff0ba841e1e827824c", 4611686018427387904L, new Class[]{Map.class}, Observable.class)) {
                    observable = (Observable) PatchProxy.accessDispatch(new Object[]{advertisementVoucherTakeBody}, null, TravelAdvertisementProvider.changeQuickRedirect, true, "e92d1104cfb8dcff0ba841e1e827824c", new Class[]{Map.class}, Observable.class);
                } else if (advertisementVoucherTakeBody == null || CollectionUtils2.isEmpty(advertisementVoucherTakeBody)) {
                    observable = null;
                } else {
                    // The observer opens a popup and updates the adapter, so the main-thread
                    // scheduler is passed for delivery.
                    observable = TravelAdvertisementProvider.getService().takeAdvertisementVoucher(advertisementVoucherTakeBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new AdvertisementVoucherTakeMapper()).onErrorReturn(new AdvertisementVoucherTakeFallback());
                }
                observable.subscribe(observer);
                // The click is reported right after subscribing, before the claim result is known.
                PoiAdvertiseVoucherView.reportVoucherClick(this.view, PoiAdvertiseVoucherView.getAdvertList(this.view).items.get(i).voucher.applyId, i);
            }
        }
    }
}
