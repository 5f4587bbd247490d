/*
 * Models a search-box response as nested public fields: data holds a list of smart-box entries,
 * and each entry pairs a uri with a title. The title is a list of segments, each with its own text
 * and color string.
 */
package com.meituan.android.travel.destinationsearch.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class SearchBoxResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DataBean data;

    @Keep
    public static class DataBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<SmartBoxInfosBean> smartBoxInfos;
    }

    @Keep
    public static class SmartBoxInfosBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String uri;
        public List<TitleBean> title;
    }

    @Keep
    public static class TitleBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String color;
    }
}
