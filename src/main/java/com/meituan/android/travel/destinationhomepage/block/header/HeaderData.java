/*
 * Mutable fields describing a page header: title, subtitle, images, banner with action link,
 * video, categories, and nested photo and weather info, with int visibility flags that hold
 * android View constants.
 */
package com.meituan.android.travel.destinationhomepage.block.header;

import android.view.View;

import com.meituan.android.travel.data.TripCategory;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HeaderData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int visibility;
    public String backgroundUrl;

    public String imageUrl;
    public int imageVisibility;

    public String bannerUrl;
    public String actionUrl;
    public TravelVideoData video;

    public String title;
    public int titleVisibility;

    public String subtitle;
    public int subtitleVisibility;
    public List<TripCategory> categories;

    public PhotoInfo photo;
    public WeatherInfo weather;

    /**
     * Only the overall visibility starts hidden; imageVisibility, titleVisibility and
     * subtitleVisibility keep Java's default 0, which equals View.VISIBLE.
     */
    public HeaderData() {
        visibility = View.GONE;
    }

    public static final class PhotoInfo {
        public String url;
        public String caption;
        public String description;
        /**
         * Photo and weather parts start hidden until their visibility fields are changed.
         */
        public int urlVisibility = View.GONE;
        public int captionVisibility = View.GONE;
    }

    public static final class WeatherInfo {
        public String iconUrl;
        public String text;
        public String link;
        public int textVisibility = View.GONE;
        public int iconVisibility = View.GONE;
    }
}
