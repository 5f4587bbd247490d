package com.meituan.android.travel.trip.newlist.model;

import com.meituan.android.travel.trip.newlist.data.ListBaseBeanList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiListModel$1 implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiListModel outer;

    public PoiListModel$1(PoiListModel poiListModel) {
        this.outer = poiListModel;
    }

    /**
     * The value can be null when the request failed or the response was empty, and it is passed on
     * unchanged.
     */
    public final void call(Object obj) {
        ListBaseBeanList listBaseBeanList = (ListBaseBeanList) obj;
        if (PatchProxy.isSupport(new Object[]{listBaseBeanList}, this, changeQuickRedirect, false, "5160e592e99aaf027ad6b4676ff1cf3c",
                4611686018427387904L, new Class[]{ListBaseBeanList.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{listBaseBeanList}, this, changeQuickRedirect, false, "5160e592e99aaf027ad6b4676ff1cf3c",
                    new Class[]{ListBaseBeanList.class}, void.class);
        } else {
            // Runs on the main thread because of observeOn in loadPoiList.
            PoiListModel.deliverResult(this.outer, listBaseBeanList);
        }
    }
}
