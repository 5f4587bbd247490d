// The one city controller the singletons hand out.
package com.meituan.android.singleton;

import com.meituan.android.base.CityController;

final class Cities {

    static final CityController INSTANCE = new CityController();

    private Cities() {
    }
}
