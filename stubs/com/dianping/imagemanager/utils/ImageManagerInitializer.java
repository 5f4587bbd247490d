package com.dianping.imagemanager.utils;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Stands in for ImageManagerInitializer of the Dianping image manager of the larger app: makes the
 * image loader ready before images are shown (the served Picasso's default instance).
 */
public class ImageManagerInitializer {
    private final Context context;

    public ImageManagerInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    public void init() {
        Picasso.with(context);
    }
}
