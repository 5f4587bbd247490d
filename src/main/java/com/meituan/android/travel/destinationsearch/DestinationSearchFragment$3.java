package com.meituan.android.travel.destinationsearch;

import rx.functions.Action1;

public final class DestinationSearchFragment$3 implements Action1<Throwable> {

    public final DestinationSearchFragment fragment;

    public DestinationSearchFragment$3(DestinationSearchFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Errors from the city stream are dropped; nothing is shown or logged.
     */
    @Override
    public final void call(Throwable throwable) {
    }
}
