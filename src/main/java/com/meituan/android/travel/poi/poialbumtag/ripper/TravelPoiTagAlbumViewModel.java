/*
 * Tag album state, held as a ValueHolder of PhotoAlbumTabModel, with nested plain models for the
 * response. A tab model lists one TagPhotoAlbumModel per tag tab. Each of those has a tab name and
 * photo details, and each detail gives a URL, a description and a tag name for the adapter to
 * read.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

public class TravelPoiTagAlbumViewModel extends ValueHolder<TravelPoiTagAlbumViewModel.PhotoAlbumTabModel> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * POI id and scroll position kept beside the value, visible to the other classes in this
     * package.
     */
    long poiId;
    int position;
    boolean loading = false;
    boolean loaded = false;

    @NoProguard
    public static class TagPhotoDetailModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * imgDesc and url are copied into album image units on click; tagName only labels the grid
         * cell.
         */
        public String imgDesc;
        public String tagName;
        public String url;
    }

    @NoProguard
    public static class TagPhotoAlbumModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Becomes the adapter's list, by reference, through setAlbum.
         */
        public List<TagPhotoDetailModel> photoDetailModels;
        public String tabName;
    }

    @NoProguard
    public static class PhotoAlbumTabModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        List<TagPhotoAlbumModel> photoTabModels;
        /**
         * Tab count stored beside the list; nothing here checks it against photoTabModels.size().
         */
        int tabCount;

        public PhotoAlbumTabModel() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3cb78a3bb04f3414021fe4ccfb81b185", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3cb78a3bb04f3414021fe4ccfb81b185", new Class[0], Void.TYPE);
            }
        }
    }

    public TravelPoiTagAlbumViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a054c207ce73b29d59a1d478120c1a9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a054c207ce73b29d59a1d478120c1a9", new Class[0], Void.TYPE);
        }
    }
}
