// Stand-in for the hotel module's album: one tab of the album (one POI), with its title, tab
// colours and the source of its categories.
package com.meituan.android.hotel.album.bean;

import android.content.res.ColorStateList;

import java.util.List;

import rx.Observable;

public class HotelTripPoiAlbum {

    private String tabTitle;
    private ColorStateList tabColorState;
    private int tabIndicatorColor;
    private Observable<List<HotelTripAlbumCategory>> dataObservable;

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public ColorStateList getTabColorState() {
        return tabColorState;
    }

    public void setTabColorState(ColorStateList tabColorState) {
        this.tabColorState = tabColorState;
    }

    public int getTabIndicatorColor() {
        return tabIndicatorColor;
    }

    public void setTabIndicatorColor(int tabIndicatorColor) {
        this.tabIndicatorColor = tabIndicatorColor;
    }

    public Observable<List<HotelTripAlbumCategory>> getDataObservable() {
        return dataObservable;
    }

    public void setDataObservable(Observable<List<HotelTripAlbumCategory>> dataObservable) {
        this.dataObservable = dataObservable;
    }
}
