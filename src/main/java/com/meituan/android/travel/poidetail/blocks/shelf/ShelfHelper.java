package com.meituan.android.travel.poidetail.blocks.shelf;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds no state and has no members besides its constructor and the redirect field.
 */
public final class ShelfHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Apart from the PatchProxy redirect check, the constructor does nothing.
     */
    public ShelfHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8043786e8544778de942838d76a2eb8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8043786e8544778de942838d76a2eb8", new Class[0], Void.TYPE);
        }
    }

}
