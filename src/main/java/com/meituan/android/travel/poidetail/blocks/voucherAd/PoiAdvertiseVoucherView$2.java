package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Receives the voucher list for one POI and pushes it into the view's adapter. Errors and
 * completion are ignored, so a failed load leaves the current items on screen.
 */
public final class PoiAdvertiseVoucherView$2 implements rx.Observer<VoucherList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long poiId;
    public final PoiAdvertiseVoucherView view;

    public PoiAdvertiseVoucherView$2(PoiAdvertiseVoucherView poiAdvertiseVoucherView, long j) {
        this.view = poiAdvertiseVoucherView;
        this.poiId = j;
    }

    public final void onCompleted() {
    }

    public final void onError(Throwable th) {
    }

    public final void onNext(VoucherList voucherList) {
        if (PatchProxy.isSupport(new Object[]{voucherList}, this, changeQuickRedirect, false, "59336535c44976a6e5b83984f08fb806", 4611686018427387904L, new Class[]{VoucherList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{voucherList}, this, changeQuickRedirect, false, "59336535c44976a6e5b83984f08fb806", new Class[]{VoucherList.class}, Void.TYPE);
            return;
        }
        // Spacing is derived from the item count and stored on the adapter before any rebind,
        // because getItemWidth reads itemSpacing when view holders are created.
        int applyItemDecoration = PoiAdvertiseVoucherView.applyItemDecoration(this.view, voucherList.items.size());
        VoucherAdapter adapter = PoiAdvertiseVoucherView.getAdapter(this.view);
        long poiId = this.poiId;
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), Integer.valueOf(applyItemDecoration)}, adapter, VoucherAdapter.changeQuickRedirect, false, "f723075112bd9b42b8bc8d0887dcb15b", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId), Integer.valueOf(applyItemDecoration)}, adapter, VoucherAdapter.changeQuickRedirect, false, "f723075112bd9b42b8bc8d0887dcb15b", new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            adapter.poiId = poiId;
            adapter.itemSpacing = applyItemDecoration;
        }
        // Items are swapped only after poiId and spacing are set, so the binds this triggers
        // report and size against the new POI.
        PoiAdvertiseVoucherView.getAdapter(this.view).setItems(voucherList.items);
        PoiAdvertiseVoucherView.getAdapter(this.view).notifyDataSetChanged();
    }
}
