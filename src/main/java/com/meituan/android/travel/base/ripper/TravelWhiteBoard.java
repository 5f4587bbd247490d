/*
 * Collects values that were requested asynchronously and fires one callback once all of them have
 * arrived. While collecting is on, each key passed to requestData is registered in asyncValues
 * with a null placeholder. putValue wraps a matching value in a ValueHolder, then checks three
 * things: no placeholder is left, every ReadyCheck value reports ready, and isKeySetComplete
 * agrees. When all three hold, readyListener receives the map and collecting is switched off,
 * which empties the map. The debug log is static, so every instance writes to and resets the same
 * log.
 */
package com.meituan.android.travel.base.ripper;

import android.os.Bundle;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.travel.monitor.MonitorTypes.DefaultMonitorConfig;
import com.meituan.android.travel.utils.trace.LoganTracer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelWhiteBoard extends RipperModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every instance: each constructor resets it and getDebugInfo reads it.
     */
    private static DefaultMonitorConfig debugLog;
    /**
     * Notified from putValue when a round completes; may be null, in which case the round still
     * ends.
     */
    public ReadyListener readyListener;
    /**
     * When true, key registration, each putValue decision and round completion are written to
     * debugLog and LoganTracer.
     */
    public boolean debugEnabled;
    /**
     * Gates tracking: while false, requestData and putValue leave asyncValues untouched.
     */
    private boolean collecting;
    /**
     * Keys that are never tracked even while collecting; null means no key is ignored.
     */
    private List<String> ignoredKeys;
    /**
     * Maps each tracked key to its value; a null entry means requested but not yet delivered,
     * which allValuesReady treats as pending.
     */
    private Map<String, ValueHolder> asyncValues;

    /**
     * Lets a delivered value report that it is still incomplete, which keeps the round open;
     * readiness is only rechecked on the next tracked putValue.
     */
    public interface ReadyCheck {
        boolean isReady();
    }

    public interface ReadyListener {
        void onAllReady(Map<String, ValueHolder> map);
    }

    /**
     * Wrapping lets a delivered null stay distinct from the null placeholder of an undelivered
     * key.
     */
    public static final class ValueHolder {
        public Object value;

        public ValueHolder(Object obj) {
            this.value = obj;
        }
    }

    static {
        // When PatchProxy reports a redirect, static setup is delegated; otherwise the shared log
        // is created here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7c1bafa6c83f4a0afb1d2c29fe47c062", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7c1bafa6c83f4a0afb1d2c29fe47c062", new Class[0], Void.TYPE);
        } else {
            debugLog = new DefaultMonitorConfig();
        }
    }

    public TravelWhiteBoard() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ad179990978ed03523f06a49bdee4826", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ad179990978ed03523f06a49bdee4826", new Class[0], Void.TYPE);
            return;
        }
        this.collecting = false;
        this.debugEnabled = false;
        this.asyncValues = new HashMap();
        // Must run after asyncValues is created, because setCollecting clears the map.
        setCollecting(true);
        // Reset here regardless of the flag, because debugEnabled is still false when
        // setCollecting runs, so its own reset is skipped.
        debugLog.reset();
    }

    public final void requestData(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "87a097631282a8b01691d49762f54a78", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "87a097631282a8b01691d49762f54a78", new Class[]{String.class}, Void.TYPE);
            return;
        }
        super.requestData(str);
        // Re-requesting a key that already holds a value sets it back to a null placeholder, so
        // the round waits for that key again.
        addValidKey(str);
    }

    public final void requestData(String str, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{str, bundle}, this, changeQuickRedirect, false, "da2dc737e3a9e1c2ce82132f10a603af", 4611686018427387904L, new Class[]{String.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, bundle}, this, changeQuickRedirect, false, "da2dc737e3a9e1c2ce82132f10a603af", new Class[]{String.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.requestData(str, bundle);
        addValidKey(str);
    }

    /**
     * Registers str as pending only while collecting and only when ignoredKeys does not contain
     * it.
     */
    private void addValidKey(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "14defb6de6acdb8f581c80ee2fc63c11", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "14defb6de6acdb8f581c80ee2fc63c11", new Class[]{String.class}, Void.TYPE);
            return;
        }
        boolean isCollecting = this.collecting;
        List<String> ignored = this.ignoredKeys;
        boolean accepted;
        // Keys are tracked while collecting, unless they are in the ignore list
        if (PatchProxy.isSupport(new Object[]{str, Byte.valueOf(isCollecting ? (byte) 1 : 0), ignored}, this, changeQuickRedirect, false, "32a5dd41390f2fb62ea22548576bf0a3", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, List.class}, Boolean.TYPE)) {
            accepted = !((Boolean) PatchProxy.accessDispatch(new Object[]{str, Byte.valueOf(isCollecting ? (byte) 1 : 0), ignored}, this, changeQuickRedirect, false, "32a5dd41390f2fb62ea22548576bf0a3", new Class[]{String.class, Boolean.TYPE, List.class}, Boolean.TYPE)).booleanValue();
        } else {
            accepted = isCollecting && (ignored == null || !ignored.contains(str));
        }
        if (accepted) {
            this.asyncValues.put(str, null);
            if (this.debugEnabled) {
                debugLog.append("addKey " + str);
                LoganTracer.writeLog("TravelWhiteBoard", "addAsyncDataValidKey", str);
            }
        }
    }

    /**
     * Always stores through the base model first; tracking happens only while collecting, and only
     * for keys registered by requestData or accepted by isAsyncKey.
     */
    public final void putValue(String str, Object obj) {
        if (PatchProxy.isSupport(new Object[]{str, obj}, this, changeQuickRedirect, false, "e8a57b212a013f5424806ee53c45eadc", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, obj}, this, changeQuickRedirect, false, "e8a57b212a013f5424806ee53c45eadc", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        super.putValue(str, obj);
        if (PatchProxy.isSupport(new Object[]{str, obj}, this, changeQuickRedirect, false, "19f5328ebbc011e9ae9493d36beedcb0", 4611686018427387904L, new Class[]{String.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, obj}, this, changeQuickRedirect, false, "19f5328ebbc011e9ae9493d36beedcb0", new Class[]{String.class, Object.class}, Void.TYPE);
            return;
        }
        // Example: after requestData('a') and requestData('b') the map is {a=null, b=null}.
        // putValue('a', x) gives {a=holder, b=null} and stops at the null check. putValue('b', y),
        // with y not a ReadyCheck, completes the round.
        boolean z = this.collecting && (this.asyncValues.containsKey(str) || isAsyncKey(str));
        if (this.debugEnabled) {
            debugLog.append(str + " addValue " + z);
            LoganTracer.writeLog("TravelWhiteBoard", "addAsyncDataValidKey", str + " addValue " + z);
        }
        if (z) {
            // A repeated put for the same key replaces the earlier holder; a null obj still counts
            // as delivered.
            this.asyncValues.put(str, new ValueHolder(obj));
            Collection<ValueHolder> values = this.asyncValues.values();
            Collection<String> keySet = this.asyncValues.keySet();
            if (allValuesReady(values) && isKeySetComplete(keySet)) {
                if (this.debugEnabled) {
                    debugLog.append("all return" + keySet);
                    LoganTracer.writeLog("TravelWhiteBoard", "addAsyncDataValidKey", "all return" + keySet);
                }
                if (this.readyListener != null) {
                    // The live map is passed, and setCollecting(false) clears it right after this
                    // returns, so a listener that keeps the entries must copy them.
                    this.readyListener.onAllReady(this.asyncValues);
                }
                // Ends the round: later puts reach only the base model until setCollecting(true)
                // starts a new one.
                setCollecting(false);
            }
        }
    }

    public final boolean allValuesReady(Collection<ValueHolder> collection) {
        if (PatchProxy.isSupport(new Object[]{collection}, this, changeQuickRedirect, false, "0b568557b8a70b961582f7538ee5010e", 4611686018427387904L, new Class[]{Collection.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{collection}, this, changeQuickRedirect, false, "0b568557b8a70b961582f7538ee5010e", new Class[]{Collection.class}, Boolean.TYPE)).booleanValue();
        } else if (collection.contains(null)) {
            return false;
        } else {
            for (ValueHolder valueHolder : collection) {
                // Values that do not implement ReadyCheck count as ready.
                if ((valueHolder.value instanceof ReadyCheck) && !((ReadyCheck) valueHolder.value).isReady()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Subclass hook that can hold completion until required keys are present; the default accepts
     * any key set.
     */
    public boolean isKeySetComplete(Collection<String> collection) {
        return true;
    }

    /**
     * Subclass hook that lets putValue track a key never passed to requestData; the default tracks
     * none.
     */
    public boolean isAsyncKey(String str) {
        return false;
    }

    /**
     * Switching either way discards every tracked key and value, so a call in mid-round drops
     * pending requests.
     */
    public final void setCollecting(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e75684c3db1850f9555210f4a77ff052", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "e75684c3db1850f9555210f4a77ff052", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.collecting = z;
        this.asyncValues.clear();
        if (this.debugEnabled) {
            debugLog.reset();
        }
    }

    /**
     * Returns the shared log text written by any instance since the last reset.
     */
    public static String getDebugInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9a43a1443f11c799a2fc10141b78ab72", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9a43a1443f11c799a2fc10141b78ab72", new Class[0], String.class);
        }
        return debugLog.toString();
    }
}
