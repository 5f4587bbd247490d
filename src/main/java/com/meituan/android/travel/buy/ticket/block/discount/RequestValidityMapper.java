/*
 * Serves as the filter step of TicketDiscountPresenter.requestPromotions. For each filled
 * PromotionRequestData it returns canRequestPromotions, which is true only when the request's
 * isValid check passes and the passport reports a logged-in user. A false result drops the
 * request, so the main-thread subscriber is not called and nothing is fetched for that range.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class RequestValidityMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketDiscountPresenter discountBlock;

    public RequestValidityMapper(TicketDiscountPresenter ticketDiscountPresenter) {
        this.discountBlock = ticketDiscountPresenter;
    }

    public static Func1 create(TicketDiscountPresenter ticketDiscountPresenter) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter}, null, changeQuickRedirect, true, "2ec40dfdd1ea5538455acfdae36771bb", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class}, Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter}, null, changeQuickRedirect, true, "2ec40dfdd1ea5538455acfdae36771bb", new Class[]{TicketDiscountPresenter.class}, Func1.class);
        }
        return new RequestValidityMapper(ticketDiscountPresenter);
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ddd07159b06ba0edafa287253b74427f", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ddd07159b06ba0edafa287253b74427f", new Class[]{Object.class}, Object.class);
        }
        // Boxed into a Boolean because the RxJava Func1 used by filter returns one.
        return TicketDiscountPresenter.canRequestPromotions(this.discountBlock, (PromotionRequestData) obj);
    }
}
