/*
 * Holds a paged list of photo-gallery entries, each a POI with a name, star text, description and
 * photo URLs, and expands them into a flat list of large-photo items. append merges a later page
 * into this one by adding its entries and taking its totalCount, but it only accumulates after
 * init has created the list; otherwise it returns the incoming page. getLargePhotoDataList then
 * gives each non-null entry three consecutive items, each with a running "n/total" indicator where
 * total is totalCount times three. When a PatchProxy.isSupport check answers true, the call goes
 * to PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.view.DestinationPhotoGalleryView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * A PagedData whose page content is the list of PhotoGalleryBean. totalCount is treated as a POI
 * count, because getLargePhotoDataList multiplies it by POI_PHOTO_SIZE to get the number of photo
 * slots.
 */
@Keep
public class TravelPhotoGalleryData implements PagedData<List<TravelPhotoGalleryData.PhotoGalleryBean>> {

    /**
     * Static hook passed to every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int NUM_THREE = 3;
    /**
     * Fixed number of large-photo slots per POI. It is also the multiplier for the indicator's
     * denominator.
     */
    private static final int POI_PHOTO_SIZE = 3;

    private String titlebar;
    /**
     * append replaces this with the latest page's value rather than adding to it.
     */
    private int totalCount;
    /**
     * Null until init runs; append only accumulates into it after that.
     */
    private List<PhotoGalleryBean> list;

    /**
     * One POI's gallery entry, read through the GalleryData getters. getPoiStar exposes the
     * placeStar field, and getPhotoUrls returns the held list itself, which may be null or hold
     * fewer than three URLs.
     */
    @Keep
    public static class PhotoGalleryBean implements DestinationPhotoGalleryView.GalleryData {

        public static ChangeQuickRedirect changeQuickRedirect;
        private String url;
        private String poiName;
        private String placeStar;
        private String text;
        private List<String> photos;

        public PhotoGalleryBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "3f87e32ed1fbe3616978740040a87dce", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "3f87e32ed1fbe3616978740040a87dce", new Class[0], void.class);
            }
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getPoiName() {
            return poiName;
        }

        @Override
        public String getPoiStar() {
            return placeStar;
        }

        @Override
        public String getTextDescription() {
            return text;
        }

        @Override
        public List<String> getPhotoUrls() {
            return photos;
        }
    }

    public TravelPhotoGalleryData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae004e14b7e084b2fc163833e8f52bca",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ae004e14b7e084b2fc163833e8f52bca", new Class[0], void.class);
        }
    }

    public String getTitlebar() {
        return titlebar;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<PhotoGalleryBean> getList() {
        return list;
    }


    /**
     * Must be called before append for pages to accumulate. Calling it again drops every entry
     * gathered so far.
     */
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af4f862a6abd68e7306e7f38c0d45879",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "af4f862a6abd68e7306e7f38c0d45879", new Class[0], void.class);
            return;
        }
        list = new ArrayList<>();
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "09956799116f5a0d97114c645d2bbba6",
                4611686018427387904L, new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "09956799116f5a0d97114c645d2bbba6", new Class[0], int.class);
        }
        // Zero both before init and when no entries are loaded.
        return list != null ? list.size() : 0;
    }

    /**
     * Merges another TravelPhotoGalleryData page. Example: this has 4 beans after init and the
     * incoming page has 3 beans and totalCount 10, so the result is this object with 7 beans and
     * totalCount 10. totalCount is copied before the early returns, so this object's count changes
     * even when the incoming page is returned instead.
     */
    @Override
    public PagedData<List<PhotoGalleryBean>> append(PagedData<List<PhotoGalleryBean>> pagedData) {
        if (PatchProxy.isSupport(new Object[]{pagedData}, this, changeQuickRedirect, false,
                "c0985a3366ddd8d2a1c5c9f84a02259b", 4611686018427387904L, new Class[]{PagedData.class},
                PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(new Object[]{pagedData}, this, changeQuickRedirect, false,
                    "c0985a3366ddd8d2a1c5c9f84a02259b", new Class[]{PagedData.class}, PagedData.class);
        }
        if (pagedData instanceof TravelPhotoGalleryData) {
            final TravelPhotoGalleryData data = (TravelPhotoGalleryData) pagedData;
            totalCount = data.getTotalCount();
            // Without init there is no list to add into, so the caller receives the incoming page
            // as the result.
            if (list == null) {
                return pagedData;
            }

            // This local shadows the field; this.list below is the accumulating field.
            List<PhotoGalleryBean> list = data.getList();
            if (list == null) {
                return pagedData;
            }
            this.list.addAll(list);
            return this;
        }
        // Any other PagedData type is returned unchanged, and this object is left untouched.
        return pagedData;
    }

    /**
     * One slot in the large-photo list: an image URL, an "n/total" indicator and the owning POI's
     * name.
     */
    public interface PhotoGalleryItem {
        String getImageUrl();

        String getIndicator();

        String getPoiName2();
    }

    /**
     * Builds a new list on each call, and returns it empty when there are no beans. Example:
     * totalCount 2 and two beans, the first with photos [a, b] and the second with none, give six
     * items with indicators 1/6 to 6/6. Only the first two items get a source URL (a, then b). A
     * null bean is skipped without advancing index, so later indicators shift down.
     */
    public List<PhotoGalleryItem> getLargePhotoDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8d5cbd67b4da773a9df5f4ff7df59446",
                4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "8d5cbd67b4da773a9df5f4ff7df59446", new Class[0], List.class);
        }
        List<PhotoGalleryItem> list = new ArrayList<>();
        if (CollectionUtils2.isEmpty(this.list)) {
            return list;
        }

        // i walks the beans, while index counts the emitted items from 1 across all beans to give
        // the indicator's numerator.
        for (int i = 0, index = 1; i < this.list.size(); i++) {
            final PhotoGalleryBean bean = this.list.get(i);
            if (bean == null) {
                continue;
            }

            final String poiName = bean.getPoiName();
            // Every POI takes POI_PHOTO_SIZE slots, filled with "" where photos are missing
            for (int photo = 0; photo < POI_PHOTO_SIZE; photo++, index++) {
                // The denominator comes from totalCount, not from the beans actually present, so
                // it can differ from the number of items built.
                final String indicator = index + "/" + getTotalCount() * POI_PHOTO_SIZE;
                String imageUrl = "";
                // The size check keeps get in range when a POI has fewer than three photos.
                if (!CollectionUtils2.isEmpty(bean.getPhotoUrls()) && photo < bean.getPhotoUrls().size()) {
                    imageUrl = bean.getPhotoUrls().get(photo);
                }

                // An effectively final copy, so the anonymous item can capture the URL chosen for
                // this slot.
                final String imageUrl2 = imageUrl;
                list.add(new PhotoGalleryItem() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public String getIndicator() {
                        return indicator;
                    }

                    @Override
                    public String getPoiName2() {
                        return poiName;
                    }

                    @Override
                    public String getImageUrl() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                                "cd66ebf1410f8d329c60470c41edced3", 4611686018427387904L, new Class[0],
                                String.class)) {
                            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                                    false, "cd66ebf1410f8d329c60470c41edced3", new Class[0], String.class);
                        }
                        // The size suffix is added each time the URL is read, not when the item is
                        // built.
                        return ImageUrlUtils.appendImageSuffix(imageUrl2, "/300.0/");
                    }
                });
            }
        }
        return list;
    }
}
