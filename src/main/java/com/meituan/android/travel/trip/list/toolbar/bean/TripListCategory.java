/*
 * Describes a category node that can nest: list holds child categories of the same type, and
 * parentID and parentName refer back to the enclosing one. count is carried on each node, but
 * nothing here changes it. Instances are built empty or from an id and a name. The two setters
 * change only the ids, while the parent name and the children are set through the public fields.
 */
package com.meituan.android.travel.trip.list.toolbar.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripListCategory implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
    /**
     * id and parentID stay 0 when the no-arg constructor is used, so a 0 id cannot be told apart
     * from an unset one.
     */
    public long id;
    public long parentID;
    public String name;
    public String parentName;
    /**
     * Null until assigned; a leaf category can have a null or empty list.
     */
    public List<TripListCategory> list;

    public TripListCategory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3dc73e12446f57f809400eacd642a68", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3dc73e12446f57f809400eacd642a68", new Class[0], Void.TYPE);
        }
    }

    /**
     * Sets only id and name; parentID stays 0 and list stays null.
     */
    public TripListCategory(long id, String str) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(id), str}, this, changeQuickRedirect, false, "004cea4014d4dd0a51c2a76a1ba16c38", 6917529027641081856L, new Class[]{Long.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(id), str}, this, changeQuickRedirect, false, "004cea4014d4dd0a51c2a76a1ba16c38", new Class[]{Long.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.id = id;
        this.name = str;
    }

    public final void setId(long j) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, "ea822d51fb29e478b6ea25a2fa675cc7", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, "ea822d51fb29e478b6ea25a2fa675cc7", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.id = j;
    }

    /**
     * Writes parentID only and leaves parentName unchanged, so the two can disagree after this
     * call.
     */
    public final void setParentId(long j) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, "7627f890be766e9d3d130c985b2ef746", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, "7627f890be766e9d3d130c985b2ef746", new Class[]{Long.TYPE}, Void.TYPE);
            return;
        }
        this.parentID = j;
    }
}
