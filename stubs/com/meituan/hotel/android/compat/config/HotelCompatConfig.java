// Stand-in for the hotel compat library's app config (see CompatConfig).
package com.meituan.hotel.android.compat.config;

public final class HotelCompatConfig extends CompatConfig {

    private static final HotelCompatConfig INSTANCE = new HotelCompatConfig();

    public static HotelCompatConfig getInstance() {
        return INSTANCE;
    }
}
