/*
 * TextWatcher on the search field that acts only after the text has changed. Trimmed, non-blank
 * input asks the activity to load suggestions. Blank input cancels any running suggestion
 * subscription and empties the suggest panel; unless results are on screen, it also shows the
 * hot-words view and the history view again. All the state it touches lives in the activity and
 * its controllers and is reached through static accessors.
 */
package com.meituan.android.travel.search.scenicsearch;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.android.travel.search.scenicsearch.history.ScenicHistoryPanel;
import com.meituan.android.travel.search.search.controlloer.HotWordsPagerController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelScenicSearchActivity$4 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity activity;

    public TravelScenicSearchActivity$4(final TravelScenicSearchActivity travelScenicSearchActivity) {
        this.activity = travelScenicSearchActivity;
    }

    /**
     * Left empty; only the settled text in afterTextChanged is used.
     */
    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    public void afterTextChanged(final Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "89cbbe1c2e91e6019220bd218bac2f84", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "89cbbe1c2e91e6019220bd218bac2f84", new Class[]{Editable.class}, Void.TYPE);
        } else if (!this.activity.isFinishing()) {
            // Trimming makes whitespace-only input such as "   " take the clearing branch, and
            // suggestions get the trimmed text, so " museum " is sent as "museum".
            if (!TextUtils.isEmpty((CharSequence) editable.toString().trim())) {
                TravelScenicSearchActivity.loadSuggestions(this.activity, editable.toString().trim());
            } else {
                // Unsubscribing a suggestion request that is still running keeps a late result
                // from refilling the panel that is cleared next.
                if (TravelScenicSearchActivity.getSuggestSubscription(this.activity) != null && !TravelScenicSearchActivity.getSuggestSubscription(this.activity).isUnsubscribed()) {
                    TravelScenicSearchActivity.getSuggestSubscription(this.activity).unsubscribe();
                }
                TravelScenicSearchActivity.getSuggestPanel(this.activity).clear();
                // When a result list is showing it stays in place and the hot words and history
                // remain hidden.
                if (!TravelScenicSearchActivity.isShowingResult(this.activity)) {
                    // show the hot words and the history again
                    HotWordsPagerController hotWordsController = TravelScenicSearchActivity.getHotWordsController(this.activity);
                    // Patch check on HotWordsPagerController before the inline path, which shows
                    // hotWordsView only when it is non-null.
                    if (PatchProxy.isSupport(new Object[0], hotWordsController, HotWordsPagerController.changeQuickRedirect, false, "7f759fb8205410c7f988cc94a2b3bd07", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], hotWordsController, HotWordsPagerController.changeQuickRedirect, false, "7f759fb8205410c7f988cc94a2b3bd07", new Class[0], Void.TYPE);
                    } else if (hotWordsController.hotWordsView != null) {
                        hotWordsController.hotWordsView.setVisibility(View.VISIBLE);
                    }
                    ScenicHistoryPanel historyPanel = TravelScenicSearchActivity.getHistoryPanel(this.activity);
                    // Same pattern for the history panel: historyView is made visible only when it
                    // exists.
                    if (PatchProxy.isSupport(new Object[0], historyPanel, ScenicHistoryPanel.changeQuickRedirect, false, "19da72b436c71bb164f3bc470814c317", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], historyPanel, ScenicHistoryPanel.changeQuickRedirect, false, "19da72b436c71bb164f3bc470814c317", new Class[0], Void.TYPE);
                    } else if (historyPanel.historyView != null) {
                        historyPanel.historyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
