package com.meituan.android.travel.homepage;

import com.meituan.android.travel.homepage.bean.TripHomeCateInfo;
import com.meituan.robust.ChangeQuickRedirect;

import rx.functions.Action1;

/**
 * Receives the category answer: the pull-down refresh ends with it, and its skin (none for a null
 * answer) is applied to the page.
 */
public final class TripHomepageCateInfoAction implements Action1<TripHomeCateInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripHomepageFragment fragment;

    public TripHomepageCateInfoAction(TripHomepageFragment tripHomepageFragment) {
        this.fragment = tripHomepageFragment;
    }

    @Override
    public void call(TripHomeCateInfo tripHomeCateInfo) {
        if (TripHomepageFragment.getRefreshView(this.fragment) != null) {
            TripHomepageFragment.getRefreshView(this.fragment).onRefreshComplete();
        }
        if (this.fragment.getActivity() == null || !this.fragment.isAdded()) {
            return;
        }
        TripHomepageFragment.applySkin(this.fragment, tripHomeCateInfo != null ? tripHomeCateInfo.getSkinInfo() : null);
    }
}
