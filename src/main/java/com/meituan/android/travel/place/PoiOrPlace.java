/*
 * Serializable id-and-name value with a type field. Equality and hashing use id and name only,
 * following the same scheme as Place, and type is excluded. The getters return the public fields
 * unchanged.
 */
package com.meituan.android.travel.place;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;

@NoProguard
public class PoiOrPlace implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    public int type;

    public PoiOrPlace(String name, long id, int type) {
        if (PatchProxy.isSupport(new Object[]{name, new Long(id), new Integer(0)}, this, changeQuickRedirect, false, "4c5760319e7e8488019d0b8071f76bef", 6917529027641081856L, new Class[]{String.class, Long.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, new Long(id), new Integer(0)}, this, changeQuickRedirect, false, "4c5760319e7e8488019d0b8071f76bef", new Class[]{String.class, Long.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.name = name;
        this.id = id;
        // the type argument is ignored
        this.type = 0;
    }

    public boolean equals(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6af2270c40d81b8173dfc29107ccf561", 4611686018427387904L, new Class[]{Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6af2270c40d81b8173dfc29107ccf561", new Class[]{Object.class}, Boolean.TYPE)).booleanValue();
        } else if (obj instanceof PoiOrPlace) {
            // Both the id and the name must match, and the other object's name must be non-null.
            return ((PoiOrPlace) obj).id == this.id && ((PoiOrPlace) obj).name.equals(this.name);
        } else {
            // Arguments that are not a PoiOrPlace fall back to Object.equals, which gives false
            // here.
            return super.equals(obj);
        }
    }

    public int hashCode() {
        // Folds the 64-bit id by xoring its high and low halves, multiplies by 31 and adds the
        // name hash, or 0 for a null name. For example, id 0x100000001 folds to 0, so with a null
        // name the hash is 0.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0da5be501c3ad39f15faff2f4f626851", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0da5be501c3ad39f15faff2f4f626851", new Class[0], Integer.TYPE)).intValue() : (((int) (this.id ^ (this.id >>> 32))) * 31) + (this.name != null ? this.name.hashCode() : 0);
    }

    public long getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        // Returns 0 for any object built by the constructor, unless the public field is assigned
        // later.
        return this.type;
    }
}
