/*
 * Presents the booking ticket-count control by reacting to three action types posted to it. A
 * ValueIntegerAction stores its value as the count in the view's model and then posts an event
 * keyed by CloseEvent that carries the same value. A ContactTypeAction or ContactSelectAction
 * posts a KeyEvent2 holding the count-out-of-range message string. Null events are ignored, and an
 * installed Robust patch replaces onEvent entirely.
 */
package com.meituan.android.travel.buy.book.block.bookcount;

import android.content.Context;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountPresenter;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountView;
import com.meituan.android.travel.buy.common.event.CloseEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookCountBlock extends TicketCountPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Java requires super to come first, so the parent setup always runs and a patched constructor
     * body can only run after it.
     */
    public BookCountBlock(Context context, TicketCountView ticketCountView) {
        super(context, ticketCountView);
        if (PatchProxy.isSupport(new Object[]{context, ticketCountView}, this, changeQuickRedirect, false, "3eeb9739b0f6eaaaeada08bae18aedd5", 6917529027641081856L, new Class[]{Context.class, TicketCountView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ticketCountView}, this, changeQuickRedirect, false, "3eeb9739b0f6eaaaeada08bae18aedd5", new Class[]{Context.class, TicketCountView.class}, Void.TYPE);
        }
    }

    @Override
    public final void onEvent(Object obj) {
        String string;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6f453fd300c7c4fcbdb6bef593269608", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6f453fd300c7c4fcbdb6bef593269608", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            // The three checks are separate ifs, not else-if, so an object that is an instance of
            // several of these types runs every matching branch.
            if (obj instanceof ValueIntegerAction) {
                ValueIntegerAction valueIntegerAction = (ValueIntegerAction) obj;
                // The model is updated before posting: for example, a value of 3 sets count to 3
                // and then posts 3 under the CloseEvent key.
                getView().getModel().getValue().count = valueIntegerAction.value;
                postKeyedEvent(Event.getKey(CloseEvent.class), valueIntegerAction.value);
            }
            if (obj instanceof ContactTypeAction) {
                string = getContext().getString(R.string.trip_travel__mtp_ticket_booking_count_out_range);
                postEvent(new KeyEvent2(string));
            }
            if (obj instanceof ContactSelectAction) {
                string = getContext().getString(R.string.trip_travel__mtp_ticket_booking_count_out_range);
                postEvent(new KeyEvent2(string));
            }
        }
    }
}
