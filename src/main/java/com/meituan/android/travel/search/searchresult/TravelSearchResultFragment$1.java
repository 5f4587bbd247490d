package com.meituan.android.travel.search.searchresult;

import com.meituan.android.travel.R;
import com.meituan.android.travel.destination.SearchCityDestinationFragment;
import com.meituan.android.travel.model.CityParameter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.Query;

/**
 * A deferred task that puts a SearchCityDestinationFragment, built from the captured query and
 * city, into R.id.destination.
 */
public final class TravelSearchResultFragment$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultFragment arg$1;
    public final Query arg$2;
    public final CityParameter arg$3;

    public TravelSearchResultFragment$1(TravelSearchResultFragment travelSearchResultFragment, Query query, CityParameter cityParameter) {
        this.arg$1 = travelSearchResultFragment;
        this.arg$2 = query;
        this.arg$3 = cityParameter;
    }

    /**
     * This may run after the host is gone, so it acts only while isActivityActive() reports true.
     */
    @Override
    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea6c0ac744e36ff7cc8fc2031a707a9c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea6c0ac744e36ff7cc8fc2031a707a9c", new Class[0], Void.TYPE);
        } else if (this.arg$1.isActivityActive()) {
            this.arg$1.getChildFragmentManager().beginTransaction().replace(R.id.destination, SearchCityDestinationFragment.newInstance(this.arg$2, this.arg$3)).commit();
        }
    }
}
