/*
 * Block for the places list, wrapping a PoiView and the white board, and nesting PoiAttribute, the
 * per-row data that PoiModel renders.
 */
package com.meituan.android.travel.spotdesc.block.poi;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.spotdesc.block.SpotDescBlock;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The places of the spot, one row each.
 */
public class PoiBlock extends SpotDescBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Leaves presenter and white board null, so getViewLayer returns null for a block made this
     * way.
     */
    public PoiBlock() {
    }

    public PoiBlock(PoiView presenter, RipperModel whiteBoard) {
        super(presenter, whiteBoard);
    }

    /**
     * What one row shows. The display values are View visibilities (0 shown, 8 gone).
     */
    public class PoiAttribute {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public int displayPoiTitleModule;
        public String poiTitle;
        /**
         * Max title lines; PoiModel raises 0 or a negative value to 1.
         */
        public int titleMaxLine;
        public TextUtils.TruncateAt titleTextEnd;
        public String iconUri;
        public int reviewScore;
        public int displayShopScoreModule;
        public String reviewScoreText;
        public int scoreMaxLine;
        public TextUtils.TruncateAt scoreTextEnd;
        public int tripPriceDisplayModule;
        public String price;
        /**
         * When true, PoiModel puts price into the price format resource and appends a fixed
         * suffix.
         */
        public boolean tripPriceSuffixVisible;
        public String uri;
    }
}
