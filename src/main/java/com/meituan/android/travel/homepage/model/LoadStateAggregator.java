/*
 * Combines per-module load states published on a shared RipperModel into one page state for a
 * StateCallback. The constructor subscribes to two keys: each refresh event adds one to
 * loadedCount, and each state map is merged into stateMap and then evaluated. OK is reported, and
 * finished set, once the category key has been seen and an OK entry is found. Otherwise ERROR or
 * EMPTY is reported when stateMap holds at least loadedCount entries. With a null model nothing is
 * subscribed.
 */
package com.meituan.android.travel.homepage.model;

import android.text.TextUtils;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.bean.LoadStateData;
import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.android.travel.homepage.event.TripHomeClickEvent;
import com.meituan.android.travel.homepage.event.TripHomeRefreshEvent;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class LoadStateAggregator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be assigned before states arrive; maps merged while it is null are kept but not
     * evaluated.
     */
    public StateCallback callback;
    /**
     * Set only on the OK path; after that, merged maps are still stored but never evaluated again.
     */
    public boolean finished;
    /**
     * Stays true across calls once the category key has appeared in stateMap.
     */
    public boolean hasCate;
    /**
     * Number of refresh events seen, used as the count of modules expected to report.
     */
    public int loadedCount;
    private RipperModel model;
    /**
     * Keyed by module key, so a module that reports twice overwrites its entry and counts once in
     * size().
     */
    public Map<String, LoadStateData> stateMap;

    public interface StateCallback {
        void onStateChanged(LoadStateData loadStateData);
    }

    public LoadStateAggregator(RipperModel ripperModel) {
        if (PatchProxy.isSupport(new Object[]{ripperModel}, this, changeQuickRedirect, false, "0f5fd7fc1cec0c09b820f42d344956c4", 6917529027641081856L, new Class[]{RipperModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel}, this, changeQuickRedirect, false, "0f5fd7fc1cec0c09b820f42d344956c4", new Class[]{RipperModel.class}, Void.TYPE);
            return;
        }
        this.model = ripperModel;
        this.stateMap = new HashMap();
        this.finished = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "769b03d4e28d95c692b57f996c021225", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "769b03d4e28d95c692b57f996c021225", new Class[0], Void.TYPE);
        } else if (this.model == null) {
        } else {
            // The value carried by refresh events is ignored; only how many arrive matters.
            this.model.getObservable(Event.getKey(TripHomeRefreshEvent.class), Object.class, null).subscribe(new rx.functions.Action1<Object>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Object obj) {
                    if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "620bc88866e33a5e5ec1e69d7f465d3d", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "620bc88866e33a5e5ec1e69d7f465d3d", new Class[]{Object.class}, Void.TYPE);
                    } else {
                        LoadStateAggregator.this.loadedCount++;
                    }
                }
            });
            this.model.getObservable(Event.getKey(TripHomeClickEvent.class), Map.class, null).subscribe(new rx.functions.Action1<Map>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(Map map) {
                    Map map2 = map;
                    if (PatchProxy.isSupport(new Object[]{map2}, this, changeQuickRedirect, false, "9847f1895d1ee38f2514fc75f663b3c8", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{map2}, this, changeQuickRedirect, false, "9847f1895d1ee38f2514fc75f663b3c8", new Class[]{Map.class}, Void.TYPE);
                    } else if (TravelCompatUtils.isMapEmpty(map2)) {
                    } else {
                        // Merged before the checks so the evaluation sees every state reported so
                        // far, not just this map.
                        LoadStateAggregator.this.stateMap.putAll(map2);
                        if (PatchProxy.isSupport(new Object[0], LoadStateAggregator.this, LoadStateAggregator.changeQuickRedirect, false, "2f4579521342d36df6578b011f735ac7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], LoadStateAggregator.this, LoadStateAggregator.changeQuickRedirect, false, "2f4579521342d36df6578b011f735ac7", new Class[0], Void.TYPE);
                        } else if (!LoadStateAggregator.this.finished && LoadStateAggregator.this.callback != null) {
                            // Once the category state has been seen, an OK state finishes; otherwise report error or empty when every counted module has reported
                            boolean z = false;
                            for (Map.Entry<String, LoadStateData> entry : LoadStateAggregator.this.stateMap.entrySet()) {
                                // HashMap order is unspecified, so an OK entry visited before the
                                // category key in the same pass does not finish that pass.
                                if (!LoadStateAggregator.this.hasCate && TextUtils.equals(Event.getKey(TripHomeCateInfo.class), entry.getKey())) {
                                    LoadStateAggregator.this.hasCate = true;
                                }
                                if (LoadStateAggregator.this.hasCate && entry.getValue() == LoadStateData.STATE_OK) {
                                    LoadStateAggregator.this.callback.onStateChanged(LoadStateData.STATE_OK);
                                    LoadStateAggregator.this.finished = true;
                                    return;
                                } else if (entry.getValue() == LoadStateData.STATE_ERROR) {
                                    z = true;
                                }
                            }
                            // Example: after two refresh events, a first map holding only the
                            // category key as EMPTY gives size 1 < 2 and reports nothing; a second
                            // map with another key as ERROR gives size 2 and, with no OK entry,
                            // reports ERROR.
                            if (LoadStateAggregator.this.stateMap.size() >= LoadStateAggregator.this.loadedCount) {
                                LoadStateAggregator.this.callback.onStateChanged(z ? LoadStateData.STATE_ERROR : LoadStateData.STATE_EMPTY);
                            }
                        }
                    }
                }
            });
        }
    }
}
