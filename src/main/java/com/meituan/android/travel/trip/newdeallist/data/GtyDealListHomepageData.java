package com.meituan.android.travel.trip.newdeallist.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Deal列表首页数据类: the header of the group-tour deal list (its image and sub-title) and the
 * title and sub-title over the list module.
 */
@Keep
public class GtyDealListHomepageData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String imageUrl;

    private String subTitle;

    private ListModule listModule;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public ListModule getListModule() {
        return listModule;
    }

    /**
     * The title and sub-title shown over the deal list.
     */
    @Keep
    public static class ListModule {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String title;

        private String subTitle;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
