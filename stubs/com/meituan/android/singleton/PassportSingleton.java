// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.passport.UserCenter;

public final class PassportSingleton {

    private PassportSingleton() {
    }

    public static UserCenter getInstance() {
        return UserCenter.getInstance();
    }

    public static UserCenter getUserCenter() {
        return UserCenter.getInstance();
    }
}
