/*
 * Tracks whether a category page is reached after a jump and reports the outcome once per watch.
 * scheduleMonitor marks a key pending and posts a timeout task 10 seconds ahead on a dedicated
 * handler thread, tagged by category id. reportImmediately, called on arrival, swaps that task for
 * an immediate success task if the key is still pending. Each MonitorTask removes its key from
 * pendingKeys before reporting, so whichever task runs first reports and the other returns
 * silently. The handler and pendingKeys live in one lazily created JumpMonitorController, and
 * pendingKeys is only read or changed while holding the JumpMonitor class lock, which the static
 * synchronized methods and MonitorTask.run share.
 */
package com.meituan.android.travel.jumpmonitoring.jumpnative.homepage;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.travel.monitor.BaseMonitor;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.monitor.TravelNetLogInterceptor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.net.MonitorServiceProvider;

import java.util.HashSet;
import java.util.Set;

public final class JumpMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JumpMonitor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "61f931e0032834cfe41cda6074424e55", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "61f931e0032834cfe41cda6074424e55", new Class[0], Void.TYPE);
        }
    }

    // Reports a timeout (code 300) unless the category page reports its arrival within 10 seconds.
    public static synchronized void scheduleMonitor(Context context, long categoryId, String catKey) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(categoryId), catKey}, null, changeQuickRedirect, true, "17b0735ed1d60f2e2d105d08e26b863e", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(categoryId), catKey}, null, changeQuickRedirect, true, "17b0735ed1d60f2e2d105d08e26b863e", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(catKey)) {
            JumpMonitorController jumpMonitorController = JumpMonitorController.getInstance();
            Handler handler = jumpMonitorController.handler;
            Set set = jumpMonitorController.pendingKeys;
            // Handler matches tokens by identity, not equals, so the id string is interned to get
            // the same object on each call. This drops an earlier timeout for the same id, so a
            // repeated jump restarts the 10-second window instead of queuing a second task.
            handler.removeCallbacksAndMessages(String.valueOf(categoryId).intern());
            // Tagged with the interned id string so later calls for that id target it by token. uptimeMillis
            // stops in deep sleep, so the 10 seconds count only awake time.
            handler.postAtTime(new MonitorTask(context, categoryId, catKey, 300), String.valueOf(categoryId).intern(), SystemClock.uptimeMillis() + 10000);
            // Adding an already pending key changes nothing, so a single arrival clears it however
            // many jumps came before.
            set.add(catKey);
        }
    }

    /**
     * Does nothing unless the key is pending, so an arrival after the timeout has already
     * reported, or one that was never scheduled, is ignored.
     */
    public static synchronized void reportImmediately(Context context, long categoryId, String catKey) {
        if (PatchProxy.isSupport(new Object[]{context, new Long(categoryId), catKey}, null, changeQuickRedirect, true, "08b9fe0db85752fc1dc09f11f78f974f", 4611686018427387904L, new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Long(categoryId), catKey}, null, changeQuickRedirect, true, "08b9fe0db85752fc1dc09f11f78f974f", new Class[]{Context.class, Long.TYPE, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(catKey)) {
            JumpMonitorController jumpMonitorController = JumpMonitorController.getInstance();
            if (jumpMonitorController.pendingKeys.contains(catKey)) {
                Handler handler = jumpMonitorController.handler;
                handler.removeCallbacksAndMessages(String.valueOf(categoryId).intern());
                // The task is posted rather than run here so the report runs on the monitor
                // thread; the 200 task still rechecks pendingKeys there before reporting.
                handler.post(new MonitorTask(context, categoryId, catKey, 200));
            }
        }
    }

    public static synchronized void reset() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "11b2a141baa5c1a2d99cc5ca4fa6ca7b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "11b2a141baa5c1a2d99cc5ca4fa6ca7b", new Class[0], Void.TYPE);
        } else {
            JumpMonitorController jumpMonitorController = JumpMonitorController.getInstance();
            jumpMonitorController.pendingKeys.clear();
            // A null token removes every queued task for any id, so nothing already scheduled will
            // report.
            jumpMonitorController.handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the single monitor thread's handler and the pending key set, which only JumpMonitor's
     * methods and MonitorTask use.
     */
    private static final class JumpMonitorController {
        public static ChangeQuickRedirect changeQuickRedirect;

        private static JumpMonitorController instance;
        private Handler handler;
        private Set<String> pendingKeys;

        public static JumpMonitorController getInstance() {
            return lazyInstance();
        }

        public JumpMonitorController() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e693f429d8307894dcb1672be07029c0", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e693f429d8307894dcb1672be07029c0", new Class[0], Void.TYPE);
                return;
            }
            // The thread is started once per instance and never quit, so the singleton keeps one
            // live thread for as long as the process runs.
            HandlerThread handlerThread = new HandlerThread("JumpMonitorController");
            handlerThread.start();
            this.handler = new Handler(handlerThread.getLooper());
            this.pendingKeys = new HashSet<>();
        }

        /**
         * Synchronized on JumpMonitorController.class, a lock separate from JumpMonitor.class, so
         * two first callers cannot create two threads.
         */
        private static synchronized JumpMonitorController lazyInstance() {
            JumpMonitorController jumpMonitorController;
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "05be195134ca6738b4e45f41fd4b10d6", 4611686018427387904L, new Class[0], JumpMonitorController.class)) {
                jumpMonitorController = (JumpMonitorController) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "05be195134ca6738b4e45f41fd4b10d6", new Class[0], JumpMonitorController.class);
            } else {
                if (instance == null) {
                    instance = new JumpMonitorController();
                }
                jumpMonitorController = instance;
            }
            return jumpMonitorController;
        }
    }

    /**
     * One queued report. delayMs holds the code it was posted with: 300 from scheduleMonitor or
     * 200 from reportImmediately.
     */
    private static final class MonitorTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long categoryId;
        private int delayMs;
        private String catKey;
        private Context context;

        public MonitorTask(Context context, long categoryId, String catKey, int delayMs) {
            if (PatchProxy.isSupport(new Object[]{context, new Long(categoryId), catKey, new Integer(delayMs)}, this, changeQuickRedirect, false, "1afb9352af00767de1e5ee02c48db72a", 6917529027641081856L, new Class[]{Context.class, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, new Long(categoryId), catKey, new Integer(delayMs)}, this, changeQuickRedirect, false, "1afb9352af00767de1e5ee02c48db72a", new Class[]{Context.class, Long.TYPE, String.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            this.context = context;
            this.categoryId = categoryId;
            this.catKey = catKey;
            this.delayMs = delayMs;
        }

        @Override
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ca4f47915c31388bdbcd55aa5496221", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ca4f47915c31388bdbcd55aa5496221", new Class[0], Void.TYPE);
                return;
            }
            // The check and the removal happen together under the JumpMonitor lock, so a racing
            // 200 task and 300 task for the same key cannot both pass.
            synchronized (JumpMonitor.class) {
                Set set = JumpMonitorController.getInstance().pendingKeys;
                if (!set.contains(catKey)) {
                    return;
                }
                set.remove(catKey);
            }
            // Reporting happens outside the lock, and catKey and delayMs, which is 200 or 300, go
            // to the monitor service's pv3.
            MonitorServiceProvider.getMonitorService(context).pv3(0L, catKey, 0, 1, delayMs, 0, 0, 0, null);
            // Only a timeout also raises a MONITOR_N8_JUMP event, labelled key_id (for example
            // trip.category.park_5 for id 5), using the net log rule found for v3/trip/cate/home.
            if (delayMs == 300) {
                TravelNetLogInterceptor.MonitorRule rule = TravelNetLogInterceptor.findRule("v3/trip/cate/home");
                TravelMonitor.reportEventDirect(BaseMonitor.EventType.MONITOR_N8_JUMP, "\u5468\u8fb9\u6e38\u9996\u9875", catKey + "_" + categoryId, rule.build());
            }
        }
    }
}
