/*
 * Carries one TravelScrollTabView.TabItem as a BaseAction so a single tab can be passed along as a
 * typed action; the constructor stores the item in data unchanged, and null is accepted.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.widgets.TravelScrollTabView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScrollTabAction extends BaseAction<TravelScrollTabView.TabItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelScrollTabView.TabItem data;

    public ScrollTabAction(TravelScrollTabView.TabItem data2) {
        // A call claimed by PatchProxy.isSupport is handed to accessDispatch and returns before
        // the item is stored.
        if (PatchProxy.isSupport(new Object[]{data2}, this, changeQuickRedirect, false, "3842685fff9d185e117480f9e6da7323", 6917529027641081856L, new Class[]{TravelScrollTabView.TabItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data2}, this, changeQuickRedirect, false, "3842685fff9d185e117480f9e6da7323", new Class[]{TravelScrollTabView.TabItem.class}, Void.TYPE);
            return;
        }
        this.data = data2;
    }
}
