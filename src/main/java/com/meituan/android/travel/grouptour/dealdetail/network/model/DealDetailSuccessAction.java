/*
 * Delivers a finished GroupTourDealDetailModel.DealDetailState to one GroupTourDealDetailModel by
 * calling the static onLoadSuccess with the stored model and the state. The expected state is the
 * kind DealDetailCombineFunc assembles from six values. Instances are made per model through
 * create or the constructor, so there is no shared instance. create and call each let a PatchProxy
 * patch replace their body when one is registered.
 */
package com.meituan.android.travel.grouptour.dealdetail.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDetailSuccessAction implements Action1 {

    /**
     * 热修复补丁的转发入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receiver of the success callback; set in the constructor and final, so it never changes
     * afterward.
     */
    private final GroupTourDealDetailModel repository;

    public DealDetailSuccessAction(GroupTourDealDetailModel repository) {
        this.repository = repository;
    }

    public static Action1 create(GroupTourDealDetailModel repository) {
        if (PatchProxy.isSupport(new Object[]{repository}, null, changeQuickRedirect, true, "9909b111e31f710bc699027d1704c69a", 4611686018427387904L, new Class[]{GroupTourDealDetailModel.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{repository}, null, changeQuickRedirect, true, "9909b111e31f710bc699027d1704c69a", new Class[]{GroupTourDealDetailModel.class}, Action1.class);
        }
        return new DealDetailSuccessAction(repository);
    }

    @Override
    public void call(final Object dealDetailState) {
        if (PatchProxy.isSupport(new Object[]{dealDetailState}, this, changeQuickRedirect, false, "67f41b71fa08ab25e3271fa8d3426340", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealDetailState}, this, changeQuickRedirect, false, "67f41b71fa08ab25e3271fa8d3426340", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Any object other than a DealDetailState fails this cast with ClassCastException. A null
        // state reaches onLoadSuccess as null.
        GroupTourDealDetailModel.onLoadSuccess(repository, (GroupTourDealDetailModel.DealDetailState) dealDetailState);
    }

}
