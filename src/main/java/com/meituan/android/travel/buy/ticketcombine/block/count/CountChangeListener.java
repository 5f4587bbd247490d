/*
 * Forwards user events from a HotelNumCountView counter to the presenter of the TicketCountBlock
 * it was built with. Each forwarding handler first asks PatchProxy whether a patch is registered
 * for it; if so, the patch runs and the presenter gets nothing from this code. A changed number
 * becomes a ValueIntegerAction. The max and min taps become their own action types. Exceeding the
 * maximum and range changes are ignored.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count;

import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountChangeListener implements HotelNumCountView.OnHotelNumChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor. Every forwarded event reaches the presenter through this
     * block's static accessors.
     */
    public final TicketCountBlock block;

    /**
     * Left empty, so exceeding the maximum sends no action to the presenter.
     */
    @Override
    public final void onMaxExceeded(int i, int i2) {
    }

    public final void onRangeChanged(int i, int i2, boolean z) {
    }

    public CountChangeListener(TicketCountBlock ticketCountBlock) {
        this.block = ticketCountBlock;
    }

    @Override
    public final void onNumChanged(int i) {
        // When a patch is registered, the patched body runs and the return skips the presenter
        // call. The same pattern guards every method in these files.
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e037d84ff1b0cf0eb63fc2a1ae40bddd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e037d84ff1b0cf0eb63fc2a1ae40bddd", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((CountPresenter) TicketCountBlock.presenterForNumChanged(this.block)).onEvent(new ValueIntegerAction(Integer.valueOf(i)));
    }

    /**
     * Taps on increase at the maximum go to the presenter as a ContactTypeAction carrying the given number.
     */
    @Override
    public final void onMaxClick(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4d69b025879ed11d216aa3a705607717", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "4d69b025879ed11d216aa3a705607717", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((CountPresenter) TicketCountBlock.presenterForIncrease(this.block)).onEvent(new ContactTypeAction(Integer.valueOf(i)));
    }

    /**
     * Taps on decrease at the minimum go to the presenter as a ContactSelectAction carrying the given number.
     */
    @Override
    public final void onMinClick(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "42eb6b249d3298a7ea3fadd13e5a9cad", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "42eb6b249d3298a7ea3fadd13e5a9cad", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        ((CountPresenter) TicketCountBlock.presenterForDecrease(this.block)).onEvent(new ContactSelectAction(Integer.valueOf(i)));
    }
}
