/*
 * Describes a titled list of strategy entries with an optional more link. content holds
 * StrategyInfo items, and moreInfo pairs a name with a url. This is plain Serializable data with
 * public fields and no logic.
 */
package com.meituan.android.travel.trip.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelStrategyResult implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<StrategyInfo> content;
    public MoreInfo moreInfo;
    public String title;
    public String titleIcon;

    @NoProguard
    public static class MoreInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String url;
    }

    @NoProguard
    public static class StrategyInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long createTime;
        /**
         * Gson fills img from the JSON key img, or from showImg when that key appears instead; if
         * both occur, the value read last is kept.
         */
        @SerializedName(alternate = {"showImg"}, value = "img")
        public String img;
        public String label;
        public String level;
        public String name;
        public long pageView;
        public long topicId;
        public String url;
    }
}
