/*
 * Adapts a GroupTourOrderActivity to DialogHelper.Callback2 so that confirming a dialog calls back
 * into the activity. The static create factory builds the adapter. onConfirm passes the held
 * activity to the activity's static syncDealDetail. Before doing its own work, each method asks
 * PatchProxy whether a patch is registered for it and, if so, runs that instead.
 */
package com.meituan.android.travel.buy.grouptour;

import com.meituan.android.travel.buy.common.utils.DialogHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupTourOrderActivityCallback implements DialogHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed unchanged to syncDealDetail on every confirm. It is
     * not checked for null here.
     */
    private final GroupTourOrderActivity activity;

    public GroupTourOrderActivityCallback(GroupTourOrderActivity groupTourOrderActivity) {
        this.activity = groupTourOrderActivity;
    }

    public static DialogHelper.Callback2 create(GroupTourOrderActivity groupTourOrderActivity) {
        // Static form of the patch check (null receiver, true flag). When it succeeds, the patched
        // result is returned and no adapter is constructed.
        if (PatchProxy.isSupport(new Object[]{groupTourOrderActivity}, null, changeQuickRedirect, true, "4e44bf3e72fec6dcaf882f0d2f6487a4", 4611686018427387904L, new Class[]{GroupTourOrderActivity.class}, DialogHelper.Callback2.class)) {
            return (DialogHelper.Callback2) PatchProxy.accessDispatch(new Object[]{groupTourOrderActivity}, null, changeQuickRedirect, true, "4e44bf3e72fec6dcaf882f0d2f6487a4", new Class[]{GroupTourOrderActivity.class}, DialogHelper.Callback2.class);
        }
        return new GroupTourOrderActivityCallback(groupTourOrderActivity);
    }

    @Override
    public final void onConfirm() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdcc21611b49f5752e02fcf691a39d55", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdcc21611b49f5752e02fcf691a39d55", new Class[0], Void.TYPE);
        } else {
            // Runs only when no patch handles onConfirm. The result of the confirmation is left
            // entirely to the activity's static method.
            GroupTourOrderActivity.syncDealDetail(this.activity);
        }
    }
}
