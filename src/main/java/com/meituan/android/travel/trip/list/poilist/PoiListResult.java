/*
 * Accumulates the pages of the trip poi list: each append yields a new result holding the earlier
 * pois followed by the new page's, along with the page's total and recommend fields. A null pois
 * list is read as empty by size, append and iterator.
 */
package com.meituan.android.travel.trip.list.poilist;

import com.meituan.android.travel.poi.ShowPoi;
import com.meituan.hotel.android.compat.template.base.ListData;
import com.meituan.hotel.android.compat.template.base.PagedData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The pois of the trip poi list loaded so far, with the total count the server reported (-1 when
 * it reported none) and the recommend tips of the last page.
 */
public class PoiListResult implements ListData<ShowPoi>, Iterable<ShowPoi> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int total = -1;
    public List<ShowPoi> pois = new ArrayList<>();
    public String recommendTitle;
    public String recommendSubtitle;
    public boolean showRecommend;

    @Override
    public int size() {
        return this.pois == null ? 0 : this.pois.size();
    }

    @Override
    public PagedData<ShowPoi> append(PagedData<ShowPoi> data) {
        // Neither this nor data is changed. For example, 20 pois appended with a 10-poi page
        // reporting total 35 gives 30 pois and total 35.
        PoiListResult result = new PoiListResult();
        result.pois.addAll(this.pois == null ? new ArrayList<ShowPoi>() : this.pois);
        // Null data, or a PagedData of another type, adds no pois and leaves total at -1 and the
        // recommend fields unset.
        if (data instanceof PoiListResult) {
            PoiListResult page = (PoiListResult) data;
            if (page.pois != null) {
                result.pois.addAll(page.pois);
            }
            result.total = page.total;
            result.recommendTitle = page.recommendTitle;
            result.recommendSubtitle = page.recommendSubtitle;
            result.showRecommend = page.showRecommend;
        }
        return result;
    }

    @Override
    public Iterator<ShowPoi> iterator() {
        return (this.pois == null ? new ArrayList<ShowPoi>() : this.pois).iterator();
    }
}
