/*
 * Forwards each deal detail state emitted by an RxJava stream to
 * GroupTourDealDetailFragment.renderDealDetail. That method is invoked statically with the
 * fragment as an explicit argument, so this object only carries the fragment reference. Like the
 * other small adapters here, create and call defer to PatchProxy.accessDispatch when
 * PatchProxy.isSupport reports a redirect, and otherwise run their plain body.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import com.meituan.android.travel.grouptour.dealdetail.network.model.GroupTourDealDetailModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Raw Action1 that hands each emitted value to GroupTourDealDetailFragment.renderDealDetail
 * together with the fragment it was created for.
 */
public final class DealDetailModelAction implements Action1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Captured once; every call renders into this same fragment.
     */
    private final GroupTourDealDetailFragment fragment;

    public DealDetailModelAction(GroupTourDealDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the adapter typed as a raw Action1, so it can be passed wherever a subscriber action
     * is expected.
     */
    public static Action1 create(GroupTourDealDetailFragment fragment) {
        if (PatchProxy.isSupport(new Object[]{fragment}, null, changeQuickRedirect, true, "65627e15e02a7905fc1c11d7907a54bd", 4611686018427387904L, new Class[]{GroupTourDealDetailFragment.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{fragment}, null, changeQuickRedirect, true, "65627e15e02a7905fc1c11d7907a54bd", new Class[]{GroupTourDealDetailFragment.class}, Action1.class);
        } else {
            return new DealDetailModelAction(fragment);
        }
    }

    @Override
    public final void call(Object val) {
        if (PatchProxy.isSupport(new Object[]{val}, this, changeQuickRedirect, false, "e4b891a76906a52ee097e9e606ee0e0c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{val}, this, changeQuickRedirect, false, "e4b891a76906a52ee097e9e606ee0e0c", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The stream must emit GroupTourDealDetailModel.DealDetailState; any other type makes
            // this cast throw ClassCastException.
            GroupTourDealDetailFragment.renderDealDetail(fragment, (GroupTourDealDetailModel.DealDetailState) val);
        }
    }
}
