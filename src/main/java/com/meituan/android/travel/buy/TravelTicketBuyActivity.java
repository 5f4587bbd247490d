/*
 * Android activity whose only work is to inflate the trip_travel__fragment_travel_ticket_buy
 * layout in onCreate. Both the constructor and onCreate first ask PatchProxy whether a replacement
 * body is registered, and if so run it through accessDispatch.
 */
package com.meituan.android.travel.buy;

import android.os.Bundle;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseActivity;

@Deprecated
public class TravelTicketBuyActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelTicketBuyActivity() {
        // No return follows the dispatch in the constructor; with nothing else in its body, the
        // patched code is all that runs beyond normal construction.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9d90b63c4f480c4658966df882e55ed", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9d90b63c4f480c4658966df882e55ed", new Class[0], void.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3705656726ba8f5b067164c87928e68", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "a3705656726ba8f5b067164c87928e68", new Class[]{Bundle.class}, void.class);
            // Returning here skips super.onCreate and the layout, so a patched onCreate has to
            // call super itself or Android rejects the activity.
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trip_travel__fragment_travel_ticket_buy);
    }
}
