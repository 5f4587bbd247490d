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

    /**
     * The "clear history" footer: drops the stored words, then empties and hides the history list.
     */
    public static final class ClearFooterClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final SearchHistoryController controller;

        public ClearFooterClickListener(SearchHistoryController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View view) {
            this.controller.historyDataController.preferences.edit().remove("travel_history").apply();
            if (this.controller.listView != null) {
                this.controller.listView.removeFooterView(this.controller.clearHistoryFooter);
                this.controller.listView.setAdapter(null);
                this.controller.listView.setVisibility(View.GONE);
            }
        }
    }
}
