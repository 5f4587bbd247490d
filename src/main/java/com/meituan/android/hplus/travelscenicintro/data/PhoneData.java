package com.meituan.android.hplus.travelscenicintro.data;

import java.util.List;

/**
 * A unit of phone numbers under an icon and a title.
 */
public interface PhoneData {
    String getIconUrl();

    DescData getTitle();

    List<String> getPhoneList();
}
