/*
 * Told the outcome of TravelAdvertLoader: the first advert when the fetched list has entries,
 * otherwise onNoAdvert.
 */
package com.meituan.android.travel.advert.model;

import com.meituan.android.travel.advert.bean.TravelAdvert;

public interface TravelAdvertCallback {
    void onAdvert(TravelAdvert travelAdvert);

    void onNoAdvert();
}
