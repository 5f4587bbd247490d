package com.meituan.android.travel.dealdetail.spu.controller;

import com.meituan.android.travel.dealdetail.spu.SPUSelectionState;
import com.meituan.android.travel.dealdetail.spu.SpuLabel;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuSelectedEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Handles a new SPU selection. It replaces the selection state and then schedules a date-stock
 * reload through SpuController$2.
 */
public final class SpuController$4 implements Action1<SpuSelectedEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SpuController controller;

    public SpuController$4(SpuController spuController) {
        this.controller = spuController;
    }

    @Override
    public final void call(SpuSelectedEvent spuSelectedEvent) {
        SpuSelectedEvent spuEvent = spuSelectedEvent;
        if (PatchProxy.isSupport(new Object[]{spuEvent}, this, changeQuickRedirect, false, "3e5eddd9279d2ef873b00146968f5c4d", 4611686018427387904L, new Class[]{SpuSelectedEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{spuEvent}, this, changeQuickRedirect, false, "3e5eddd9279d2ef873b00146968f5c4d", new Class[]{SpuSelectedEvent.class}, Void.TYPE);
        } else if (spuEvent != null && !CollectionUtils2.isEmpty(spuEvent.spus)) {
            SPUSelectionState selection = this.controller.filterState;
            long dealId = spuEvent.dealId;
            ArrayList<SpuLabel> spus = spuEvent.spus;
            if (PatchProxy.isSupport(new Object[]{Long.valueOf(dealId), spus}, selection, SPUSelectionState.changeQuickRedirect, false, "dd15f41928a5f96206610b1dcbec030a", 4611686018427387904L, new Class[]{long.class, ArrayList.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{Long.valueOf(dealId), spus}, selection, SPUSelectionState.changeQuickRedirect, false, "dd15f41928a5f96206610b1dcbec030a", new Class[]{long.class, ArrayList.class}, Void.TYPE);
            } else {
                // selectedTags and tagItems are set to the same list instance, so a later change
                // through either field is seen by both.
                selection.readySpuId = dealId;
                selection.selectedTags = spus;
                selection.tagItems = spus;
            }
            SpuController spuController = this.controller;
            // This mirrors postDelayedRefresh but schedules SpuController$2 (FILTER_DATE_STOCK)
            // instead of $3. It is skipped when ripperModel is null.
            if (PatchProxy.isSupport(new Object[0], spuController, SpuController.changeQuickRedirect, false, "a318927963401673a2aa3c8d082327ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], spuController, SpuController.changeQuickRedirect, false, "a318927963401673a2aa3c8d082327ce", new Class[0], Void.TYPE);
            } else if (spuController.ripperModel != null) {
                Observable.timer(300L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new SpuController$2(spuController));
            }
        }
    }
}
