/*
 * Builds the URL for the guide list of one POI and declares the result shape, a PoiDetailGuide
 * that holds a list of Guide items and a MoreInfo link. The public constructor stores the POI id
 * and an optional stid, and getUrl reads both on each call to assemble the address. PoiDetailGuide
 * is the type parameter handed to BlobRequestBase.
 */
package com.meituan.android.travel.model.request;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

public final class PoiDetailGuideListRequest extends BlobRequestBase<PoiDetailGuideListRequest.PoiDetailGuide> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Always written into the query, so an instance from the protected constructor asks for
     * poiId=0.
     */
    private long poiId;
    private String stid;

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "990028fda69fcbf285b29227dee7c247", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "990028fda69fcbf285b29227dee7c247", new Class[0], String.class);
        }
        // Trace: poiId 123 and stid abc give the path v1/poi/guide/list under the base with query
        // poiId=123&ste=abc; with stid null or empty the query is only poiId=123.
        Uri.Builder builder = Uri.parse("http://api.travel.example/volga/api").buildUpon();
        builder.appendEncodedPath("v1/poi/guide/list");
        builder.appendQueryParameter("poiId", String.valueOf(poiId));
        // 添加ste的参数
        if (!TextUtils.isEmpty(stid)) {
            // The stid value is sent under the query name ste, not stid; appendQueryParameter
            // percent-encodes it.
            builder.appendQueryParameter("ste", stid);
        }
        return builder.build().toString();
    }

    /**
     * Leaves poiId at 0 and stid null, so getUrl produces a request for POI 0 with no ste
     * parameter.
     */
    protected PoiDetailGuideListRequest() {
        super(null);
    }

    public PoiDetailGuideListRequest(long poiId, String stid) {
        super(null);
        this.poiId = poiId;
        this.stid = stid;
    }

    /**
     * The moreInfo link of a PoiDetailGuide: a display name and a url string, both null until set.
     */
    @NoProguard
    public static class MoreInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String url;
    }

    /**
     * Result of the request: content holds the Guide entries and moreInfo the extra link; either
     * stays null if never assigned.
     */
    @NoProguard
    public static class PoiDetailGuide implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 攻略列表
         */
        public List<Guide> content;
        /**
         * 跳转
         */
        public MoreInfo moreInfo;

        public PoiDetailGuide() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "176bdc76a94cb0d2d667d88090d7bfc0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "176bdc76a94cb0d2d667d88090d7bfc0", new Class[0], Void.TYPE);
            }
        }
    }
}
