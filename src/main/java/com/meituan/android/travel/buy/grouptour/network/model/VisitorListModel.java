/*
 * Fetches a user's visitor list from the ticket visitor endpoint and publishes it as RipperModel
 * data. The user token, secret and id are fixed at construction. loadData sends them with headers
 * for the GET path, runs the call on an io thread and delivers on the main thread. A response is
 * stored as is, and any failure stores null, so observers cannot tell a failure from a null
 * response by the data alone. destroy cancels the request.
 */
package com.meituan.android.travel.buy.grouptour.network.model;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscription;
import rx.functions.Action1;

public final class VisitorListModel extends RipperModel<VisitorResponseData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handle to the latest request, cancelled by destroy.
     */
    private Subscription subscription;
    /**
     * userToken, userSecret and userId identify the user. They are set once in the constructor and
     * sent unchanged on every loadData.
     */
    private long userId;
    private String userSecret;
    private String userToken;

    /**
     * The host argument is not stored; RipperModel is constructed with a null host.
     */
    public VisitorListModel(String tag, RipperBlock host, String userToken, String userSecret, long userId) {
        super(tag, null);
        if (PatchProxy.isSupport(new Object[]{tag, null, userToken, userSecret, new Long(userId)}, this, changeQuickRedirect, false, "698de1945c3beeef47362005511bcac5", 6917529027641081856L, new Class[]{String.class, RipperBlock.class, String.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, null, userToken, userSecret, new Long(userId)}, this, changeQuickRedirect, false, "698de1945c3beeef47362005511bcac5", new Class[]{String.class, RipperBlock.class, String.class, String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.userToken = userToken;
        this.userSecret = userSecret;
        this.userId = userId;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "220169839521babca3e658e702dd2302", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "220169839521babca3e658e702dd2302", new Class[0], Void.TYPE);
            return;
        }
        // The visitor path is passed through TravelUrlUtils.toLvyouPath before headers are built
        // for it with GET. The constant "mt" and "android" arguments go with each request, along
        // with the stored credentials.
        this.subscription = TravelTicketRetrofit.getVisitorDataById(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/user/visitor/all/v2")), this.userToken, this.userSecret, "mt", "android", this.userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<VisitorResponseData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(VisitorResponseData responseData) {
                if (PatchProxy.isSupport(new Object[]{responseData}, this, changeQuickRedirect, false, "ac7521efc5017c446de17e4e8da67a36", 4611686018427387904L, new Class[]{VisitorResponseData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{responseData}, this, changeQuickRedirect, false, "ac7521efc5017c446de17e4e8da67a36", new Class[]{VisitorResponseData.class}, Void.TYPE);
                    return;
                }
                // Stores the response on the main thread exactly as received.
                VisitorListModel.this.setData(responseData);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable throwable) {
                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "68dac01f334a3a246420b42d0f8f588e", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "68dac01f334a3a246420b42d0f8f588e", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // The Throwable is dropped, and null in the model's data marks the failure.
                VisitorListModel.this.setData(null);
            }
        });
    }

    /**
     * Returns false: nothing is restored from the saved Bundle.
     */
    public final boolean restoreState(Bundle savedInstanceState) {
        return false;
    }

    /**
     * Runs RipperModel's destroy first, then cancels a request still in flight so neither callback
     * calls setData after teardown. A second call finds the subscription null and does nothing.
     */
    @Override
    public final void destroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e41b9df2a0dbdf75f09431547c8333c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e41b9df2a0dbdf75f09431547c8333c", new Class[0], Void.TYPE);
            return;
        }
        super.destroy();
        if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
            this.subscription = null;
        }
    }
}
