/*
 * Builds the header row of the insurance block: a horizontal layout with a background drawable,
 * inflated from a resource that supplies a title text and a second text. The two TextViews are
 * public fields, so callers set their content and listeners directly, while this class only lays
 * them out. Every constructor funnels into the three-argument one, where PatchProxy may run a
 * registered redirect instead of the setup.
 */
package com.meituan.android.travel.buy.ticket.block.insurance.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelTicketInsuranceTitleView extends LinearLayout {
    /**
     * Filled from the layout's insurance_more id during setup; it stays null if a redirect
     * replaces that setup.
     */
    public TextView moreText;
    public TextView titleText;
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelTicketInsuranceTitleView(Context context) {
        // Delegates with a null attribute set, so this path never carries XML attributes.
        this(context, null);
        if (PatchProxy.isSupport(new Object[] {context}, this, changeQuickRedirect, false, "c605f71260a8bc8bdad7e84581988727", 6917529027641081856L, new Class[] {Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context}, this, changeQuickRedirect, false, "c605f71260a8bc8bdad7e84581988727", new Class[] {Context.class}, Void.TYPE);
        }
    }

    public TravelTicketInsuranceTitleView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[] {context, null}, this, changeQuickRedirect, false, "bff741e3df1ec4aad078c00d590c3942", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] {context, null}, this, changeQuickRedirect, false, "bff741e3df1ec4aad078c00d590c3942", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelTicketInsuranceTitleView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "ebd2637abb10fe29b5792b01edf4ce7e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "ebd2637abb10fe29b5792b01edf4ce7e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ccf86b06293bd98e0719b32d2ab17ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ccf86b06293bd98e0719b32d2ab17ff", new Class[0], Void.TYPE);
        } else {
            setOrientation(HORIZONTAL);
            // Both texts line up vertically within the row.
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundResource(R.drawable.trip_travel__new_ticket_block_header_bg);
            int b = DisplayUtils.dp2px(getContext(), 20.0f);
            // Horizontal padding of 20 dp comes from DisplayUtils.dp2px; vertical padding is 0, so
            // the row's height comes from its inflated children.
            setPadding(b, 0, b, 0);
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Attaches the layout's views to this row; the two lookups that follow depend on its
            // ids.
            inflate(getContext(), R.layout.trip_travel__new_ticket_insurance_title_view, this);
            this.titleText = (TextView) findViewById(R.id.insurance_title);
            this.moreText = (TextView) findViewById(R.id.insurance_more);
        }
    }
}
