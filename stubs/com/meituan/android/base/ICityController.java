// Stand-in for the larger app's city controller: the city the user chose and the city they are in.
package com.meituan.android.base;

import com.meituan.android.common.locate.AddressResult;
import com.sankuai.meituan.model.dao.City;

public interface ICityController {

    /** The chosen city's id; -1 when none is chosen. */
    long getCityId();

    String getCityName();

    /** The id of the city the user is located in; -1 when unknown. */
    long getLocateCityId();

    void setCityId(long cityId);

    void setCityName(String cityName);

    void setLocateCityId(long cityId);

    /** The chosen city; null when none is chosen. */
    City getCity();

    /** A city the controller knows, by id; null when unknown. */
    City getCity(long cityId);

    /** The known city an address lies in (by its city name or id); null when none. */
    City findCityByAddress(AddressResult address);

    /** Makes a city known (and so findable by id and name). */
    void addCity(City city);
}
