// Stand-in for the larger app's city controller: keeps the chosen city, the located city and the
// cities it was told about, in memory. Nothing is chosen or located until a caller (a test, or the
// city screens) sets it.
package com.meituan.android.base;

import android.text.TextUtils;

import com.meituan.android.common.locate.AddressResult;
import com.sankuai.meituan.model.dao.City;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CityController implements ICityController {

    private final Map<Long, City> cities = new ConcurrentHashMap<>();
    private volatile long cityId = -1L;
    private volatile String cityName;
    private volatile long locateCityId = -1L;

    @Override
    public long getCityId() {
        return cityId;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public long getLocateCityId() {
        return locateCityId;
    }

    @Override
    public void setCityId(long cityId) {
        this.cityId = cityId;
        City known = cities.get(cityId);
        if (known != null && known.name != null) {
            this.cityName = known.name;
        }
    }

    @Override
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void setLocateCityId(long cityId) {
        this.locateCityId = cityId;
    }

    @Override
    public City getCity() {
        if (cityId <= 0) {
            return null;
        }
        City known = cities.get(cityId);
        if (known != null) {
            return known;
        }
        City city = new City();
        city.id = cityId;
        city.name = cityName;
        return city;
    }

    @Override
    public City getCity(long id) {
        if (id == cityId && id > 0) {
            return getCity();
        }
        return cities.get(id);
    }

    @Override
    public City findCityByAddress(AddressResult address) {
        if (address == null) {
            return null;
        }
        String name = address.getCity();
        if (!TextUtils.isEmpty(name)) {
            String bare = name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
            for (City city : cities.values()) {
                if (city.name != null && (city.name.equals(name) || city.name.equals(bare))) {
                    return city;
                }
            }
        }
        return address.getCityId() > 0 ? getCity(address.getCityId()) : null;
    }

    @Override
    public void addCity(City city) {
        if (city != null && city.id != null) {
            cities.put(city.id, city);
        }
    }
}
