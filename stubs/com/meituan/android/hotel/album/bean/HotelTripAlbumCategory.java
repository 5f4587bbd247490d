// Stand-in for the hotel module's album: a named group of images.
package com.meituan.android.hotel.album.bean;

import java.util.List;

public class HotelTripAlbumCategory {

    private String typeName;
    private List<HotelTripAlbumImage> images;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<HotelTripAlbumImage> getImages() {
        return images;
    }

    public void setImages(List<HotelTripAlbumImage> images) {
        this.images = images;
    }
}
