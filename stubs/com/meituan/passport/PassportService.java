// Stand-in for the sign-in library's service view of the signed-in user.
package com.meituan.passport;

import com.meituan.passport.pojo.User;

public interface PassportService {

    boolean isLogin();

    User getUser();

    String getToken();

    long getUserId();
}
