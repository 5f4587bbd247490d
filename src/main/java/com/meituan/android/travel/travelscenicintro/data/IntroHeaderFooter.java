package com.meituan.android.travel.travelscenicintro.data;

/**
 * The title row above or below an intro unit: an icon, a title, an optional "more" text and the
 * uri a tap opens.
 */
public interface IntroHeaderFooter {
    String getIconUrl();

    DescData getTitle();

    DescData getMoreTitle();

    String getUri();
}
