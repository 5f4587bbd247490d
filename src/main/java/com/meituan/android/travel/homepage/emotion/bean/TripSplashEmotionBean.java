package com.meituan.android.travel.homepage.emotion.bean;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 首页splash: the items that float along the trace while the splash lasts, read from the theme
 * package. Bitmaps, paths and offsets are filled in on the device and never read from JSON.
 */
@NoProguard
public class TripSplashEmotionBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * How many times the theme's splash may be shown.
     */
    public int count;
    /**
     * Length of the splash in ms; 0 or less means the view's default.
     */
    public long splashTime;
    /**
     * The points of the trace, on a 750 x 1334 design screen.
     */
    public List<TripSplashPoint> trace;
    public List<TripSplashEmotionItem> animations;
    public transient SparseArray<List<TripSplashPoint>> pathSparseArray;
    public transient int[] halfOffset;

    @NoProguard
    public static class TripSplashEmotionItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String image;
        public transient Bitmap imageBitmap;
        /**
         * The side the items come in from; it decides isVertical.
         */
        public String entrance;
        public boolean isStraight;
        public transient boolean isVertical;
        /**
         * Launches per second.
         */
        public int density;
        public transient int cycle;
        public int duration;
        public int rotationPeriod;
        public PathConfig pathConfig;

        /**
         * Items without a path config share the path of type 0.
         */
        public PathConfig getPathConfig() {
            if (pathConfig == null) {
                pathConfig = new PathConfig();
            }
            return pathConfig;
        }
    }

    @NoProguard
    public static class PathConfig implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int type;
    }

    @NoProguard
    public static class TripSplashPoint implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public float x;
        public float y;

        public TripSplashPoint() {
        }

        public TripSplashPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
