// Stand-in for the larger app's uuid provider: the app's uuid (BaseConfig.uuid).
package com.meituan.android.base.common.util.net;

import com.meituan.android.base.BaseConfig;

public class UuidProvider {

    public String getUuid() {
        return BaseConfig.uuid;
    }
}
