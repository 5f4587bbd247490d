/*
 * Wraps one page of the hot-scene shop list response so that a paging list can count, merge and
 * render it. Each later page is folded into the first one through append. The size method reports
 * how many shops are held, and getPoiDataList turns the merged entities into adapter rows. The
 * init method clears both inherited fields so the object can start a fresh accumulation.
 */
package com.meituan.android.travel.hotscenepoilist.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.hotscenepoilist.adapter.HotScenePoiAdapter;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class HotScenePoiListData extends TravelHotScenePoiListData implements PagedData<List<TravelHotScenePoiListData.ShopItemEntity>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotScenePoiListData() {
        // Each PatchProxy check hands the call to a registered patch when one supports it;
        // otherwise the body below runs.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c0ade2a0320dee4811a52ef19aab9491", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c0ade2a0320dee4811a52ef19aab9491", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int size() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e7ed6d2e81e008d4febdabf39b5599b6", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e7ed6d2e81e008d4febdabf39b5599b6", new Class[0], Integer.TYPE)).intValue();
        }
        // A missing shop block or list counts as an empty page rather than failing.
        if (this.shop == null || this.shop.list == null) {
            return 0;
        }
        return this.shop.list.size();
    }

    public void init() {
        this.titlebar = null;
        this.shop = null;
    }

    /**
     * Merges another page into this one in place and returns this; inputs of any other PagedData
     * type are ignored.
     */
    public PagedData<List<TravelHotScenePoiListData.ShopItemEntity>> append(PagedData<List<TravelHotScenePoiListData.ShopItemEntity>> pagedData) {
        if (PatchProxy.isSupport(new Object[]{pagedData}, this, changeQuickRedirect, false, "246aee99718fa4d3ca888d828b43258a", 4611686018427387904L, new Class[]{PagedData.class}, PagedData.class)) {
            return (PagedData) PatchProxy.accessDispatch(new Object[]{pagedData}, this, changeQuickRedirect, false, "246aee99718fa4d3ca888d828b43258a", new Class[]{PagedData.class}, PagedData.class);
        }
        if (pagedData instanceof HotScenePoiListData) {
            HotScenePoiListData hotScenePoiListData = (HotScenePoiListData) pagedData;
            // With nothing held yet, the incoming shop object is adopted by reference, so its
            // paging fields and list become this page's.
            if (this.shop == null || this.shop.list == null) {
                this.shop = hotScenePoiListData.shop;
            } else {
                // Later pages only contribute items: with 20 held and 10 incoming, the list grows
                // to 30 while this shop's other fields stay as they were.
                List<TravelHotScenePoiListData.ShopItemEntity> shopItemList = hotScenePoiListData.getShopItemList();
                if (shopItemList != null) {
                    this.shop.list.addAll(shopItemList);
                }
            }
            // The first non-null title wins; later pages never overwrite it.
            if (this.titlebar == null) {
                this.titlebar = hotScenePoiListData.titlebar;
            }
        }
        return this;
    }

    public List<HotScenePoiAdapter.ShopItem> getPoiDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42369b5ad270b021fd9cca779bc09c2c", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42369b5ad270b021fd9cca779bc09c2c", new Class[0], List.class);
        }
        // Returns null, not an empty list, when there are no shops, so callers must check for it.
        if (size() <= 0) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (TravelHotScenePoiListData.ShopItemEntity shopItemEntity : this.shop.list) {
            arrayList.add(new HotScenePoiAdapter.ShopItem(shopItemEntity));
        }
        return arrayList;
    }
}
