/*
 * Serializable shop entry in a deal's details: a title and tag, a link to the place's detail page,
 * and grouped images. Each ShopDescription pairs a text description with its ImageInfo list, so
 * the data nests three deep: shop, description groups, then titled image URLs.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripPackageShopDetail implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each element is a description group that owns its images, not a single image.
     */
    public List<ShopDescription> imageListInfoList;
    public String poiDetailUrl;
    private long poiId;
    private long shopId;
    public String tag;
    public String title;

    @NoProguard
    public class ImageInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String url;
    }

    @NoProguard
    public class ShopDescription implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String description;
        public List<ImageInfo> imageInfos;
    }

    public TripPackageShopDetail() {
        // When PatchProxy.isSupport accepts this call it is routed to accessDispatch; otherwise
        // the constructor adds nothing.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76c8f17b8194ab105b7700e76bd73c58", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76c8f17b8194ab105b7700e76bd73c58", new Class[0], Void.TYPE);
        }
    }
}
