/*
 * Pull-to-refresh list whose refreshable view is a pinned-header list. createListView supplies the
 * inner InternalPinnedHeaderListView, which adds the loading footer mLvFooterLoadingFrame on its
 * first setAdapter and routes empty-view handling back out to the outer view. The outer
 * getContextMenuInfo reads the context menu info straight from that inner list. Each method first
 * offers its call to PatchProxy and skips its own body when a patch takes it.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PullToRefreshPinnedListView extends MTPullToRefreshListView {
    /**
     * Static patch hook for the outer class; the inner class declares its own hook of the same
     * name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PullToRefreshPinnedListView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ff4678673b3e0fcfe43601579ed48836", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ff4678673b3e0fcfe43601579ed48836", new Class[]{Context.class}, void.class);
        }
    }

    @Override
    public ListView createListView(Context context, AttributeSet attrs) {
        // Returning the inner subclass is what the cast in getContextMenuInfo and the empty-view
        // routing below rely on; a list of another type here would make that cast throw
        // ClassCastException.
        return PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1196256f22159178c1887b72bb08d71a", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, ListView.class) ? (ListView) PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "1196256f22159178c1887b72bb08d71a", new Class[]{Context.class, AttributeSet.class}, ListView.class) : new InternalPinnedHeaderListView(context, attrs);
    }

    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2a391d25dca0a77b471f5cd73bc5fce", 4611686018427387904L, new Class[0], ContextMenu.ContextMenuInfo.class)) {
            return (ContextMenu.ContextMenuInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2a391d25dca0a77b471f5cd73bc5fce", new Class[0], ContextMenu.ContextMenuInfo.class);
        }
        // Works only while getRefreshableView returns the list built by createListView.
        return ((InternalPinnedHeaderListView) getRefreshableView()).getContextMenuInfo();
    }

    class InternalPinnedHeaderListView extends PinnedHeaderListView implements EmptyViewMethodAccessor {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Guards against adding the loading footer more than once across repeated setAdapter
         * calls.
         */
        private boolean footerAdded;

        public InternalPinnedHeaderListView(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (PatchProxy.isSupport(new Object[]{PullToRefreshPinnedListView.this, context, attrs}, this, changeQuickRedirect, false, "f5205db1e0c5addca63ea3e38170c810", 6917529027641081856L, new Class[]{PullToRefreshPinnedListView.class, Context.class, AttributeSet.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{PullToRefreshPinnedListView.this, context, attrs}, this, changeQuickRedirect, false, "f5205db1e0c5addca63ea3e38170c810", new Class[]{PullToRefreshPinnedListView.class, Context.class, AttributeSet.class}, void.class);
            } else {
                // Only reached when no patch handles the constructor; on the patched path the
                // field keeps Java's default of false anyway.
                footerAdded = false;
            }
        }

        /**
         * Overridden only to widen access from protected to public, so the outer
         * getContextMenuInfo can call it; the result is the list's own.
         */
        @Override
        public ContextMenu.ContextMenuInfo getContextMenuInfo() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d34b4f84c14ed2f9a67c8b9c09e898a6", 4611686018427387904L, new Class[0], ContextMenu.ContextMenuInfo.class) ? (ContextMenu.ContextMenuInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d34b4f84c14ed2f9a67c8b9c09e898a6", new Class[0], ContextMenu.ContextMenuInfo.class) : super.getContextMenuInfo();
        }

        @Override
        public void setAdapter(ListAdapter adapter) {
            if (PatchProxy.isSupport(new Object[]{adapter}, this, changeQuickRedirect, false, "0d066e28536675c3d6c9943d22aba671", 4611686018427387904L, new Class[]{ListAdapter.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{adapter}, this, changeQuickRedirect, false, "0d066e28536675c3d6c9943d22aba671", new Class[]{ListAdapter.class}, Void.TYPE);
                return;
            }
            if (!footerAdded) {
                // The footer goes in before super.setAdapter so the adapter handed to the list is
                // set up with it, as a non-selectable view with no data object. Example:
                // setAdapter(a) then setAdapter(b) adds the footer once, during the first call.
                this.addFooterView(mLvFooterLoadingFrame, null, false);
                footerAdded = true;
            }
            super.setAdapter(adapter);
        }

        @Override
        public void setEmptyView(View emptyView) {
            if (PatchProxy.isSupport(new Object[]{emptyView}, this, changeQuickRedirect, false, "4ba54be40d670965c78aa74966db0fc9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{emptyView}, this, changeQuickRedirect, false, "4ba54be40d670965c78aa74966db0fc9", new Class[]{View.class}, Void.TYPE);
            } else {
                // Sends the empty view to the outer pull-to-refresh view rather than keeping it on
                // the list, so the outer view decides how it is placed.
                PullToRefreshPinnedListView.this.setEmptyView(emptyView);
            }
        }

        /**
         * Entry point from EmptyViewMethodAccessor that reaches ListView's own setEmptyView;
         * calling setEmptyView here instead would loop back to the outer view.
         */
        public void setEmptyViewInternal(View emptyView) {
            if (PatchProxy.isSupport(new Object[]{emptyView}, this, changeQuickRedirect, false, "f3259f1036615945599eadf565a15451", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{emptyView}, this, changeQuickRedirect, false, "f3259f1036615945599eadf565a15451", new Class[]{View.class}, Void.TYPE);
            } else {
                super.setEmptyView(emptyView);
            }
        }
    }

}
