package com.meituan.android.hplus.travelscenicintro.data;

/**
 * One icon-and-title entry, opening its link when tapped.
 */
public interface IconTitleEntry {
    String getIconUrl();

    DescData getTitle();

    String getUri();
}
