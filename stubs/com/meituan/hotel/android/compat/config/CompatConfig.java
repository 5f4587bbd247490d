// Stand-in for the hotel compat library's app config: version, uuid, statistics ids and city,
// read from the base config and the city controller.
package com.meituan.hotel.android.compat.config;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.singleton.CityControllerSingleton;

public class CompatConfig {

    private static final CompatConfig INSTANCE = new CompatConfig();

    public static CompatConfig getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return BaseConfig.versionName;
    }

    public String getVersionName() {
        return BaseConfig.versionName;
    }

    public String getUuid() {
        return BaseConfig.uuid;
    }

    public String getStid() {
        return BaseConfig.stid;
    }

    public String getUtmCampaign() {
        return BaseConfig.channel;
    }

    public String getCityId() {
        return String.valueOf(CityControllerSingleton.getInstance().getCityId());
    }

    /** A remote config value: the config service is not rebuilt, so none. */
    public String getConfigValue() {
        return null;
    }
}
