/*
 * Adapts TitleBarPresenter.applySearchData to an untyped Action1 so it can be passed to
 * subscribeType; each call casts its argument to TravelDestinationMapSearchData and applies it to
 * the given presenter.
 */
package com.meituan.android.travel.destinationmap.block.titleBar;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;

import rx.functions.Action1;

public final class SearchDataHandler implements Action1 {
    private final TitleBarPresenter presenter;

    public SearchDataHandler(TitleBarPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(TitleBarPresenter presenter) {
        return new SearchDataHandler(presenter);
    }

    @Override
    public final void call(Object arg) {
        TitleBarPresenter.applySearchData(presenter, (TravelDestinationMapSearchData) arg);
    }
}
