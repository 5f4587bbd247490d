/*
 * An Action typed on String, though it sits in the event package, that stores one tab key in a
 * private field. The constructor assigns the key only when the patch hook does not take the call.
 */
package com.meituan.android.travel.destinationhomepage.block.guesslikeblock.event;

import com.meituan.android.ripperweaver.action.Action;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessLikeTabKeyEvent extends Action<String> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String tabKey;

    public GuessLikeTabKeyEvent(String tabKey2) {
        Object[] objArr = {tabKey2};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee4013a6c248dc724d383970f271be3d", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabKey2}, this, changeQuickRedirect, false, "ee4013a6c248dc724d383970f271be3d", new Class[]{String.class}, Void.TYPE);
            return;
        }
        this.tabKey = tabKey2;
    }
}
