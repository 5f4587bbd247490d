/*
 * Describes one trip category as a serializable tree node: an id, name, link and icon, a list of
 * child categories of the same type, and the templates for its list. Only id, name and parentID
 * have accessors here; the other private fields have none in this class.
 */
package com.meituan.android.travel.trip.category.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TripCategoryWithTempInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String name;
    private String type;
    private long parentID;
    public String refUrl;
    public String iconUrl;
    private String iconUrl2x;
    private String iconUrl3x;
    private int count;
    private int index;
    private String label;
    private String labelColor;
    private int labelType;
    private boolean hasAttr;
    private long labelStartTime;
    private long labelEndTime;
    public List<TripCategoryWithTempInfo> list;
    /** The names of the deal and poi templates of this category's list. */
    public TripCategorySpecificTemple template;

    /**
     * Defaults id to -1 and parentID to 195; when PatchProxy redirects construction, this body is
     * skipped and both stay 0.
     */
    public TripCategoryWithTempInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acc5e6c3905b8b4f19bac733cee4bdab", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acc5e6c3905b8b4f19bac733cee4bdab", new Class[0], Void.TYPE);
            return;
        }
        this.id = -1;
        this.parentID = 195;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Takes a boxed Long so a null id maps to -1, the same value the constructor uses, instead of
     * failing on unboxing.
     */
    public void setId(Long id) {
        this.id = id == null ? -1 : id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentID() {
        return this.parentID;
    }

    public void setParentID(long parentID) {
        this.parentID = parentID;
    }
}
