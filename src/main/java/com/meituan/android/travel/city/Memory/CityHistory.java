/*
 * Keeps a process-wide, in-memory list of recently chosen cities, newest first, in the static
 * field recentCities. addRecentCity moves a city to the front and trims the list. getLatestCity,
 * getLatestCityId and getLatestCityName read the front entry. When the list is empty they fall
 * back to null, -1 or an empty string. clearRecentCities empties the list. Every method first asks
 * PatchProxy whether a redirect is registered on changeQuickRedirect; if one is, it returns what
 * accessDispatch gives instead of running its own body.
 */
package com.meituan.android.travel.city.Memory;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;
import com.sankuai.meituan.model.dao.City;

import java.util.Iterator;
import java.util.LinkedList;

public final class CityHistory {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index 0 is the most recently added city, and entries added through addRecentCity carry
     * distinct ids.
     */
    private static LinkedList<City> recentCities;

    static {
        // Without a redirect the list starts empty, so the readers below test emptiness rather
        // than a missing list.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "53a5e00ab5035f4a04d50ec58b10b286", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "53a5e00ab5035f4a04d50ec58b10b286", new Class[0], Void.TYPE);
        } else {
            recentCities = new LinkedList<>();
        }
    }

    public CityHistory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c45319518abde4ff2bea785df1a38dee", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c45319518abde4ff2bea785df1a38dee", new Class[0], Void.TYPE);
        }
    }

    public static City getLatestCity() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a977833419d63ca0966a0fe5e1531d07", 4611686018427387904L, new Class[0], City.class)) {
            return (City) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a977833419d63ca0966a0fe5e1531d07", new Class[0], City.class);
        } else if (CollectionUtils2.isEmpty(recentCities)) {
            return null;
        } else {
            synchronized (CityHistory.class) {
                if (CollectionUtils2.isEmpty(recentCities)) {
                    return null;
                }
                // The front entry is the newest because addRecentCity always inserts at index 0.
                return recentCities.get(0);
            }
        }
    }

    public static long getLatestCityId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d355242c06b74ca0c452f17f5a40cfc5", 4611686018427387904L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d355242c06b74ca0c452f17f5a40cfc5", new Class[0], Long.TYPE)).longValue();
        }
        // Returns -1 when no city is recorded. Otherwise the id is read again under the class
        // lock, where a concurrent clearRecentCities cannot run between the check and the read;
        // the lock is reentrant, so the nested getLatestCity calls do not block.
        if (getLatestCity() == null) {
            return -1;
        }
        synchronized (CityHistory.class) {
            if (getLatestCity() == null) {
                return -1;
            }
            return getLatestCity().id.longValue();
        }
    }

    public static String getLatestCityName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "66b607d769370d691de705b9a9669ed5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "66b607d769370d691de705b9a9669ed5", new Class[0], String.class);
        }
        // Follows the same check, lock and re-check as getLatestCityId, with an empty string as
        // the result when no city is recorded.
        if (getLatestCity() == null) {
            return "";
        }
        synchronized (CityHistory.class) {
            if (getLatestCity() == null) {
                return "";
            }
            return getLatestCity().name;
        }
    }

    public static void addRecentCity(City city) {
        City existing;
        if (PatchProxy.isSupport(new Object[]{city}, null, changeQuickRedirect, true, "612a1bb1a6e92a400680108311a0a82d", 4611686018427387904L, new Class[]{City.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{city}, null, changeQuickRedirect, true, "612a1bb1a6e92a400680108311a0a82d", new Class[]{City.class}, Void.TYPE);
        } else if (city != null && city.id.longValue() > 0) {
            LinkedList<City> recentCitys = getRecentCities();
            // 去掉同一城市的旧记录，再把它放到最前面
            Iterator<City> it = recentCitys.iterator();
            // Linear search for an entry with the same id. existing stays null when the iterator
            // runs out without a match.
            while (true) {
                if (!it.hasNext()) {
                    existing = null;
                    break;
                }
                existing = it.next();
                if (existing.id.equals(city.id)) {
                    break;
                }
            }
            if (existing != null) {
                recentCitys.remove(existing);
            }
            // Trims index 3 before inserting, so a list grown only here never exceeds four
            // entries. Example: [A,B,C,D] plus E drops D and gives [E,A,B,C]. Re-adding B to that
            // list first removes B, leaving three entries and no trim, then gives [B,E,A,C].
            if (recentCitys.size() > 3) {
                recentCitys.remove(3);
            }
            recentCitys.add(0, city);
        }
    }

    /**
     * Returns the shared field itself, so changes made through the returned list are seen by every
     * other method of this class.
     */
    public static LinkedList<City> getRecentCities() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "834ef728ca9df454ea3fa666f10739a7", 4611686018427387904L, new Class[0], LinkedList.class) ? (LinkedList) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "834ef728ca9df454ea3fa666f10739a7", new Class[0], LinkedList.class) : recentCities;
    }

    public static void clearRecentCities() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "12f7699c16e54c02cd1178f1454166ec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "12f7699c16e54c02cd1178f1454166ec", new Class[0], Void.TYPE);
        } else if (!CollectionUtils2.isEmpty(recentCities)) {
            synchronized (CityHistory.class) {
                if (!CollectionUtils2.isEmpty(recentCities)) {
                    recentCities.clear();
                }
            }
        }
    }
}
