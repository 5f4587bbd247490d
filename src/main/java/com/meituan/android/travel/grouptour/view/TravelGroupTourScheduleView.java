/*
 * Vertical LinearLayout container for the whole schedule. Its only logic is the orientation, and
 * callers add the day views from top to bottom.
 */
package com.meituan.android.travel.grouptour.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelGroupTourScheduleView extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelGroupTourScheduleView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e29afdfcd40a653e45ae708127cfc1af", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e29afdfcd40a653e45ae708127cfc1af", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // The early return above skips this line when a patch handled the constructor instead.
        setOrientation(VERTICAL);
    }
}
