/*
 * Keeps the filter state for a trip package list and pushes it to a query block view. reloadList
 * clears the request params and, through the requester, fetches the trip package filter for the
 * current city on the io scheduler, with the result delivered on the main thread. applyFilterBean
 * turns a fetched filter bean into sort options and sift tag buttons on queryBlock. It writes the
 * chosen sort value and the comma-joined sift tags into queryFilter and can hand listener a copy
 * of it. queryFilter and selectedSiftTags persist across calls, so earlier selections carry into
 * later menus.
 */
package com.meituan.android.travel.hoteltrip.list.query;

import android.text.TextUtils;

import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.hoteltrip.list.filter.TripPackageFilterBean;
import com.meituan.android.travel.hoteltrip.list.retrofit.TripListApi;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TripPackageQueryManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String cityId;
    public TripJJQueryBlock queryBlock;
    public FilterQueryRequest requester;
    public FilterChangeListener listener;
    /**
     * Tag values selected so far; replaced by whatever createSiftTagButtons returns and joined
     * with commas into the siftTags entry.
     */
    public ArrayList selectedSiftTags;
    /**
     * Selection state shared by applyFilterBean, getFilterValue and the copy sent to listener; it
     * holds the sort key's value and siftTags.
     */
    QueryFilter queryFilter;
    /**
     * Gets the sort key written by applyFilterBean and is cleared by reloadList; nothing in this
     * class reads it back.
     */
    Map<String, String> params;

    public interface FilterChangeListener {
        void onFilterChanged(QueryFilter queryFilter);
    }

    public TripPackageQueryManager() {
        // When PatchProxy reports a redirect for this method, accessDispatch runs in its place and
        // the body is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2de82d6342a70478d7793fbb5304b022", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2de82d6342a70478d7793fbb5304b022", new Class[0], Void.TYPE);
            return;
        }
        this.selectedSiftTags = new ArrayList();
        this.queryFilter = new QueryFilter();
        this.params = new HashMap();
    }

    /**
     * Requires queryBlock to be set, since every branch calls it. z only decides whether listener
     * is notified once the state has been updated.
     */
    public final void applyFilterBean(TripPackageFilterBean tripPackageFilterBean, boolean z) {
        if (PatchProxy.isSupport(new Object[]{tripPackageFilterBean, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "006cc2240e06c0c9ff498b245eaed579", 4611686018427387904L, new Class[]{TripPackageFilterBean.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageFilterBean, new Byte(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "006cc2240e06c0c9ff498b245eaed579", new Class[]{TripPackageFilterBean.class, Boolean.TYPE}, Void.TYPE);
        } else if (tripPackageFilterBean == null) {
            // A null bean hides the menu and leaves queryFilter and the sift tags untouched.
            this.queryBlock.setMenuVisible(false);
        } else {
            this.queryBlock.setMenuVisible(true);
            Filter filter = tripPackageFilterBean.sortMenu;
            // Without a usable sort key the sort menu is cleared with null and no sort entry is
            // added.
            if (filter == null || TextUtils.isEmpty(filter.getKey())) {
                this.queryBlock.updateSortFilter((List<TravelSortAndStarBean>) null);
            } else {
                this.params.put("sort", filter.getKey());
                if (!CollectionUtils2.isEmpty((Map<?, ?>) filter.getValues())) {
                    // Value currently stored under the sort key, used below to restore the
                    // matching display name.
                    String filterValue = getFilterValue(filter.getKey());
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry next : filter.getValues().entrySet()) {
                        if (next != null) {
                            arrayList.add(new TravelSortAndStarBean((String) next.getKey(), (String) next.getValue()));
                            // Only an entry whose map key equals the stored value renames the sort
                            // menu; with no match the name is left as it was.
                            if (!TextUtils.isEmpty(filterValue) && filterValue.equals(next.getKey())) {
                                this.queryBlock.setSortName((String) next.getValue());
                            }
                        }
                    }
                    if (!ListUtils.isEmpty((List) arrayList) && this.queryFilter != null) {
                        // The first option becomes the default only when queryFilter holds nothing
                        // at all. Because siftTags is written on every non-null call, after one
                        // applied bean later calls do not reset the sort value.
                        if (this.queryFilter.isEmpty()) {
                            this.queryFilter.put(filter.getKey(), ((TravelSortAndStarBean) arrayList.get(0)).selectKey);
                            this.queryBlock.setSortName(((TravelSortAndStarBean) arrayList.get(0)).name);
                        }
                        this.queryBlock.updateSortFilter(arrayList);
                    }
                }
            }
            List<TripPackageFilterBean.SiftTagsBean> list2 = tripPackageFilterBean.siftTags;
            // An empty tag list keeps the previous selectedSiftTags instead of clearing them.
            if (!ListUtils.isEmpty((List) list2)) {
                this.selectedSiftTags = this.queryBlock.createSiftTagButtons(list2, this.selectedSiftTags);
            }
            // Example: selections a and b give siftTags "a,b"; with no selections an empty string
            // is stored, so an older value is overwritten.
            if (!ListUtils.isEmpty((List) this.selectedSiftTags)) {
                String join = TextUtils.join(",", this.selectedSiftTags);
                this.queryFilter.put("siftTags", join);
            } else {
                this.queryFilter.put("siftTags", "");
            }
            if (z && this.listener != null) {
                // The listener gets a separate QueryFilter, so later puts into this.queryFilter do
                // not show up in the map it holds.
                QueryFilter queryFilter2 = new QueryFilter();
                queryFilter2.putAll(this.queryFilter);
                this.listener.onFilterChanged(queryFilter2);
            }
        }
    }

    /**
     * str and i are passed to getTripPackageFilter together with cityId, and z is passed on to
     * FilterResultAction. When requester is null the method only dismisses the dialog.
     */
    public final void reloadList(String str, boolean z, int i) {
        if (PatchProxy.isSupport(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, "274031a215a4478c6f0a4a8a0975925b", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, this, changeQuickRedirect, false, "274031a215a4478c6f0a4a8a0975925b", new Class[]{String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (this.requester != null) {
            this.params.clear();
            FilterQueryRequest filterQueryRequest = this.requester;
            String str2 = this.cityId;
            if (PatchProxy.isSupport(new Object[]{str2, str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, filterQueryRequest, FilterQueryRequest.changeQuickRedirect, false, "b4af1f53bea85f6443ecfa69edb6b866", 4611686018427387904L, new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str2, str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)}, filterQueryRequest, FilterQueryRequest.changeQuickRedirect, false, "b4af1f53bea85f6443ecfa69edb6b866", new Class[]{String.class, String.class, Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            } else {
                // The earlier request is cancelled before its subscription field is overwritten,
                // because after the assignment no reference to it remains here.
                filterQueryRequest.cancelRequest();
                // Errors are mapped through ErrorToNullFilter instead of reaching the subscriber
                // as errors; the network call is subscribed on the io scheduler and
                // FilterResultAction runs on the main thread.
                filterQueryRequest.subscription = TripListApi.getTripPackageFilter(str2, str, i).onErrorReturn(ErrorToNullFilter.getInstance()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(FilterResultAction.create(filterQueryRequest, z));
            }
        }
        // The dialog is dismissed whether or not a request was started.
        if (this.queryBlock != null) {
            this.queryBlock.dismissDialog();
        }
    }

    // Looks up the currently selected value for the given filter key.
    String getFilterValue(String str) {
        // Scans the entries with TextUtils.equals instead of calling get, so a null key matches a
        // null entry key. Returns null when queryFilter is null or empty or has no such key.
        // Example: after siftTags is set to "a,b", getFilterValue("siftTags") returns "a,b".
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d55b362293be63afbf415fec9914542f", 4611686018427387904L, new Class[]{String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d55b362293be63afbf415fec9914542f", new Class[]{String.class}, String.class);
        } else if (this.queryFilter == null || CollectionUtils2.isEmpty((Map<?, ?>) this.queryFilter)) {
            return null;
        } else {
            for (Map.Entry next : this.queryFilter.entrySet()) {
                if (next != null && TextUtils.equals((CharSequence) next.getKey(), str)) {
                    return (String) next.getValue();
                }
            }
            return null;
        }
    }
}
