// Stand-in for the hotel compat library's account: reads the user center's signed-in user. A
// sign-in request opens nothing: the callback gets whether someone is signed in now.
package com.meituan.hotel.android.compat.passport;

import android.app.Activity;
import android.content.Context;

import com.meituan.passport.UserCenter;

public class PassportAccount implements PassportService {

    static final PassportAccount INSTANCE = new PassportAccount();

    private static UserCenter center() {
        return UserCenter.getInstance();
    }

    public boolean isLogin() {
        return center().isLogin();
    }

    public boolean isLogin(Context context) {
        return center().isLogin();
    }

    @Override
    public boolean isLoggedIn(Context context) {
        return center().isLogin();
    }

    /** The signed-in user's id as text; empty when nobody is signed in. */
    @Override
    public String getUserId(Context context) {
        return center().isLogin() ? String.valueOf(center().getUserId()) : "";
    }

    public long getUserId() {
        return center().getUserId();
    }

    @Override
    public String getToken(Context context) {
        return center().getToken();
    }

    public String getToken() {
        return center().getToken();
    }

    public String getUserToken(Context context) {
        return center().getToken();
    }

    /** The signed-in user's name; empty when nobody is signed in. */
    public String getUserName(Context context) {
        com.meituan.passport.pojo.User user = center().getUser();
        return user == null || user.username == null ? "" : user.username;
    }

    /** The id of the channel the user signed in from; none here. */
    public String getOriginId(Context context) {
        return null;
    }

    public void login(Activity activity, LoginCallback callback) {
        if (callback != null) {
            callback.onLoginResult(center().isLogin());
        }
    }
}
