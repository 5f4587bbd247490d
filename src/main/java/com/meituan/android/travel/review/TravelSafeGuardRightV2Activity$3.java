/*
 * Submits a safeguard-right request for one date and time period, then reports the result in a tip
 * dialog. The constructor captures the activity and the submit button, the date, start time and
 * end time that the request sends, and the date and period texts that only the success message
 * uses. onPreExecute shows a progress dialog, runSubmit executes a SafeGuardSubmitRequest with
 * network origin, and onPostExecute re-enables the button and hides the progress dialog. onSuccess
 * or onException then hand the outcome to showResultDialog. Each dialog step is skipped when the
 * activity is null or finishing; re-enabling the button is not.
 */
package com.meituan.android.travel.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.task.CallbackAsyncTask;
import com.sankuai.meituan.review.request.SafeGuardSubmitRequest;
import com.sankuai.meituan.review.ui.dialog.TipDialogFragment;
import com.sankuai.model.Request;

import org.apache.http.client.HttpResponseException;

public final class TravelSafeGuardRightV2Activity$3 extends CallbackAsyncTask<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSafeGuardRightV2Activity activity;
    public final String date;
    public final String dateText;
    public final String endTime;
    public final String periodText;
    /**
     * Re-enabled in onPostExecute, whatever the outcome.
     */
    public final View submitButton;
    public final String startTime;

    public TravelSafeGuardRightV2Activity$3(TravelSafeGuardRightV2Activity travelSafeGuardRightV2Activity, View view, String str, String str2, String str3, String str4, String str5) {
        this.activity = travelSafeGuardRightV2Activity;
        this.submitButton = view;
        this.date = str;
        this.startTime = str2;
        this.endTime = str3;
        this.dateText = str4;
        this.periodText = str5;
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean bool = (Boolean) obj;
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "6e35e9f9f6dbfc0f6494f3679bed2b3a", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "6e35e9f9f6dbfc0f6494f3679bed2b3a", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        super.onSuccess(bool);
        // A null result counts as a failure.
        if (bool != null) {
            showResultDialog(bool.booleanValue(), null);
        } else {
            showResultDialog(false, null);
        }
    }

    public final Object runSubmit() throws Exception {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ef9f630ef1b9423713a568065773cf2", 4611686018427387904L, new Class[0], Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ef9f630ef1b9423713a568065773cf2", new Class[0], Boolean.class);
        }
        // The feedback ID and the user come from static accessors on the activity. With no
        // logged-in user, an empty token is sent.
        return (Boolean) new SafeGuardSubmitRequest(TravelSafeGuardRightV2Activity.getFeedbackId(this.activity), this.date, this.startTime, this.endTime, TravelSafeGuardRightV2Activity.getUser(this.activity).getCurrentUser() == null ? "" : TravelSafeGuardRightV2Activity.getUser(this.activity).getCurrentUser().token).execute(Request.Origin.NET);
    }

    @Override
    public final void onPostExecute(Object obj) {
        Boolean bool = (Boolean) obj;
        if (PatchProxy.isSupport(new Object[]{bool}, this, changeQuickRedirect, false, "2aa6f21b782730c4d3f81f1f86db7374", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bool}, this, changeQuickRedirect, false, "2aa6f21b782730c4d3f81f1f86db7374", new Class[]{Boolean.class}, Void.TYPE);
            return;
        }
        // Runs before the activity check, so the button is usable again even when the activity is
        // finishing.
        this.submitButton.setEnabled(true);
        if (!(this.activity == null || this.activity.isFinishing())) {
            this.activity.hideProgressDialog();
        }
        super.onPostExecute(bool);
    }

    @Override
    public final void onPreExecute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1c3d110294c7c7030b4b0429c94e3e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1c3d110294c7c7030b4b0429c94e3e9", new Class[0], Void.TYPE);
            return;
        }
        if (!(this.activity == null || this.activity.isFinishing())) {
            this.activity.showProgressDialog((int) R.string.review_safe_guard_submit_waiting);
        }
        super.onPreExecute();
    }

    @Override
    public final void onException(Exception exception) {
        if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "9ba36267e48073596e7d97dba12ce06a", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "9ba36267e48073596e7d97dba12ce06a", new Class[]{Exception.class}, Void.TYPE);
            return;
        }
        super.onException(exception);
        // Only an HttpResponseException passes its message on, where it becomes the dialog title.
        // Any other exception gets the generic failure texts.
        if (exception instanceof HttpResponseException) {
            showResultDialog(false, exception.getMessage());
        } else {
            showResultDialog(false, null);
        }
    }

    private void showResultDialog(boolean z, String str) {
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, "51f079d79cce5ebd494f29d308d11cd4", 4611686018427387904L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, "51f079d79cce5ebd494f29d308d11cd4", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
        } else if (this.activity != null && !this.activity.isFinishing()) {
            TravelSafeGuardRightV2Activity travelSafeGuardRightV2Activity = this.activity;
            String str2 = null;
            if (z) {
                // On success, any message passed in is overwritten by the success title.
                str = travelSafeGuardRightV2Activity.getString(R.string.review_safe_guard_submit_success);
                // For example, dateText "D" and periodText "P" are inserted into the description
                // as "D[P]".
                str2 = travelSafeGuardRightV2Activity.getString(R.string.review_safe_guard_submit_success_desc, new Object[]{new StringBuilder().append(this.dateText).append("[").append(this.periodText).append("]").toString()});
            } else if (TextUtils.isEmpty(str)) {
                str = travelSafeGuardRightV2Activity.getString(R.string.review_safe_guard_submit_fail);
                str2 = travelSafeGuardRightV2Activity.getString(R.string.review_safe_guard_submit_fail_desc);
            }
            Bundle bundle = new Bundle();
            // The dialog receives the outcome under "submit_ok". "ava_submit_tip" is its fragment
            // tag.
            bundle.putBoolean("submit_ok", z);
            TipDialogFragment.showTip(travelSafeGuardRightV2Activity.getSupportFragmentManager(), "ava_submit_tip", str, str2, bundle);
        }
    }
}
