package com.meituan.android.hplus.travelscenicintro.data;

import java.util.List;

/**
 * A unit of tip lines.
 */
public interface TipsData {
    List<DescData> getTipsList();
}
