/*
 * Exposes a countdown as an RxJava stream of TimeRecord values. observer wraps one shared
 * PublishSubject: subscribing runs TimeTrackerStartAction, which starts the shared
 * CountDownController, and unsubscribing runs TimeTrackerCancelAction, which cancels it. The
 * tracker owns both the subject and the controller, so every stream that observer returns from one
 * tracker shares them.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TimeTracker {

    public static ChangeQuickRedirect changeQuickRedirect;

    CountDownController countDownController;

    public rx.subjects.PublishSubject<TimeRecord> recordSubject;

    /**
     * Carries the four values of one countdown tick, copied unchanged from the listener callback.
     */
    public static final class TimeRecord {

        public long startTime;

        public long endTime;

        public long duration;

        public long offset;

        TimeRecord(long startTime, long endTime, long duration, long offset) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.duration = duration;
            this.offset = offset;
        }
    }

    public TimeTracker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2fb81d3334ec4b2f6c30e1e105c601a1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2fb81d3334ec4b2f6c30e1e105c601a1", new Class[0], Void.TYPE);
            return;
        }
        // Once the countdown finishes the subject has completed, and a PublishSubject then only
        // signals completion to any later subscriber.
        this.recordSubject = rx.subjects.PublishSubject.create();
        this.countDownController = new CountDownController();
    }

    /**
     * The ticks of a countdown of millisInFuture, one every countDownInterval: it starts when
     * subscribed and stops when unsubscribed, and completes when the countdown finishes.
     */
    public rx.Observable<TimeRecord> observer(long millisInFuture, long countDownInterval) {
        return this.recordSubject.doOnSubscribe(new TimeTrackerStartAction(this, millisInFuture, countDownInterval)).doOnUnsubscribe(new TimeTrackerCancelAction(this));
    }
}
