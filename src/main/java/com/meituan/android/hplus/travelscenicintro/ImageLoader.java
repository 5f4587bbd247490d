package com.meituan.android.hplus.travelscenicintro;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the intro images. The host installs its loader with init before any image view of the
 * intro is bound; until then images are not loaded.
 */
public abstract class ImageLoader {
    private static ImageLoader instance;

    public static void init(ImageLoader loader) {
        instance = loader;
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        if (instance != null && imageView != null) {
            instance.load(context, url, imageView);
        }
    }

    protected abstract void load(Context context, String url, ImageView imageView);
}
