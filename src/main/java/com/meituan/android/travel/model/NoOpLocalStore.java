/*
 * A LocalStore that keeps nothing. isLocalValid returns false, local logs and returns null, and
 * store logs and discards its argument. CachedRequest uses it unless a patch supplies another
 * store, so isLocalValid on such requests reports false.
 */
package com.meituan.android.travel.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;

public final class NoOpLocalStore<DATA> implements LocalStore<DATA> {

    /**
     * patch flag for robust
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final DATA local() throws IOException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b6068dff7cd8feffb09e62a6ad29436", 4611686018427387904L, new Class[0], Object.class)) {
            return (DATA) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b6068dff7cd8feffb09e62a6ad29436", new Class[0], Object.class);
        }
        roboguice.util.Ln.v("NoRequestLocal", new Object[]{"no support local"});
        // Callers get null rather than an exception, although the signature allows IOException.
        return null;
    }

    @Override
    public final boolean isLocalValid() {
        // Always false and has no patch hook, so a caller that checks validity before reading
        // skips local.
        return false;
    }

    @Override
    public final void store(DATA data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "dc77f0ef780ac88c039e8028d21d758b", 4611686018427387904L, new Class[]{Object.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "dc77f0ef780ac88c039e8028d21d758b", new Class[]{Object.class}, void.class);
        } else {
            // The data is not kept; only a verbose log line is written.
            roboguice.util.Ln.v("NoRequestLocal", new Object[]{"no support store"});
        }
    }


    public NoOpLocalStore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9c3f9008caa68a650354c37de7aeb62", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9c3f9008caa68a650354c37de7aeb62", new Class[0], void.class);
        }
    }
}
