// Stand-in for the hotel compat library's image fetcher: loads an url into a view with the one
// Picasso.
package com.meituan.hotel.android.compat.util;

import android.content.Context;
import android.widget.ImageView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.singleton.PicassoSingleton;

public class ImageFetcher {

    public void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        ImageUrlUtils.loadImage(context, PicassoSingleton.getInstance(), url, placeholder, imageView);
    }
}
