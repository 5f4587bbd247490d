/*
 * Holds the quick-query options: a sort menu object and a list of tag entries, plus a small sort
 * key and name pair built by its constructor.
 */
package com.meituan.android.travel.deallist.data;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class TravelDealListQuickQueryBean {
    private TravelDealListFilter sortMenu;
    private List<SiftTagBean> siftTags;

    public TravelDealListFilter getSortMenu() {
        return sortMenu;
    }

    public void setSortMenu(TravelDealListFilter sortMenu) {
        this.sortMenu = sortMenu;
    }

    public List<SiftTagBean> getSiftTags() {
        return siftTags;
    }

    public void setSiftTags(List<SiftTagBean> siftTags) {
        this.siftTags = siftTags;
    }

    /**
     * Has the same fields as TagsBean in the item data, but exposes them as public fields without
     * accessors.
     */
    @Keep
    public static class SiftTagBean {

        public String backGroundColor;
        public String borderColor;
        public String id;
        public String prePicUrl;
        public String textColor;
        public String title;

    }

    @Keep
    public static class TravelSortData{
        public String sortKey;

        public String sortName;


        /**
         * Stores both arguments as given, null values included.
         */
        public TravelSortData(String sortKey, String sortName) {
            this.sortKey = sortKey;
            this.sortName = sortName;
        }
    }
}
