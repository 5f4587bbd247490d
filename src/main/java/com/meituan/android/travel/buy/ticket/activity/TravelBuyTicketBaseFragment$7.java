/*
 * Rx error callback that puts the fragment into load state 2 for any throwable, without inspecting
 * or logging it.
 */
package com.meituan.android.travel.buy.ticket.activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelBuyTicketBaseFragment$7 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose load state this callback sets.
     */
    public final TravelBuyTicketBaseFragment fragment;


    public TravelBuyTicketBaseFragment$7(TravelBuyTicketBaseFragment travelBuyTicketBaseFragment) {
        this.fragment = travelBuyTicketBaseFragment;
    }

    /**
     * Every error, whatever its type, takes the same path.
     */
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "1398fac3fca60cd188334a96ab2fe408", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "1398fac3fca60cd188334a96ab2fe408", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            fragment.showLoadState(2);
        }
    }
}
