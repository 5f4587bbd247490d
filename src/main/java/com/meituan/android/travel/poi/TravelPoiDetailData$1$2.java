package com.meituan.android.travel.poi;

import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.data.IntroHeaderFooter;

// Footer of the intro section: "more" title and its link.
public final class TravelPoiDetailData$1$2 implements IntroHeaderFooter {
    /**
     * Provides the footer's title and link; there is no icon and no more-title.
     */
    public final TravelPoiDetailData$1 outer;

    public TravelPoiDetailData$1$2(TravelPoiDetailData$1 outer) {
        this.outer = outer;
    }

    @Override
    public final String getIconUrl() {
        return null;
    }

    @Override
    public final DescData getTitle() {
        // Read on every call from the outer adapter's info.
        return this.outer.data.info.footerMoreTitle;
    }

    @Override
    public final DescData getMoreTitle() {
        return null;
    }

    @Override
    public final String getUri() {
        return this.outer.data.info.footerMoreUri;
    }
}
