// Stand-in for the larger app's base activity of screens that need a signed-in user: it follows
// the sign-in stand-in (BaseActivity calls onLogin when a user signs in, onLogout when they leave,
// while the activity lives). Nobody is signed in until a test's own call signs a user in; opened with
// nobody signed in, it asks for sign-in, which the stand-in answers as cancelled, and closes.
package com.meituan.android.base.ui;

import android.os.Bundle;

import com.meituan.passport.UserCenter;
import com.sankuai.android.spawn.base.BaseActivity;

import rx.Subscription;
import rx.functions.Action1;

public class BaseAuthenticatedActivity extends BaseActivity {

    private Subscription loginSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginSubscription = UserCenter.getInstance(this).loginEventObservable()
                .subscribe(new Action1<UserCenter.LoginEvent>() {
                    @Override
                    public void call(UserCenter.LoginEvent event) {
                        // Sign-in and sign-out reach onLogin / onLogout through BaseActivity.
                        if (event.type == UserCenter.LoginEventType.CANCEL && !isLogin()) {
                            finish();
                        }
                    }
                });
        // The screen needs a signed-in user: with nobody signed in, sign-in is asked for; the
        // stand-in answers it as cancelled, and the screen closes.
        if (!isLogin()) {
            UserCenter.getInstance(this).cancelLogin();
        }
    }

    @Override
    protected void onDestroy() {
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    public boolean isLogin() {
        return UserCenter.getInstance(this).isLogin();
    }

    /** A user signed in. */
    public void onLogin() {
    }

    /** The user signed out. */
    public void onLogout() {
    }
}
