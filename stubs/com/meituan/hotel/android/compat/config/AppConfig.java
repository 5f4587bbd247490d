// Stand-in for the hotel compat library's app config (see CompatConfig).
package com.meituan.hotel.android.compat.config;

public final class AppConfig extends CompatConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
