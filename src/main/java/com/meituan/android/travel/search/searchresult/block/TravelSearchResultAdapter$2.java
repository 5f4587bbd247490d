package com.meituan.android.travel.search.searchresult.block;

import android.view.View;

import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for plain search-result rows; opens the row's link.
 */
public final class TravelSearchResultAdapter$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchResultAdapter adapter;

    public TravelSearchResultAdapter$2(TravelSearchResultAdapter travelSearchResultAdapter) {
        this.adapter = travelSearchResultAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "866d1d6ad34d5df273d6b3a639dce4ee", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "866d1d6ad34d5df273d6b3a639dce4ee", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // The clicked view's tag must be a SearchResultHolder, and the item at its position must
        // be a SearchResultItem; otherwise the casts throw.
        TravelSearchResultAdapter.SearchResultHolder searchResultHolder = (TravelSearchResultAdapter.SearchResultHolder) view.getTag();
        TravelSearchResultAdapter.SearchResultItem searchResultItem = (TravelSearchResultAdapter.SearchResultItem) this.adapter.getItem(searchResultHolder.position);
        // The URI is read from the item at click time, so it follows the holder's current
        // position.
        TravelNavigator.openUri(TravelSearchResultAdapter.getLinkContext(this.adapter), searchResultItem.uri);
    }
}
