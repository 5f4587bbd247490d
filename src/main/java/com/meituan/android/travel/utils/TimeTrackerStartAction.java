/*
 * Runs when a stream from TimeTracker.observer is subscribed. It points the tracker's
 * CountDownController at the tracker's subject and starts it with the two values given to
 * observer. Ticks become TimeRecord values pushed with onNext, the finish completes the subject,
 * and onStart is ignored.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeTrackerStartAction implements rx.functions.Action0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final TimeTracker timeTracker;

    /**
     * Receives observer's millisInFuture and is passed to start as its first argument.
     */
    public final long startTime;

    /**
     * Receives observer's countDownInterval and is passed to start as its second argument.
     */
    public final long endTime;

    public TimeTrackerStartAction(TimeTracker timeTracker, long startTime, long endTime) {
        this.timeTracker = timeTracker;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    // Forwards countdown ticks and completion to the tracker's subject, then starts the countdown
    public final void call() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa3dd1af45a8ad09fa3d95f2361c9f34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa3dd1af45a8ad09fa3d95f2361c9f34", new Class[0], Void.TYPE);
            return;
        }
        // The controller holds one listener, so a second subscription replaces the first one's;
        // both push into the same subject.
        this.timeTracker.countDownController.listener = new CountDownController.CountDownListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onStart() {
            }

            @Override
            public final void onTick2(long startTime, long endTime, long duration, long offset) {
                if (PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime), new Long(duration), new Long(offset)}, this, changeQuickRedirect, false, "471ea9222abd1fb866cb23836aefc16e", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(startTime), new Long(endTime), new Long(duration), new Long(offset)}, this, changeQuickRedirect, false, "471ea9222abd1fb866cb23836aefc16e", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                TimeTrackerStartAction.this.timeTracker.recordSubject.onNext(new TimeTracker.TimeRecord(startTime, endTime, duration, offset));
            }

            @Override
            public final void onFinish2() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6b998b1b8b78368d7c2a02815283f0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6b998b1b8b78368d7c2a02815283f0d", new Class[0], Void.TYPE);
                    return;
                }
                // Completing the subject ends the stream of every current subscriber at once.
                TimeTrackerStartAction.this.timeTracker.recordSubject.onCompleted();
            }
        };
        // The listener is set before start so that ticks from the very beginning reach the
        // subject.
        this.timeTracker.countDownController.start(this.startTime, this.endTime);
    }
}
