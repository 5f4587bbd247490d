package com.meituan.android.hplus.travelscenicintro.data;

import java.util.List;

/**
 * A unit of icon-and-title entries under an icon and a title.
 */
public interface IconTitleData {
    String getIconUrl();

    DescData getTitle();

    List<IconTitleEntry> getPhoneList();
}
