/*
 * Holds pull-to-refresh theme data as a background part and a foreground part. The background has
 * image strings, a color string and a duration. The foreground has a list of frame image strings
 * with a per-frame duration and a fade-in position. Each string image field has a Bitmap field
 * beside it that can hold a decoded image.
 */
package com.meituan.android.travel.homepage.emotion.bean;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * pull to refresh bean
 */
@NoProguard
public class TripPullRefreshBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProguard
    public static class BackgroundBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String image;
        public Bitmap imageBitmap;
        public String bgColor;
        public String bgImage;
        public Bitmap bgImageBitmap;
        public int duration;
    }

    @NoProguard
    public static class ForegroundBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * One string per frame. imageBitmaps is a separate list, so nothing here keeps the two
         * lists the same length or order.
         */
        public List<String> image;
        public List<Bitmap> imageBitmaps;
        public int frameDuration;
        /**
         * A float position with no range check in this class.
         */
        public float fadeInPosition;
    }

    public BackgroundBean background;
    public ForegroundBean foreground;
}
