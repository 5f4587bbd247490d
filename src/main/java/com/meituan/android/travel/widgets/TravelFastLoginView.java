/*
 * Login widget that inflates its layout into itself and holds a deal id set by the caller. The
 * one- and two-argument constructors chain down to the three-argument one, and only that one does
 * the inflation, so the child views are built the same way whatever the entry point. Each
 * constructor and setDealId first checks PatchProxy for a registered patch and dispatches to it
 * when one exists.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelFastLoginView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and also written by setDealId; it stays 0 until a value is set.
     */
    public long dealId;
    public boolean enabled;

    public TravelFastLoginView(@NonNull Context context) {
        // By the time this check runs, the chained constructor has already inflated the layout, so
        // a patch here runs after the inflation rather than in place of it.
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b122841bc6cc6d4ec16617066b1ccb80", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b122841bc6cc6d4ec16617066b1ccb80", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelFastLoginView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "fa32e9e5125ba8259a8bdcbc22bc998f", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "fa32e9e5125ba8259a8bdcbc22bc998f", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelFastLoginView(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int i) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "9ae4a9d621a4525fda3b9a6b1ba7d0a5", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(0)}, this, changeQuickRedirect, false, "9ae4a9d621a4525fda3b9a6b1ba7d0a5", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            // Returning here skips the inflate call, so when a patch handles this constructor,
            // this code attaches no child views.
            return;
        }
        // Inflates the layout with this view as its root, so the layout's views become direct
        // children of this LinearLayout.
        inflate(context, R.layout.trip_travel__fast_login_view, this);
    }

    public void setDealId(long j) {
        if (PatchProxy.isSupport(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "6fc031f886aacda3a758eaca604b2444", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j)}, this, changeQuickRedirect, false, "6fc031f886aacda3a758eaca604b2444", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.dealId = j;
    }
}
