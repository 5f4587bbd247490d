/*
 * Carries a target uri from the entry view's click to DetailQaPresenter.onEvent, which opens it
 * when it is not empty.
 */
package com.meituan.android.travel.qa.deal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UriAction extends com.meituan.android.ripperweaver.action.BaseAction<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private field that the presenter reads directly after casting the event.
     */
    String uri;

    public UriAction(String uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, this, changeQuickRedirect, false, "6cb9e8d557125f84c949bf25fc16ed84", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{uri}, this, changeQuickRedirect, false, "6cb9e8d557125f84c949bf25fc16ed84", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.uri = uri;
    }
}
