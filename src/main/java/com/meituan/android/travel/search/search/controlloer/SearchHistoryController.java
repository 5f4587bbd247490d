package com.meituan.android.travel.search.search.controlloer;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The search page's history list: the list view, the "clear history" footer shown under a
 * non-empty history, and the store the words are kept in. The views are created by the page.
 */
public final class SearchHistoryController {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public ListView listView;
    public View clearHistoryFooter;
    public TravelSearchHistoryDataController historyDataController;

    public SearchHistoryController(Context context) {
        this.context = context;
        this.historyDataController = new TravelSearchHistoryDataController(context);
    }
}
