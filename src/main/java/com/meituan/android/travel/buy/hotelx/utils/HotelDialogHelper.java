/*
 * Wraps one Activity to show and hide an indeterminate progress dialog and to show a one-button
 * error dialog. showProgress stores its dialog in progressDialog, and dismissProgress later
 * dismisses that same instance, so the two are paired with show first. The error dialog's confirm
 * button gets a FinishOnClickListener, which calls back into finishOnConfirm.
 * FinishActivityOnClickListener reaches the activity through getActivity.
 */
package com.meituan.android.travel.buy.hotelx.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.DialogUtils;

public class HotelDialogHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and also exposed through getActivity so click listeners can finish it. Everything in
     * this class acts on this one activity.
     */
    public Activity activity;
    /**
     * Holds only the dialog from the latest successful showProgress call. An earlier one is
     * overwritten and can no longer be dismissed through this helper.
     */
    protected ProgressDialog progressDialog;

    public static Activity getActivity(HotelDialogHelper hotelDialogHelper) {
        return hotelDialogHelper.activity;
    }

    public HotelDialogHelper(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "daf3d29f89afd876b7edb6d57405403a", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "daf3d29f89afd876b7edb6d57405403a", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.activity = activity;
    }

    public final void showProgress(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "11c60015765a1554e79be73fba524799", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "11c60015765a1554e79be73fba524799", new Class[]{String.class}, Void.TYPE);
        } else if (this.activity != null && !this.activity.isFinishing()) {
            // Skipped when the activity is null or finishing; then nothing is shown and
            // progressDialog keeps its old value. The title passed here is an empty string.
            this.progressDialog = ProgressDialog.show(this.activity, "", str);
            this.progressDialog.setIndeterminate(true);
            // The back key cancels the dialog, but taps outside it do not.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
        }
    }

    public final void dismissProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9af9d1c7c14dcef096c2ad19254f11d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9af9d1c7c14dcef096c2ad19254f11d8", new Class[0], Void.TYPE);
        } else if (this.activity != null && !this.activity.isFinishing() && this.progressDialog != null) {
            // Dismissing can throw IllegalArgumentException when the dialog's window is no longer
            // attached. It is swallowed so hiding progress does not crash the caller, and
            // progressDialog is not cleared afterwards.
            try {
                this.progressDialog.dismiss();
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /**
     * Assumes activity is non-null. Unlike the progress methods, it has no null or finishing check
     * and reads strings from the activity's resources directly.
     */
    public final void showErrorDialog(String str, boolean z) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a1451f0d0aa1d651b30e17f460cfe1aa", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "a1451f0d0aa1d651b30e17f460cfe1aa", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // The single button's listener is built with z, so confirming finishes the activity only when z is true.
        DialogUtils.showDialogWithButton(this.activity, this.activity.getString(R.string.buy_error), str, 0, this.activity.getString(R.string.trip_travel__hoteltrip_sure), FinishOnClickListener.create(this, z));
    }

    /**
     * Static entry used by FinishOnClickListener. The dialog and button index are accepted but
     * unused; only z decides. For example, showErrorDialog(msg, false) leaves the activity open
     * after the user confirms.
     */
    public static void finishOnConfirm(HotelDialogHelper hotelDialogHelper, boolean z, DialogInterface dialogInterface, int i) {
        if (PatchProxy.isSupport(new Object[]{hotelDialogHelper, new Byte(z ? (byte) 1 : 0), dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "f771ef74883cf2f87d1d24ca2e439479", 4611686018427387904L, new Class[]{HotelDialogHelper.class, Boolean.TYPE, DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotelDialogHelper, new Byte(z ? (byte) 1 : 0), dialogInterface, new Integer(i)}, null, changeQuickRedirect, true, "f771ef74883cf2f87d1d24ca2e439479", new Class[]{HotelDialogHelper.class, Boolean.TYPE, DialogInterface.class, Integer.TYPE}, Void.TYPE);
        } else if (z) {
            hotelDialogHelper.activity.finish();
        }
    }
}
