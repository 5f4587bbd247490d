/*
 * Turns each throwable from an Rx stream into the Observable that decides what comes next. A
 * TicketBookOrderModel.PayStatusRetryException becomes a timer of its retryInterval, with 500 ms
 * used in place of zero or negative values; anything else becomes an error. One shared instance is
 * made in the static block and returned by getInstance(). PatchProxy may take over any method, and
 * call() checks it twice.
 */
package com.meituan.android.travel.buy.book.model;

import com.meituan.android.travel.utils.TravelLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.functions.Func1;

/**
 * Maps each error to a result built from it: only TicketBookOrderModel.PayStatusRetryException is given a delay
 * through rx.Observable.timer, and every other throwable goes to rx.Observable.error.
 */
public final class PayStatusRetryFunc implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PayStatusRetryFunc() {
    }

    private static PayStatusRetryFunc INSTANCE;
    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "27bf8f5699dff19478144e5970d1b838", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "27bf8f5699dff19478144e5970d1b838", new Class[0], Func1.class) : INSTANCE;
    }

    @Override
    public final Object call(Object obj) {
        Object result;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "f827656bb2b4b6ecf8dca2bdc3bbea48", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            result = PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "f827656bb2b4b6ecf8dca2bdc3bbea48", new Class[]{Object.class}, Object.class);
        } else {
            // The cast is unchecked: a non-Throwable argument throws ClassCastException here, once
            // the first redirect check has declined.
            Throwable throwable = (Throwable) obj;
            // A second redirect, keyed on TicketBookOrderModel.RetryWithDelay.changeQuickRedirect
            // rather than this class's own field, can supply the Observable in place of the type
            // test below.
            if (PatchProxy.isSupport(new Object[]{throwable}, null, TicketBookOrderModel.RetryWithDelay.changeQuickRedirect, true, "c97d8e7d80ead6d1d7d83f24cb379a80", 4611686018427387904L, new Class[]{Throwable.class}, rx.Observable.class)) {
                result = (rx.Observable) PatchProxy.accessDispatch(new Object[]{throwable}, null, TicketBookOrderModel.RetryWithDelay.changeQuickRedirect, true, "c97d8e7d80ead6d1d7d83f24cb379a80", new Class[]{Throwable.class}, rx.Observable.class);
            } else if (throwable instanceof TicketBookOrderModel.PayStatusRetryException) {
                // Pending pay status: retry after the given delay, 500 ms if none was set
                long retryDelay = ((TicketBookOrderModel.PayStatusRetryException) throwable).retryInterval;
                // Zero and negative intervals both fall back: retryInterval -1 gives 500, while
                // 1200 stays 1200 and logs "paystatus: wait for 1200ms to retry".
                if (retryDelay <= 0L) {
                    retryDelay = 500L;
                }
                TravelLog.logInfo("TravelTicketBookOrderModel", "paystatus: wait for " + retryDelay + "ms to retry");
                // Observable.timer emits a single 0L after the delay and then completes, on
                // RxJava's computation scheduler by default.
                result = rx.Observable.timer(retryDelay, TimeUnit.MILLISECONDS);
            } else {
                // Non-pending errors are passed to rx.Observable.error unchanged, with no delay and no log
                // line.
                result = rx.Observable.error(throwable);
            }
        }
        return result;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39e2e865f6794fc4f12be0123ce3f8dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39e2e865f6794fc4f12be0123ce3f8dc", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PayStatusRetryFunc();
        }
    }
}
