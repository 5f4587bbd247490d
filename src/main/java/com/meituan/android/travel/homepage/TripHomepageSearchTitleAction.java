/*
 * Rx callback for the search title response. It hands the response's item list to the fragment's
 * search hint picker, then refreshes the shown hint only if the fragment is still attached.
 */
package com.meituan.android.travel.homepage;

import com.meituan.android.travel.model.request.SearchTitle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

public final class TripHomepageSearchTitleAction implements Action1<SearchTitle> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageSearchTitleAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public final void call(SearchTitle searchTitle) {
        // A null response leaves this null, so the picker receives a null list instead of the call
        // being skipped.
        List list = null;
        SearchTitle searchTitle2 = searchTitle;
        if (PatchProxy.isSupport(new Object[]{searchTitle2}, this, changeQuickRedirect, false, "b6ed2e9e71e63a848af0d6453bab7140", 4611686018427387904L, new Class[]{SearchTitle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{searchTitle2}, this, changeQuickRedirect, false, "b6ed2e9e71e63a848af0d6453bab7140", new Class[]{SearchTitle.class}, Void.TYPE);
            return;
        }
        if (searchTitle2 != null) {
            list = searchTitle2.list;
        }
        // Items are set before the attachment check, so the picker is updated even for a detached
        // fragment; only the refresh is skipped.
        TripHomepageFragment.getSearchHintPicker(this.fragment).setItems(list);
        if (this.fragment.getActivity() == null || !this.fragment.isAdded()) {
            return;
        }
        TripHomepageFragment.refreshSearchHint(this.fragment);
    }
}
