/*
 * Describes one guide entry returned inside PoiDetailGuideListRequest.PoiDetailGuide: an image, a
 * topic id, a name, a link, a page view count and a creation time, all public fields.
 */
package com.meituan.android.travel.model.request;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class Guide implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String showImg;

    /**
     * Gson reads the JSON key topicId into this field, so {"topicId": 42} gives id 42; a key
     * spelled id would not fill it.
     */
    @SerializedName(value = "topicId")
    public long id;

    public String name;

    public String url;

    public int pageView;

    public long createTime;

    public Guide() {
    }
}
