/*
 * Screen that loads the dates and time slots on offer for one feedback id, lets the user pick a
 * date, a slot and a remark, and submits that choice. The activity is started with the feedback id
 * through start(). onCreate validates the id, wires up the views and runs LoadAvailableDateTask;
 * its result is stored in myAvailableDates, and the first available date is preselected. The date
 * and time chooser dialogs report back through onDismissNotify, which updates selectedDateIndex
 * and selectedTimeIndex. Those indices feed the submit task built in onClick. A value of -1 in
 * either index means nothing is chosen yet.
 */
package com.meituan.android.travel.review;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.singleton.PassportSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.passport.UserCenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;
import com.sankuai.android.spawn.task.BaseAsyncTask;
import com.sankuai.meituan.review.request.SafeGuardRightAvailableDate;
import com.sankuai.meituan.review.request.SafeGuardRightAvailableDate.Date;
import com.sankuai.meituan.review.request.SafeGuardRightAvailableDate.Hour;
import com.sankuai.meituan.review.request.SafeGuardRightAvailableDateRequest;
import com.sankuai.meituan.review.request.SafeGuardRightSubmitRequest;
import com.sankuai.meituan.review.ui.dialog.DismissNotifyDialogFragment;
import com.sankuai.meituan.review.ui.dialog.SafeGuardRightDateChooserDialogFragment;
import com.sankuai.meituan.review.ui.dialog.TipDialogFragment;
import com.sankuai.model.Request;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.client.HttpResponseException;

public class TravelSafeGuardRightV2Activity extends BaseActivity implements View.OnClickListener, DismissNotifyDialogFragment.OnDismissNotifyListener {
    /**
     * Static hook read by PatchProxy.isSupport at the top of the methods below; when it reports
     * support, PatchProxy.accessDispatch handles the call and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag under which every load error tip is shown; onDismissNotify finishes the activity when a
     * dialog with this tag is dismissed, so any failed date load ends the screen.
     */
    private static final String TAG_AVAILABLE_DATE_TIP = "ava_date_tip";
    private static final String TAG_AVAILABLE_SUBMIT_TIP = "ava_submit_tip";
    private TextView dateView;
    /**
     * Read from the launching intent in onCreate; the screen never gets past onCreate while it is
     * empty, and both the load and submit requests send it.
     */
    private String feedbackId;
    /**
     * Kept so loadAvailableDates can cancel a load still in flight before starting another,
     * leaving only the newest task to write myAvailableDates.
     */
    private LoadAvailableDateTask loadTask;
    private TextView periodView;
    private EditText remarkInput;
    /**
     * Index into both getDates() and getHours(), which are parallel lists: getHours().get(i) holds
     * the slots for date i. Starts at 0 and becomes -1 when no date is selected.
     */
    private int selectedDateIndex;
    /**
     * Index into the slot list of the selected date, or -1 when no slot is chosen; it must be
     * reset whenever the date changes, because another date has another slot list.
     */
    private int selectedTimeIndex;
    /**
     * Null until a load succeeds; the chooser clicks and the submit path all check it before
     * indexing into it.
     */
    private SafeGuardRightAvailableDate myAvailableDates = null;
    private UserCenter user;

    /**
     * Background load of the offered dates for feedbackId. It shows a progress dialog while
     * running, stores the result in the activity and then either preselects a date or shows an
     * error tip whose dismissal closes the screen.
     */
    final class LoadAvailableDateTask extends BaseAsyncTask<SafeGuardRightAvailableDate> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LoadAvailableDateTask() {
            if (PatchProxy.isSupport(new Object[]{TravelSafeGuardRightV2Activity.this}, this, changeQuickRedirect, false, "61d9d480cd0d9c6bf4019b78d14abae3", 6917529027641081856L, new Class[]{TravelSafeGuardRightV2Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelSafeGuardRightV2Activity.this}, this, changeQuickRedirect, false, "61d9d480cd0d9c6bf4019b78d14abae3", new Class[]{TravelSafeGuardRightV2Activity.class}, Void.TYPE);
            }
        }

        /**
         * Sends the feedback id with the current user's token, or an empty string when no user is
         * logged in. The request is made with origin NET, so it goes to the network rather than a
         * cache.
         */
        public final SafeGuardRightAvailableDate doLoadData() throws Exception {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5722cb7e9a5df4d880940c979609675b", 4611686018427387904L, new Class[0], SafeGuardRightAvailableDate.class)) {
                return (SafeGuardRightAvailableDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5722cb7e9a5df4d880940c979609675b", new Class[0], SafeGuardRightAvailableDate.class);
            }
            return new SafeGuardRightAvailableDateRequest(TravelSafeGuardRightV2Activity.this.feedbackId, TravelSafeGuardRightV2Activity.this.user.getUser() == null ? "" : TravelSafeGuardRightV2Activity.this.user.getUser().token).execute(Request.Origin.NET);
        }

        @Override
        public final void onSuccess(SafeGuardRightAvailableDate safeGuardRightAvailableDate) {
            if (PatchProxy.isSupport(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "41a71cd42b9cf64e3bc2e03f0edb832f", 4611686018427387904L, new Class[]{SafeGuardRightAvailableDate.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "41a71cd42b9cf64e3bc2e03f0edb832f", new Class[]{SafeGuardRightAvailableDate.class}, Void.TYPE);
            } else {
                super.onSuccess(safeGuardRightAvailableDate);
                // The result is stored before it is checked, so myAvailableDates can become null
                // or unusable here. Only hasValidSlots guarantees that the parallel date and hour
                // lists can be indexed.
                TravelSafeGuardRightV2Activity.this.myAvailableDates = safeGuardRightAvailableDate;
                if (TravelSafeGuardRightV2Activity.this.myAvailableDates == null) {
                    // A null response is sent down the same path as a failed request. With a null
                    // exception, that path shows the generic load-failure tip.
                    onException(null);
                } else if (!TravelSafeGuardRightV2Activity.this.hasValidSlots(TravelSafeGuardRightV2Activity.this.myAvailableDates)) {
                    showErrorTipRes(R.string.review_safe_guard_date_not_valid, R.string.review_safe_guard_date_not_valid_desc);
                } else {
                    // Reached only when at least one date is available, so the date index chosen
                    // here is a real position rather than -1.
                    TravelSafeGuardRightV2Activity.this.selectFirstAvailable();
                }
            }
        }

        @Override
        public final void onPreExecute() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f890c3bec649064f875399ec93560ffb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f890c3bec649064f875399ec93560ffb", new Class[0], Void.TYPE);
            } else {
                // The dialog is skipped once the activity is finishing, because showing a dialog
                // for a closing window would fail.
                if (TravelSafeGuardRightV2Activity.this != null && !TravelSafeGuardRightV2Activity.this.isFinishing()) {
                    TravelSafeGuardRightV2Activity.this.showProgressDialog(R.string.review_safe_guard_load_date);
                }
                super.onPreExecute();
            }
        }

        @Override
        public final void onException(Exception exception) {
            if (PatchProxy.isSupport(new Object[]{exception}, this, changeQuickRedirect, false, "3d1c0cc060d657b9c6d5b7c884e05921", 4611686018427387904L, new Class[]{Exception.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{exception}, this, changeQuickRedirect, false, "3d1c0cc060d657b9c6d5b7c884e05921", new Class[]{Exception.class}, Void.TYPE);
            } else {
                super.onException(exception);
                // Only an HttpResponseException has its message shown to the user. Any other
                // exception, and the null passed from onSuccess, gets both title and text from
                // resources.
                if (exception == null || !(exception instanceof HttpResponseException)) {
                    showErrorTipRes(R.string.review_safe_guard_load_date_fail, R.string.review_safe_guard_load_date_fail_desc);
                } else {
                    showErrorTip(R.string.review_safe_guard_load_date_fail, exception.getMessage());
                }
            }
        }

        @Override
        public final void onPostExecute(SafeGuardRightAvailableDate safeGuardRightAvailableDate) {
            if (PatchProxy.isSupport(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "328ce0b2b05af60736205be927541096", 4611686018427387904L, new Class[]{SafeGuardRightAvailableDate.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "328ce0b2b05af60736205be927541096", new Class[]{SafeGuardRightAvailableDate.class}, Void.TYPE);
            } else {
                // Hides the dialog before handing off to the base class. Because of this, an error
                // tip raised from this task does not appear on top of a spinning progress dialog.
                if (TravelSafeGuardRightV2Activity.this != null && !TravelSafeGuardRightV2Activity.this.isFinishing()) {
                    TravelSafeGuardRightV2Activity.this.hideProgressDialog();
                }
                super.onPostExecute(safeGuardRightAvailableDate);
            }
        }

        @Override
        public final void onCancelled(SafeGuardRightAvailableDate safeGuardRightAvailableDate) {
            if (PatchProxy.isSupport(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "ab772ed9c68e816cab7464e591aa76ed", 4611686018427387904L, new Class[]{SafeGuardRightAvailableDate.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "ab772ed9c68e816cab7464e591aa76ed", new Class[]{SafeGuardRightAvailableDate.class}, Void.TYPE);
            } else {
                super.onCancelled(safeGuardRightAvailableDate);
            }
        }

        /**
         * Turns a pair of string resource ids, a title and a description, into the string form
         * that showErrorTip takes.
         */
        private void showErrorTipRes(int i, int i2) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "13bf21a9fbdac0582c474cbd3c0d148a", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, "13bf21a9fbdac0582c474cbd3c0d148a", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                showErrorTip(i, TravelSafeGuardRightV2Activity.this.getString(i2));
            }
        }

        private void showErrorTip(int i, String str) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "e49820e671d5e6b37bfe6b35130266ad", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, "e49820e671d5e6b37bfe6b35130266ad", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            } else if (TravelSafeGuardRightV2Activity.this != null && !TravelSafeGuardRightV2Activity.this.isFinishing()) {
                // Every tip from this task uses TAG_AVAILABLE_DATE_TIP, which is how
                // onDismissNotify knows to finish the screen after the user closes it.
                TipDialogFragment.showTip(TravelSafeGuardRightV2Activity.this.getSupportFragmentManager(), TravelSafeGuardRightV2Activity.TAG_AVAILABLE_DATE_TIP, TravelSafeGuardRightV2Activity.this.getString(i), str);
            }
        }
    }

    /**
     * Date chooser dialog whose rows are Date entries; the activity fills it with the title, the
     * date list and the checked index through its arguments bundle.
     */
    public static class SafeGuardRightDateChooserDateDialogFragment extends SafeGuardRightDateChooserDialogFragment<Date> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SafeGuardRightDateChooserDateDialogFragment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4df616708b56ce8f25e0d8845cedb15", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4df616708b56ce8f25e0d8845cedb15", new Class[0], Void.TYPE);
            }
        }

        public final CharSequence getItemLabel(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7410ccd07ced4557f5c8599756a48f56", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "7410ccd07ced4557f5c8599756a48f56", new Class[]{Integer.TYPE}, CharSequence.class);
            }
            // The label is the display date alone, unless the date is unavailable and has a reason
            // text. For example, display date "Mon" with reason "full" shows as "Mon(full)"; an
            // available date, or one with an empty reason, shows just "Mon".
            Date date = getItem(i);
            String displayDate = date.getDisplayDate();
            return (date.isAvailable() || TextUtils.isEmpty(date.getUnavailableDesc())) ? displayDate : new StringBuilder(displayDate).append("(").append(date.getUnavailableDesc()).append(")").toString();
        }
    }

    /**
     * Slot chooser dialog whose rows are Hour entries for the currently selected date.
     */
    public static class SafeGuardRightDateChooserTimeDialogFragment extends SafeGuardRightDateChooserDialogFragment<Hour> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SafeGuardRightDateChooserTimeDialogFragment() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "742cad21f72564995284ac542ed4df72", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "742cad21f72564995284ac542ed4df72", new Class[0], Void.TYPE);
            }
        }

        public final CharSequence getItemLabel(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2313cb1fffd729e1a6d6cfedadee294e", 4611686018427387904L, new Class[]{Integer.TYPE}, CharSequence.class)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2313cb1fffd729e1a6d6cfedadee294e", new Class[]{Integer.TYPE}, CharSequence.class);
            }
            Hour hour = getItem(i);
            // Uses the same start-end format as the selected slot's label in the activity. For
            // example, start "09:00:00" with end "10:00:00" becomes "09:00-10:00", and as an
            // unavailable slot with reason "full" it shows "09:00-10:00(full)".
            String formatTimeSlot = TravelSafeGuardRightV2Activity.formatTimeSlot(hour.getStartTime(), hour.getEndTime());
            return (hour.isAvailable() || TextUtils.isEmpty(hour.getUnavailableDesc())) ? formatTimeSlot : new StringBuilder(formatTimeSlot).append("(").append(hour.getUnavailableDesc()).append(")").toString();
        }
    }

    public TravelSafeGuardRightV2Activity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10d88eff19386d684fd3160facdfa78b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10d88eff19386d684fd3160facdfa78b", new Class[0], Void.TYPE);
        } else {
            // The user center is captured once here, and both requests read the token from it when
            // they run.
            this.user = PassportSingleton.getUserCenter();
            this.selectedDateIndex = 0;
            // No slot is chosen at first, while the date index starts at 0. After a load,
            // selectFirstAvailable replaces both values.
            this.selectedTimeIndex = -1;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "6b9fbda2c9a480fd0691c854da064399", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "6b9fbda2c9a480fd0691c854da064399", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // Without an intent or a feedback id there is nothing to load, so the activity closes
        // before setting a layout, and none of the view fields are assigned.
        if (getIntent() == null) {
            finish();
            return;
        }
        this.feedbackId = getIntent().getStringExtra("extra.feedback.id");
        if (TextUtils.isEmpty(this.feedbackId)) {
            finish();
            return;
        }
        setContentView(R.layout.review_activity_safe_guard_right);
        this.remarkInput = (EditText) findViewById(R.id.remark);
        this.dateView = (TextView) findViewById(R.id.date);
        this.periodView = (TextView) findViewById(R.id.period);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        findViewById(R.id.date_hot_spot).setOnClickListener(this);
        findViewById(R.id.time_hot_spot).setOnClickListener(this);
        // Caps the remark at 500 characters. When an edit would go past the cap, the filter keeps
        // what fits and shows a warning toast.
        this.remarkInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (PatchProxy.isSupport(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "2fd46b9e9a4228213adebd812988cfbb", 4611686018427387904L, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class)) {
                    return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, new Integer(start), new Integer(end), dest, new Integer(dstart), new Integer(dend)}, this, changeQuickRedirect, false, "2fd46b9e9a4228213adebd812988cfbb", new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Spanned.class, Integer.TYPE, Integer.TYPE}, CharSequence.class);
                }
                // LengthFilter returns null when the whole insertion fits, and a shorter sequence
                // when it had to cut. For example, with 498 characters present, pasting 5 keeps 2,
                // so "2 < 5" triggers the toast. Deleting text returns null and never warns.
                CharSequence filter = super.filter(source, start, end, dest, dstart, dend);
                if (filter == null || filter.length() >= end - start) {
                    return filter;
                }
                ToastUtils.showToast(TravelSafeGuardRightV2Activity.this, TravelSafeGuardRightV2Activity.this.getResources().getString(R.string.review_safe_guard_remark_word_count_warning), false);
                return filter;
            }
        }});
        final TextView textView = (TextView) findViewById(R.id.remark_len);
        this.remarkInput.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "9d76fa6b59069c7c45b5279ac7a121c7", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "9d76fa6b59069c7c45b5279ac7a121c7", new Class[]{Editable.class}, Void.TYPE);
                } else {
                    // Shows the current remark length next to the field. Because of the filter
                    // above, it stays between 0 and 500.
                    textView.setText(String.valueOf(editable.length()));
                }
            }
        });
        // Starts the first load only after all views exist, since the task's callbacks write into
        // dateView and periodView.
        loadAvailableDates();
    }

    /**
     * Reuses one progress dialog held by the base activity, creating it on first use. The back key
     * can cancel it, a touch outside cannot, and the base class's cancel listener is attached when
     * it provides one. Only the message changes between the load and the submit.
     */
    public void showProgressDialog(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a01ab996e35afbb30763b368b1698363", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "a01ab996e35afbb30763b368b1698363", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (!isFinishing()) {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(true);
                this.progressDialog.setCanceledOnTouchOutside(false);
                if (getProgressOnCancelListener() != null) {
                    this.progressDialog.setOnCancelListener(getProgressOnCancelListener());
                }
            }
            this.progressDialog.setMessage(getString(i));
            this.progressDialog.show();
        }
    }

    public void hideProgressDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bcd831145eff073ad33c94d4248531e8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bcd831145eff073ad33c94d4248531e8", new Class[0], Void.TYPE);
        } else if (!isFinishing() && this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    private void loadAvailableDates() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8ad74cf70ffa8e2509b0e18347eca62", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8ad74cf70ffa8e2509b0e18347eca62", new Class[0], Void.TYPE);
        } else {
            if (this.loadTask != null) {
                // Cancelling the old task first means an older response cannot arrive after a
                // newer one and overwrite myAvailableDates.
                this.loadTask.cancel(true);
            }
            this.loadTask = new LoadAvailableDateTask();
            this.loadTask.exe(new Void[0]);
        }
    }

    /**
     * Records the date index and redraws the date field. A negative index shows the choose prompt
     * in the muted color; any other index shows that date's display text in the highlight color
     * and must lie inside getDates().
     */
    private void updateDateView(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "da48f4eebe027323e01586ba82ea196c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "da48f4eebe027323e01586ba82ea196c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.selectedDateIndex = i;
            if (i >= 0) {
                String displayDate = this.myAvailableDates.getDates().get(i).getDisplayDate();
                this.dateView.setText(displayDate);
                this.dateView.setTextColor(getResources().getColor(R.color.review_green1));
            } else {
                this.dateView.setText(R.string.review_safe_guard_choose_tip);
                this.dateView.setTextColor(getResources().getColor(R.color.black3));
            }
        }
    }

    private void updateTimeView(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "42c0242eff922e5310f03c30f397043c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "42c0242eff922e5310f03c30f397043c", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.selectedTimeIndex = i;
            if (i >= 0) {
                // Looks up the slot in the hour list of selectedDateIndex, so the date index must
                // already be updated when both change. selectFirstAvailable and onDismissNotify
                // therefore call updateDateView first.
                Hour hour = (Hour) ((ArrayList) this.myAvailableDates.getHours().get(this.selectedDateIndex)).get(i);
                this.periodView.setText(formatTimeSlot(hour.getStartTime(), hour.getEndTime()));
                this.periodView.setTextColor(getResources().getColor(R.color.review_green1));
            } else {
                this.periodView.setText(R.string.review_safe_guard_choose_tip);
                this.periodView.setTextColor(getResources().getColor(R.color.black3));
            }
        }
    }

    /** Joins start and end time as "start-end", each without its last ":xx" part. */
    public static String formatTimeSlot(String startTime, String endTime) {
        if (PatchProxy.isSupport(new Object[]{startTime, endTime}, null, changeQuickRedirect, true, "5713195efa424fcde82514b2e35d09a7", 4611686018427387904L, new Class[]{String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{startTime, endTime}, null, changeQuickRedirect, true, "5713195efa424fcde82514b2e35d09a7", new Class[]{String.class, String.class}, String.class);
        }
        // Only a colon after position 0 is cut. For example, "09:00:00" becomes "09:00" and "0900"
        // stays as it is; a value with no colon is kept whole.
        int lastIndexOf = startTime.lastIndexOf(':');
        CharSequence substring = lastIndexOf > 0 ? startTime.substring(0, lastIndexOf) : startTime;
        lastIndexOf = endTime.lastIndexOf(':');
        return new StringBuilder(substring).append("-").append(lastIndexOf > 0 ? endTime.substring(0, lastIndexOf) : endTime).toString();
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6154de38f6f34a0235762cc0302f02d0", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6154de38f6f34a0235762cc0302f02d0", new Class[]{View.class}, Void.TYPE);
        } else {
            int id = view.getId();
            // Submit checks the date first, then the slot, and shows a specific toast for
            // whichever is missing before anything is sent.
            if (id == R.id.btn_submit) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "ec4c3091b90543c6f0b01f0396d5fc0b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "ec4c3091b90543c6f0b01f0396d5fc0b", new Class[]{View.class}, Void.TYPE);
                } else if (this.selectedDateIndex == -1) {
                    ToastUtils.showToast((Context) this, getResources().getString(R.string.review_safe_guard_date_fail), true);
                } else if (this.selectedTimeIndex == -1) {
                    ToastUtils.showToast((Context) this, getResources().getString(R.string.review_safe_guard_time_fail), true);
                } else {
                    // The button is disabled for the whole request, so repeated taps cannot send
                    // the same choice twice. It is enabled again only in onException; on success
                    // the activity finishes instead.
                    view.setEnabled(false);
                    if (this.myAvailableDates != null && this.selectedDateIndex != -1 && this.selectedTimeIndex != -1) {
                        Hour hour = (Hour) ((ArrayList) this.myAvailableDates.getHours().get(this.selectedDateIndex)).get(this.selectedTimeIndex);
                        String startTime = hour.getStartTime();
                        String endTime = hour.getEndTime();
                        // The request carries the raw date string, full start and end values made
                        // from date, a space and the slot time (date D with "09:00:00" gives "D
                        // 09:00:00"), the shortened period label and the remark text.
                        final String date = this.myAvailableDates.getDates().get(this.selectedDateIndex).getDate();
                        final String startDateTime = date + " " + startTime;
                        final String endDateTime = date + " " + endTime;
                        final String period = formatTimeSlot(startTime, endTime);
                        final String remark = this.remarkInput.getText().toString();
                        final View submitView = view;
                        new BaseAsyncTask<String>() {

                            public String doLoadData() throws Exception {
                                // The token is read on the background thread at send time, with an
                                // empty string when no user is logged in, matching the load task.
                                String token = TravelSafeGuardRightV2Activity.this.user.getUser() == null ? "" : TravelSafeGuardRightV2Activity.this.user.getUser().token;
                                return new SafeGuardRightSubmitRequest(TravelSafeGuardRightV2Activity.this.feedbackId, startDateTime, endDateTime, remark, date, period, token).execute(Request.Origin.NET);
                            }

                            @Override
                            public void onException(Exception exception) {
                                super.onException(exception);
                                submitView.setEnabled(true);
                                // Only HTTP failures show a toast, using the server's message or
                                // the generic apply-failure text when that message is empty. Other
                                // exceptions just re-enable the button silently.
                                if (exception instanceof HttpResponseException) {
                                    String message = exception.getMessage();
                                    if (TextUtils.isEmpty(message)) {
                                        message = TravelSafeGuardRightV2Activity.this.getString(R.string.review_safe_guard_apply_fail);
                                    }
                                    ToastUtils.showToast(TravelSafeGuardRightV2Activity.this, message, true);
                                }
                            }

                            @Override
                            public void onPostExecute(String str) {
                                if (TravelSafeGuardRightV2Activity.this != null && !TravelSafeGuardRightV2Activity.this.isFinishing()) {
                                    TravelSafeGuardRightV2Activity.this.hideProgressDialog();
                                }
                                super.onPostExecute(str);
                            }

                            @Override
                            public void onPreExecute() {
                                if (TravelSafeGuardRightV2Activity.this != null && !TravelSafeGuardRightV2Activity.this.isFinishing()) {
                                    TravelSafeGuardRightV2Activity.this.showProgressDialog(R.string.review_safe_guard_submiting);
                                }
                                super.onPreExecute();
                            }

                            @Override
                            public void onSuccess(String str) {
                                // A successful submit shows the success toast and closes the
                                // screen, so the selection is never kept after it is accepted.
                                ToastUtils.showToast(TravelSafeGuardRightV2Activity.this, TravelSafeGuardRightV2Activity.this.getString(R.string.review_safe_guard_apply_suc), true);
                                TravelSafeGuardRightV2Activity.this.finish();
                            }
                        }.exe(new Void[0]);
                    }
                }
            } else if (id == R.id.date_hot_spot) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4694623cbab9688bd280c6d8abf5279", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4694623cbab9688bd280c6d8abf5279", new Class[0], Void.TYPE);
                } else if (this.myAvailableDates != null) {
                    SafeGuardRightDateChooserDateDialogFragment safeGuardRightDateChooserDateDialogFragment = new SafeGuardRightDateChooserDateDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(R.string.review_safe_guard_choose_date));
                    bundle.putParcelableArrayList("content", this.myAvailableDates.getDates());
                    bundle.putInt("checked", this.selectedDateIndex);
                    safeGuardRightDateChooserDateDialogFragment.setArguments(bundle);
                    safeGuardRightDateChooserDateDialogFragment.show(getSupportFragmentManager(), "date");
                }
            } else if (id == R.id.time_hot_spot) {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "676e5e5c46d1fe0370f4e8737e6334ef", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "676e5e5c46d1fe0370f4e8737e6334ef", new Class[0], Void.TYPE);
                } else if (this.myAvailableDates != null && this.selectedDateIndex != -1) {
                    SafeGuardRightDateChooserTimeDialogFragment safeGuardRightDateChooserTimeDialogFragment = new SafeGuardRightDateChooserTimeDialogFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", getString(R.string.review_safe_guard_choose_time));
                    bundle2.putParcelableArrayList("content", (ArrayList) this.myAvailableDates.getHours().get(this.selectedDateIndex));
                    bundle2.putInt("checked", this.selectedTimeIndex);
                    safeGuardRightDateChooserTimeDialogFragment.setArguments(bundle2);
                    safeGuardRightDateChooserTimeDialogFragment.show(getSupportFragmentManager(), "time");
                }
            }
        }
    }

    /** Selects the first available date and clears the time selection. */
    private void selectFirstAvailable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e7394a11f74714afa6f816301541baf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e7394a11f74714afa6f816301541baf", new Class[0], Void.TYPE);
        } else if (this.myAvailableDates != null) {
            // For example, with dates whose availability is false, true, true, the loop stops at
            // index 1. If none are available the index stays -1, which shows the choose prompt.
            List dates = this.myAvailableDates.getDates();
            int size = dates.size();
            int firstAvailable = -1;
            for (int index = 0; index < size; index++) {
                if (((Date) dates.get(index)).isAvailable()) {
                    firstAvailable = index;
                    break;
                }
            }
            updateDateView(firstAvailable);
            // The slot is cleared because any earlier slot index belonged to whatever date was
            // selected before.
            updateTimeView(-1);
        }
    }

    /**
     * Handles the dismissal of every dialog this screen shows, dispatching on the tag the dialog
     * was shown with.
     */
    public final void onDismissNotify(String str, DismissNotifyDialogFragment dismissNotifyDialogFragment) {
        if (PatchProxy.isSupport(new Object[]{str, dismissNotifyDialogFragment}, this, changeQuickRedirect, false, "8f227e45dc72679ab395f72867adf552", 4611686018427387904L, new Class[]{String.class, DismissNotifyDialogFragment.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, dismissNotifyDialogFragment}, this, changeQuickRedirect, false, "8f227e45dc72679ab395f72867adf552", new Class[]{String.class, DismissNotifyDialogFragment.class}, Void.TYPE);
        } else if ("date".equals(str)) {
            // A new date invalidates the chosen slot, so the time index is reset after the date is
            // applied. The order matters because updateTimeView reads the date index.
            updateDateView(((SafeGuardRightDateChooserDialogFragment) dismissNotifyDialogFragment).getCheckedIndex());
            updateTimeView(-1);
        } else if ("time".equals(str)) {
            updateTimeView(((SafeGuardRightDateChooserDialogFragment) dismissNotifyDialogFragment).getCheckedIndex());
        } else if (TAG_AVAILABLE_DATE_TIP.equals(str)) {
            finish();
        } else if (TAG_AVAILABLE_SUBMIT_TIP.equals(str)) {
            Bundle result = ((TipDialogFragment) dismissNotifyDialogFragment).getResultBundle();
            // A missing result bundle counts as a failed submit: the dates are reloaded so the
            // user can choose again. Only an explicit submit_ok flag closes the screen.
            if (result == null || !result.getBoolean("submit_ok")) {
                loadAvailableDates();
            } else {
                finish();
            }
        }
    }

    /**
     * Builds the launch intent with the same extra key that onCreate reads the feedback id from.
     */
    public static void start(@NonNull Context context, @NonNull String str) {
        if (PatchProxy.isSupport(new Object[]{context, str}, null, changeQuickRedirect, true, "3254c2cc7e686eb80e31a0a73ff265e3", 4611686018427387904L, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str}, null, changeQuickRedirect, true, "3254c2cc7e686eb80e31a0a73ff265e3", new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, TravelSafeGuardRightV2Activity.class);
            intent.putExtra("extra.feedback.id", str);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity
            // is started from a context that is not an Activity.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** Dates and hour lists must be non-empty and of equal size, with at least one available date. */
    private boolean hasValidSlots(SafeGuardRightAvailableDate safeGuardRightAvailableDate) {
        if (PatchProxy.isSupport(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "f8fce2ed13f773b5c4ad76c081ecc4ad", 4611686018427387904L, new Class[]{SafeGuardRightAvailableDate.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{safeGuardRightAvailableDate}, this, changeQuickRedirect, false, "f8fce2ed13f773b5c4ad76c081ecc4ad", new Class[]{SafeGuardRightAvailableDate.class}, Boolean.TYPE)).booleanValue();
        } else if (safeGuardRightAvailableDate == null) {
            return false;
        } else {
            ArrayList dates = safeGuardRightAvailableDate.getDates();
            ArrayList hours = safeGuardRightAvailableDate.getHours();
            int size = dates.size();
            int size2 = hours.size();
            if (size == 0 || size != size2) {
                return false;
            }
            Iterator it = dates.iterator();
            while (it.hasNext()) {
                if (((Date) it.next()).isAvailable()) {
                    return true;
                }
            }
            return false;
        }
    }
}
