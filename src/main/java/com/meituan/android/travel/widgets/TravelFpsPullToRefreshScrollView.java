/*
 * Pull-to-refresh container whose refreshable content is an FpsMonitorScrollView built here and
 * returned by getScrollView. createRefreshableView hands off to createScrollView, which creates
 * the scroll view, keeps a reference to it and registers a scroll-changed callback on its view
 * tree observer. That callback forwards the scroll view's vertical offset to whichever listener
 * setOnScrollListener last stored. Because the field is read at each event, the listener can be
 * set before or after the scroll view exists.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.template.base.TripPullToRefreshScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelFpsPullToRefreshScrollView extends TripPullToRefreshScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TripPullToRefreshScrollView.OnScrollListener scrollListener;
    /**
     * Null until createScrollView has run, and getScrollView returns it as is.
     */
    private ScrollView scrollView;

    public ScrollView createRefreshableView(Context context, AttributeSet attributeSet) {
        return createScrollView(context, attributeSet);
    }

    public TravelFpsPullToRefreshScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "0c7e508b185aaae50d86add6788164be", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "0c7e508b185aaae50d86add6788164be", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public ScrollView getScrollView() {
        return this.scrollView;
    }

    public final ScrollView createScrollView(Context context, AttributeSet attributeSet) {
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "da4e9737e3be16777061057dfa86bcf1", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, ScrollView.class)) {
            return (ScrollView) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "da4e9737e3be16777061057dfa86bcf1", new Class[]{Context.class, AttributeSet.class}, ScrollView.class);
        }
        // Held in a final local so the anonymous callback below can read its scroll offset.
        final FpsMonitorScrollView fpsMonitorScrollView = new FpsMonitorScrollView(context, attributeSet);
        // A fixed id lets findViewById find the view as R.id.scrollview, and the view's saved
        // instance state is keyed by that id.
        fpsMonitorScrollView.setId(R.id.scrollview);
        this.scrollView = fpsMonitorScrollView;
        // A ViewTreeObserver scroll callback fires when anything in that view tree scrolls, not
        // only this scroll view, and each time it reports this scroll view's scrollY.
        fpsMonitorScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrollChanged() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "829364dfbcfede106b815eb41b67714a", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "829364dfbcfede106b815eb41b67714a", new Class[0], Void.TYPE);
                } else if (TravelFpsPullToRefreshScrollView.this.scrollListener != null) {
                    TravelFpsPullToRefreshScrollView.this.scrollListener.onScroll(fpsMonitorScrollView.getScrollY());
                }
            }
        });
        return fpsMonitorScrollView;
    }

    @Override
    public void setOnScrollListener(TripPullToRefreshScrollView.OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
