/*
 * Bridges an RxJava subscription to the deal detail fragment: each value sent to call is cast to
 * EventValue and passed, together with the fragment captured at construction, to
 * GroupTourDealDetailFragment.onDealIdEvent. Both create and call first ask PatchProxy.isSupport
 * whether a Robust redirect applies and, if so, return whatever accessDispatch produces instead of
 * running their own body.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import com.meituan.android.travel.dealdetail.common.event.EventValue;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDetailEventAction implements Action1 {

    /**
     * Static and shared by every instance; PatchProxy reads it on each create and call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final GroupTourDealDetailFragment fragment;

    public DealDetailEventAction(GroupTourDealDetailFragment fragment){
        this.fragment = fragment;
    }

    public static Action1 create(GroupTourDealDetailFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "d416aec5c095c35a5e1b789704492fc3", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "d416aec5c095c35a5e1b789704492fc3", new Class[]{GroupTourDealDetailFragment.class}, Action1.class);
        } else {
            return new DealDetailEventAction(fragment);
        }
    }

    @Override
    public final void call(Object arg) {
        if (PatchProxy.isSupport(new Object[]{arg}, this, changeQuickRedirect, false, "27d9e755394ae990ed3aae43e49b84d7", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arg}, this, changeQuickRedirect, false, "27d9e755394ae990ed3aae43e49b84d7", new Class[]{Object.class}, Void.TYPE);
        } else {
            // A value that is not an EventValue makes this cast throw ClassCastException.
            GroupTourDealDetailFragment.onDealIdEvent(fragment, (EventValue) arg);
        }
    }
}
