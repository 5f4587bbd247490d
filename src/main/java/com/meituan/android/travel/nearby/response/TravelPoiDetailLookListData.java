/*
 * Serializable response model for a paged list of travel POIs. A status code and message wrap a
 * LookDataBean, which holds the items and the paging fields. All fields are public and are filled
 * from outside, and nothing here computes or validates them.
 */
package com.meituan.android.travel.nearby.response;

import com.meituan.android.travel.poi.TravelPoi;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.model.NoProguard;

import java.io.Serializable;
import java.util.List;

@NoProguard
public class TravelPoiDetailLookListData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;
    public LookDataBean data;

    /**
     * Paging metadata sits beside the items, and nothing here derives hasPre or hasNext from page,
     * count or limit.
     */
    @NoProguard
    public static class LookDataBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<TravelPoi> items;
        public int page;
        public int offset;
        public int limit;
        public int pageSize;
        public int currentPage;
        public int count;
        public boolean hasPre;
        public boolean hasNext;
    }
}
