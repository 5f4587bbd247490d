package com.meituan.android.travel.review.edit;

import android.app.Dialog;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Closes the dialog it was built with and does nothing else. Whatever was typed in it is
 * discarded.
 */
public final class SpecialDishGridActivity$7 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpecialDishGridActivity activity;
    public final Dialog dialog;

    public SpecialDishGridActivity$7(SpecialDishGridActivity specialDishGridActivity, Dialog dialog) {
        this.activity = specialDishGridActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "8d6b1b22c06bac28b62336cd5e10aa0f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "8d6b1b22c06bac28b62336cd5e10aa0f", new Class[]{View.class}, Void.TYPE);
        } else {
            this.dialog.dismiss();
        }
    }
}
