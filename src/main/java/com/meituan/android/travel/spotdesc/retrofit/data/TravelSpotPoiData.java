/*
 * Holds a spot page's point-of-interest section: an optional header whose title feeds a titled row
 * through ArrowViewData, and a list of cells, one per place. getPoiItemAttribute walks the cells
 * in list order and builds one PoiBlock.PoiAttribute per cell, filling it from the CellsBean
 * getters, which turn each optional text into a 0-or-8 display value plus the text to show.
 * getDisplayPoiModule gives 8 for the whole section when the cell list is empty, the same test
 * that makes getPoiItemAttribute return an empty list.
 */
package com.meituan.android.travel.spotdesc.retrofit.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.spotdesc.block.poi.PoiBlock;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TravelSpotPoiData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Order is kept: the list from getPoiItemAttribute follows it one to one.
     */
    public List<CellsBean> cells;
    public HeaderInfoBean headerInfo;

    @Keep
    public static class CellsBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int id;
        public String imageUrl;
        public String price;
        /**
         * Copied as is; only reviewScoreText decides whether the score row is shown.
         */
        public int reviewScore;
        public String reviewScoreText;
        public String title;
        public String uri;

        public CellsBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "17065c357f158fc0dd2798b83f1cf6ff", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "17065c357f158fc0dd2798b83f1cf6ff", new Class[0], Void.TYPE);
            }
        }

        public int getId() {
            return this.id;
        }

        public String getImageUrl() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf89fa0fa27d93b98ca7cdc37f01329a", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf89fa0fa27d93b98ca7cdc37f01329a", new Class[0], String.class);
            }
            return ImageUrlUtils.formatImageUrl(this.imageUrl);
        }

        public int getDisplayPoiTitleModule() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6cabaac6e04e108373dc7e532b460d4", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6cabaac6e04e108373dc7e532b460d4", new Class[0], Integer.TYPE)).intValue();
            }
            // 8 for a null or empty title, 0 otherwise; getPoiTitle derives its null result from
            // this.
            return TextUtils.isEmpty(this.title) ? 8 : 0;
        }

        public String getPoiTitle() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66c87fe6680317b6746c0f5706bc1bcf", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66c87fe6680317b6746c0f5706bc1bcf", new Class[0], String.class);
            }
            return getDisplayPoiTitleModule() == 8 ? null : this.title;
        }

        /**
         * The same one-line, end-truncated setting is copied for both the title and the score text
         * in getPoiItemAttribute.
         */
        public int maxLine() {
            return 1;
        }

        public TextUtils.TruncateAt textEnd() {
            return TextUtils.TruncateAt.END;
        }

        public String getIconUri() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbe66d885cf0936984182b1088d7eca8", 4611686018427387904L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dbe66d885cf0936984182b1088d7eca8", new Class[0], String.class);
            }
            // Icon and image are the same formatted imageUrl; the cell has no separate icon field.
            return getImageUrl();
        }

        public int getScore() {
            return this.reviewScore;
        }

        public int getDisplayShopScoreModule() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f03ad31f298aa4cac24990ef38b93065", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f03ad31f298aa4cac24990ef38b93065", new Class[0], Integer.TYPE)).intValue();
            }
            // Decided only by reviewScoreText, so a cell with a numeric score but empty score text
            // gives 8.
            return TextUtils.isEmpty(this.reviewScoreText) ? 8 : 0;
        }

        public String getReviewScoreText() {
            return this.reviewScoreText;
        }

        public int getTripPriceDisplayModule() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9415f9dae2487c33235b3f49f5edde5f", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9415f9dae2487c33235b3f49f5edde5f", new Class[0], Integer.TYPE)).intValue();
            }
            // Example: price "" or null gives 8, price "88" gives 0.
            return TextUtils.isEmpty(this.price) ? 8 : 0;
        }

        public boolean getTripPriceSuffixVisible() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35133b38eceb828192516f9a6aef3e27", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35133b38eceb828192516f9a6aef3e27", new Class[0], Boolean.TYPE)).booleanValue();
            }
            // True exactly when the price row's value is 0, which ties the suffix to a non-empty
            // price.
            return getTripPriceDisplayModule() == 0;
        }

        public String getPrice() {
            return this.price;
        }

        public String getUri() {
            return this.uri;
        }
    }

    /**
     * Supplies only title to ArrowViewData; icon, subtitle, more text and click uri are null and
     * the arrow flag is false.
     */
    @Keep
    public static class HeaderInfoBean implements ArrowViewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;

        public HeaderInfoBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "728bef1dd34b58f6de8e47575459939b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "728bef1dd34b58f6de8e47575459939b", new Class[0], Void.TYPE);
            }
        }

        @Override
        public String getIconUrl() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return this.title;
        }

        @Override
        public CharSequence getSubTitle() {
            return null;
        }

        @Override
        public CharSequence getMore() {
            return null;
        }

        @Override
        public boolean isArrowVisible() {
            return false;
        }

        public Object getTag() {
            return null;
        }

        @Override
        public String getClickUri() {
            return null;
        }

        public BuriedPoint getBuriedPoint() {
            return null;
        }
    }

    public TravelSpotPoiData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "84b8c4bfd0faca59747710bb04171884", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "84b8c4bfd0faca59747710bb04171884", new Class[0], Void.TYPE);
        }
    }

    public int getDisplayPoiModule() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0cdf7de8a3ad97e3a269717a0e0c62f2", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0cdf7de8a3ad97e3a269717a0e0c62f2", new Class[0], Integer.TYPE)).intValue();
        }
        // Uses the same CollectionUtils2 test that guards getPoiItemAttribute; keep the two in
        // step so a visible section never receives an empty attribute list.
        return CollectionUtils2.isListEmpty(this.cells) ? 8 : 0;
    }

    public List<PoiBlock.PoiAttribute> getPoiItemAttribute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "481a746148891bbe57e6bbbb435e27c8", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "481a746148891bbe57e6bbbb435e27c8", new Class[0], List.class);
        }
        // A fresh list on each call; with no cells it comes back empty rather than null.
        List<PoiBlock.PoiAttribute> res = new ArrayList<>();
        if (!CollectionUtils2.isListEmpty(this.cells)) {
            for (CellsBean cellsBean : this.cells) {
                // PoiAttribute is an inner class of PoiBlock, so each attribute needs an enclosing
                // PoiBlock instance, and a new one is made per cell.
                PoiBlock poiBlock = new PoiBlock();
                PoiBlock.PoiAttribute attribute = poiBlock.new PoiAttribute();
                // Copy the cell's display values into the block's item attribute
                if (PatchProxy.isSupport(new Object[]{cellsBean}, attribute, PoiBlock.PoiAttribute.changeQuickRedirect, false, "763a637e2233d0740e62ec283bcc7cb9", 4611686018427387904L, new Class[]{CellsBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{cellsBean}, attribute, PoiBlock.PoiAttribute.changeQuickRedirect, false, "763a637e2233d0740e62ec283bcc7cb9", new Class[]{CellsBean.class}, Void.TYPE);
                } else {
                    // Each field takes the getter's already-derived value, so a cell with an empty
                    // title arrives as display value 8 with a null poiTitle.
                    attribute.id = cellsBean.getId();
                    attribute.displayPoiTitleModule = cellsBean.getDisplayPoiTitleModule();
                    attribute.poiTitle = cellsBean.getPoiTitle();
                    attribute.titleMaxLine = cellsBean.maxLine();
                    attribute.titleTextEnd = cellsBean.textEnd();
                    attribute.iconUri = cellsBean.getIconUri();
                    // Reads the field directly; getScore would return the same value.
                    attribute.reviewScore = cellsBean.reviewScore;
                    attribute.displayShopScoreModule = cellsBean.getDisplayShopScoreModule();
                    attribute.reviewScoreText = cellsBean.getReviewScoreText();
                    // The score text takes the same limit as the title: one line, cut at the end.
                    attribute.scoreMaxLine = cellsBean.maxLine();
                    attribute.scoreTextEnd = cellsBean.textEnd();
                    attribute.tripPriceDisplayModule = cellsBean.getTripPriceDisplayModule();
                    attribute.price = cellsBean.getPrice();
                    // Derived from the price again, so it always equals tripPriceDisplayModule ==
                    // 0.
                    attribute.tripPriceSuffixVisible = cellsBean.getTripPriceSuffixVisible();
                    attribute.uri = cellsBean.getUri();
                }
                // Added whether the patch or the copy above filled it, keeping one entry per cell.
                res.add(attribute);
            }
        }
        return res;
    }
}
