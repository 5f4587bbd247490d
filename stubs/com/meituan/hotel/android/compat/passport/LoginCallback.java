// Stand-in for the hotel compat library's sign-in callback.
package com.meituan.hotel.android.compat.passport;

public interface LoginCallback {

    void onLoginResult(boolean isLoggedIn);
}
