/*
 * Holds one shelf response as Gson fills it from the "data" member in
 * TravelJJNewShelfApi.ShelfDataParser. It carries header strings, two counts, an optional calendar
 * label, the deal list and a map keyed by Long. Callers read the public fields directly; only icon
 * goes through a getter.
 */
package com.meituan.android.travel.hoteltrip.newshelf.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.deal.TravelListDeal;
import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

@Keep
public class TravelJJNewShelfData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String moduleName;
    public String uri;
    public String globalId;
    public int count;
    public int showCount;
    public CalendarBean calendar;
    public List<TravelListDeal> deals;
    public Map<Long, String> stidMap;
    private String icon;

    public TravelJJNewShelfData() {
        // When PatchProxy reports a patch, accessDispatch runs it. In either case no fields are
        // set here, so every field starts at its Java default.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdadbf5eaf4c413966fdaf87bb52e81d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdadbf5eaf4c413966fdaf87bb52e81d", new Class[0], Void.TYPE);
        }
    }

    /**
     * Callers get the icon only through ImageUrlUtils.formatImageUrl; the raw value stays private.
     */
    public String getIcon() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fd73da987c5a8904002fb2c32d054e7", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fd73da987c5a8904002fb2c32d054e7", new Class[0], String.class) : ImageUrlUtils.formatImageUrl(this.icon);
    }

    @Keep
    public static class CalendarBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;
        public String textColor;
    }
}
