package com.meituan.android.hplus.travelscenicintro.data;

/**
 * A header, footer or list row of an intro unit: an icon, a title, a "more" title and the link
 * it opens.
 */
public interface AnchorItemData {
    String getIconUrl();

    DescData getTitle();

    DescData getMoreTitle();

    String getUri();
}
