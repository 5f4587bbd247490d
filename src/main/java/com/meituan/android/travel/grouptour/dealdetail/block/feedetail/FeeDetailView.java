/*
 * Inflates the fee detail layout into this LinearLayout and keeps its inner LinearLayout as
 * feeContents. FeeDetailBlock clears feeContents and fills it with form sections, and it also
 * toggles this view's visibility.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.feedetail;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FeeDetailView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so FeeDetailBlock can fill it directly; it stays null if a redirect returns
     * before inflation.
     */
    LinearLayout feeContents;

    public FeeDetailView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7651fda3b2b28333fcebccd216f7fa42", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7651fda3b2b28333fcebccd216f7fa42", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // A second redirect check guards the inflation step itself, separate from the
        // constructor-level check above.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7695897e5c2cb8b9ccff64bc695f6755", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7695897e5c2cb8b9ccff64bc695f6755", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Passing this as the root attaches the inflated layout to this view, so findViewById can
        // then locate the contents container.
        inflate(context, R.layout.trip_travel__view_group_deal_fee_detail, this);
        this.feeContents = (LinearLayout) findViewById(R.id.group_deal_fee_contents);
    }
}
