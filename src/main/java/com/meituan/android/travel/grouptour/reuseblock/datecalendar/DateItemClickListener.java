/*
 * Turns a click on a date-strip item into a call on GroupDealDateBlock. The block registers an
 * instance through create when it builds its adapter. Each click passes the clicked view and its
 * adapter position, along with the stored block, to GroupDealDateBlock.onDateItemClick. The
 * factory and onItemClick each first ask PatchProxy whether a redirect is registered in
 * changeQuickRedirect; if one is, the call is dispatched there and the local body is skipped.
 */
package com.meituan.android.travel.grouptour.reuseblock.datecalendar;

import android.view.View;

import com.meituan.android.travel.widgets.BaseRecyclerViewAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateItemClickListener implements BaseRecyclerViewAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupDealDateBlock block;

    public DateItemClickListener(GroupDealDateBlock groupDealDateBlock) {
        this.block = groupDealDateBlock;
    }

    public static BaseRecyclerViewAdapter.OnItemClickListener create(GroupDealDateBlock groupDealDateBlock) {
        return PatchProxy.isSupport(new Object[]{groupDealDateBlock}, null, changeQuickRedirect, true, "3ccb8cc7dc8a76bd34f71e93947c4568", 4611686018427387904L, new Class[]{GroupDealDateBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) ? (BaseRecyclerViewAdapter.OnItemClickListener) PatchProxy.accessDispatch(new Object[]{groupDealDateBlock}, null, changeQuickRedirect, true, "3ccb8cc7dc8a76bd34f71e93947c4568", new Class[]{GroupDealDateBlock.class}, BaseRecyclerViewAdapter.OnItemClickListener.class) : new DateItemClickListener(groupDealDateBlock);
    }

    @Override
    public final void onItemClick(View view, int i) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "befe452a642028c690522e427468e9fd", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "befe452a642028c690522e427468e9fd", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The handler is a static method of GroupDealDateBlock, which lets it reach the
            // block's private adapter and model with the stored reference.
            GroupDealDateBlock.onDateItemClick(this.block, view, i);
        }
    }
}
