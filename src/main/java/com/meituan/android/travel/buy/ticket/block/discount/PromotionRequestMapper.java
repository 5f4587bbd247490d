/*
 * Acts as the map step of TicketDiscountPresenter.requestPromotions. It captures the presenter and
 * a count range, then fills an empty PromotionRequestData through fillRequestData on the
 * computation scheduler. The constructor takes countEnd before countStart, and create and
 * fillRequestData keep that same order. Swapping the arguments at a call site would invert the
 * requested range.
 */
package com.meituan.android.travel.buy.ticket.block.discount;

import com.meituan.android.travel.buy.ticket.retrofit.bean.PromotionRequestData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class PromotionRequestMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TicketDiscountPresenter discountBlock;
    /**
     * Range bounds chosen in updateSelection. For example, countStart 3 and countEnd 5 when the
     * count is 3 and the limits are 1 and 10.
     */
    private final int countEnd;
    private final int countStart;

    public PromotionRequestMapper(TicketDiscountPresenter ticketDiscountPresenter, int countEnd, int countStart) {
        this.discountBlock = ticketDiscountPresenter;
        this.countEnd = countEnd;
        this.countStart = countStart;
    }

    public static Func1 create(TicketDiscountPresenter ticketDiscountPresenter, int countEnd, int countStart) {
        if (PatchProxy.isSupport(new Object[]{ticketDiscountPresenter, Integer.valueOf(countEnd), Integer.valueOf(countStart)}, null, changeQuickRedirect, true, "0de36af86be9d8902763f876266a59e6", 4611686018427387904L, new Class[]{TicketDiscountPresenter.class, Integer.TYPE, Integer.TYPE}, Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[]{ticketDiscountPresenter, Integer.valueOf(countEnd), Integer.valueOf(countStart)}, null, changeQuickRedirect, true, "0de36af86be9d8902763f876266a59e6", new Class[]{TicketDiscountPresenter.class, Integer.TYPE, Integer.TYPE}, Func1.class);
        }
        return new PromotionRequestMapper(ticketDiscountPresenter, countEnd, countStart);
    }

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "58fbedcc3aa8eb8ad8649135d0b87140", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "58fbedcc3aa8eb8ad8649135d0b87140", new Class[]{Object.class}, Object.class);
        }
        // Returns the object it was given, now holding the deal, range, fingerprint, source and
        // travel date, so the filter step that follows sees the filled fields.
        return TicketDiscountPresenter.fillRequestData(this.discountBlock, this.countEnd, this.countStart, (PromotionRequestData) obj);
    }
}
