/*
 * Runs a countdown and reports it to a CountDownListener as days, hours, minutes and seconds left.
 * The caller sets the listener field and then calls start. Start cancels any running timer,
 * creates a CountDownTimerImpl that wraps the listener in a WeakReference, starts it and calls
 * onStart. The Android CountDownTimer then drives onTick, which splits the remaining milliseconds
 * into parts for onTick2, and onFinish, which forwards to onFinish2. Cancel stops the current
 * timer without clearing the field.
 */
package com.meituan.android.travel.utils;

import android.os.CountDownTimer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class CountDownController {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read only when start builds a timer, so it must be set before start; changing it later does
     * not affect a timer that is already running.
     */
    public CountDownListener listener;
    /**
     * The one timer this controller owns. It stays null until the first start, start replaces it
     * and cancel stops it.
     */
    private CountDownTimerImpl timer;

    public interface CountDownListener {

        void onStart();

        void onTick2(long daysLeft, long hoursLeft, long minutesLeft, long secondsLeft);

        void onFinish2();
    }

    private static final class CountDownTimerImpl extends CountDownTimer {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak so that the timer does not keep the listener alive; once the listener is collected,
         * ticks and the finish call are dropped silently.
         */
        WeakReference<CountDownListener> listenerRef;

        public CountDownTimerImpl(long millisInFuture, long countDownInterval, CountDownListener listener) {
            super(millisInFuture, countDownInterval);
            if (PatchProxy.isSupport(new Object[]{new Long(millisInFuture), new Long(countDownInterval), listener}, this, changeQuickRedirect, false, "2a7f15776e412734ff2ed896aec28105", 6917529027641081856L, new Class[]{Long.TYPE, Long.TYPE, CountDownListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millisInFuture), new Long(countDownInterval), listener}, this, changeQuickRedirect, false, "2a7f15776e412734ff2ed896aec28105", new Class[]{Long.TYPE, Long.TYPE, CountDownListener.class}, Void.TYPE);
                return;
            }
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public final void onFinish() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b556f6eac9ba8248c34a6a877af302c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b556f6eac9ba8248c34a6a877af302c8", new Class[0], Void.TYPE);
            } else if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onFinish2();
            }
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            if (PatchProxy.isSupport(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "65ea1d19bd9481c810212679280a255e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, "65ea1d19bd9481c810212679280a255e", new Class[]{Long.TYPE}, Void.TYPE);
                return;
            }
            // Each unit is the total in that unit minus what the next larger unit already covers,
            // rounded down. For 90,061,000 ms: days is 1, hours is 25 minus 24 = 1, minutes is
            // 1501 minus 1500 = 1 and seconds is 90061 minus 90060 = 1.
            long daysLeft = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
            long hoursLeft = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished));
            long minutesLeft = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished));
            long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
            if (this.listenerRef != null && this.listenerRef.get() != null) {
                this.listenerRef.get().onTick2(daysLeft, hoursLeft, minutesLeft, secondsLeft);
            }
        }
    }

    public final void start(long millisInFuture, long countDownInterval) {
        if (PatchProxy.isSupport(new Object[]{new Long(millisInFuture), new Long(countDownInterval)}, this, changeQuickRedirect, false, "dac7a12e422c0374c7534b1af4476c50", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(millisInFuture), new Long(countDownInterval)}, this, changeQuickRedirect, false, "dac7a12e422c0374c7534b1af4476c50", new Class[]{Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Cancelling first keeps only one timer ticking, so a repeated start restarts the
        // countdown instead of running two side by side.
        if (this.timer != null) {
            this.timer.cancel();
        }
        this.timer = new CountDownTimerImpl(millisInFuture, countDownInterval, this.listener);
        CountDownTimerImpl countDownTimerImpl = this.timer;
        // This second dispatch check covers the timer's own start step; when it takes over,
        // neither the timer's start nor onStart runs here.
        if (PatchProxy.isSupport(new Object[0], countDownTimerImpl, CountDownTimerImpl.changeQuickRedirect, false, "aa4aff96c0c5411c676244706f391ff8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], countDownTimerImpl, CountDownTimerImpl.changeQuickRedirect, false, "aa4aff96c0c5411c676244706f391ff8", new Class[0], Void.TYPE);
            return;
        }
        countDownTimerImpl.start();
        // If the listener was null or has already been collected, the timer still runs but onStart
        // is skipped.
        if (countDownTimerImpl.listenerRef != null && countDownTimerImpl.listenerRef.get() != null) {
            countDownTimerImpl.listenerRef.get().onStart();
        }
    }

    public CountDownController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23b4f6e8f8dd6d2b38c4474514ccd57d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23b4f6e8f8dd6d2b38c4474514ccd57d", new Class[0], Void.TYPE);
        }
    }

    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "291d7ac1a11b2e7a3d9d2c0ac46c62fe", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "291d7ac1a11b2e7a3d9d2c0ac46c62fe", new Class[0], Void.TYPE);
        } else if (this.timer != null) {
            this.timer.cancel();
        }
    }
}
