/*
 * Static entry points for the trip list toolbar: getService builds the Retrofit proxy for the
 * TripListToolBarService endpoints, and getSortList builds the default sort options locally from
 * string resources without a network call. Both methods first let a registered patch supply their
 * return value. The list parsers in this package also consult this class's changeQuickRedirect
 * before parsing.
 */
package com.meituan.android.travel.trip.list.toolbar.rx;

import android.content.res.Resources;

import com.meituan.android.travel.R;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

import java.util.ArrayList;
import java.util.List;

public final class TripListToolBarApi {
    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    public TripListToolBarApi() {
        // The constructor has no body of its own; a registered patch runs here and construction
        // then continues normally.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa32f63ac1bca95c85a6b91b95e6fea6",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa32f63ac1bca95c85a6b91b95e6fea6",
                    new Class[0], void.class);
        }
    }

    public static TripListToolBarService getService() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "37a0fb2e57e9afbf683f72c57fd4d428",
                4611686018427387904L, new Class[0], TripListToolBarService.class)) {
            return (TripListToolBarService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "37a0fb2e57e9afbf683f72c57fd4d428", new Class[0], TripListToolBarService.class);
        }
        // A new service proxy is created from the VOLGA Retrofit instance on every call.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TripListToolBarService.class);
    }

    @SuppressWarnings("unchecked")
    public static List<TravelSortAndStarBean> getSortList(Resources res) {
        if (PatchProxy.isSupport(new Object[]{res}, null, changeQuickRedirect, true, "cafbcf28f84ec255401589878ba89031",
                4611686018427387904L, new Class[]{Resources.class}, List.class)) {
            return (List<TravelSortAndStarBean>) PatchProxy.accessDispatch(new Object[]{res}, null, changeQuickRedirect, true,
                    "cafbcf28f84ec255401589878ba89031", new Class[]{Resources.class}, List.class);
        }
        List<TravelSortAndStarBean> sortBeanList = new ArrayList<>();
        // The resource array must hold at least three names, or the indexing below throws
        // ArrayIndexOutOfBoundsException; entries past the third are ignored.
        String[] sortNames = res.getStringArray(R.array.trip_travel__index_deal_sort_array);
        // Names pair with sort keys by position: entry 0 with smart, 1 with distance and 2 with
        // avgscore, so reordering the resource array relabels the options.
        sortBeanList.add(new TravelSortAndStarBean(Query.Sort.smart.getKey(), sortNames[0]));
        sortBeanList.add(new TravelSortAndStarBean(Query.Sort.distance.getKey(), sortNames[1]));
        sortBeanList.add(new TravelSortAndStarBean(Query.Sort.avgscore.getKey(), sortNames[2]));
        return sortBeanList;
    }
}
