/*
 * Carries a GoodsEntry as a BaseAction so a single goods item can be passed along as a typed
 * action; the constructor stores the entry in data as given, without a copy or null check.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.SearchResultTabModel.GoodsEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemAction extends BaseAction<GoodsEntry> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GoodsEntry data;

    public ItemAction(GoodsEntry data2) {
        // A call claimed by PatchProxy.isSupport goes to accessDispatch and returns before data is
        // assigned.
        if (PatchProxy.isSupport(new Object[]{data2}, this, changeQuickRedirect, false, "d9104ca6ccfb20b5b5a850904f7b64d0", 6917529027641081856L, new Class[]{GoodsEntry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data2}, this, changeQuickRedirect, false, "d9104ca6ccfb20b5b5a850904f7b64d0", new Class[]{GoodsEntry.class}, Void.TYPE);
            return;
        }
        this.data = data2;
    }
}
