/*
 * Serializable city value holding an id, a name, pinyin, an image and a redirect URL. Two places
 * are equal when both cityId and cityName match. Pinyin, image and redirectUrl play no part in
 * equality or hashing, and only pinyin appears in the string form. The two-argument constructor
 * delegates to the five-argument one with empty pinyin and image strings.
 */
package com.meituan.android.travel.place;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class Place implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long cityId;
    public String cityName;
    public String image;
    public String pinyin;
    public String redirectUrl;

    public Place(long cityId, String cityName) {
        // The delegated constructor has already set the fields before this constructor's own
        // PatchProxy check runs.
        this(cityId, cityName, "", "", null);
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), cityName}, this, changeQuickRedirect, false, "8e62388b7ca27a549021963cb08923f6", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId), cityName}, this, changeQuickRedirect, false, "8e62388b7ca27a549021963cb08923f6", new Class[]{Long.TYPE, String.class}, Void.TYPE);
        }
    }

    public Place(long cityId, String cityName, String pinyin, String image, String redirectUrl) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId), cityName, pinyin, image, null}, this, changeQuickRedirect, false, "f61e69e328e337d0b8ef033efa4b7ab4", 6917529027641081856L, new Class[]{Long.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId), cityName, pinyin, image, null}, this, changeQuickRedirect, false, "f61e69e328e337d0b8ef033efa4b7ab4", new Class[]{Long.TYPE, String.class, String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        this.cityId = cityId;
        this.cityName = cityName;
        this.pinyin = pinyin;
        this.image = image;
        // the redirect URL argument is ignored
        this.redirectUrl = null;
    }

    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7e04d493ac45769e4a69e5c500fe47c6", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7e04d493ac45769e4a69e5c500fe47c6", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj instanceof Place) {
            // The match is by instanceof, so a subclass instance can equal a Place. The other
            // place's cityName is dereferenced, so it must be non-null.
            return ((Place) obj).cityId == this.cityId && ((Place) obj).cityName.equals(this.cityName);
        } else {
            // Any other type falls back to Object.equals, which is identity and therefore gives
            // false here.
            return super.equals(obj);
        }
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares. The long id is folded to an int by
        // xoring its high and low halves, multiplied by 31, and the name's hash is added, or 0 for
        // a null name. For example, cityId 2 with a null cityName gives 2*31+0 = 62.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ff0f31b8a3d76879c9b30a0d2ce414d", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ff0f31b8a3d76879c9b30a0d2ce414d", new Class[0], Integer.TYPE)).intValue() : (((int) (this.cityId ^ (this.cityId >>> 32))) * 31) + (this.cityName != null ? this.cityName.hashCode() : 0);
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd49e7480051f88eca36fcf14813a6f3", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd49e7480051f88eca36fcf14813a6f3", new Class[0], String.class);
        }
        // Includes only id, name and pinyin; image and redirectUrl are left out.
        return "Place{cityId=" + this.cityId + ", cityName='" + this.cityName + "', pinyin='" + this.pinyin + "'}";
    }
}
