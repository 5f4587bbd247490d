/*
 * Forwards an order launch straight on to TravelOrderReviewActivity and finishes at once, so it
 * shows no screen of its own. It copies the order id, deal id and order type from the incoming
 * intent, sets is_mtp to false and adds an oid query URI. With no incoming intent, the review
 * activity starts without any of these.
 */
package com.meituan.android.travel.review;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.android.base.util.OrderUtils;
import com.meituan.android.base.util.UriUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelOrderViewDispatcherActivity extends android.support.v7.app.AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelOrderViewDispatcherActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "371d301f2ea30fc70780d82ed20c7b04", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "371d301f2ea30fc70780d82ed20c7b04", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5c7c12335a2ebc5d7c18174c59e806a7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5c7c12335a2ebc5d7c18174c59e806a7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        Intent i = new Intent(this, TravelOrderReviewActivity.class);
        if (getIntent() != null) {
            // A missing id defaults to 0, and that 0 also appears in the oid query as "0". A
            // missing order_type comes back as null and is passed on as null.
            long orderId = getIntent().getLongExtra("order_id", 0);
            long dealId = getIntent().getLongExtra("order_deal_id", 0);
            OrderUtils.OrderType type = (OrderUtils.OrderType) getIntent().getSerializableExtra("order_type");
            i.putExtra("order_id", orderId);
            i.putExtra("order_deal_id", dealId);
            i.putExtra("order_type", type);
            i.putExtra("is_mtp", false);
            // TravelOrderReviewActivity reads the order from its data URI.
            i.setData(UriUtils.uriBuilder().appendQueryParameter("oid", String.valueOf(orderId)).build());
        }
        // Calling finish right after the start removes this dispatcher from the back stack, so
        // pressing Back in the review screen skips it.
        startActivity(i);
        finish();
    }
}
