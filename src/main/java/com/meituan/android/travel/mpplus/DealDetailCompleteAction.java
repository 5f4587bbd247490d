/*
 * Lets code that expects an rx Action0 trigger postDealEvent on a fragment's DealLoaderCallbacks
 * without passing any arguments. Callers get instances from create or from the constructor. The
 * create factory and call both check PatchProxy before running their own body, so a patch can
 * replace either step.
 */
package com.meituan.android.travel.mpplus;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Action that takes no input. Each time it runs it calls
 * TravelMpplusDealDetailFragment.DealLoaderCallbacks.postDealEvent with the stored owner.
 */
public final class DealDetailCompleteAction implements rx.functions.Action0 {
    /**
     * PatchProxy.isSupport reads this static hook. While it reports support, create and call defer
     * to PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept final and passed explicitly to the static postDealEvent on every call, so repeated
     * calls post for the same callbacks object.
     */
    private final TravelMpplusDealDetailFragment.DealLoaderCallbacks owner;

    public DealDetailCompleteAction(TravelMpplusDealDetailFragment.DealLoaderCallbacks travelMpplusDealDetailFragment$3) {
        this.owner = travelMpplusDealDetailFragment$3;
    }

    public static rx.functions.Action0 create(TravelMpplusDealDetailFragment.DealLoaderCallbacks travelMpplusDealDetailFragment$3) {
        // When there is no redirect, each call returns a new action. Two calls with the same owner
        // give two distinct but equivalent objects.
        return PatchProxy.isSupport(new Object[]{travelMpplusDealDetailFragment$3}, null, changeQuickRedirect, true, "3970cfcf17edf86c71e6cd36330e20ae", 4611686018427387904L, new Class[]{TravelMpplusDealDetailFragment.DealLoaderCallbacks.class}, rx.functions.Action0.class) ? (rx.functions.Action0) PatchProxy.accessDispatch(new Object[]{travelMpplusDealDetailFragment$3}, null, changeQuickRedirect, true, "3970cfcf17edf86c71e6cd36330e20ae", new Class[]{TravelMpplusDealDetailFragment.DealLoaderCallbacks.class}, rx.functions.Action0.class) : new DealDetailCompleteAction(travelMpplusDealDetailFragment$3);
    }

    @Override // rx.functions.Action0
    public final void call() {
        // When a redirect applies, only the dispatched code runs and postDealEvent is skipped for
        // this call.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c696ac985d75015f3d01ed2ff8b4872a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c696ac985d75015f3d01ed2ff8b4872a", new Class[0], Void.TYPE);
        } else {
            TravelMpplusDealDetailFragment.DealLoaderCallbacks.postDealEvent(this.owner);
        }
    }
}
