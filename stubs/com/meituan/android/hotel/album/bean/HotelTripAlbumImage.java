// Stand-in for the hotel module's album: one image of an album category.
package com.meituan.android.hotel.album.bean;

public class HotelTripAlbumImage {

    private String url;
    private String description;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
