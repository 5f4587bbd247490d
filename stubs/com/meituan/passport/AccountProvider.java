// Stand-in for the sign-in library's account provider: the signed-in user's id and token.
package com.meituan.passport;

public interface AccountProvider {

    long getUserId();

    String getToken();

    boolean isLoggedIn();

    com.meituan.passport.pojo.User getUser();
}
