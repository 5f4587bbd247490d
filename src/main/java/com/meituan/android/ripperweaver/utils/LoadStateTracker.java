/*
 * Combines load results from several blocks into one page-level state reported to a StateListener.
 * The constructor subscribes to the whiteBoard twice: one stream counts blocks that announce
 * themselves under the EventMarker key, and the other merges maps of per-block LoadStateData under
 * the SimpleEvent key into states. After each merge the tracker reports STATE_OK as soon as any
 * block has succeeded, or else ERROR or EMPTY once at least pendingCount blocks have answered.
 * Announcements should come before states, and listener should be set before states arrive, since
 * a merge without a listener reports nothing.
 */
package com.meituan.android.ripperweaver.utils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.bean.LoadStateData;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.event.EventMarker;
import com.meituan.android.ripperweaver.event.SimpleEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public final class LoadStateTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of announcements seen; a repeated announcement is counted again.
     */
    public int pendingCount;
    public StateListener listener;
    private RipperModel whiteBoard;
    /**
     * Per-block states keyed by string; a block that reports again overwrites its entry, so size
     * counts distinct keys.
     */
    public Map<String, LoadStateData> states;

    public interface StateListener {
        void onStateChanged(LoadStateData loadStateData);
    }

    /**
     * Set only after STATE_OK has been reported, and it stops all further reports; ERROR or EMPTY
     * can be reported more than once.
     */
    public boolean loaded;

    public LoadStateTracker(RipperModel whiteBoard) {
        if (PatchProxy.isSupport(new Object[]{whiteBoard}, this, changeQuickRedirect, false, "df09de97eeab7e3f30660b64c9ef0a67", 6917529027641081856L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{whiteBoard}, this, changeQuickRedirect, false, "df09de97eeab7e3f30660b64c9ef0a67", new Class[]{RipperModel.class}, Void.TYPE);
            return;
        }
        this.whiteBoard = whiteBoard;
        this.states = new HashMap();
        this.loaded = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5117cc43979286a2e477dc43794f67ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5117cc43979286a2e477dc43794f67ea", new Class[0], Void.TYPE);
        } else if (this.whiteBoard != null) {
            // With a null whiteBoard neither subscription is made, and the tracker never reports.
            this.whiteBoard.getObservable(Event.getKey(EventMarker.class), Object.class, null).subscribe(new Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Object data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9c497f92fab57d73211576c19aa616e0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9c497f92fab57d73211576c19aa616e0", new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    // Each marker event adds one expected block, whatever its payload.
                    LoadStateTracker.this.pendingCount = LoadStateTracker.this.pendingCount + 1;
                }
            });
            this.whiteBoard.getObservable(Event.getKey(SimpleEvent.class), Map.class, null).subscribe(new Action1<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Map stateMap) {
                    if (PatchProxy.isSupport(new Object[]{stateMap}, this, changeQuickRedirect, false, "3b895b068d5f519ed409a869e0eac02f", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{stateMap}, this, changeQuickRedirect, false, "3b895b068d5f519ed409a869e0eac02f", new Class[]{Map.class}, Void.TYPE);
                        return;
                    }
                    boolean hasStates;
                    if (PatchProxy.isSupport(new Object[]{stateMap}, null, CollectionUtils2.changeQuickRedirect, true, "5234b05ca5e4dbd9684e2ae4f56bbbe4", 4611686018427387904L, new Class[]{Map.class}, Boolean.TYPE)) {
                        hasStates = !((Boolean) PatchProxy.accessDispatch(new Object[]{stateMap}, null, CollectionUtils2.changeQuickRedirect, true, "5234b05ca5e4dbd9684e2ae4f56bbbe4", new Class[]{Map.class}, Boolean.TYPE)).booleanValue();
                    } else {
                        // A null or empty map is ignored and triggers no evaluation.
                        hasStates = stateMap != null && !stateMap.isEmpty();
                    }
                    if (hasStates) {
                        LoadStateTracker.this.states.putAll(stateMap);
                        LoadStateTracker tracker = LoadStateTracker.this;
                        if (PatchProxy.isSupport(new Object[0], tracker, LoadStateTracker.changeQuickRedirect, false, "16cc3257a3267247ef333602ed065c37", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], tracker, LoadStateTracker.changeQuickRedirect, false, "16cc3257a3267247ef333602ed065c37", new Class[0], Void.TYPE);
                        } else if (!tracker.loaded && tracker.listener != null) {
                            // Any successful block wins; otherwise report once every registered block has answered.
                            boolean hasError = false;
                            for (Map.Entry<String, LoadStateData> entry : tracker.states.entrySet()) {
                                // Values are compared by identity with the LoadStateData
                                // constants.
                                if (entry.getValue() == LoadStateData.STATE_OK) {
                                    tracker.listener.onStateChanged(LoadStateData.STATE_OK);
                                    tracker.loaded = true;
                                    return;
                                }
                                hasError = entry.getValue() == LoadStateData.STATE_ERROR ? true : hasError;
                            }
                            // Example: with pendingCount 3, the maps {a: ERROR} and then {b:
                            // EMPTY} report nothing (sizes 1 and 2); {c: EMPTY} brings the size to
                            // 3 and reports STATE_ERROR. A later {c: OK} reports STATE_OK and sets
                            // loaded. With pendingCount 0, the first non-empty map reports at
                            // once.
                            if (tracker.states.size() >= tracker.pendingCount) {
                                tracker.listener.onStateChanged(hasError ? LoadStateData.STATE_ERROR : LoadStateData.STATE_EMPTY);
                            }
                        }
                    }
                }
            });
        }
    }
}
