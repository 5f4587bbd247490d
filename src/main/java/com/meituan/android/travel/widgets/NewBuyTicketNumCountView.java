/*
 * Number-count widget that reuses HotelNumCountView's setup but swaps in the
 * trip_travel__num_count_view_new_buy_ticket layout. Its one override, initView, sets layoutRes
 * and then hands off to the superclass.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewBuyTicketNumCountView extends HotelNumCountView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NewBuyTicketNumCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dfc213ffb8a3a056ccb94ec37aec3fc5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "dfc213ffb8a3a056ccb94ec37aec3fc5", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.travel.widgets.HotelNumCountView
    public final int initView(AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{attrs}, this, changeQuickRedirect, false, "6b9d649c7a1772082a6140e63566376b", 4611686018427387904L, new Class[]{AttributeSet.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{attrs}, this, changeQuickRedirect, false, "6b9d649c7a1772082a6140e63566376b", new Class[]{AttributeSet.class}, Integer.TYPE)).intValue();
        }
        // Assigned before super.initView runs, so any use of layoutRes inside the superclass's
        // setup sees this layout. The int returned is whatever the superclass returns.
        this.layoutRes = R.layout.trip_travel__num_count_view_new_buy_ticket;
        return super.initView(attrs);
    }
}
