/*
 * Requests the recommended categories under one category id and turns the response into a list of
 * RecommendCate. getUrl places cateId in the path, and convertDataElement narrows the received
 * data element to its cates member before passing it to BlobRequestBase's own conversion.
 * RecommendCate can be copied through clone.
 */
package com.meituan.android.travel.model.request;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.BlobRequestBase;
import com.sankuai.model.NoProguard;

import java.util.List;

public final class RelativeRecommendV2Request extends BlobRequestBase<List<RelativeRecommendV2Request.RecommendCate>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Formatted into the URL path by getUrl; a new instance holds 0.
     */
    private long cateId;

    @Override
    public final Object convertDataElement(JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e7780a60e881c80541b33cf6ede4e0b3", 4611686018427387904L, new Class[]{JsonElement.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "e7780a60e881c80541b33cf6ede4e0b3", new Class[]{JsonElement.class}, List.class);
        }
        // The element must be a JSON object, or getAsJsonObject throws IllegalStateException; if
        // cates is absent, get returns null and that null is handed on. Example: {"cates":[...]}
        // passes just the array to the superclass.
        return (List) super.convertDataElement(jsonElement.getAsJsonObject().get("cates"));
    }

    public final String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c15b6a87ad1465f1205f82e3e6bb68f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c15b6a87ad1465f1205f82e3e6bb68f", new Class[0], String.class);
        }
        // %d prints the long in decimal, so cateId 20 appends /v2/trip/recommend/cate/20 to the
        // base; buildUpon().build() rebuilds the parsed Uri without adding anything.
        return Uri.parse("http://api.travel.example/volga/api" + String.format("/v2/trip/recommend/cate/%d", new Object[]{Long.valueOf(cateId)})).buildUpon().build().toString();
    }

    /**
     * Passes null to BlobRequestBase and sets nothing itself, leaving cateId at 0.
     */
    protected RelativeRecommendV2Request() {
        super(null);
    }

    /**
     * One recommended category: its id, name, parent id, picture, link, a redirect flag and a
     * private cateDisplay integer.
     */
    @NoProguard
    public static class RecommendCate implements Cloneable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long cateId;
        public String cateName;
        /**
         * Holds the parent category's id as a long, 0 when unset.
         */
        public long cateParent;
        public String catePic;
        public String url;

        /**
         * 是否需要跳转
         */

        public boolean needRedirect;
        private int cateDisplay;

        public RecommendCate() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a96d0e7704c78540b5b04b8b0b7cacd", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a96d0e7704c78540b5b04b8b0b7cacd", new Class[0], Void.TYPE);
            }
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Object.clone makes a shallow copy: primitive fields are duplicated and the String
            // fields point to the same objects. Because the class implements Cloneable,
            // super.clone does not throw here; a Robust patch, if present, supplies the result
            // instead.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "141584ffd2b8aaa2284bbfb1d2aa089e", 4611686018427387904L, new Class[0], Object.class) ? PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "141584ffd2b8aaa2284bbfb1d2aa089e", new Class[0], Object.class) : super.clone();
        }
    }

}
