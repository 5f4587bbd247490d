package com.meituan.android.travel.poi;

import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;

// Header of the intro section: icon and title.
public final class TravelPoiDetailData$1$1 implements IntroHeaderFooter {
    /**
     * Provides only the icon and title; there is no more-title and no link.
     */
    public final TravelPoiDetailData$1 outer;

    public TravelPoiDetailData$1$1(TravelPoiDetailData$1 outer) {
        this.outer = outer;
    }

    @Override
    public final String getIconUrl() {
        // Reads through the outer adapter on every call, so later changes to info are seen.
        return this.outer.data.info.iconUrl;
    }

    @Override
    public final DescData getTitle() {
        return this.outer.data.info.title;
    }

    @Override
    public final DescData getMoreTitle() {
        return null;
    }

    @Override
    public final String getUri() {
        return null;
    }
}
