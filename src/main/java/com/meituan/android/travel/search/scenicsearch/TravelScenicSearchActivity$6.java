/*
 * Hot-word click handler for the scenic search activity. It drops null words, logs an analytics
 * event when the activity's entry source is 0, writes the word's text into the keyword, and then
 * either runs a search or opens the word's URI. A word with no uri starts a search in the
 * activity's current scope. A word with a uri goes through openUri instead, so only one of the two
 * paths runs per click.
 */
package com.meituan.android.travel.search.scenicsearch;

import android.text.TextUtils;

import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.android.travel.search.search.TravelHotWordsFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.AnalyseUtils;

//点击热词
public final class TravelScenicSearchActivity$6 implements TravelHotWordsFragment.HotWordClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity activity;
    public TravelScenicSearchActivity$6(final TravelScenicSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onHotWordClick(final TravelSearchHotWordResponseData.HotWord hotWord) {
        if (PatchProxy.isSupport(new Object[] { hotWord }, this, TravelScenicSearchActivity$6.changeQuickRedirect, false, "24547721af282d2c77b3c92db1d9f1de", 4611686018427387904L, new Class[] { TravelSearchHotWordResponseData.HotWord.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { hotWord }, this, TravelScenicSearchActivity$6.changeQuickRedirect, false, "24547721af282d2c77b3c92db1d9f1de", new Class[] { TravelSearchHotWordResponseData.HotWord.class }, Void.TYPE);
            return;
        }
        // A null word returns before any logging or keyword change.
        if (hotWord == null) {
            return;
        }
        // Only entry source 0 is logged; the event carries the word's text along with the cid and
        // act strings from resources.
        if (TravelScenicSearchActivity.getEntrySource(this.activity) == 0) {
            AnalyseUtils.bidmge(String.valueOf("0102100312"), this.activity.getString(R.string.trip_travel__search_cid_from_around_home_page), this.activity.getString(R.string.trip_travel__search_page_click_hot_word_act_from_around_home_page), hotWord.text, null);
        }
        // The keyword is set on both paths, so it holds the tapped word even when a URI is opened.
        TravelScenicSearchActivity.setKeyword(this.activity, hotWord.text);
        if (TextUtils.isEmpty((CharSequence)hotWord.uri)) {
            // A null or empty uri starts a search in the current scope and returns, so openUri is
            // skipped.
            TravelScenicSearchActivity.startSearch(this.activity, TravelScenicSearchActivity.getSearchScope(this.activity), 1, 1);
            return;
        }
        // Otherwise the URI is opened with the same scope, and no search is started here.
        TravelScenicSearchActivity.openUri(this.activity, hotWord.uri, TravelScenicSearchActivity.getSearchScope(this.activity), 1);
    }
}
