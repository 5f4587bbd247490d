/*
 * An action that carries one search keyword, stored in the public keyword field rather than passed
 * through the BaseAction type argument.
 */
package com.meituan.android.travel.destinationsearch.action;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class QueryKeywordAction extends BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String keyword;

    public QueryKeywordAction(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "cc04de8b9949a37d6bbd390c9238550c", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "cc04de8b9949a37d6bbd390c9238550c", new Class[]{String.class}, Void.TYPE);
            // Returning here after a patched dispatch leaves keyword null, so readers of the
            // action must not assume it is set.
            return;
        }
        this.keyword = str;
    }
}
