/*
 * Wraps a list of TravelPoi entries in one Serializable public field. Its constructor only runs
 * the patch check, so data stays null until it is assigned.
 */
package com.meituan.android.travel.exported.bean;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class HotelPoiRecommendMoreDataBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelPoi> data;

    public HotelPoiRecommendMoreDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c337e4744f52b2bd810541d94cd0be07", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c337e4744f52b2bd810541d94cd0be07", new Class[0], Void.TYPE);
        }
    }
}
