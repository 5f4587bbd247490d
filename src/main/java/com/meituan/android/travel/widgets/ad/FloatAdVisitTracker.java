/*
 * Decides whether a floating ad may still be shown, and counts how often it has been browsed and
 * clicked within a time cycle, persisting those counts in SharedPreferences. The constructor keys
 * the record by booth and activity id and loads a stored FloatAdVisitInfo, starting a new one when
 * none is stored or the stored one has expired. isDisplayable compares the counts with the cycle's
 * hide-after limits, recordBrowse and recordClick bump a count and call save, and selectByLevel
 * picks which config to show in the first place. A newly started record stays in memory only until
 * the first save.
 */
package com.meituan.android.travel.widgets.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.time.ServerTime;
import com.meituan.android.time.utils.EditorUtils;
import com.meituan.android.travel.widgets.ad.bean.FloatAdConfig;
import com.meituan.android.travel.widgets.ad.bean.FloatAdVisitInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.List;
import java.util.Locale;

@SuppressLint("CommitPrefEdits")
public final class FloatAdVisitTracker {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the counts and expiry for the current cycle; it is written to prefs only by save.
     */
    FloatAdVisitInfo visitInfo;
    private FloatAdConfig.CycleInfo cycleInfo;
    private String cacheKey;
    private SharedPreferences prefs;

    public FloatAdVisitTracker(Context context, String boothId, String activityId, FloatAdConfig.CycleInfo cycleInfo) {
        if (PatchProxy.isSupport(new Object[]{context, boothId, activityId, cycleInfo}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, String.class, String.class, FloatAdConfig.CycleInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, boothId, activityId, cycleInfo}, this, changeQuickRedirect, false, "", new Class[]{Context.class, String.class, String.class, FloatAdConfig.CycleInfo.class}, Void.TYPE);
            return;
        }
        // The cache key combines boothId and activityId, so each booth and activity pair keeps its
        // own record in the shared preferences file.
        this.cacheKey = String.format(Locale.getDefault(), "", new Object[]{boothId, activityId});
        this.cycleInfo = cycleInfo;
        this.prefs = context.getSharedPreferences("travel_float_ad", Context.MODE_PRIVATE);
        if (this.prefs.contains(this.cacheKey)) {
            this.visitInfo = FloatAdVisitInfo.fromJson(this.prefs.getString(this.cacheKey, "{}"));
            // An expired record is dropped and counting restarts with a fresh FloatAdVisitInfo
            // whose expiry is now plus the cycle length. For example, a 3600-second cycle expires
            // 3,600,000 ms from now; the 1000L factor makes the product a long.
            if (this.visitInfo.getExpireTime() < ServerTime.currentTimeMillis()) {
                this.visitInfo = new FloatAdVisitInfo(ServerTime.currentTimeMillis() + (cycleInfo.getCycleSeconds() * 1000L));
                return;
            }
            return;
        }
        // With no stored record, a new cycle starts the same way; it is not written to prefs until
        // save runs.
        this.visitInfo = new FloatAdVisitInfo(ServerTime.currentTimeMillis() + (cycleInfo.getCycleSeconds() * 1000L));
    }

    public final boolean isDisplayable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The ad hides as soon as any one of the browse, click or close limits is reached.
        if (isLimitReached(this.cycleInfo.getHideAfterBrowse(), this.visitInfo.getBrowseCount()) || isLimitReached(this.cycleInfo.getHideAfterClick(), this.visitInfo.getClickCount()) || isLimitReached(this.cycleInfo.getHideAfterClose(), this.visitInfo.getCloseCount())) {
            return false;
        }
        return true;
    }

    private boolean isLimitReached(int configValue, int times) {
        // A limit of zero or less means unlimited; otherwise the limit counts as reached at
        // equality. For example, hideAfterClick 3 hides the ad once clickCount is 3.
        return configValue > 0 && times >= configValue;
    }

    public final void recordBrowse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Every browse is persisted immediately, so the counts survive until the cycle expires.
        this.visitInfo.setBrowseCount(this.visitInfo.getBrowseCount() + 1);
        save();
    }

    public final void recordClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        this.visitInfo.setClickCount(this.visitInfo.getClickCount() + 1);
        save();
    }

    void save() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        // Overwrites the stored JSON for this key with the whole current record, including the
        // expiry time, so a restored record keeps its original cycle end.
        EditorUtils.apply(this.prefs.edit().putString(this.cacheKey, this.visitInfo.toJson()));
    }

    public static FloatAdVisitTracker create(Context context, FloatAdConfig floatAdConfig) {
        if (PatchProxy.isSupport(new Object[]{context, floatAdConfig}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class, FloatAdConfig.class}, FloatAdVisitTracker.class)) {
            return (FloatAdVisitTracker) PatchProxy.accessDispatch(new Object[]{context, floatAdConfig}, null, changeQuickRedirect, true, "", new Class[]{Context.class, FloatAdConfig.class}, FloatAdVisitTracker.class);
        } else if (context == null || floatAdConfig.getCycleInfo() == null || floatAdConfig.getBoothId() == null || floatAdConfig.getActivityId() == null) {
            return null;
        } else {
            return new FloatAdVisitTracker(context, floatAdConfig.getBoothId(), floatAdConfig.getActivityId(), floatAdConfig.getCycleInfo());
        }
    }

    @Nullable
    public static FloatAdConfig selectByLevel(List<FloatAdConfig> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{List.class}, FloatAdConfig.class)) {
            return (FloatAdConfig) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, true, "", new Class[]{List.class}, FloatAdConfig.class);
        }
        FloatAdConfig toDisplay = null;
        if (!CollectionUtils.isEmpty(list)) {
            // keep the first item with the lowest level
            for (FloatAdConfig item : list) {
                if (item != null) {
                    // Only a strictly lower level replaces the current pick, so among equal levels
                    // the earliest wins: levels 2, 1, 1 select the second item.
                    if (toDisplay != null && item.getLevel() >= toDisplay.getLevel()) {
                        continue;
                    }
                    toDisplay = item;
                }
            }
            // The chosen config is rejected outright when its first image entry is missing or has
            // no URL; the method does not fall back to the next-best level.
            if (toDisplay == null || CollectionUtils.isEmpty(toDisplay.getImageConfig()) || toDisplay.getImageConfig().get(0) == null || TextUtils.isEmpty(toDisplay.getImageConfig().get(0).getImageUrl())) {
                return null;
            }
        }
        // For an empty list the loop never runs, so toDisplay is still null here.
        return toDisplay;
    }
}
