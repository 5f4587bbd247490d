/*
 * Runnable that carries one module's load result from postLoadState() through the main-thread
 * handler to BaseLoadModel.dispatchLoadState().
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadStateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured at creation and passed unchanged to dispatchLoadState; a non-null error makes the
     * result ERROR whatever empty holds.
     */
    private final BaseLoadModel model;
    private final Throwable error;
    private final boolean empty;

    public LoadStateTask(BaseLoadModel model, Throwable error, boolean empty) {
        this.model = model;
        this.error = error;
        this.empty = empty;
    }

    /**
     * Static factory used by postLoadState(); arguments come in (model, error, empty) order.
     */
    public static Runnable create(BaseLoadModel model, Throwable error, boolean empty) {
        if (PatchProxy.isSupport(new Object[]{model, error, Byte.valueOf(empty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e0014525511ed830121143b2ad873f6a", 4611686018427387904L, new Class[]{BaseLoadModel.class, Throwable.class, Boolean.TYPE}, Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[]{model, error, Byte.valueOf(empty ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e0014525511ed830121143b2ad873f6a", new Class[]{BaseLoadModel.class, Throwable.class, Boolean.TYPE}, Runnable.class);
        }
        return new LoadStateTask(model, error, empty);
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7de0b31d83000fb8b22c21582aa8b5b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7de0b31d83000fb8b22c21582aa8b5b6", new Class[0], Void.TYPE);
        } else {
            // Runs on the handler's looper, which BaseLoadModel binds to the main thread.
            BaseLoadModel.dispatchLoadState(this.model, this.error, this.empty);
        }
    }
}
