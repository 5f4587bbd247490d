/*
 * Fetches lineup data for a POI, deal and order over the network and passes it to a
 * LineupCallback. Callers set the public poiId, dealId, orderId and listener fields, then call
 * loadLineup. loadLineup cancels any earlier request, reads the signed-in account, builds headers
 * and query parameters, and subscribes on an io thread with delivery on the Android main thread.
 * cancelRequest ends the one stored Subscription, so a newer load stops the older one from
 * reaching the listener. Errors and completion are ignored, so a failed request produces no
 * callback.
 */
package com.meituan.android.travel.advert.model;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.poidetail.blocks.lineup.PoiDetailLineupData;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;

public final class LineupLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so a pending loader does not keep the Context alive; once the Context is
     * collected, loadLineup does nothing.
     */
    private WeakReference<Context> contextRef;
    public LineupCallback listener;
    private Subscription subscription;
    public String poiId;
    public String dealId;
    public String orderId;

    public LineupLoader(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a2efe2f06b705b890d62fa2346d47491", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a2efe2f06b705b890d62fa2346d47491", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
    }

    public final void loadLineup() {
        Map<String, String> fetchHeaders;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c1fe4ef3c9144c8f4dc7ca1cc97af27e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c1fe4ef3c9144c8f4dc7ca1cc97af27e", new Class[0], Void.TYPE);
            return;
        }
        // Ends the previous subscription first so two responses cannot both reach the listener.
        cancelRequest();
        if (this.contextRef != null) {
            Context context = this.contextRef.get();
            if (context != null) {
                // Without an account the token stays null and userId stays empty, so the userid
                // parameter is left out while token is still put with a null value.
                PassportAccount account = PassportManager.getAccount(context);
                String token = null;
                String userId = "";
                if (account != null) {
                    String accountUserId = account.getUserId(context);
                    token = account.getToken(context);
                    userId = accountUserId;
                }
                // Headers are computed for a GET of the path returned by
                // TravelUrlUtils.toLvyouPath.
                fetchHeaders = HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/order/query/hit/advertisements"));
                // Raw HashMap: poiId, dealId and orderId are put as they are, so any field never
                // assigned goes in as a null value.
                Map params = new HashMap();
                params.put("source", "mt");
                params.put("client", "android");
                params.put("token", token);
                params.put("poiId", this.poiId);
                params.put("dealId", this.dealId);
                params.put("orderId", this.orderId);
                // This value comes from CollectionUtils2 rather than from the loader's own fields.
                params.put("userLineUpId", CollectionUtils2.getUserLineUpId());
                // TextUtils.isEmpty is true for both null and "", so an account that returns a
                // null user id also leaves this key out.
                if (!TextUtils.isEmpty(userId)) {
                    params.put("userid", userId);
                }
                // Request goes through the patch dispatch when a hotfix replaces it
                rx.Observable lineupObservable = (PatchProxy.isSupport(new Object[]{fetchHeaders, params}, null, PoiDetailRequests.changeQuickRedirect, true, "4b5c6e2e0dda93ab931984b5fc18a00e", 4611686018427387904L, new Class[]{Map.class, Map.class}, rx.Observable.class)
                        ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{fetchHeaders, params}, null, PoiDetailRequests.changeQuickRedirect, true, "4b5c6e2e0dda93ab931984b5fc18a00e", new Class[]{Map.class, Map.class}, rx.Observable.class)
                        : PoiDetailRequests.getCommonService().getPayResultLineupData(fetchHeaders, params))
                        .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                // Storing the Subscription is what lets cancelRequest stop this request later.
                this.subscription = lineupObservable.subscribe(new Subscriber<PoiDetailLineupData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onCompleted() {
                    }

                    // Errors are swallowed: the listener is never told of a failure, so callers
                    // get no signal either way.
                    @Override
                    public final void onError(Throwable throwable) {
                    }

                    @Override
                    public final void onNext(PoiDetailLineupData poiDetailLineupData) {
                        // A registered patch handles the item; otherwise the listener is read at
                        // delivery time, so a listener set or cleared after loadLineup still takes
                        // effect.
                        if (PatchProxy.isSupport(new Object[]{poiDetailLineupData}, this, changeQuickRedirect, false, "a7fdb973f25c7b576315b061acda8b76", 4611686018427387904L, new Class[]{PoiDetailLineupData.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{poiDetailLineupData}, this, changeQuickRedirect, false, "a7fdb973f25c7b576315b061acda8b76", new Class[]{PoiDetailLineupData.class}, Void.TYPE);
                        } else if (LineupLoader.this.listener != null) {
                            LineupLoader.this.listener.onLineupLoaded(poiDetailLineupData);
                        }
                    }
                });
            }
        }
    }

    /**
     * Does nothing when no request was made or the last one already ended; otherwise it
     * unsubscribes so onNext can no longer reach the listener.
     */
    public final void cancelRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7473d5be209cbf6a0d77f8a79515694", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7473d5be209cbf6a0d77f8a79515694", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }
}
