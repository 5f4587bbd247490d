/*
 * Wraps a TripCateRequestData so a category grid can read its category list, background image URL
 * and icon views through the TripCategoryView.CategoryData interface. The request data is set once
 * in the constructor, and each getter reads it on demand and returns null when it is absent.
 * isValid lets the monitor decide whether this data can fill a given block.
 */
package com.meituan.android.travel.destinationhomepage.data;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.data.TripCategory;
import com.meituan.android.travel.destinationhomepage.block.category.CategoryBlock;
import com.meituan.android.travel.monitor.Validatable;
import com.meituan.android.travel.triphomepage.block.TripCategoryView;
import com.meituan.android.travel.utils.CollectionUtils;
import com.meituan.android.travel.widgets.CateIconView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.List;

public class CategoryGridData implements Validatable, TripCategoryView.CategoryData {
    /**
     * Each method first asks PatchProxy whether a replacement is registered on this field; if one
     * is, the call is dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CateIconView> iconViews;
    public TripCateRequestData requestData;

    /**
     * Null request data is accepted; the getters then return null and isValid returns false.
     */
    public CategoryGridData(TripCateRequestData tripCateRequestData) {
        if (PatchProxy.isSupport(new Object[]{tripCateRequestData}, this, changeQuickRedirect, false, "ba39566422fed7bd55341e0d1b0a8a6c", 6917529027641081856L, new Class[]{TripCateRequestData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripCateRequestData}, this, changeQuickRedirect, false, "ba39566422fed7bd55341e0d1b0a8a6c", new Class[]{TripCateRequestData.class}, Void.TYPE);
        } else {
            this.requestData = tripCateRequestData;
        }
    }

    @Override // com.meituan.android.travel.triphomepage.block.TripCategoryView.CategoryData
    public final List<TripCategory> getCategories() {
        if (this.requestData != null) {
            // Returns the request data's own cateInfos list, which may itself be null or empty.
            return this.requestData.cateInfos;
        }
        return null;
    }

    @Override // com.meituan.android.travel.triphomepage.block.TripCategoryView.CategoryData
    public final List<CateIconView> getIcons() {
        return this.iconViews;
    }

    @Override // com.meituan.android.travel.triphomepage.block.TripCategoryView.CategoryData
    public final String getImageUrl() {
        if (this.requestData != null) {
            return this.requestData.bgImageUrl;
        }
        return null;
    }

    @Override // com.meituan.android.travel.monitor.Validatable
    public boolean isValid(RipperBlock block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "a67183c49f8f13bcff59e7d32847eb76", 4611686018427387904L, new Class[]{RipperBlock.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "a67183c49f8f13bcff59e7d32847eb76", new Class[]{RipperBlock.class}, Boolean.TYPE)).booleanValue();
        }
        // Only a CategoryBlock can use this data, and only when at least one category is present;
        // for example, a request with an empty cateInfos list gives false even for a
        // CategoryBlock.
        return (block instanceof CategoryBlock) && this.requestData != null && !CollectionUtils.isCollectionEmpty((Collection<?>) this.requestData.cateInfos);
    }
}
