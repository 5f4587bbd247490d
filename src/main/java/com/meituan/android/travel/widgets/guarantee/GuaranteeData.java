package com.meituan.android.travel.widgets.guarantee;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * The travel guarantee shown on deal and POI pages: its image, link and tags.
 */
@Keep
public class GuaranteeData implements Serializable {
    public String imageUrl;
    public String jumpUrl;
    public List<TagsBean> tags;

    /**
     * One guarantee tag: its text and icon, and the colors of its text, background and border
     * ("#RRGGBB").
     */
    @Keep
    public static class TagsBean implements Serializable {
        private String title;
        private String icon;
        private String textColor;
        private String backGroundColor;
        private String borderColor;

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getTextColor() {
            return textColor;
        }

        public String getBackGroundColor() {
            return backGroundColor;
        }

        public String getBorderColor() {
            return borderColor;
        }
    }
}
