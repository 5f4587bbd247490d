package com.meituan.android.travel.search.searchresult.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * A category extension of the search answer: the channel it belongs to and the place it points
 * at (its id, its kind, such as "province", and its link).
 */
@Keep
public class CateExtention implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String channelID;
    public Content content;

    @Keep
    public static class Content implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long dataid;
        public String dataType;
        public String linkUrl;
    }
}
