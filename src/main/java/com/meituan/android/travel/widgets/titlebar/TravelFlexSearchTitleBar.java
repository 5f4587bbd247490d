/*
 * Extends the search title bar with two widths computed once in the constructor from the screen
 * width; the fields are private and set nowhere else in this class.
 */
package com.meituan.android.travel.widgets.titlebar;

import android.content.Context;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.TravelSearchTitleBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelFlexSearchTitleBar extends TravelSearchTitleBar {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int firstWidth;
    private int secondWidth;
    private float firstRatio;
    private float secondRatio;

    public TravelFlexSearchTitleBar(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "86d926097e6bbbebf588a4e86586b7a3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "86d926097e6bbbebf588a4e86586b7a3", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.firstRatio = 0.77f;
            this.secondRatio = 0.4f;
            // A second redirect check guards the width step on its own, so that step can be
            // replaced apart from the ratio setup.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a88de736c6067cadbeff7ff1b08849c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a88de736c6067cadbeff7ff1b08849c", new Class[0], Void.TYPE);
            } else {
                // For a 1080-pixel screen, 0.77 × 1080 = 831.6, which the cast truncates to 831;
                // then 831 × 0.77 = 639.87, which becomes 639.
                this.firstWidth = (int) (this.firstRatio * CollectionUtils2.getScreenWidth());
                this.secondWidth = (int) (this.firstWidth * this.firstRatio);
            }
        }
    }
}
