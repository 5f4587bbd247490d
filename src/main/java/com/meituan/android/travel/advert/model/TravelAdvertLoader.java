/*
 * Requests advertisements for a booth and gives the caller either the first advert or a no-advert
 * signal through TravelAdvertCallback. Setup is two setters, one for source, client and booth id
 * and one for POI, deal and order ids, then loadAdvert; any value not set is sent as null.
 * loadAdvert cancels the prior request, adds the account token and user id, fetches through
 * TravelAdvertRepository on an io thread and delivers on the main thread. Failures are swallowed,
 * so neither callback fires on error.
 */
package com.meituan.android.travel.advert.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.advert.retrofit.TravelAdvertRepository;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public final class TravelAdvertLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Weak reference, so when the Context has been collected loadAdvert silently skips the
     * request.
     */
    private WeakReference<Context> contextRef;
    public TravelAdvertCallback callback;
    private Subscription subscription;
    private String source, client, boothId;
    private String poiId, dealId, orderId;

    public TravelAdvertLoader(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4818e833d22058d6c6d8c777cf285b8d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4818e833d22058d6c6d8c777cf285b8d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The constructor sets only the Context and nulls for source, client and boothId; the POI,
        // deal and order ids stay null until setPoiDealOrderIds is called.
        this.contextRef = new WeakReference<>(context);
        this.source = null;
        this.client = null;
        this.boothId = null;
    }

    /**
     * These values are read when loadAdvert runs, so calling this after loadAdvert affects only
     * the next request.
     */
    public final void setSourceClientBoothId(String source, String client, String boothId) {
        this.source = source;
        this.client = client;
        this.boothId = boothId;
    }

    /**
     * Same timing as the other setter: these ids are copied into the parameters only on the next
     * loadAdvert call.
     */
    public final void setPoiDealOrderIds(String poiId, String dealId, String orderId) {
        this.poiId = poiId;
        this.dealId = dealId;
        this.orderId = orderId;
    }

    public final void loadAdvert() {
        Map<String, String> fetchHeaders;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "caf3a9bbb5c20eaf2a395fbcfb8fe9d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "caf3a9bbb5c20eaf2a395fbcfb8fe9d2", new Class[0], Void.TYPE);
            return;
        }
        // Cancelling first keeps only one request live, so an older response cannot overwrite the
        // result of a newer one.
        cancelRequest();
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                // Without an account the token is sent as null and the userid key is omitted,
                // because userId stays empty.
                PassportAccount account = PassportManager.getAccount(context);
                String token = null;
                String userId = "";
                if (account != null) {
                    String accountUserId = account.getUserId(context);
                    token = account.getToken(context);
                    userId = accountUserId;
                }
                fetchHeaders = HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/order/query/hit/advertisements"));
                // Unlike LineupLoader, source and client come from the setters instead of fixed
                // values, boothId is added, and no userLineUpId is sent.
                Map<String, String> params = new HashMap<>();
                params.put("source", this.source);
                params.put("boothId", this.boothId);
                params.put("client", this.client);
                params.put("token", token);
                params.put("poiId", this.poiId);
                params.put("dealId", this.dealId);
                params.put("orderId", this.orderId);
                if (!TextUtils.isEmpty(userId)) {
                    params.put("userid", userId);
                }
                // Work runs on the io scheduler and results are observed on the main thread, so
                // callback methods run on the UI thread.
                rx.Observable advertObservable = TravelAdvertRepository.fetchAdvertisements(fetchHeaders, params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                this.subscription = advertObservable.subscribe(new Subscriber<List<TravelAdvert>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCompleted() {
                    }

                    // Errors end the request with no callback, so a caller waiting on onAdvert or
                    // onNoAdvert hears nothing after a failure.
                    @Override
                    public final void onError(Throwable throwable) {
                    }

                    @Override
                    public final void onNext(List<TravelAdvert> list) {
                        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "b2a6297fd54d72f76e0e9bdbe39ecf5c", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "b2a6297fd54d72f76e0e9bdbe39ecf5c", new Class[]{List.class}, Void.TYPE);
                        } else if (TravelAdvertLoader.this.callback != null) {
                            // Only the head of the list is used: for three adverts, list.get(0)
                            // goes to onAdvert and the other two are dropped, while an empty list
                            // calls onNoAdvert.
                            if (!TravelCompatUtils.isCollectionEmpty((Collection) list)) {
                                TravelAdvertLoader.this.callback.onAdvert(list.get(0));
                            } else {
                                TravelAdvertLoader.this.callback.onNoAdvert();
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * A no-op when nothing is pending; otherwise it unsubscribes so a late response reaches
     * neither callback.
     */
    public final void cancelRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81d8107a9cf6bda665626386a4437588", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81d8107a9cf6bda665626386a4437588", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }
}
