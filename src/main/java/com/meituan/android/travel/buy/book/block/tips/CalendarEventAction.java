/*
 * Adapts a calendar selection to the refund tips block. RefundTipsBlock.setBlock subscribes the
 * Action1 returned by create under the CalendarExtra key. Each call casts its payload to
 * CalendarExtra and hands it, with the stored block and ripper block, to
 * RefundTipsBlock.handleCalendarEvent.
 */
package com.meituan.android.travel.buy.book.block.tips;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.buy.common.block.mpcalendar.CalendarExtra;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CalendarEventAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final RefundTipsBlock block;
    /**
     * Passed on to handleCalendarEvent, which uses it to build the RefundTipModel it posts.
     */
    private final RipperBlock2 ripperBlock;

    public CalendarEventAction(RefundTipsBlock block, RipperBlock2 ripperBlock) {
        this.ripperBlock = ripperBlock;
        this.block = block;
    }

    public static Action1 create(RefundTipsBlock block, RipperBlock2 ripperBlock) {
        // Static factory; unless a patch registered on changeQuickRedirect takes over, it returns
        // a new instance.
        return PatchProxy.isSupport(new Object[]{block, ripperBlock}, null, changeQuickRedirect, true, "83e6a106cad94edf521da3c623ec94f4", 4611686018427387904L, new Class[]{RefundTipsBlock.class, RipperBlock2.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(new Object[]{block, ripperBlock}, null, changeQuickRedirect, true, "83e6a106cad94edf521da3c623ec94f4", new Class[]{RefundTipsBlock.class, RipperBlock2.class}, Action1.class) : new CalendarEventAction(block, ripperBlock);
    }

    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "c5e57b2689c8687ad300134e07b9fa24", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "c5e57b2689c8687ad300134e07b9fa24", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The cast throws ClassCastException if a payload other than a CalendarExtra arrives;
            // a null payload passes through and the handler ignores it.
            RefundTipsBlock.handleCalendarEvent(block, ripperBlock, (CalendarExtra) o);
        }
    }
}
