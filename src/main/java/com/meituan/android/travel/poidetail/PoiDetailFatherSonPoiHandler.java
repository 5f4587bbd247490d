/*
 * Handles a click on a POI item in the father-son block, choosing between a booth path and a
 * generic path. Items whose poiBean carries a non-empty boothResourceId are logged as booth clicks
 * with the fragment's POI id and then opened by uri through TravelNavigator; every other payload
 * goes to FatherSonHelper.onItemClick.
 */
package com.meituan.android.travel.poidetail;

import android.text.TextUtils;

import com.meituan.android.travel.poidetail.block.fatherson.action.FatherSonPoiAction;
import com.meituan.android.travel.poidetail.blocks.fatherson.FatherSonHelper;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailFatherSonPoiHandler implements Action1<FatherSonPoiAction> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailNewFragment fragment;

    public PoiDetailFatherSonPoiHandler(TravelPoiDetailNewFragment fragment) {
        this.fragment = fragment;
    }

    public final void call(FatherSonPoiAction blockActionEvent) {
        if (PatchProxy.isSupport(new Object[]{blockActionEvent}, this, changeQuickRedirect, false, "f9ed3953cb0b985cd17a16f6f79cde14", 4611686018427387904L, new Class[]{FatherSonPoiAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{blockActionEvent}, this, changeQuickRedirect, false, "f9ed3953cb0b985cd17a16f6f79cde14", new Class[]{FatherSonPoiAction.class}, Void.TYPE);
        } else if (blockActionEvent != null && blockActionEvent.payload != null) {
            FatherSonPoiAction.ActionPayload action = blockActionEvent.payload;
            // A null poiBean, or a null or empty boothResourceId, falls back to the generic click;
            // the early return keeps the booth log and navigation from also running.
            if (action.poiBean == null || TextUtils.isEmpty(action.poiBean.boothResourceId)) {
                FatherSonHelper.onItemClick(this.fragment.getContext(), action);
                return;
            }
            FatherSonHelper.logBoothClick(this.fragment.getContext(), String.valueOf(TravelPoiDetailNewFragment.getPoiId(this.fragment)), action.poiBean.boothResourceId);
            // The uri is passed on as is; this branch checks only the booth id, not the uri.
            TravelNavigator.openUri(this.fragment.getContext(), action.poiBean.uri);
        }
    }
}
