/*
 * Turns the poller's outcomes into UI on an activity: onStart shows an indeterminate progress
 * dialog, and onSuccess, onFailure and onTimeout each dismiss it first. Success opens the cashier
 * with the reply's trade number and pay token, failure toasts the server message, and timeout
 * toasts a fixed string resource. The activity is held weakly, and each method checks it before
 * touching UI.
 */
package com.meituan.android.travel.buy.common.controller.listener;

import android.app.Activity;
import android.app.ProgressDialog;

import com.meituan.android.cashier.CashierLauncher;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.controller.OrderStatePoller.OrderStateCallback;
import com.meituan.android.travel.buy.common.retrofit.bean.OrderStateConfirmResponseData;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class OrderStateUiCallback implements OrderStateCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int payType;
    /**
     * Set by onStart and kept after dismissal; a later onStart replaces it with a new dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Weak so this callback does not hold the activity alive; set once in the constructor.
     */
    private WeakReference<Activity> activityRef;

    public OrderStateUiCallback(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "1e7d9fecd5cdc6cfa41ef7f532f0ac90", 6917529027641081856L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "1e7d9fecd5cdc6cfa41ef7f532f0ac90", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        // Pay type passed to CashierLauncher.launch. It is public so callers can change it before
        // success arrives.
        this.payType = 68;
    }

    /**
     * Dismisses only while the activity is alive and not finishing; if onStart showed no dialog or
     * the activity is finishing, nothing is dismissed here.
     */
    private void dismissProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dc6f7755bac63806f5b6ab5e96620a6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dc6f7755bac63806f5b6ab5e96620a6a", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = this.activityRef.get();
        if (activity != null && !activity.isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public final void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "075b3aab15ea1cba6cebd139220d72fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "075b3aab15ea1cba6cebd139220d72fe", new Class[0], Void.TYPE);
            return;
        }
        int messageResId = R.string.trip_travel__buy_order_directly_order_loop_progress;
        // A second patch check for the dialog-showing step, keyed to the message resource id.
        if (PatchProxy.isSupport(new Object[]{new Integer(messageResId)}, this, changeQuickRedirect, false, "2ff91356e0910ecc98ed0bca55592ab5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(messageResId)}, this, changeQuickRedirect, false, "2ff91356e0910ecc98ed0bca55592ab5", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Activity activity = this.activityRef.get();
        // A finishing activity gets no dialog, which leaves progressDialog as it was for the later
        // dismissProgress calls.
        if (activity != null && !activity.isFinishing()) {
            this.progressDialog = ProgressDialog.show(activity, "", activity.getString(messageResId));
            this.progressDialog.setIndeterminate(true);
            // Back can cancel the dialog but a touch outside cannot; with no cancel listener,
            // cancelling only hides it and the poller keeps running.
            this.progressDialog.setCancelable(true);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setOnCancelListener(null);
        }
    }

    @Override
    public final void onSuccess(OrderStateConfirmResponseData orderStateConfirmResponseData) {
        if (PatchProxy.isSupport(new Object[]{orderStateConfirmResponseData}, this, changeQuickRedirect, false, "b0f343d565aa2e0dc11d203b0177888a", 4611686018427387904L, new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{orderStateConfirmResponseData}, this, changeQuickRedirect, false, "b0f343d565aa2e0dc11d203b0177888a", new Class[]{OrderStateConfirmResponseData.class}, Void.TYPE);
            return;
        }
        // The dialog is dismissed first, so it also closes when the reply is null or unsuccessful
        // and nothing else happens.
        dismissProgress();
        Activity activity = this.activityRef.get();
        if (activity != null && orderStateConfirmResponseData != null && orderStateConfirmResponseData.isSuccess()) {
            // tradeNo and payToken may have been filled from the submit result by the poller;
            // payType is read only now, so a value set after construction is used.
            CashierLauncher.launch(activity, orderStateConfirmResponseData.data.tradeNo, orderStateConfirmResponseData.data.payToken, this.payType);
        }
    }

    @Override
    public final void onFailure(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "6793d4db798f26f91fd41484cbd97a27", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "6793d4db798f26f91fd41484cbd97a27", new Class[]{String.class}, Void.TYPE);
            return;
        }
        dismissProgress();
        Activity activity = this.activityRef.get();
        // A null message still dismisses the dialog but shows no toast.
        if (activity != null && message != null) {
            TravelCompatUtils.showToast(activity, message, false);
        }
    }

    @Override
    public final void onTimeout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aded2ca3e26897d6695701f266b5aba4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aded2ca3e26897d6695701f266b5aba4", new Class[0], Void.TYPE);
            return;
        }
        dismissProgress();
        Activity activity = this.activityRef.get();
        if (activity != null) {
            // Shown for every timeout path, including request errors and null replies, since the
            // poller routes all of them to onTimeout.
            TravelCompatUtils.showToast(activity, activity.getResources().getString(R.string.trip_travel__buy_order_directly_order_time_out), false);
        }
    }
}
