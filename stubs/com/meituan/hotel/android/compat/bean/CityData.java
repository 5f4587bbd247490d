// Stand-in for the hotel compat library's city: id and name.
package com.meituan.hotel.android.compat.bean;

import java.io.Serializable;

public class CityData implements Serializable {
    public long id;
    public String name;

    public CityData() {
    }

    public CityData(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
