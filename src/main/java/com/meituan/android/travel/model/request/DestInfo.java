package com.meituan.android.travel.model.request;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * A travel destination as the destination screens show and share it: the city, the city the user
 * picked, the header image, and the weather line.
 */
@Keep
public class DestInfo implements Serializable {
    public long cityId;
    public long selectCityId;
    public String cityName;
    public String image;
    public String temperature;
    public String weather;
    public String info;
}
