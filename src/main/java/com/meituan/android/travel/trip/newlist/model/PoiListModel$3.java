package com.meituan.android.travel.trip.newlist.model;

import com.meituan.android.travel.trip.list.poilist.bean.ListBaseBean;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListResponse;
import com.meituan.android.travel.trip.newlist.data.ListBaseBeanList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

/**
 * Turns a raw PoiListResponse into a ListBaseBeanList for one page. It keeps the offset and limit
 * that were in effect when the request was made.
 */
public final class PoiListModel$3 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiListModel outer;
    public final int val$limit;
    public final int val$offset;

    public PoiListModel$3(PoiListModel poiListModel, int i, int i2) {
        this.outer = poiListModel;
        this.val$offset = i;
        this.val$limit = i2;
    }

    public final Object call(Object obj) {
        PoiListResponse poiListResponse = (PoiListResponse) obj;
        if (PatchProxy.isSupport(new Object[]{poiListResponse}, this, changeQuickRedirect, false, "a7a3b92c4c1a84979569a2b058c045da",
                4611686018427387904L, new Class[]{PoiListResponse.class}, ListBaseBeanList.class)) {
            return (ListBaseBeanList) PatchProxy.accessDispatch(new Object[]{poiListResponse}, this, changeQuickRedirect, false,
                    "a7a3b92c4c1a84979569a2b058c045da", new Class[]{PoiListResponse.class}, ListBaseBeanList.class);
        }
        PoiListModel poiListModel = this.outer;
        int i = this.val$offset;
        int i2 = this.val$limit;
        if (PatchProxy.isSupport(new Object[]{poiListResponse, new Integer(i), new Integer(i2)}, poiListModel, PoiListModel.changeQuickRedirect, false, "d2a6610936cea32552bdf40558d6c5d7", 4611686018427387904L, new Class[]{PoiListResponse.class, Integer.TYPE, Integer.TYPE}, ListBaseBeanList.class)) {
            return (ListBaseBeanList) PatchProxy.accessDispatch(new Object[]{poiListResponse, new Integer(i), new Integer(i2)}, poiListModel, PoiListModel.changeQuickRedirect, false, "d2a6610936cea32552bdf40558d6c5d7", new Class[]{PoiListResponse.class, Integer.TYPE, Integer.TYPE}, ListBaseBeanList.class);
        }
        List<ListBaseBean> extractItems = poiListModel.extractItems(poiListResponse, i, i2);
        // A null response gives a null result, which PoiListModel$1 passes on to setData.
        if (poiListResponse == null || extractItems == null) {
            return null;
        }
        ListBaseBeanList listBaseBeanList = new ListBaseBeanList();
        if (PatchProxy.isSupport(new Object[]{extractItems}, listBaseBeanList, ListBaseBeanList.changeQuickRedirect, false,
                "577675ec945ed303e575bcd9c279e8d1", 4611686018427387904L, new Class[]{List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{extractItems}, listBaseBeanList, ListBaseBeanList.changeQuickRedirect, false,
                    "577675ec945ed303e575bcd9c279e8d1", new Class[]{List.class}, void.class);
        } else {
            listBaseBeanList.items.addAll(extractItems);
        }
        // totalCount is the server-reported total, while count covers only this page.
        listBaseBeanList.totalCount = poiListResponse.count;
        // The inserted topic card is not a POI, so it is left out of the count. Twenty POIs plus a
        // topic make 21 items but a count of 20. Math.max keeps the count at 0 or above.
        listBaseBeanList.count = poiListResponse.hasTopic ? Math.max(extractItems.size() - 1, 0) : extractItems.size();
        return listBaseBeanList;
    }
}
