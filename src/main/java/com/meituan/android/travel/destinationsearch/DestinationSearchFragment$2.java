package com.meituan.android.travel.destinationsearch;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.destinationsearch.data.SearchBoxResponse;
import com.meituan.android.travel.destinationsearch.event.CityHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DestinationSearchFragment$2 implements Action1<CityHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationSearchFragment fragment;

    public DestinationSearchFragment$2(DestinationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(CityHolder cityHolder) {
        if (PatchProxy.isSupport(new Object[]{cityHolder}, this, changeQuickRedirect, false, "c1ef1b16a6f05e0b5c7b75c90a6c400f", 4611686018427387904L, new Class[]{CityHolder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{cityHolder}, this, changeQuickRedirect, false, "c1ef1b16a6f05e0b5c7b75c90a6c400f", new Class[]{CityHolder.class}, Void.TYPE);
            return;
        }
        // The keyword is set before the refresh because the model reads its fields when it builds
        // the request; the city id becomes the search keyword.
        DestinationSearchFragment.getSearchModel(this.fragment).keyword = cityHolder.cityId;
        // Refreshing by the same key the model was created with runs its request again.
        DestinationSearchFragment.getPresenter(this.fragment).getWhiteBoard().requestData(Event.getKey(SearchBoxResponse.class));
    }
}
