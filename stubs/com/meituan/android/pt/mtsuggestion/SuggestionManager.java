// Stand-in for the larger app's recommendation manager: makes the (empty) suggestion views.
package com.meituan.android.pt.mtsuggestion;

import android.content.Context;

import com.meituan.android.pt.mtsuggestion.view.SuggestionView;

import java.util.Map;

public final class SuggestionManager {

    private static final SuggestionManager INSTANCE = new SuggestionManager();

    private SuggestionManager() {
    }

    public static SuggestionManager getInstance() {
        return INSTANCE;
    }

    public SuggestionView createSuggestionView(Context context, Map<String, String> params) {
        return new SuggestionView(context, params);
    }

    public SuggestionView createView(Context context, Map<String, String> params) {
        return new SuggestionView(context, params);
    }
}
