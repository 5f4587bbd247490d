/*
 * Carries a GoodsEntry as a BaseAction, the same payload type as ItemAction, so a receiver can
 * only tell the two apart by the action class; data holds the entry exactly as passed in.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.SearchResultTabModel.GoodsEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemUpdateAction extends BaseAction<GoodsEntry> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public GoodsEntry data;

    public ItemUpdateAction(GoodsEntry data2) {
        // When PatchProxy.isSupport claims the call, accessDispatch handles it and data is not
        // assigned here.
        if (PatchProxy.isSupport(new Object[]{data2}, this, changeQuickRedirect, false, "38a1aea57076bc6ceec283b2e6b36f90", 6917529027641081856L, new Class[]{GoodsEntry.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data2}, this, changeQuickRedirect, false, "38a1aea57076bc6ceec283b2e6b36f90", new Class[]{GoodsEntry.class}, Void.TYPE);
            return;
        }
        this.data = data2;
    }
}
