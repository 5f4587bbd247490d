/*
 * Builds the tab block from a presenter over a new tab view layer and the result list. On pause it
 * reports the tab titles that scrolled into view since the last pause. The presenter collects
 * those titles in its pending set. onPause sends them as one view event and moves them to the
 * shown set, so each title is reported at most once until the presenter receives a new bundle and
 * clears both sets.
 */
package com.meituan.android.travel.search.newsearchresult.tabblock;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.block.WeaverBlock;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SearchResultTabBlock extends WeaverBlock {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchResultTabBlock(Context context, RipperModel ripperModel, RecyclerView recyclerView) {
        super(new SearchResultTabPresenter(context, new TravelTripSearchResultTabViewLayer(context), recyclerView), ripperModel);
        // When PatchProxy supports this constructor, the dispatched replacement runs as well,
        // after the super constructor has already built the presenter.
        if (PatchProxy.isSupport(new Object[]{context, ripperModel, recyclerView}, this, changeQuickRedirect, false, "d10ec8518bfcbfb10f4ff1dd15a3b390", 6917529027641081856L, new Class[]{Context.class, RipperModel.class, RecyclerView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperModel, recyclerView}, this, changeQuickRedirect, false, "d10ec8518bfcbfb10f4ff1dd15a3b390", new Class[]{Context.class, RipperModel.class, RecyclerView.class}, Void.TYPE);
        }
    }

    /** The tab rows follow the list's scrolling. */
    public final Object getScrollListener() {
        return currentView();
    }

    @Override
    public final void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c9b0603a10df1d97f10f5b77e62ebe0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c9b0603a10df1d97f10f5b77e62ebe0", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        SearchResultTabPresenter searchResultTabPresenter = (SearchResultTabPresenter) getPresenter();
        // The presenter's own report routine is checked for a PatchProxy replacement; if one
        // exists, it runs instead of the inline report below.
        if (PatchProxy.isSupport(new Object[0], searchResultTabPresenter, SearchResultTabPresenter.changeQuickRedirect, false, "108c95852a5db91806300bebedf21166", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], searchResultTabPresenter, SearchResultTabPresenter.changeQuickRedirect, false, "108c95852a5db91806300bebedf21166", new Class[0], Void.TYPE);
        } else if (!SearchResultTabPresenter.getPendingTitles(searchResultTabPresenter).isEmpty()) {
            MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
            mgeEventBuilder.eventName = EventName.MODEL_VIEW;
            mgeEventBuilder.valCid = "channelsearchresult_travel_zby";
            mgeEventBuilder.valBid = "b_skmqoge2";
            // All pending titles go out in one event, joined by commas, e.g. {"Hot","Nearby"}
            // gives "Hot,Nearby". The order follows HashSet iteration, not the tab order.
            mgeEventBuilder.addLabel("title", TextUtils.join(",", SearchResultTabPresenter.getPendingTitles(searchResultTabPresenter))).send();
            // Titles are moved to the shown set before the pending set is cleared. The presenter's
            // ScrollTabAction handler then skips them, so a later pause does not report them
            // again.
            SearchResultTabPresenter.getShownTitles(searchResultTabPresenter).addAll(SearchResultTabPresenter.getPendingTitles(searchResultTabPresenter));
            SearchResultTabPresenter.getPendingTitles(searchResultTabPresenter).clear();
        }
    }
}
