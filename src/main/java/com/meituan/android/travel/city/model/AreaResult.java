/*
 * Response shape that CitySelectService.getArea returns inside BaseDataEntity. It reads the same
 * areasinfo, hotareas, subareasinfo and hotlandmarks keys as AreaListResult, but into Area objects
 * and without a landmarks list.
 */
package com.meituan.android.travel.city.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.util.List;

@NoProguard
public class AreaResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("areasinfo")
    public List<Area> areas;
    @SerializedName("hotareas")
    private List<Long> hotAreas;
    @SerializedName("subareasinfo")
    private List<Area> subareas;
    @SerializedName("hotlandmarks")
    private List<Landmark> hotLandmarks;

    /**
     * Does nothing itself; PatchProxy.accessDispatch runs only when PatchProxy.isSupport reports a
     * redirect for this constructor.
     */
    public AreaResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "260a74c49d55c40e644bc589b437c07e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "260a74c49d55c40e644bc589b437c07e", new Class[0], Void.TYPE);
        }
    }
}
