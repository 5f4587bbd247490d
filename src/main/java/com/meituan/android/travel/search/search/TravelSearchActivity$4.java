/*
 * Text watcher for the search field that acts only once an edit is applied. Non-blank text starts
 * a suggestion load. Blank text stops a suggestion subscription that is still active and hides the
 * suggestion list, and outside destination mode it shows the hot words and history again. It
 * reaches the activity's subscription and controllers through TravelSearchActivity's static
 * accessors, and ignores edits once the activity is finishing.
 */
package com.meituan.android.travel.search.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.meituan.android.travel.search.search.controlloer.TravelSearchHistoryController;
import com.meituan.android.travel.search.search.controlloer.TravelSearchHotWordsController;
import com.meituan.android.travel.search.search.controlloer.TravelSearchSuggestController;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelSearchActivity$4 implements TextWatcher {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity this$0;

    public TravelSearchActivity$4(TravelSearchActivity travelSearchActivity) {
        this.this$0 = travelSearchActivity;
    }

    /**
     * The before and during callbacks stay empty; all the work happens in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "a2f028289f69ce81a1c552081d8df065", 4611686018427387904L, new Class[]{Editable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "a2f028289f69ce81a1c552081d8df065", new Class[]{Editable.class}, Void.TYPE);
        } else if (!this.this$0.isFinishing()) {
            // Whitespace-only text counts as blank. For example, "  hotel " is sent trimmed as
            // "hotel", while "   " trims to empty and goes to the clearing branch below.
            if (!TextUtils.isEmpty(editable.toString().trim())) {
                TravelSearchActivity.loadTravelSuggest(this.this$0, editable.toString().trim());
                return;
            }
            // The subscription is unsubscribed only when it exists and is still active;
            // unsubscribing stops any later suggestion result from reaching it after the field was
            // cleared.
            if (!(TravelSearchActivity.getSuggestSubscription(this.this$0) == null || TravelSearchActivity.getSuggestSubscription(this.this$0).isUnsubscribed())) {
                TravelSearchActivity.getSuggestSubscription(this.this$0).unsubscribe();
            }
            // Hides the suggestion list.
            TravelSearchSuggestController suggestController = TravelSearchActivity.getSuggestController(this.this$0);
            if (PatchProxy.isSupport(new Object[0], suggestController, TravelSearchSuggestController.changeQuickRedirect, false, "47fdeb721df7e320064c582cba214db7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], suggestController, TravelSearchSuggestController.changeQuickRedirect, false, "47fdeb721df7e320064c582cba214db7", new Class[0], Void.TYPE);
            } else if (suggestController.contentView != null) {
                // The content view may not exist yet, hence the null check.
                suggestController.contentView.setVisibility(View.GONE);
            }
            // In destination mode only the suggestion list is hidden, and the hot words and
            // history views keep their current visibility.
            if (!TravelSearchActivity.isDestination(this.this$0)) {
                // Shows the hot words and the history again.
                TravelSearchHotWordsController hotWordsController = TravelSearchActivity.getHotWordsController(this.this$0);
                if (PatchProxy.isSupport(new Object[0], hotWordsController, TravelSearchHotWordsController.changeQuickRedirect, false, "7f759fb8205410c7f988cc94a2b3bd07", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], hotWordsController, TravelSearchHotWordsController.changeQuickRedirect, false, "7f759fb8205410c7f988cc94a2b3bd07", new Class[0], Void.TYPE);
                } else if (hotWordsController.contentView != null) {
                    hotWordsController.contentView.setVisibility(View.VISIBLE);
                }
                TravelSearchHistoryController historyController = TravelSearchActivity.getHistoryController(this.this$0);
                if (PatchProxy.isSupport(new Object[0], historyController, TravelSearchHistoryController.changeQuickRedirect, false, "438fc498386a8e72f3144126a0a08816", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], historyController, TravelSearchHistoryController.changeQuickRedirect, false, "438fc498386a8e72f3144126a0a08816", new Class[0], Void.TYPE);
                } else if (historyController.contentView != null) {
                    historyController.contentView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
