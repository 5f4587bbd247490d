// Stand-in for the hotel compat library's app config (see CompatConfig).
package com.meituan.hotel.android.compat.config;

public final class ConfigCompat extends CompatConfig {

    private static final ConfigCompat INSTANCE = new ConfigCompat();

    public static ConfigCompat getInstance() {
        return INSTANCE;
    }
}
