/*
 * Contract for a map presenter: lifecycle callbacks for start, resume, pause and stop, plus
 * attaching an activity, restoring saved state, binding a weaver with point data, building the
 * view, and updating or showing a location by latitude and longitude.
 */
package com.meituan.android.travel.hoteltrip.map.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.meituan.android.travel.hoteltrip.map.bean.PoiInfoData;
import com.meituan.android.travel.hoteltrip.map.weaver.HotelTripMapWeaver;

public interface HotelTripMapPresenter {
    public void onStart();

    public void onResume();

    public void onPause();

    public void onStop();

    public void attach(Activity activity);

    public void restoreState(Bundle savedState);

    public void bindData(HotelTripMapWeaver mapWeaver, PoiInfoData poiInfoData);

    public void initView(View view, Bundle savedState);

    public void updateLocation(double lat, double lng);

    public void showLocation(double userLat, double userLng);
}
