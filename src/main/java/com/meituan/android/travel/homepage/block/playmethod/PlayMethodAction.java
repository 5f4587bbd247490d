/*
 * Wraps a PlayMethod payload in a BaseAction typed to PlayMethod. The payload is stored only when
 * PatchProxy does not take over the constructor.
 */
package com.meituan.android.travel.homepage.block.playmethod;

import com.meituan.android.ripperweaver.action.BaseAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayMethodAction extends BaseAction<PlayMethod> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private PlayMethod playMethod;

    public PlayMethodAction(PlayMethod playMethod) {
        if (PatchProxy.isSupport(new Object[]{playMethod}, this, changeQuickRedirect, false, "c3ed45830f0e4a7de623cc76dac4cb8f", 6917529027641081856L, new Class[]{PlayMethod.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{playMethod}, this, changeQuickRedirect, false, "c3ed45830f0e4a7de623cc76dac4cb8f", new Class[]{PlayMethod.class}, Void.TYPE);
            // The early return skips the assignment when the call is dispatched, leaving
            // playMethod null.
            return;
        }
        this.playMethod = playMethod;
    }
}
