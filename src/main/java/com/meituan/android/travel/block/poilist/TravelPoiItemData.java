/*
 * Holds one entry of the scenic-spot list and adapts it to the PoiListItem interface. The id,
 * title and link come straight from public fields, and the description joins the spot count with
 * the spot names. The two image getters read the first two entries of imgs only when isValid finds
 * at least two. @Keep stops code shrinking from removing or renaming the class and its public
 * fields.
 */
package com.meituan.android.travel.block.poilist;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 景点列表item数据
 */
@Keep
public class TravelPoiItemData implements TravelPoiListViewLayer.PoiListItemView.PoiListItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String listId;
    public String listName;
    public String poiCount;
    public String poiInfo;
    public String desc;
    public List<String> imgs;
    public String jumpUrl;

    /**
     * All fields start null; without a patch the constructor does nothing else.
     */
    public TravelPoiItemData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff6189c5a9fc9496a36701f511667b1d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff6189c5a9fc9496a36701f511667b1d", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.block.poilist.TravelPoiListViewLayer.PoiListItemView.PoiListItem
    public String getId() {
        return this.listId;
    }

    @Override // com.meituan.android.travel.block.poilist.TravelPoiListViewLayer.PoiListItemView.PoiListItem
    public String getTitle() {
        return this.listName;
    }

    @Override // com.meituan.android.travel.block.poilist.TravelPoiListViewLayer.PoiListItemView.PoiListItem
    public String getDesc() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81b3a6eaede4e619b808497cb33aaf35", 4611686018427387904L, new Class[0], String.class)) {
            // Plain concatenation: poiCount "12" and poiInfo "A、B" give "12景点：A、B". A null field
            // appears as the text "null".
            return this.poiCount + "景点：" + this.poiInfo;
        }
        return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81b3a6eaede4e619b808497cb33aaf35", new Class[0], String.class);
    }

    @Override // com.meituan.android.travel.block.poilist.TravelPoiListViewLayer.PoiListItemView.PoiListItem
    public String getFirstImageUrl() {
        // Guarded by isValid, so with imgs ["a"] this returns null rather than "a", while with
        // ["a","b"] it returns "a".
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bc16acc9ea1314699dae215841c7aed6", 4611686018427387904L, new Class[0], String.class) ? isValid() ? this.imgs.get(0) : null : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bc16acc9ea1314699dae215841c7aed6", new Class[0], String.class);
    }

    @Override // com.meituan.android.travel.block.poilist.TravelPoiListViewLayer.PoiListItemView.PoiListItem
    public String getSecondImageUrl() {
        // The isValid guard is what keeps get(1) from throwing on a list of zero or one images.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db64b28bec380975bb5528357a2d159a", 4611686018427387904L, new Class[0], String.class) ? isValid() ? this.imgs.get(1) : null : (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db64b28bec380975bb5528357a2d159a", new Class[0], String.class);
    }

    @Override // com.meituan.android.travel.block.poilist.TravelPoiListViewLayer.PoiListItemView.PoiListItem
    public String getUri() {
        return this.jumpUrl;
    }

    public boolean isValid() {
        // True only for a non-null list of two or more images. For ["a","b","c"] it returns true,
        // and the third URL is never read by the getters.
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0d3dc252fd262bcb1c5a0b77ce19f03", 4611686018427387904L, new Class[0], Boolean.TYPE) ? this.imgs != null && this.imgs.size() > 1 : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0d3dc252fd262bcb1c5a0b77ce19f03", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
