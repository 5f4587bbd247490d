/*
 * Keeps a short, most-recent-first list of cities for each module type and deal id in the
 * "setting" SharedPreferences, stored as Gson JSON under a key built from both values.
 * saveRecentCity reads the current list through getRecentCities, drops an existing equal entry,
 * trims the list, puts the new city first and writes the whole list back. The constructor and each
 * method first defer to a Robust patch when one is registered.
 */
package com.meituan.android.travel.destination;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.singleton.SharedPreferencesSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.PreferencesEditorHelper;
import com.sankuai.meituan.model.dao.City;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint({"CommitPrefEdits"})
public class RecentCityCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SharedPreferences preferences;

    public RecentCityCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "797b7b0b58b911ca89d61a1e7e26c00b",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "797b7b0b58b911ca89d61a1e7e26c00b", new Class[0], Void.TYPE);
            // The patch replaces the constructor body, so the preferences lookup below is not run
            // on this path.
            return;
        }
        this.preferences = SharedPreferencesSingleton.getSharedPreferences("setting");
    }

    public final void saveRecentCity(City city, String moduleType, long dealId) {
        if (PatchProxy.isSupport(new Object[]{city, moduleType, Long.valueOf(dealId)}, this, changeQuickRedirect, false,
                "2f7f487380933c76c73d1647351b2402", 4611686018427387904L,
                new Class[]{City.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city, moduleType, Long.valueOf(dealId)}, this, changeQuickRedirect, false,
                    "2f7f487380933c76c73d1647351b2402", new Class[]{City.class, String.class, Long.TYPE}, Void.TYPE);
        } else if (city.id.longValue() > 0) {
            List<City> list = getRecentCities(moduleType, dealId);
            Iterator<City> it = list.iterator();
            while (true) {
                if (it.hasNext()) {
                    City c = it.next();
                    // An entry matches only when both id and name are equal, so the same id under
                    // a different name stays as a separate entry.
                    if (c.id.equals(city.id) && c.name.equals(city.name)) {
                        // Removing from the list invalidates the iterator, so the loop must stop
                        // right away; only the first match is removed.
                        list.remove(c);
                        break;
                    }
                } else {
                    break;
                }
            }
            // This caps the saved list at four. For example, [A,B,C,D] plus a new E drops D and
            // gives [E,A,B,C], while saving B gives [B,A,C,D] with no trim.
            if (list.size() > 3) {
                list.remove(3);
            }
            list.add(0, city);
            // With moduleType "hotel" and dealId 12, the key is
            // "travel_city_recent_city_hotel_12"; the JSON replaces the whole previous value.
            PreferencesEditorHelper.apply(this.preferences.edit().putString("travel_city_recent_city_" + moduleType + "_" + dealId,
                    new Gson().toJson(list)));
        }
    }

    public final List<City> getRecentCities(String moduleType, long dealId) {
        if (PatchProxy.isSupport(new Object[]{moduleType, Long.valueOf(dealId)}, this, changeQuickRedirect, false,
                "bef64fe48c9a6c59fe41a0da850b5bbc", 4611686018427387904L,
                new Class[]{String.class, Long.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{moduleType, Long.valueOf(dealId)}, this,
                    changeQuickRedirect, false, "bef64fe48c9a6c59fe41a0da850b5bbc", new Class[]{String.class, Long.TYPE},
                    List.class);
        }
        // A missing key yields an empty string, and Gson returns null for empty input, which the
        // null check below catches.
        String json = this.preferences.getString("travel_city_recent_city_" + moduleType + "_" + dealId, "");
        // The anonymous TypeToken keeps the generic List<City> type, so the elements come back as
        // City objects.
        List<City> list = (List) new Gson().fromJson(json, new TypeToken<List<City>>() {
        }.getType());
        if (list == null) {
            // Returning a new mutable list lets saveRecentCity add to it even when nothing is
            // stored yet.
            return new ArrayList();
        }
        return list;
    }
}
