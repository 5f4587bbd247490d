package com.meituan.android.travel.search.search.controlloer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The "clear history" footer: drops the stored words, then empties and hides the history list.
 */
public final class SearchHistoryController$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SearchHistoryController controller;

    public SearchHistoryController$1(SearchHistoryController controller) {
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
