/*
 * Fetches promotion data for a ticket purchase and stores the response as this model's data.
 * requestPromotion resolves the Context from a weak reference and reads the logged-in account's
 * token and user id. It then posts the current promotionCode, extraParam and requestData to the
 * promotion query path. An anonymous subscriber hands each response to setData through postData.
 * The three public fields are read when the request is built, so callers set them before each
 * call. Completion and errors are ignored, so a failed request leaves the earlier data in place.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionResponseData;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class PromotionModel extends RipperModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so this model does not keep the Context alive; once the Context is collected,
     * requestPromotion sends nothing.
     */
    private WeakReference<Context> contextRef;
    /**
     * Holds the subscriber of the latest request, so the next request can unsubscribe it.
     */
    private rx.Subscriber subscription;
    /**
     * This field and the two below start as null and are sent exactly as they stand on each
     * request, null included.
     */
    public String extraParam;
    public PromotionRequestData requestData;
    public String promotionCode;

    public PromotionModel(String str, Context context, RipperBlock ripperBlock) {
        // The block argument is not passed on; the superclass receives null in its place.
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{str, context, null}, this, changeQuickRedirect, false, "6719bcb4ccb512530645bc3e7d789fa8", 6917529027641081856L, new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, context, null}, this, changeQuickRedirect, false, "6719bcb4ccb512530645bc3e7d789fa8", new Class[]{String.class, Context.class, RipperBlock.class}, Void.TYPE);
            // When a patch handles construction, the field setup below is skipped.
            return;
        }
        // The Context goes only into the weak reference, so the model never keeps a strong
        // reference to it.
        this.contextRef = new WeakReference<>(context);
        this.promotionCode = null;
        this.extraParam = null;
        this.requestData = null;
    }

    // Lets the response subscriber hand the received data to the model.
    public static void postData(PromotionModel model, Object data) {
        model.setData(data);
    }

    public final void requestPromotion() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aaaa8a69faddce5e4bb97b1968c47e3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            if (this.contextRef != null) {
                Context context = this.contextRef.get();
                if (context != null) {
                    // Without a logged-in account, the token stays the empty string and the user
                    // id stays null, and the request is still sent.
                    String str = "";
                    String str2 = null;
                    PassportAccount account = PassportManager.getAccount(context);
                    if (account != null) {
                        str = account.getToken(context);
                        str2 = account.getUserId(context);
                    }
                    // The headers come from HeaderMapUtils.fetchHeaders for the same POST method
                    // and path that the request uses.
                    rx.Observable<PromotionResponseData> promotion = TravelTicketRetrofit.getPromotion(HeaderMapUtils.fetchHeaders("POST", TravelUrlUtils.toLvyouPath("trade/ticket/user/promotion/query/v3")), str, str2, this.promotionCode, this.extraParam, this.requestData);
                    // Each call replaces the stored subscriber. The earlier one is
                    // unsubscribed first.
                    if (this.subscription != null) {
                        this.subscription.unsubscribe();
                    }
                    // Storing the subscriber before subscribing lets a later call cancel this
                    // request's delivery.
                    this.subscription = new rx.Subscriber() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onNext(Object obj) {
                            PromotionResponseData promotionResponseData = (PromotionResponseData) obj;
                            if (PatchProxy.isSupport(new Object[]{promotionResponseData}, this, changeQuickRedirect, false, "686ed3ad659e1b290071fa86fca9a47c", 4611686018427387904L, new Class[]{PromotionResponseData.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{promotionResponseData}, this, changeQuickRedirect, false, "686ed3ad659e1b290071fa86fca9a47c", new Class[]{PromotionResponseData.class}, Void.TYPE);
                                return;
                            }
                            // postData passes the response to setData; a patch on onNext can
                            // replace this step.
                            PromotionModel.postData(PromotionModel.this, promotionResponseData);
                        }

                        @Override
                        public final void onCompleted() {
                        }

                        // Errors are swallowed here, so nothing reaches setData and no error is
                        // reported.
                        @Override
                        public final void onError(Throwable th) {
                        }
                    };
                    promotion.subscribe(this.subscription);
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aaaa8a69faddce5e4bb97b1968c47e3e", new Class[0], Void.TYPE);
        }
    }
}
