/*
 * Groups serializable data classes as public static nested types of one holder, each marked
 * @NoProguard and exposing public fields with no logic. JJAroudTags holds a titled list of
 * JJAroudPlace entries with a range, and JJAroudPlace adds a city id, display name and district id
 * to City. No field declared here is initialized, so strings and lists start null and numbers zero
 * until assigned.
 */
package com.meituan.android.travel.hoteltrip.list.retrofit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.dao.City;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class JJBeans implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NoProguard
    public static class JJAroudPlace extends City implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long cityId;
        public String displayName;
        public String districtId;

        /**
         * The only explicit constructor among the nested types; it does nothing beyond the patch
         * guard.
         */
        public JJAroudPlace() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2efe7706cb70f91bcbc942423f13abe3", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2efe7706cb70f91bcbc942423f13abe3", new Class[0], Void.TYPE);
            }
        }
    }

    @NoProguard
    public static class JJAroudTags implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Left null until assigned, so iterating it without a check can throw.
         */
        public List<JJAroudPlace> places;
        public String range;
        public String title;
    }

    @NoProguard
    public static class JJCityTag implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int tagId;
        public String tagInfo;
        public String tagType;
    }

    @NoProguard
    public static class JJStid implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int dealid;
        public String stid;
    }

    @NoProguard
    public static class Paging implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults to 0 when not assigned.
         */
        public int count;
    }

    @NoProguard
    public static class RecommendTips implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String subTitle;
        public String title;
    }
}
