// Stand-in for the larger app's sign-in (user center). Nobody is signed in until a caller (a
// test's own call) signs a user in with login(User); logout signs them out. Each change is told
// to the subscribers of loginEventObservable.
package com.meituan.passport;

import android.content.Context;

import com.meituan.passport.pojo.User;

import rx.Observable;
import rx.subjects.PublishSubject;

public class UserCenter implements PassportManager, AccountProvider {

    public enum LoginEventType {
        LOGIN,
        LOGOUT,
        CANCEL,
        UPDATE
    }

    public static class LoginEvent {
        public final LoginEventType type;
        public final User user;

        public LoginEvent(LoginEventType type, User user) {
            this.type = type;
            this.user = user;
        }
    }

    private static final UserCenter INSTANCE = new UserCenter();

    private final PublishSubject<LoginEvent> events = PublishSubject.create();
    private volatile User user;

    public static UserCenter getInstance(Context context) {
        return INSTANCE;
    }

    public static UserCenter getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean isLogin() {
        return user != null;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public String getToken() {
        User u = user;
        return u == null ? null : u.token;
    }

    @Override
    public long getUserId() {
        User u = user;
        return u == null ? -1L : u.id;
    }

    @Override
    public boolean isLoggedIn() {
        return isLogin();
    }

    /** Signs the user in (a test's own call). */
    public void login(User newUser) {
        this.user = newUser;
        events.onNext(new LoginEvent(LoginEventType.LOGIN, newUser));
    }

    public void logout() {
        User old = user;
        this.user = null;
        events.onNext(new LoginEvent(LoginEventType.LOGOUT, old));
    }

    /** A sign-in request opens nothing here: it is answered as cancelled. */
    public void cancelLogin() {
        events.onNext(new LoginEvent(LoginEventType.CANCEL, user));
    }

    public Observable<LoginEvent> loginEventObservable() {
        return events.asObservable();
    }
}
