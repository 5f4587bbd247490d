/*
 * Supplies a pull-to-refresh list whose refreshable view is an anchor-tab list. createListView
 * builds an InternalAnchorListView, which strips dividers and swallows exceptions thrown while
 * drawing. It attaches the wrapper's loading-footer frame once, before its first adapter, and
 * sends setEmptyView back to the wrapper. It also writes an analytics event each time
 * bindHeaderView runs for an anchor tab. The wrapper reaches back into the inner list for
 * context-menu info, so the two classes call each other both ways. All methods except
 * getFooterLoadingFrame check PatchProxy first.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.AnalyticsEvent;
import com.meituan.android.travel.widgets.TravelPullToRefreshListView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.anchorlistview.data.AnchorData;
import com.meituan.widget.anchorlistview.widgets.AnchorListView;

public class TravelPullToRefreshAnchorListMVPView extends TravelPullToRefreshListView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The list placed inside the refresh wrapper; as a non-static inner class it holds the
     * enclosing wrapper, which it needs for the footer frame and for routing setEmptyView.
     */
    public class InternalAnchorListView extends AnchorListView implements EmptyViewMethodAccessor {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Guards setAdapter so the footer is added on the first call only; a later adapter reuses
         * the footer already in place.
         */
        private boolean footerAdded;

        public InternalAnchorListView(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            if (PatchProxy.isSupport(new Object[]{TravelPullToRefreshAnchorListMVPView.this, context, attributeSet}, this, changeQuickRedirect, false, "2f4978352c72de550a9d36ff0da214b0", 6917529027641081856L, new Class[]{TravelPullToRefreshAnchorListMVPView.class, Context.class, AttributeSet.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelPullToRefreshAnchorListMVPView.this, context, attributeSet}, this, changeQuickRedirect, false, "2f4978352c72de550a9d36ff0da214b0", new Class[]{TravelPullToRefreshAnchorListMVPView.class, Context.class, AttributeSet.class}, Void.TYPE);
                // A redirected constructor returns here, so the divider removal below does not run
                // in that case.
                return;
            }
            this.footerAdded = false;
            setDivider(null);
            setDividerHeight(0);
        }

        @Override
        public void draw(Canvas canvas) {
            if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "3c3e37368ef9c6c2abb1bb643fc10fa3", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "3c3e37368ef9c6c2abb1bb643fc10fa3", new Class[]{Canvas.class}, Void.TYPE);
                return;
            }
            // Any exception from drawing is printed and dropped, so that frame may be left
            // incomplete rather than the exception reaching the caller; nothing is rethrown.
            try {
                super.draw(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public ContextMenu.ContextMenuInfo getContextMenuInfo() {
            // Re-declared public so the wrapper's getContextMenuInfo can call through to the
            // list's own implementation.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58960a4b61be5feda4070d4f681657dc", 4611686018427387904L, new Class[0], ContextMenu.ContextMenuInfo.class) ? (ContextMenu.ContextMenuInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58960a4b61be5feda4070d4f681657dc", new Class[0], ContextMenu.ContextMenuInfo.class) : super.getContextMenuInfo();
        }

        @Override
        public void setAdapter(ListAdapter listAdapter) {
            if (PatchProxy.isSupport(new Object[]{listAdapter}, this, changeQuickRedirect, false, "4a3844fa8573bdfbbf03caf5ed1faa50", 4611686018427387904L, new Class[]{ListAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listAdapter}, this, changeQuickRedirect, false, "4a3844fa8573bdfbbf03caf5ed1faa50", new Class[]{ListAdapter.class}, Void.TYPE);
                return;
            }
            // The footer goes in before super.setAdapter because ListView wraps the adapter to
            // include header and footer views at the moment it is set. Passing null data and false
            // makes the loading frame non-selectable, so taps on it do not count as item clicks.
            if (!this.footerAdded) {
                addFooterView(TravelPullToRefreshAnchorListMVPView.getFooterLoadingFrame(TravelPullToRefreshAnchorListMVPView.this), null, false);
                this.footerAdded = true;
            }
            super.setAdapter(listAdapter);
        }

        @Override
        public void setEmptyView(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d82538c153b5b0528063efda89053329", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d82538c153b5b0528063efda89053329", new Class[]{View.class}, Void.TYPE);
            } else {
                // Calls made on the list itself are forwarded to the wrapper's setEmptyView
                // instead of being handled here, leaving the wrapper in charge of placing the
                // empty view.
                TravelPullToRefreshAnchorListMVPView.this.setEmptyView(view);
            }
        }

        /**
         * Reaches AnchorListView's own setEmptyView, bypassing the redirect above; this is the
         * entry EmptyViewMethodAccessor exposes for applying an empty view to the list directly.
         */
        public void setEmptyViewInternal(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2d76fe24e944a946e373f98d79fd9cb2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2d76fe24e944a946e373f98d79fd9cb2", new Class[]{View.class}, Void.TYPE);
            } else {
                super.setEmptyView(view);
            }
        }

        /**
         * Final, so subclasses cannot skip the analytics step. The event gets a fixed cid string
         * and an act text read from resources, passed unchanged.
         */
        @Override
        public final void bindHeaderView(View view, AnchorData anchorData) {
            if (PatchProxy.isSupport(new Object[]{view, anchorData}, this, changeQuickRedirect, false, "d82631e8e136532af3541f9b0b3d612e", 4611686018427387904L, new Class[]{View.class, AnchorData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view, anchorData}, this, changeQuickRedirect, false, "d82631e8e136532af3541f9b0b3d612e", new Class[]{View.class, AnchorData.class}, Void.TYPE);
                return;
            }
            AnalyticsEvent analyticsEvent = new AnalyticsEvent();
            analyticsEvent.cid = "点评周边游首页";
            analyticsEvent.act = getContext().getString(R.string.trip_travel__trip_homepage_click_anchor_tab_format_act);
            // Report the anchor tab click before handing it to the list
            if (PatchProxy.isSupport(new Object[0], analyticsEvent, AnalyticsEvent.changeQuickRedirect, false, "701aa583405304e7c0f1ae74ce24024b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], analyticsEvent, AnalyticsEvent.changeQuickRedirect, false, "701aa583405304e7c0f1ae74ce24024b", new Class[0], Void.TYPE);
            } else {
                // Written straight to the Statistics channel named by AnalyticsEvent.channel,
                // using the cid and act set above plus whatever eventName, bid, val and lab the
                // event already holds.
                Statistics.getChannel(AnalyticsEvent.channel).writeEvent(analyticsEvent.eventName, analyticsEvent.bid, analyticsEvent.cid, analyticsEvent.val, analyticsEvent.act, analyticsEvent.lab, false);
            }
            super.bindHeaderView(view, anchorData);
        }
    }

    /**
     * Static accessor to the wrapper's mLvFooterLoadingFrame, used by the inner list's setAdapter.
     * It has no PatchProxy check and throws NullPointerException if given null.
     */
    public static FrameLayout getFooterLoadingFrame(TravelPullToRefreshAnchorListMVPView travelPullToRefreshAnchorListMVPView) {
        return travelPullToRefreshAnchorListMVPView.mLvFooterLoadingFrame;
    }

    /**
     * Each constructor calls super before the PatchProxy check, so the base class is fully
     * constructed when any redirect happens.
     */
    public TravelPullToRefreshAnchorListMVPView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "32ebe22b115d5602eeb65fe6b44e24f5", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "32ebe22b115d5602eeb65fe6b44e24f5", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public TravelPullToRefreshAnchorListMVPView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2059e91fddc9a879caab3d4faf7c42ba", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "2059e91fddc9a879caab3d4faf7c42ba", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelPullToRefreshAnchorListMVPView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        if (PatchProxy.isSupport(new Object[]{context, mode}, this, changeQuickRedirect, false, "fc4616d79b598438122e8c4ec62ee419", 6917529027641081856L, new Class[]{Context.class, PullToRefreshBase.Mode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mode}, this, changeQuickRedirect, false, "fc4616d79b598438122e8c4ec62ee419", new Class[]{Context.class, PullToRefreshBase.Mode.class}, Void.TYPE);
        }
    }

    /**
     * Builds a new InternalAnchorListView on each call; getContextMenuInfo below relies on
     * getRefreshableView returning this kind of list.
     */
    public ListView createListView(Context context, AttributeSet attributeSet) {
        return PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "75809ea87e2cee265f813e9d0ae1c210", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, ListView.class) ? (ListView) PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "75809ea87e2cee265f813e9d0ae1c210", new Class[]{Context.class, AttributeSet.class}, ListView.class) : (ListView) (Object) new InternalAnchorListView(context, attributeSet);
    }

    /**
     * Delegates to the inner list's public getContextMenuInfo; the cast throws ClassCastException
     * if the refreshable view is any other list type.
     */
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "93304ce06271e2d5f098283267869c62", 4611686018427387904L, new Class[0], ContextMenu.ContextMenuInfo.class) ? (ContextMenu.ContextMenuInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "93304ce06271e2d5f098283267869c62", new Class[0], ContextMenu.ContextMenuInfo.class) : ((InternalAnchorListView) (Object) getRefreshableView()).getContextMenuInfo();
    }
}
