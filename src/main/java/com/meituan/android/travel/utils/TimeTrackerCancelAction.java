/*
 * Runs when a stream from TimeTracker.observer is unsubscribed, and stops the tracker's shared
 * countdown.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeTrackerCancelAction implements rx.functions.Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TimeTracker timeTracker;

    public TimeTrackerCancelAction(TimeTracker timeTracker) {
        this.timeTracker = timeTracker;
    }

    // Stops the countdown and detaches its listener
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0111d928ec452bd236169705dd415d4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0111d928ec452bd236169705dd415d4c", new Class[0], Void.TYPE);
            return;
        }
        // The controller is shared, so this stops the countdown for every stream of the same
        // tracker; the next TimeTrackerStartAction installs a fresh listener.
        this.timeTracker.countDownController.cancel();
        this.timeTracker.countDownController.listener = null;
    }
}
