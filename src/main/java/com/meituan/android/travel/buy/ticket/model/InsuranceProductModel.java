/*
 * Loads the default insurance product for one business id and publishes the response as the
 * model's data. The constructor keeps the Context only weakly and sets productType and token to
 * empty strings. Callers may overwrite those public fields before calling loadProduct, which reads
 * the current account from PassportManager, sends the request and subscribes to it. Each
 * loadProduct call cancels the subscriber of the previous call before subscribing a new one.
 * handleResponse stores whatever arrives, including null, through setData.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.android.travel.insurance.response.InsuranceProductResponse;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class InsuranceProductModel extends RipperModel {
    // Robust hotfix hook: when a patch supports a call, it is dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Business id sent with every request; fixed at construction.
     */
    private long bizId;
    public String productType;
    public String token;
    /**
     * Held weakly so the model does not keep the Context alive; once it is cleared, loadProduct
     * returns without sending anything.
     */
    private WeakReference<Context> contextRef;
    /**
     * Subscriber of the latest request, or null before the first loadProduct call; kept so the
     * next call can unsubscribe it.
     */
    private rx.Subscriber subscription;

    /**
     * Static bridge that the anonymous subscriber calls to store a response; the response is null
     * when the request failed, because fallbackOnError returns null.
     */
    public static void handleResponse(InsuranceProductModel insuranceProductModel, Object obj) {
        insuranceProductModel.setData(obj);
    }

    public InsuranceProductModel(String str, long bizId, Context context, RipperBlock ripperBlock) {
        super(str, null);
        if (!PatchProxy.isSupport(new Object[]{str, new Long(bizId), context, null}, this, changeQuickRedirect, false, "dacc097322ee87c0f7cac422c3e54f71", 6917529027641081856L, new Class[]{String.class, Long.TYPE, Context.class, RipperBlock.class}, Void.TYPE)) {
            // Both fields start as empty strings, not null, so the request receives non-null
            // values unless a caller sets them to null.
            this.productType = "";
            this.token = "";
            this.contextRef = new WeakReference<>(context);
            this.bizId = bizId;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{str, new Long(bizId), context, null}, this, changeQuickRedirect, false, "dacc097322ee87c0f7cac422c3e54f71", new Class[]{String.class, Long.TYPE, Context.class, RipperBlock.class}, Void.TYPE);
    }

    public final void loadProduct() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68f70ad7f3636e56762ce4e487855331", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.contextRef != null) {
                Context context = this.contextRef.get();
                if (context != null) {
                    String userId;
                    String str = "";
                    // With no signed-in account, userId becomes the empty string and the account
                    // token is null; with an account, both come from it.
                    PassportAccount account = PassportManager.getAccount(context);
                    if (account != null) {
                        userId = account.getUserId(context);
                        str = account.getToken(context);
                    } else {
                        userId = str;
                        str = null;
                    }
                    // Request failures are turned into a null response by InsuranceErrorFunc.
                    rx.Observable observable = TravelTicketRetrofit.getInsuranceProduct(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/insurance/product/default")), this.bizId, userId, this.productType, this.token, str).onErrorReturn(InsuranceErrorFunc.getInstance());
                    // A reload for a new product type drops the reply still pending for the old one.
                    if (this.subscription != null) {
                        this.subscription.unsubscribe();
                    }
                    // onCompleted and onError are empty because failures already arrive as a null
                    // onNext through onErrorReturn, so a failed load sets the data to null.
                    this.subscription = new rx.Subscriber<InsuranceProductResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onNext(InsuranceProductResponse insuranceProductResponse) {
                            if (!PatchProxy.isSupport(new Object[]{insuranceProductResponse}, this, changeQuickRedirect, false, "c4fc50d2cbb65434170ad43fb97cd73c", 4611686018427387904L, new Class[]{InsuranceProductResponse.class}, Void.TYPE)) {
                                InsuranceProductModel.handleResponse(InsuranceProductModel.this, insuranceProductResponse);
                                return;
                            }
                            PatchProxy.accessDispatch(new Object[]{insuranceProductResponse}, this, changeQuickRedirect, false, "c4fc50d2cbb65434170ad43fb97cd73c", new Class[]{InsuranceProductResponse.class}, Void.TYPE);
                        }

                        @Override
                        public final void onCompleted() {
                        }

                        @Override
                        public final void onError(Throwable th) {
                        }
                    };
                    // Subscribing starts the request. No scheduler is set in this chain, so
                    // threading is whatever the observable from getInsuranceProduct uses.
                    observable.subscribe(this.subscription);
                    return;
                }
            }
            // Reached when the reference or its Context is null: no request is sent, and any
            // earlier subscription stays active.
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68f70ad7f3636e56762ce4e487855331", new Class[0], Void.TYPE);
    }

    /**
     * Unpatched, every error maps to null, and that null then reaches handleResponse as the
     * model's data.
     */
    public static InsuranceProductResponse fallbackOnError(Throwable th) {
        if (PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "22e807c21eadd5706b3adab293155d7f", 4611686018427387904L, new Class[]{Throwable.class}, InsuranceProductResponse.class)) {
            return (InsuranceProductResponse) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "22e807c21eadd5706b3adab293155d7f", new Class[]{Throwable.class}, InsuranceProductResponse.class);
        }
        return null;
    }
}
