// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.passport.UserCenter;
import com.meituan.passport.pojo.User;

public final class UserSingleton {

    private UserSingleton() {
    }

    public static User getInstance() {
        return UserCenter.getInstance().isLogin() ? UserCenter.getInstance().getUser() : new User();
    }
}
