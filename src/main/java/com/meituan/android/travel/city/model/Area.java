/*
 * Data holder for one area entry. Gson's @SerializedName maps the JSON key district into parentId
 * and subareas into subAreaIds. The constructor does nothing unless PatchProxy.isSupport reports a
 * redirect, in which case the call goes to PatchProxy.accessDispatch and every field keeps its
 * default.
 */
package com.meituan.android.travel.city.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class Area {
    /**
     * Four distinct negative id constants declared next to the id field.
     */
    public static final long ALL_ID = -1;
    public static final long HOT_ID = -2;
    public static final long LANDMARK_ID = -3;
    public static final long HOTEL_LANDMARK_ID = -4;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("district")
    private long parentId;
    @SerializedName("subareas")
    private List<Long> subAreaIds;
    private List<Area> children;
    private boolean isHotelLandmarks;
    public String name;
    public long id;
    private String slug;
    private String center;
    private int type;

    public Area() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53172fb7bb322895d96a7081f310eea4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53172fb7bb322895d96a7081f310eea4", new Class[0], Void.TYPE);
        }
    }
}
