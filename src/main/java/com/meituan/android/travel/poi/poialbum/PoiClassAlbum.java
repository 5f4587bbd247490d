/*
 * Response model of the v1 poi photo album request: a list of categories, each with a type name, a
 * type id and its images. Each image carries a url, an id, source info and a description. The
 * outer class is Serializable, and so are the nested beans and image units.
 */
package com.meituan.android.travel.poi.poialbum;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class PoiClassAlbum implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiClassAlbum() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d6159dda30d9db23575e5fa69dbb509", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d6159dda30d9db23575e5fa69dbb509", new Class[0], Void.TYPE);
        }
    }

    /**
     * This may be null or empty, in which case PoiAlbumHelper.AlbumFlattener yields an empty list.
     */
    public List<PoiClassAlbumBean> data;

    @NoProguard
    public static class PoiClassAlbumBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Images of one category, which AlbumFlattener appends in order; it skips a null or empty
         * list.
         */
        public List<ImgeUnit> imgs;
        public String typeName;
        public String typeid;
    }

    @NoProguard
    public static class ImgeUnit implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String url;
        public String imgid;
        public String imgSourceInfo;
        public String imgDesc;
    }
}
