/*
 * Holds shared state for the homepage's floating ad area (jump monitor info, monitor state,
 * context and a FloatingViewAnimator) and drives the top "seen" icon through that animator.
 * Callers set the public fields directly. showSeenIcon and setSeenVisible do nothing until
 * seenController is assigned. The float ad click listener and the popup ad read the same
 * monitorInfo, monitorState and context when a click happens.
 */
package com.meituan.android.travel.homepage.block.floatview;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.seen.FloatingViewAnimator;
import com.meituan.android.travel.utils.TravelClickUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeenFloatView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * None of these fields is assigned by the constructor, so each starts as null until a caller
     * sets it.
     */
    public JumpMonitorHelper.JumpInfo monitorInfo;
    public TravelMonitor monitorState;

    public Context context;
    public FloatingViewAnimator seenController;

    public SeenFloatView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9998ac59ba937a3952a03a27ae2d1a07", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9998ac59ba937a3952a03a27ae2d1a07", new Class[0], Void.TYPE);
        }
    }

    /**
     * Each call builds a fresh ImageView, binds tracking to it and passes it to the animator's
     * setTopView before showing.
     */
    public void showSeenIcon(final long checkInTime) {
        if (PatchProxy.isSupport(new Object[]{new Long(checkInTime)}, this, changeQuickRedirect, false, "4ce95494af63fb1fafded9a95cfa4bf5", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(checkInTime)}, this, changeQuickRedirect, false, "4ce95494af63fb1fafded9a95cfa4bf5", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }

        // Without an animator the call does nothing, and no view is built.
        if (seenController != null) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.trip_travel__seen_blue_icon_selector);
            imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "491e8eab1259e4eca68e8fc730292de4", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "491e8eab1259e4eca68e8fc730292de4", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // checkInTime is captured by the listener, so a click reports the value given
                    // when this icon was built. Monitoring is skipped when there is no monitor
                    // info.
                    if (monitorInfo != null) {
                        JumpMonitor.setClickJumpMonitor(monitorInfo, Long.valueOf(checkInTime));
                    }
                    HomepageEventTracker.reportTag("viewed");
                    // context and monitorInfo are read from the outer object when the click
                    // happens, not when the icon was created.
                    TravelClickUtils.onClick(context, "_bviewedhomepage", checkInTime);
                }
            });
            // The bids and tag are bound before the view is handed to the animator and shown.
            IcebergTracker.viewEvent(imageView).bid("b_ofu3yo0r");
            IcebergTracker.clickEvent(imageView).bid("b_g89ij0o6");
            IcebergTracker.bindTag(imageView, "trip_homepage_new_seen_tag");
            seenController.setTopView(imageView);
            seenController.show();
        }
    }

    public final void setSeenVisible(boolean visible) {

        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d24216304a2ead02d4926b3a587bfb07", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d24216304a2ead02d4926b3a587bfb07", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Does nothing without an animator. Showing calls show, and hiding goes through
        // hideTopView.
        if (seenController != null) {
            if (visible) {
                seenController.show();
            } else {
                seenController.hideTopView();
            }
        }
    }
}
