// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;


public final class AccountSingleton {

    private AccountSingleton() {
    }

    public static com.meituan.passport.UserCenter getInstance() {
        return com.meituan.passport.UserCenter.getInstance();
    }
}
