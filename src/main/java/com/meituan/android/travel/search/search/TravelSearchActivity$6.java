/*
 * Hot word click handler for the search screen. It stores the clicked word as the activity's
 * keyword, then opens the result page for that keyword or, when the hot word carries a URI, opens
 * that URI through the history path.
 */
package com.meituan.android.travel.search.search;

import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

public final class TravelSearchActivity$6 implements TravelHotWordsFragment.HotWordsListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity val$b;

    public TravelSearchActivity$6(TravelSearchActivity travelSearchActivity) {
        this.val$b = travelSearchActivity;
    }

    @Override
    public final void onHotWordClick(TravelSearchHotWordResponseData.HotWord hotWord) {
        if (PatchProxy.isSupport(new Object[]{hotWord}, this, changeQuickRedirect, false, "17ed7241cad6f6dcaf0496d803d07219", 4611686018427387904L, new Class[]{TravelSearchHotWordResponseData.HotWord.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{hotWord}, this, changeQuickRedirect, false, "17ed7241cad6f6dcaf0496d803d07219", new Class[]{TravelSearchHotWordResponseData.HotWord.class}, Void.TYPE);
        } else if (hotWord != null) {
            // A null hot word does nothing. The click is reported to analytics, with the hot word
            // text, only when the search-from value is 0.
            if (TravelSearchActivity.getSearchFrom(this.val$b) == 0) {
                AnalyseUtils.bidmge(String.valueOf("0102100312"), this.val$b.getString(R.string.trip_travel__search_cid_from_around_home_page), this.val$b.getString(R.string.trip_travel__search_page_click_hot_word_act_from_around_home_page), hotWord.text, null);
            }
            // The keyword is stored first, and both branches below read it back through
            // getKeyword.
            TravelSearchActivity.setKeyword(this.val$b, hotWord.text);
            // A null or empty uri opens the result page with the arguments 1 and 1; any other uri
            // is opened together with the keyword and 1.
            if (TextUtils.isEmpty(hotWord.uri)) {
                TravelSearchActivity.launchResultPage(this.val$b, TravelSearchActivity.getKeyword(this.val$b), 1, 1);
            } else {
                TravelSearchActivity.openUriFromHistory(this.val$b, hotWord.uri, TravelSearchActivity.getKeyword(this.val$b), 1);
            }
        }
    }
}
