package com.meituan.android.travel.insurance.activity;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Confirm button of showConfirmDialog. It finishes without setting a result here, so the caller
 * gets whatever result was set earlier, RESULT_CANCELED by default.
 */
public final class BuyInsuranceActivity$2 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BuyInsuranceActivity activity;

    public BuyInsuranceActivity$2(BuyInsuranceActivity buyInsuranceActivity) {
        this.activity = buyInsuranceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ad1cea1c40d2a8efd7e5e68ad876ab8d", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "ad1cea1c40d2a8efd7e5e68ad876ab8d", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.activity.finish();
    }
}
