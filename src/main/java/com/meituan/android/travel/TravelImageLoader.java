package com.meituan.android.travel;

import android.content.Context;
import android.widget.ImageView;

import com.meituan.android.hplus.travelscenicintro.ImageLoader;
import com.meituan.android.travel.utils.CollectionUtils2;

/**
 * The image loader the travel screens install for the scenic intro views: the travel image
 * loading (Picasso) with the image URL as given.
 */
public class TravelImageLoader extends ImageLoader {
    @Override
    protected void load(Context context, String url, ImageView imageView) {
        CollectionUtils2.loadImage(context, url, imageView);
    }
}
