// Stand-in for the larger app's singleton access: hands out the one instance.
package com.meituan.android.singleton;

import com.meituan.android.base.ICityController;

public final class CityControllerProvider {

    private CityControllerProvider() {
    }

    public static ICityController getInstance() {
        return Cities.INSTANCE;
    }

    public static ICityController getCityController() {
        return Cities.INSTANCE;
    }
}
