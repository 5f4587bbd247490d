// Stand-in for the hotel module's album: the host's image loader, which the album asks to show one
// image (by URL, with a placeholder resource) in an ImageView.
package com.meituan.android.hotel.album;

import android.widget.ImageView;

public interface HotelAlbumImageLoader {

    void loadImage(ImageView imageView, int placeholderRes, String url);
}
