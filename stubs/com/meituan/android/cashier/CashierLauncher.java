// Stand-in for the larger app's cashier (pay is a host that is not rebuilt): a launch is kept,
// and the cashier answers the launching activity with the launch's request code, after the
// launch returns: RESULT_CANCELED (unpaid), or RESULT_OK only for a trade that a test's own call
// to markPaid marked paid.
package com.meituan.android.cashier;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CashierLauncher {

    /** One launch of the cashier. */
    public static final class Launch {
        public final String tradeNo;
        public final String payToken;
        public final int requestCode;

        Launch(String tradeNo, String payToken, int requestCode) {
            this.tradeNo = tradeNo;
            this.payToken = payToken;
            this.requestCode = requestCode;
        }
    }

    private static final List<Launch> LAUNCHES = Collections.synchronizedList(new ArrayList<Launch>());
    private static final Set<String> PAID = Collections.synchronizedSet(new HashSet<String>());

    private CashierLauncher() {
    }

    public static void launch(final Activity activity, String tradeNo, String payToken, final int requestCode) {
        LAUNCHES.add(new Launch(tradeNo, payToken, requestCode));
        final int resultCode = tradeNo != null && PAID.contains(tradeNo) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                try {
                    Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onActivityResult.setAccessible(true);
                    onActivityResult.invoke(activity, requestCode, resultCode, null);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot answer the cashier launch", e);
                }
            }
        });
    }

    /** A test's own call: the trade counts as paid from now on. */
    public static void markPaid(String tradeNo) {
        PAID.add(tradeNo);
    }

    /** The launches so far, oldest first. */
    public static List<Launch> launches() {
        synchronized (LAUNCHES) {
            return new ArrayList<>(LAUNCHES);
        }
    }
}
