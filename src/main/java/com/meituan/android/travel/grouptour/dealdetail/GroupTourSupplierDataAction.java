/*
 * An RxJava `Action1` that takes the supplier data once it arrives. It first closes the fragment's
 * progress dialog if that dialog is on screen, then hands the data to the fragment's
 * `showSupplierDialog`.
 */
package com.meituan.android.travel.grouptour.dealdetail;

import com.meituan.android.travel.grouptour.dealdetail.bean.DealSupplierData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GroupTourSupplierDataAction implements Action1<DealSupplierData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final GroupTourDealDetailFragment fragment;

    public GroupTourSupplierDataAction(GroupTourDealDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    public final void call(DealSupplierData dealSupplierData) {
        if (PatchProxy.isSupport(new Object[]{dealSupplierData}, this, changeQuickRedirect, false, "9ef3d72562b8e72efcc092f522bde5bb", 4611686018427387904L, new Class[]{DealSupplierData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealSupplierData}, this, changeQuickRedirect, false, "9ef3d72562b8e72efcc092f522bde5bb", new Class[]{DealSupplierData.class}, Void.TYPE);
            return;
        }
        // Dismisses only a dialog that exists and is showing; when there is none, or it is already
        // hidden, this step is skipped.
        if (this.fragment.getProgressDialog() != null && this.fragment.getProgressDialog().isShowing()) {
            this.fragment.getProgressDialog().dismiss();
        }
        // Runs after the spinner is gone so the supplier dialog isn't left behind it, and runs
        // whether or not a progress dialog ever existed.
        this.fragment.showSupplierDialog(dealSupplierData);
    }
}
