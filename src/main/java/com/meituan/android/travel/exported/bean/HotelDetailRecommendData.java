/*
 * Holds one recommendation block in public fields: a title, a list of TravelPoi entries, a
 * MoreBean with text and a uri, and a map of stid strings. Both classes are Serializable and
 * marked NoProguard. Their constructors only run the patch check, so every instance field starts
 * null until it is filled.
 */
package com.meituan.android.travel.exported.bean;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@NoProguard
public class HotelDetailRecommendData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TravelPoi> data;
    public MoreBean more;
    public Map<String, String> stid;
    public String title;

    @NoProguard
    public static class MoreBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String uri;

        public MoreBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "56b61707653909d96be7353c169e790b", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "56b61707653909d96be7353c169e790b", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Assigns nothing, so data, more, stid and title all begin null.
     */
    public HotelDetailRecommendData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7297cd7a2e8e9474eff33ea6755ad411", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7297cd7a2e8e9474eff33ea6755ad411", new Class[0], Void.TYPE);
        }
    }
}
