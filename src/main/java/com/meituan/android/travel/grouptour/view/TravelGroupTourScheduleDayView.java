/*
 * Vertical LinearLayout container for one schedule day. It adds no children itself, so callers add
 * the title and activity views in the order they should appear.
 */
package com.meituan.android.travel.grouptour.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelGroupTourScheduleDayView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelGroupTourScheduleDayView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "53b446dc2d305f6e855f99ae2c8d4e4a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "53b446dc2d305f6e855f99ae2c8d4e4a", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The early return above skips this line when a patch handled the constructor instead.
        setOrientation(VERTICAL);
    }
}
