/*
 * Shows the ticket booking result screen by setting the
 * trip_travel__activity_tour_ticket_book_result layout, with no logic of its own.
 */
package com.meituan.android.travel.ticket;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

@Deprecated
public class TicketBookResultActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The class has no fields, so the constructor does nothing beyond the PatchProxy check.
     */
    public TicketBookResultActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5ba1c421e1196a0dafc645998afbe691", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5ba1c421e1196a0dafc645998afbe691", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8063bb9834d4a9cab9af1da88cfeceed", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8063bb9834d4a9cab9af1da88cfeceed", new Class[]{Bundle.class}, Void.TYPE);
            // Returning here skips super.onCreate and the layout, leaving both to the dispatched
            // replacement.
            return;
        }
        super.onCreate(bundle);
        // The layout is set after super.onCreate and left as inflated; this class binds no views
        // or data to it.
        setContentView(R.layout.trip_travel__activity_tour_ticket_book_result);
    }
}
