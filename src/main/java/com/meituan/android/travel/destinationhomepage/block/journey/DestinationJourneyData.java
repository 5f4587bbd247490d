/*
 * Holds the journey block's payload: an optional header plus a list of cells, each with an
 * optional image tag. Cell image URLs, the pageview icon and the tag icon are run through
 * ImageUrlUtils on every getter call, so callers receive adjusted URLs while the raw strings stay
 * in the fields. isValid ties this data to JourneyBlock only.
 */
package com.meituan.android.travel.destinationhomepage.block.journey;

import android.support.annotation.Keep;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.monitor.Validator;
import com.meituan.android.travel.utils.ImageUrlUtils;

import java.util.List;

@Keep
public class DestinationJourneyData implements Validator {

    private TravelHeaderInfoData headerInfo;
    /**
     * May be null or empty; JourneyView hides itself and JourneyViewBlock.isCacheable returns
     * false in either case.
     */
    private List<JourneyCellData> cells;

    public List<JourneyCellData> getCells() {
        return cells;
    }

    public TravelHeaderInfoData getHeaderInfo() {
        return headerInfo;
    }

    @Keep
    public static class JourneyCellData {
        private int id;
        /**
         * Null means the cell shows neither tag text nor tag background.
         */
        private JourneyTag imageTag;
        private String imageUrl;
        private String overview;
        /**
         * Shown only when non-empty; otherwise the count text and its icon are hidden.
         */
        private String pageView;
        private String pageViewIcon;
        private String title;
        private String uri;

        public int getId() {
            return id;
        }

        public JourneyTag getImageTag() {
            return imageTag;
        }

        public String getImageUrl() {
            return ImageUrlUtils.getImageUrl800(imageUrl);
        }

        public String getOverview() {
            return overview;
        }

        public String getPageView() {
            return pageView;
        }

        public String getPageViewIcon() {
            return ImageUrlUtils.getImageUrl20(pageViewIcon);
        }

        public String getTitle() {
            return title;
        }

        public String getUri() {
            return uri;
        }
    }

    @Keep
    public static class JourneyTag {
        private String text;
        private String color;
        private String bgColor;
        private String icon;
        private String borderColor;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getIcon() {
            return ImageUrlUtils.getImageUrl(icon);
        }

        public String getBorderColor() {
            return borderColor;
        }
    }

    @Override
    public boolean isValid(RipperBlock2 block) {
        return (block instanceof JourneyBlock);
    }
}
