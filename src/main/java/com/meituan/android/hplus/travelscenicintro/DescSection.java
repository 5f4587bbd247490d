package com.meituan.android.hplus.travelscenicintro;

import com.meituan.widget.anchorlistview.data.AnchorListEntry;

import java.util.List;

/**
 * The content of an intro screen: its title, subtitle and the rows of the list.
 */
public interface DescSection {
    String getTitle();

    String getSubTitle();

    List<AnchorListEntry> getDataList();
}
