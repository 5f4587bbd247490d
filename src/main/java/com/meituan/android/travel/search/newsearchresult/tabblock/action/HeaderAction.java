/*
 * Carries a TabHeaderInfo as a BaseAction so tab header data can be passed along as a typed
 * action; the constructor keeps its argument in the public data field as given, with no copy or
 * null check.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.android.travel.search.newsearchresult.tabblock.SearchResultTabModel.TabHeaderInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderAction extends BaseAction<TabHeaderInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TabHeaderInfo data;

    public HeaderAction(TabHeaderInfo data2) {
        // When PatchProxy.isSupport claims the call, accessDispatch runs instead and the
        // assignment below is skipped.
        if (PatchProxy.isSupport(new Object[]{data2}, this, changeQuickRedirect, false, "f0369fe7d0997572cec9aa98b5bd763a", 6917529027641081856L, new Class[]{TabHeaderInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data2}, this, changeQuickRedirect, false, "f0369fe7d0997572cec9aa98b5bd763a", new Class[]{TabHeaderInfo.class}, Void.TYPE);
            return;
        }
        this.data = data2;
    }
}
