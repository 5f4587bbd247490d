// Stand-in for the larger app's base activity (AppCompat): a progress dialog, a text button on
// the right of the action bar, and whether the activity is active (resumed and not finishing).
// Like the app's, it is a RoboGuice context, so RoboGuice fragments (RoboDialogFragment) can be
// shown on it. It also holds the sign-in stand-in (userCenter) and calls onLogin / onLogout when a
// user signs in or out while the activity lives.
package com.sankuai.android.spawn.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.inject.Key;
import com.meituan.android.singleton.ContextSingleton;
import com.meituan.passport.UserCenter;

import java.util.HashMap;
import java.util.Map;

import roboguice.util.RoboContext;
import rx.Subscription;
import rx.functions.Action1;

public class BaseActivity extends AppCompatActivity implements RoboContext {

    protected ProgressDialog progressDialog;
    private boolean active;
    /** Set to false before the action bar is first fetched to skip its default setup (up arrow) or decor. */
    protected boolean useDefaultSetup = true;
    protected boolean useDefaultDecor = true;
    /** Set before onCreate by screens that start their content early; nothing here depends on it. */
    protected boolean earlyInitEnabled;
    /** The sign-in stand-in, set in onCreate. */
    protected UserCenter userCenter;
    private Subscription loginSubscription;
    private boolean defaultSetupDone;
    /** RoboGuice's objects scoped to this activity. */
    private final Map<Key<?>, Object> scopedObjects = new HashMap<Key<?>, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextSingleton.bind(getApplicationContext());
        userCenter = UserCenter.getInstance(this);
        loginSubscription = userCenter.loginEventObservable().subscribe(new Action1<UserCenter.LoginEvent>() {
            @Override
            public void call(UserCenter.LoginEvent event) {
                if (event.type == UserCenter.LoginEventType.LOGIN) {
                    onLogin();
                } else if (event.type == UserCenter.LoginEventType.LOGOUT) {
                    onLogout();
                }
            }
        });
    }

    /**
     * The action bar, with the default setup (up arrow) put on when it is first handed out. Not
     * fetched in onCreate: fetching it installs the window's content, after which a subclass can no
     * longer request window features.
     */
    @Override
    public ActionBar getSupportActionBar() {
        ActionBar actionBar = super.getSupportActionBar();
        if (actionBar != null && !defaultSetupDone) {
            defaultSetupDone = true;
            if (useDefaultSetup) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        return actionBar;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The subclass's onCreate has run: put the default setup on if it did not fetch the bar.
        getSupportActionBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
    }

    @Override
    protected void onPause() {
        active = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        hideProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /** A user signed in. */
    public void onLogin() {
    }

    /** The user signed out. */
    public void onLogout() {
    }

    /** Whether the activity is in the foreground and not finishing. */
    public boolean isActive() {
        return active && !isFinishing();
    }

    /** The listener told when the user cancels the progress dialog; none by default. */
    protected DialogInterface.OnCancelListener getProgressOnCancelListener() {
        return null;
    }

    public void showProgressDialog(int messageRes) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            DialogInterface.OnCancelListener listener = getProgressOnCancelListener();
            if (listener != null) {
                progressDialog.setOnCancelListener(listener);
            }
        }
        progressDialog.setMessage(getString(messageRes));
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Puts a text button with the text at the right end of the action bar. */
    public TextView addActionBarRightButton(int textRes, View.OnClickListener listener) {
        ActionBar actionBar = getSupportActionBar();
        // In the bar's own theme, so its text is light on the dark bar.
        TextView button = new TextView(actionBar != null ? actionBar.getThemedContext() : this);
        button.setText(textRes);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(padding, 0, padding, 0);
        button.setOnClickListener(listener);
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(button, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        return button;
    }

    @Override
    public Map<Key<?>, Object> getScopedObjectMap() {
        return scopedObjects;
    }
}
