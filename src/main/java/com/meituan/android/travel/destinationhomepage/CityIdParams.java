/*
 * A map that holds one city ID under the "cityId" key and also keeps it in a final field.
 */
package com.meituan.android.travel.destinationhomepage;

import java.util.HashMap;

public final class CityIdParams extends HashMap<String, Object> {
    public final String cityId;

    public CityIdParams(String cityId) {
        this.cityId = cityId;
        put("cityId", this.cityId);
    }
}
