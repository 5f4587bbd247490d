/*
 * Popup for filter panels. On showAnchored it sizes itself to the full width and to the height
 * left below an anchor view. It then opens against the bottom of the screen, so its top meets the
 * anchor's bottom edge. The content is placed at the top centre, and the content and mask
 * animations start just before the window is shown.
 */
package com.meituan.android.travel.trip.newlist.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.meituan.android.hplus.mongoliapopupwindow.MongoliaPopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FilterPopupWindow extends MongoliaPopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FilterPopupWindow(Context context) {
        super(context);
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a7a8f0ef1df2a1f79dbc88a93b76e04e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            this.popupWindow.setOutsideTouchable(false);
            setCancelable(true);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a7a8f0ef1df2a1f79dbc88a93b76e04e", new Class[]{Context.class}, Void.TYPE);
        }
    }

    // Shows the popup full width below the anchor view, filling the space down to the bottom
    @Override
    public final void showAnchored(View view, Animation animation, Animation exitAnimation) {
        if (!PatchProxy.isSupport(new Object[]{view, animation, exitAnimation}, this, changeQuickRedirect, false, "beba5b9e69ebbe923fc87b43edeea15a", 4611686018427387904L, new Class[]{View.class, Animation.class, Animation.class}, Void.TYPE)) {
            // A second call while the popup is open first closes it. exitAnimation is cleared
            // beforehand so that dismiss runs with no exit animation set.
            if (isShowing()) {
                this.exitAnimation = null;
                dismiss();
            }
            // Stored after the dismiss so that it applies to the popup being opened now.
            this.exitAnimation = exitAnimation;
            // -1 is MATCH_PARENT, which gives full width.
            popupWindow.setWidth(-1);
            // Example: a screen height of 1920, an anchor top at y 300 and an anchor height of 120
            // give 1920 - 300 - 120 = 1500 pixels below the anchor.
            int height = (getScreenHeight(view) - getLocationY(view)) - view.getHeight();
            popupWindow.setHeight(height);
            ((FrameLayout.LayoutParams) this.contentView.getLayoutParams()).gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            if (animation != null) {
                this.contentView.startAnimation(animation);
            }
            if (this.maskView != null && maskAnimation != null) {
                this.maskView.startAnimation(maskAnimation);
            }
            // Gravity 80 is Gravity.BOTTOM, so with the computed height the popup's top lands on
            // the anchor's bottom edge.
            this.popupWindow.showAtLocation(view, 80, 0, 0);
        } else {
            PatchProxy.accessDispatch(new Object[]{view, animation, exitAnimation}, this, changeQuickRedirect, false, "beba5b9e69ebbe923fc87b43edeea15a", new Class[]{View.class, Animation.class, Animation.class}, Void.TYPE);
        }
    }
}
