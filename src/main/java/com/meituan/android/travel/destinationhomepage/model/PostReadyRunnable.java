package com.meituan.android.travel.destinationhomepage.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Task that only asks the model to push its module data when ready. It runs on whatever thread or
 * handler it is posted to.
 */
public final class PostReadyRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationHomepageModel model;

    public PostReadyRunnable(DestinationHomepageModel destinationHomepageModel) {
        this.model = destinationHomepageModel;
    }

    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26e3852f82d738c899e92253e379e55a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26e3852f82d738c899e92253e379e55a", new Class[0], Void.TYPE);
        } else {
            this.model.notifyIfReady();
        }
    }
}
