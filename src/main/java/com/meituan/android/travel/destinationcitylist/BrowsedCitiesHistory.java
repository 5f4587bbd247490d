/*
 * Keeps one process-wide, ordered list of browsed destination city ids. It is read once from
 * private shared preferences. getInstance builds the single instance on first use, and the
 * constructor parses the stored string into a linked list. getBrowsedCityIds hands out copies, so
 * callers can trim them freely.
 */
package com.meituan.android.travel.destinationcitylist;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class BrowsedCitiesHistory {
    /**
     * Each method here first asks PatchProxy.isSupport with this slot; when it reports a patch,
     * accessDispatch runs in place of the body and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static BrowsedCitiesHistory instance;
    public LinkedList<Integer> browsedCityIds;
    public SharedPreferences preferences;

    public BrowsedCitiesHistory(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "75c139e419b2981d2ee713f11e84bcfc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "75c139e419b2981d2ee713f11e84bcfc", new Class[]{Context.class}, Void.TYPE);
            // When patched, the constructor returns here and leaves both fields for the patch to
            // fill.
            return;
        }
        // File "TravelDestinationCityListBrowsedCities", key "BrowsedCities", holds
        // comma-separated ids.
        this.preferences = context.getSharedPreferences("TravelDestinationCityListBrowsedCities", Context.MODE_PRIVATE);
        this.browsedCityIds = new LinkedList<>();
        // An empty stored value splits into one empty string that parseInt rejects, so the list
        // stays empty. For "12,x,7" the loop stops at "x" and keeps only 12, because one catch
        // wraps the whole loop.
        try {
            for (String cityId : this.preferences.getString("BrowsedCities", "").split(",")) {
                this.browsedCityIds.addLast(Integer.parseInt(cityId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static BrowsedCitiesHistory getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "314bd465d40fd8b8b2bcc6a5739f416a", 4611686018427387904L, new Class[]{Context.class}, BrowsedCitiesHistory.class)) {
            return (BrowsedCitiesHistory) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "314bd465d40fd8b8b2bcc6a5739f416a", new Class[]{Context.class}, BrowsedCitiesHistory.class);
        }
        if (instance == null) {
            synchronized (BrowsedCitiesHistory.class) {
                if (instance == null) {
                    // Passing the application context keeps the cached instance from holding the
                    // calling activity. Once instance exists, the context of any later caller is
                    // ignored.
                    instance = new BrowsedCitiesHistory(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @NonNull
    public final List<Integer> getBrowsedCityIds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "779a9718c4777a7e1a58a9d6f8dd52ea", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "779a9718c4777a7e1a58a9d6f8dd52ea", new Class[0], List.class);
        }
        // Returns a fresh ArrayList copy; fetchDestinationInfo removes from and truncates what it
        // gets, and browsedCityIds is left as it was.
        return new ArrayList<>(this.browsedCityIds);
    }
}
