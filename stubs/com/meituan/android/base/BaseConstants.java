// Stand-in for the larger app's constants: the package names of the map apps it can hand a
// location to.
package com.meituan.android.base;

public final class BaseConstants {

    public static final String[] MAP_PACKAGE_NAMES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map",
            "com.google.android.apps.maps"};

    private BaseConstants() {
    }
}
