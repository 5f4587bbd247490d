/*
 * Collects monitoring events for one travel page and forwards them to the shared reporting helpers
 * in CollectionUtils2 and BaseMonitor. An instance is tied to a Context, a MonitorPage and a cache
 * key derived from the activity start time, all fixed at construction. Success/failure reports go
 * through reportEventWithTarget, which checks a Filter2 against the page before calling
 * reportEvent with the key as tag. Message reports skip that check and call the static
 * reportEventDirect with the page name. Every method first asks PatchProxy whether a replacement
 * is installed and, if so, dispatches to it and returns without running its own body.
 */
package com.meituan.android.travel.monitor;

import android.content.Context;
import android.util.Log;

import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class TravelMonitor extends BaseMonitor {
    /**
     * Passed to every PatchProxy.isSupport check in this class; a method runs its own body only
     * when that check returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept only so reportEventWithTarget can hand it to reportEvent; the message-only methods
     * never use it.
     */
    private Context context;
    /**
     * Built once in the constructor and sent as the tag of every filtered event, so all events
     * from one monitor share the same key.
     */
    private String cacheKey;

    /**
     * Public and reassignable; its name labels message reports, and the instance itself is what
     * each Filter2 must accept before a success/failure event is sent.
     */
    public MonitorPage page;

    /**
     * Stays null until the first putParam call; a repeated key replaces the earlier value.
     */
    private Map<String, String> params;

    public TravelMonitor(Context context, MonitorPage page, long activityStartTime) {
        // The PatchProxy check boxes the arguments, including the long as a Long, and if a
        // replacement handles the constructor the fields below are never set.
        if (PatchProxy.isSupport(new Object[]{context, page, new Long(activityStartTime)}, this, changeQuickRedirect, false, "eceaa96c768fac1ad2a156fa98e03be4", 6917529027641081856L, new Class[]{Context.class, MonitorPage.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, page, new Long(activityStartTime)}, this, changeQuickRedirect, false, "eceaa96c768fac1ad2a156fa98e03be4", new Class[]{Context.class, MonitorPage.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.context = context;
        this.page = page;
        // A start time of -1 means the caller has none, so it is read from CollectionUtils2 for
        // this context instead.
        if (activityStartTime == -1L) {
            activityStartTime = CollectionUtils2.getStartTime(context);
        }
        // The start time is turned into a decimal string before building the key, e.g. 12345
        // becomes "12345", so equal contexts with equal start times give equal keys.
        this.cacheKey = CollectionUtils2.buildCacheKey(context, String.valueOf(activityStartTime));
    }

    @Override
    public final int getPriority() {
        // Fixed priority value handed to BaseMonitor for this module.
        return 10;
    }

    @Override
    public final String getModuleName() {
        return "travel";
    }

    @Override
    public final boolean isDebugEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f49c005bcff6efc941e4cc78ad9fcb45", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f49c005bcff6efc941e4cc78ad9fcb45", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Debug state comes from CollectionUtils2, the same flag that decides whether a page
        // mismatch throws in reportEventWithTarget.
        return CollectionUtils2.isDebug();
    }

    public final void putParam(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "ed5cad604d864114f5effd2e56e7ff55", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "ed5cad604d864114f5effd2e56e7ff55", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The map is created lazily, so a monitor that never stores params never allocates one.
        if (params == null) {
            params = new HashMap<String, String>();
        }
        params.put(key, value);
    }

    public final void reportCoreModules(String target, String message) {
        if (PatchProxy.isSupport(new Object[]{target, message}, this, changeQuickRedirect, false, "9c7017e92311321484a07abc3ee6aacd", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, message}, this, changeQuickRedirect, false, "9c7017e92311321484a07abc3ee6aacd", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The page name fills the target slot and the caller's target and message shift into the
        // message and tag slots; this event skips the Filter2 check.
        reportEventDirect(EventType.MONITOR_CORE_MODULES_SHOW_INTEGRITY, page.name, target, message);
    }

    public final String coreModulesValue(String target) {
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "b46bee3dbe9b04b2f50686f4bb4bc7b1", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "b46bee3dbe9b04b2f50686f4bb4bc7b1", new Class[]{String.class}, String.class);
        }
        // Gives the key that reportCoreModules' event maps to; with a type key "k", page name
        // "home" and target "banner" the result is the fixed prefix followed by "_k_home_banner".
        return buildEventKey(EventType.MONITOR_CORE_MODULES_SHOW_INTEGRITY, page.name, target);
    }

    public final void reportEnterBuyOrder(boolean success, Filter2 filter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "330d54f2747f8fd311ce7a19b7abc701", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "330d54f2747f8fd311ce7a19b7abc701", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            return;
        }
        // Sent only if the filter accepts this page, tagged with the cache key.
        reportEventWithTarget(EventType.MONITOR_ENTER_BUY_ORDER_SUCCESS_RATE, success, filter);
    }

    public final void reportClientVerify(boolean success, Filter2 filter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "11e497e72a8a7c702aaf85bd04e82517", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "11e497e72a8a7c702aaf85bd04e82517", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            return;
        }
        reportEventWithTarget(EventType.MONITOR_BUY_ORDER_CLIENT_VERIFY_SUCCESS_RATE, success, filter);
        // Failures send a second event of the same type carrying the params gathered through
        // putParam; params may still be null here if putParam was never called.
        if (!success) {
            String message = new MonitorTypes.Builder()
                    .params(params)
                    .build();
            // The same filter string used as the target of the success-rate event, so both events
            // can be matched by target.
            String target = filter.toString();
            // reports the collected params of the failed verification
            if (PatchProxy.isSupport(new Object[]{target, message}, this, changeQuickRedirect, false, "a5714b79eda15c40249ef94d2a5e62ff", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{target, message}, this, changeQuickRedirect, false, "a5714b79eda15c40249ef94d2a5e62ff", new Class[]{String.class, String.class}, Void.TYPE);
            } else {
                // The page name goes in the target slot, the filter string in the message slot and
                // the built params in the tag slot.
                reportEventDirect(EventType.MONITOR_BUY_ORDER_CLIENT_VERIFY_SUCCESS_RATE, page.name, target, message);
            }
        }
    }

    public final void reportServerVerify(boolean success, Filter2 filter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "3d0016913e6d9645f8c9e67eee0d99e4", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "3d0016913e6d9645f8c9e67eee0d99e4", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            return;
        }
        // Unlike client verification, a server failure sends no params here; callers add detail
        // with reportServerVerifyMessage.
        reportEventWithTarget(EventType.MONITOR_BUY_ORDER_SERVER_VERIFY_SUCCESS_RATE, success, filter);
    }

    public final void reportServerVerifyMessage(String target, String message) {
        if (PatchProxy.isSupport(new Object[]{target, message}, this, changeQuickRedirect, false, "86eb25ed9f6379921add82ca18072197", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, message}, this, changeQuickRedirect, false, "86eb25ed9f6379921add82ca18072197", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Sends its message without any Filter2 check, so it is reported whatever page the target
        // belongs to.
        reportEventDirect(EventType.MONITOR_BUY_ORDER_SERVER_VERIFY_SUCCESS_RATE, page.name, target, message);
    }

    public final void reportAdShow(boolean success, Filter2 filter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "5f89b007a1d2aa9e59e6bc35fb240803", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "5f89b007a1d2aa9e59e6bc35fb240803", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            return;
        }
        // Filtered success/failure event for whether an ad or operation slot was shown.
        reportEventWithTarget(EventType.MONITOR_AD_OPERATION_SHOW_INTEGRITY, success, filter);
    }

    public final void reportAdShowMessage(String target, String message) {
        if (PatchProxy.isSupport(new Object[]{target, message}, this, changeQuickRedirect, false, "6bd72ecc7316151f7c3ee37e288ee318", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, message}, this, changeQuickRedirect, false, "6bd72ecc7316151f7c3ee37e288ee318", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // Unfiltered companion to reportAdShow for passing a free-form message under the same
        // event type.
        reportEventDirect(EventType.MONITOR_AD_OPERATION_SHOW_INTEGRITY, page.name, target, message);
    }

    public final void reportAdJump(boolean success, Filter2 filter) {
        if (PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "54871508565d83426b96755736007857", 4611686018427387904L, new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "54871508565d83426b96755736007857", new Class[]{Boolean.TYPE, Filter2.class}, Void.TYPE);
            return;
        }
        // Filtered success/failure event for whether a jump from an ad or operation slot worked.
        reportEventWithTarget(EventType.MONITOR_AD_OPERATION_JUMP_SUCCESS_RATE, success, filter);
    }

    public final void reportAdJumpMessage(String target, String message) {
        if (PatchProxy.isSupport(new Object[]{target, message}, this, changeQuickRedirect, false, "c6b4ba3e8c7aa61a7be24fffa203689a", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, message}, this, changeQuickRedirect, false, "c6b4ba3e8c7aa61a7be24fffa203689a", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        reportEventDirect(EventType.MONITOR_AD_OPERATION_JUMP_SUCCESS_RATE, page.name, target, message);
    }

    /**
     * Shared path for every boolean report: the filter decides whether the event belongs to this
     * page, and only then is it sent with the stored context and cache key.
     */
    void reportEventWithTarget(EventType type, boolean success, Filter2 filter) {
        if (PatchProxy.isSupport(new Object[]{type, new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "3c1f9914a31b00c8acd8ed64b5603e45", 4611686018427387904L, new Class[]{EventType.class, Boolean.TYPE, Filter2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, new Byte(success ? (byte) 1 : (byte) 0), filter}, this, changeQuickRedirect, false, "3c1f9914a31b00c8acd8ed64b5603e45", new Class[]{EventType.class, Boolean.TYPE, Filter2.class}, Void.TYPE);
            return;
        }
        // A filter that rejects the page stops the report; in debug builds this throws so the
        // mismatch is seen at once, while in other builds the event is dropped silently.
        if (!filter.accept(page)) {
            if (CollectionUtils2.isDebug()) {
                // Unchecked, so it propagates out of whichever public report method the caller
                // used.
                throw new RuntimeException("页面名称不匹配");
            }
        } else {
            // The filter's toString becomes the target, the page name the message and the cache
            // key the tag.
            reportEvent(context, type, success, filter.toString(), page.name, cacheKey);
        }
    }

    @Override
    public final void reportEvent(Context context, EventType type, boolean success, String target, String message, String tag) {
        if (PatchProxy.isSupport(new Object[]{context, type, new Byte(success ? (byte) 1 : (byte) 0), target, message, tag}, this, changeQuickRedirect, false, "536bed0fe75759faf1bab256eb650bcf", 4611686018427387904L, new Class[]{Context.class, EventType.class, Boolean.TYPE, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, type, new Byte(success ? (byte) 1 : (byte) 0), target, message, tag}, this, changeQuickRedirect, false, "536bed0fe75759faf1bab256eb650bcf", new Class[]{Context.class, EventType.class, Boolean.TYPE, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // With no replacement installed this does exactly what BaseMonitor.reportEvent does.
            super.reportEvent(context, type, success, target, message, tag);
        }
    }

    public static String buildEventKey(EventType type, String target, String message) {
        if (PatchProxy.isSupport(new Object[]{type, target, message}, null, changeQuickRedirect, true, "0c69b3c54979933a6c2ce5bd1f9070f9", 4611686018427387904L, new Class[]{EventType.class, String.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{type, target, message}, null, changeQuickRedirect, true, "0c69b3c54979933a6c2ce5bd1f9070f9", new Class[]{EventType.class, String.class, String.class}, String.class);
        }
        // Joins the type's key, target and message with underscores after a fixed prefix; nulls
        // are appended as the text "null" by string concatenation.
        return "度假_" + type.key + "_" + target + "_" + message;
    }

    public static TravelMonitor create(Context context, MonitorPage page, long activityStartTime) {
        if (PatchProxy.isSupport(new Object[]{context, page, new Long(activityStartTime)}, null, changeQuickRedirect, true, "58694c34c7f2f52b5f07bfcfa4587b0d", 4611686018427387904L, new Class[]{Context.class, MonitorPage.class, Long.TYPE}, TravelMonitor.class)) {
            return (TravelMonitor) PatchProxy.accessDispatch(new Object[]{context, page, new Long(activityStartTime)}, null, changeQuickRedirect, true, "58694c34c7f2f52b5f07bfcfa4587b0d", new Class[]{Context.class, MonitorPage.class, Long.TYPE}, TravelMonitor.class);
        }
        // Static factory with the same -1 start-time rule as the constructor.
        return new TravelMonitor(context, page, activityStartTime);
    }

    public static void reportActivityJump(String target, String message, String tag) {
        if (PatchProxy.isSupport(new Object[]{target, message, tag}, null, changeQuickRedirect, true, "33fd03a9bf85439d603df1cca2da4008", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, message, tag}, null, changeQuickRedirect, true, "33fd03a9bf85439d603df1cca2da4008", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Static, so it works without a monitor instance or page; all three strings are passed
        // through unchanged.
        reportEventDirect(EventType.ACTIVITY_JUMP, target, message, tag);
    }

    public static void reportEventDirect(EventType type, String target, String message, String tag) {
        if (PatchProxy.isSupport(new Object[]{type, target, message, tag}, null, changeQuickRedirect, true, "36829389d4e471538622ed5f3bcae77d", 4611686018427387904L, new Class[]{EventType.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type, target, message, tag}, null, changeQuickRedirect, true, "36829389d4e471538622ed5f3bcae77d", new Class[]{EventType.class, String.class, String.class, String.class}, Void.TYPE);
        } else {
            // Sends straight to CollectionUtils2 with no filter, cache key or context; every
            // message-style method in this class ends here.
            CollectionUtils2.report(type, target, message, tag);
        }
    }

    public static String errorMessage(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, true, "af0558264266b049585210d1fa65ca88", 4611686018427387904L, new Class[]{Throwable.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, true, "af0558264266b049585210d1fa65ca88", new Class[]{Throwable.class}, String.class);
        }
        // A non-null throwable gives an underscore followed by its message, so a message "timeout"
        // yields "_timeout"; a null throwable gives an empty string.
        String message = throwable != null ? "_" + throwable.getMessage() : "";
        if (message.startsWith("error")) {
            message = throwable.toString() + "\n" + Log.getStackTraceString(throwable);
        }
        return message;
    }
}
