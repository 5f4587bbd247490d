/*
 * Loads the purchase tips for a deal and publishes them as this model's data. loadData builds GET
 * headers for the tags path and sends the request with the user id and token that the constructor
 * stored. It ties the stream to the host's avoidStateLoss transformer. The static methods
 * onTagsLoaded and onTagsError take the model as an explicit argument. The first stores the tips
 * with setData and the second stores null, so observers see either tips or null.
 */
package com.meituan.android.travel.buy.ticket.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.common.utils.HeaderMapUtils;
import com.meituan.android.travel.buy.ticket.block.calendartip.DealBuyTips;
import com.meituan.android.travel.buy.ticket.retrofit.TravelTicketRetrofit;
import com.meituan.android.travel.buy.ticket.utils.TravelUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public class BuyTipsModel extends RipperModel<DealBuyTips> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String userId;
    private String token;

    /**
     * Stores the loaded tips as the model's data, and a null dealBuyTips is stored as is. A null
     * buyTipsModel throws NullPointerException.
     */
    public static void onTagsLoaded(BuyTipsModel buyTipsModel, DealBuyTips dealBuyTips) {
        if (PatchProxy.isSupport(new Object[]{buyTipsModel, dealBuyTips}, null, changeQuickRedirect, true, "a89c12210529091c447c4c812711d7b6", 4611686018427387904L, new Class[]{BuyTipsModel.class, DealBuyTips.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buyTipsModel, dealBuyTips}, null, changeQuickRedirect, true, "a89c12210529091c447c4c812711d7b6", new Class[]{BuyTipsModel.class, DealBuyTips.class}, Void.TYPE);
            return;
        }
        buyTipsModel.setData(dealBuyTips);
    }

    /**
     * Any error clears the data to null and ignores the Throwable itself. Observers therefore
     * cannot tell a failure from a null result by looking at the data.
     */
    public static void onTagsError(BuyTipsModel buyTipsModel, Throwable th) {
        if (PatchProxy.isSupport(new Object[]{buyTipsModel, th}, null, changeQuickRedirect, true, "37eff0333e2fd66654df381c9eb81da4", 4611686018427387904L, new Class[]{BuyTipsModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{buyTipsModel, th}, null, changeQuickRedirect, true, "37eff0333e2fd66654df381c9eb81da4", new Class[]{BuyTipsModel.class, Throwable.class}, Void.TYPE);
            return;
        }
        buyTipsModel.setData(null);
    }

    /**
     * context is passed only to the redirect check and is never stored. block and adapter go to
     * RipperModel before the redirect check, so the super call runs even when the rest of the
     * constructor is redirected.
     */
    public BuyTipsModel(Context context, String block, RipperBlock adapter, String userId, String token) {
        super(block, adapter);
        if (PatchProxy.isSupport(new Object[]{context, block, adapter, userId, token}, this, changeQuickRedirect, false, "a4003e7f0b9cd0a5657e007a195f169a", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block, adapter, userId, token}, this, changeQuickRedirect, false, "a4003e7f0b9cd0a5657e007a195f169a", new Class[]{Context.class, String.class, RipperBlock.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Credentials are captured once, here, and are only assigned in this constructor. loadData
        // therefore always sends these values, even if the login changes later.
        this.userId = userId;
        this.token = token;
    }

    /**
     * Queries the tags endpoint with headers built for a GET on that path. Results go to
     * DealTipsAction and failures to DealErrorAction, both bound to this model.
     */
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b74c8c6f00d307b17a48a1c495c30a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b74c8c6f00d307b17a48a1c495c30a0", new Class[0], Void.TYPE);
            return;
        }
        // The header map is built for the same GET method and the same path as the request, with
        // the path first mapped through TravelUrlUtils.toLvyouPath. compose(host.avoidStateLoss())
        // wraps the stream before the error handler and the subscription are attached.
        TravelTicketRetrofit.getDealBuyTip2(HeaderMapUtils.fetchHeaders("GET", TravelUrlUtils.toLvyouPath("trade/ticket/order/dealbuy/query/tags/v1")), this.userId, this.token)
                .compose(this.host.avoidStateLoss())
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends DealBuyTips>>() {
                    @Override
                    public final Observable<? extends DealBuyTips> call(Throwable e) {
                        // no fallback source is supplied on error
                        return null;
                    }
                })
                .subscribe(DealTipsAction.create(this), DealErrorAction.create(this));
    }
}
