// Stand-in for the hotel compat library's app config (see CompatConfig).
package com.meituan.hotel.android.compat.config;

public final class ConfigProvider extends CompatConfig {

    private static final ConfigProvider INSTANCE = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }
}
