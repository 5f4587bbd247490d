/*
 * Models the hot-scene shop list response: an optional title and a shop block that holds paging
 * fields and the shop items. Each item exposes its fields through the HotScenePoiData getters that
 * a shop row view reads. Most of these getters return fields as received, while favorite and type
 * return fixed values. The accessors here treat a missing shop block as empty: getShopItemList
 * returns null and getTotal returns 0.
 */
package com.meituan.android.travel.hotscenepoilist.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.ColorTextUnit;
import com.meituan.android.travel.data.TagIconColorTextUnit;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TravelHotScenePoiListData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Title text for the list page; on merge, only the first non-null value is kept.
     */
    public String titlebar;
    public ShopEntity shop;

    public TravelHotScenePoiListData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "68c2f3062e5f0c65da82d15de7022861", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "68c2f3062e5f0c65da82d15de7022861", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this object; returns null
     * when either the shop block or its list is missing.
     */
    public List<ShopItemEntity> getShopItemList() {
        if (this.shop == null || this.shop.list == null) {
            return null;
        }
        return this.shop.list;
    }

    /**
     * Reports recordCount from the shop block, independent of how many items the list currently
     * holds; returns 0 when the block is absent.
     */
    public int getTotal() {
        if (this.shop == null) {
            return 0;
        }
        return this.shop.recordCount;
    }

    /**
     * One shop entry of the list, adapting raw response fields to the HotScenePoiData contract so
     * the view needs no knowledge of the response layout.
     */
    @Keep
    public static class ShopItemEntity implements HotScenePoiView.HotScenePoiData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String globalId;
        public String uri;
        public String name;
        public List<ColorTextUnit> shopTag;
        public String avgScore;
        public long shopId;
        public int shopPower;
        public String price;
        public List<ColorTextUnit> userReview;
        public String avgPrice;
        public String placeStar;
        public TagIconColorTextUnit reservation;
        public List<String> regions;
        public String reviewInfo;
        /**
         * Private with no setter here, so outside code reads it only through getImageUrl.
         */
        private String imageUrl;

        public ShopItemEntity() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8f71fc0b503726606230e925ecc7d323", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8f71fc0b503726606230e925ecc7d323", new Class[0], Void.TYPE);
            }
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b0f1962be316aa0c079716d5447031a", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b0f1962be316aa0c079716d5447031a", new Class[0], String.class);
            }
            // The stored value is passed through ImageUrlUtils instead of being returned raw, so
            // callers get its processed form.
            return ImageUrlUtils.getImageUrl(this.imageUrl);
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public int getFavorite() {
            // This class holds no favorite field, so the count is fixed at 0 and isFavorite
            // likewise returns false.
            return 0;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getType() {
            // No type is supplied; callers receive null.
            return null;
        }

        /**
         * From here on, the getters return fields unchanged, so a field missing from the response
         * reaches the view as null, or as 0 for shopPower.
         */
        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getName() {
            return this.name;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getPlaceStar() {
            return this.placeStar;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public List<ColorTextUnit> getTitleTagList() {
            return this.shopTag;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public int getPower() {
            return this.shopPower;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getAvgScore() {
            return this.avgScore;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getReviewInfo() {
            return this.reviewInfo;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getPriceStr() {
            return this.price;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getAvgPriceStr() {
            return this.avgPrice;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public List<String> getRegionList() {
            return this.regions;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getID() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ef17c08a53ef7c048d75b83f5c05a69", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ef17c08a53ef7c048d75b83f5c05a69", new Class[0], String.class);
            }
            // The numeric shopId is turned into text, so 12345 gives "12345" and an unset id gives
            // "0".
            return String.valueOf(this.shopId);
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public String getUri() {
            return this.uri;
        }

        /**
         * Not part of HotScenePoiData; callers that need the global id must hold this concrete
         * type.
         */
        public String getGlobalID() {
            return this.globalId;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public TagIconColorTextUnit getImageTag() {
            // The reservation badge is what the view receives as its image tag.
            return this.reservation;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public List<ColorTextUnit> getUserReview() {
            return this.userReview;
        }

        @Override // com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView.HotScenePoiData
        public boolean isFavorite() {
            return false;
        }
    }

    /**
     * Shop block of the response: recordCount feeds getTotal, list holds the items that append
     * extends, and the whole block is adopted by reference when a page merges into an empty one.
     */
    @Keep
    public static class ShopEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String emptyMsg;
        public int startIndex;
        public int recordCount;
        public boolean isEnd;
        public int nextStartIndex;
        public List<ShopItemEntity> list;
    }
}
