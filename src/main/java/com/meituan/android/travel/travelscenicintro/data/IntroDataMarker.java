package com.meituan.android.travel.travelscenicintro.data;

/**
 * A titled entry of a scenic introduction list: its icon, title, "more" title and the page the
 * entry opens.
 */
public interface IntroDataMarker {
    String getIconUrl();

    IntroDataItem getTitle();

    IntroDataItem getMoreTitle();

    String getUri();
}
