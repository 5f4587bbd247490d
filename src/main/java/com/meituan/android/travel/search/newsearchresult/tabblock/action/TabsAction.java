/*
 * Bundles a tab list with two integers, index and offset, into a TabsData and carries it as a
 * BaseAction, so the list and both numbers travel together as one typed action. Both classes only
 * store their arguments in public fields; nothing is validated or copied.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.widgets.TravelScrollTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TabsAction extends BaseAction<TabsAction.TabsData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabsData data;

    public TabsAction(TabsData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "8022647984b4cdd4ccbdeac2b6896ae8", 6917529027641081856L, new Class[]{TabsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "8022647984b4cdd4ccbdeac2b6896ae8", new Class[]{TabsData.class}, Void.TYPE);
            return;
        }
        this.data = data;
    }

    /**
     * Plain holder for the three values; index is never checked against tabs, so it may be
     * negative, past the end, or refer into a null list.
     */
    public static class TabsData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int index;
        public int offset;
        public List<TravelScrollTabView.TabItem> tabs;

        public TabsData(int index2, int offset2, List<TravelScrollTabView.TabItem> tabs2) {
            // new Integer boxes the two ints so they fit the Object[] argument array that
            // PatchProxy takes.
            if (PatchProxy.isSupport(new Object[]{new Integer(index2), new Integer(offset2), tabs2}, this, changeQuickRedirect, false, "3f372841c566b1d2d391b40071b3b7c3", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(index2), new Integer(offset2), tabs2}, this, changeQuickRedirect, false, "3f372841c566b1d2d391b40071b3b7c3", new Class[]{Integer.TYPE, Integer.TYPE, List.class}, Void.TYPE);
                return;
            }
            this.index = index2;
            this.offset = offset2;
            this.tabs = tabs2;
        }
    }
}
