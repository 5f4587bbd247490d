package com.meituan.android.travel.dealdetail.spu.controller;

import android.text.TextUtils;

import com.meituan.android.travel.dealdetail.spu.block.calendar.DateStockItem;
import com.meituan.android.travel.spu.bean.SPUDateStockBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Handles a calendar date change. It refreshes the deal once a ready SPU and a positive count are
 * also known.
 */
public final class SpuController$6 implements Action1<DateStockItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$6(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(DateStockItem dateStockItem) {
        DateStockItem item = dateStockItem;
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "019d391f1ddc307d8d2cb0741e2f8aac", 4611686018427387904L, new Class[]{DateStockItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "019d391f1ddc307d8d2cb0741e2f8aac", new Class[]{DateStockItem.class}, Void.TYPE);
            return;
        }
        SPUDateStockBean.SPUDateStock spuDateStock = item.stock;
        // A stock entry without a date is ignored completely, so dateStock keeps its last dated
        // value.
        if (spuDateStock != null && !TextUtils.isEmpty(spuDateStock.date)) {
            this.controller.filterState.dateStock = spuDateStock;
            // lastDateStock follows only selected items, while dateStock follows every dated one.
            if (item.selected) {
                this.controller.filterState.lastDateStock = spuDateStock;
            }
            // SpuController$7 checks the mirror condition, so whichever of date or count arrives
            // last triggers the refresh.
            if (this.controller.filterState.hasReadySpu() && this.controller.filterState.count > 0) {
                SpuController.postDelayedRefresh(this.controller);
            }
        }
    }
}
