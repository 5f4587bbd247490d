/*
 * Maps each error from a pay-status call to a retry signal. A PayStatusRetryException yields a
 * timer that fires after the delay it carries. Any other Throwable is re-emitted as an error,
 * which ends the waiting. A single shared instance is created at class load and returned by
 * getInstance.
 */
package com.meituan.android.travel.buy.ticket.model;

import com.meituan.android.travel.utils.TravelLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public final class PayStatusRetryHandler implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PayStatusRetryHandler INSTANCE;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "0db39c3960ae179ad18be436e4796275", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "0db39c3960ae179ad18be436e4796275", new Class[0], Void.TYPE);
        } else {
            INSTANCE = new PayStatusRetryHandler();
        }
    }

    /**
     * obj must be a Throwable; any other type throws ClassCastException at the cast.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "fca83d8d8b76da08ab48440392a5584a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "fca83d8d8b76da08ab48440392a5584a", new Class[]{Object.class}, Object.class);
        }
        Throwable e = (Throwable) obj;
        // A second redirect check, keyed on TravelTicketSubmitModel.RetryDelayFunc, lets that
        // class's redirect supply the Observable instead of the logic below.
        if (PatchProxy.isSupport(new Object[]{e}, null, TravelTicketSubmitModel.RetryDelayFunc.changeQuickRedirect, true, "3db5aac0fe1d4543a265265822e4d58a", 4611686018427387904L, new Class[]{Throwable.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{e}, null, TravelTicketSubmitModel.RetryDelayFunc.changeQuickRedirect, true, "3db5aac0fe1d4543a265265822e4d58a", new Class[]{Throwable.class}, Observable.class);
        }
        if (e instanceof TravelTicketSubmitModel.PayStatusRetryException) {
            // Example: a retryInterval of 2000 gives a 2000 ms timer, while 0 or -300 both become
            // 500 ms.
            long retryDelay = ((TravelTicketSubmitModel.PayStatusRetryException) e).retryInterval;
            // fall back to 500 ms when no positive delay is given
            if (retryDelay <= 0L) {
                retryDelay = 500L;
            }
            TravelLog.logInfo("TravelTicketSubmitModel", "paystatus: wait for " + retryDelay + "ms to retry");
            // The timer emits once after the delay. onBackpressureDrop discards that tick if
            // downstream has no demand at that moment.
            return Observable.timer(retryDelay, TimeUnit.MILLISECONDS).onBackpressureDrop();
        }
        // Errors of any other type are passed on unchanged, so the caller sees the original
        // Throwable.
        return Observable.error(e);
    }

    public static Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e88ed6cf40f1e018df899501115db8b7", 4611686018427387904L, new Class[0], Func1.class)) {
            return (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e88ed6cf40f1e018df899501115db8b7", new Class[0], Func1.class);
        } else {
            return INSTANCE;
        }
    }
}
