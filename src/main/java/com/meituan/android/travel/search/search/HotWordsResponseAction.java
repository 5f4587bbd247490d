/*
 * Adapts a TravelSearchActivity into an Action1 that receives hot word responses. create wraps the
 * activity, and call hands that activity together with each response to the static
 * TravelSearchActivity.handleHotWordResponse. Unlike the shared error action, each instance is
 * tied to the one activity it was created with.
 */
package com.meituan.android.travel.search.search;

import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Passes the hot word response on to the given {@link TravelSearchActivity}.
 */
public final class HotWordsResponseAction implements Action1<TravelSearchHotWordResponseData> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed back on every call. It is whatever create or the constructor received, including
     * null, and is held for as long as this action lives.
     */
    private final TravelSearchActivity activity;

    public HotWordsResponseAction(final TravelSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * Does the same as the public constructor but returns the result as the Action1 interface
     * type.
     */
    public static Action1<TravelSearchHotWordResponseData> create(final TravelSearchActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "4cb46fdfe7f159e8c62acc52dd369662", 4611686018427387904L, new Class[]{TravelSearchActivity.class}, Action1.class)) {
            return (Action1) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "4cb46fdfe7f159e8c62acc52dd369662", new Class[]{TravelSearchActivity.class}, Action1.class);
        }
        return new HotWordsResponseAction(activity);
    }

    @Override
    public final void call(final TravelSearchHotWordResponseData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "9b8622111f80044ab05a441b192e7132", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "9b8622111f80044ab05a441b192e7132", new Class[]{Object.class}, Void.TYPE);
        } else {
            TravelSearchActivity.handleHotWordResponse(activity, data);
        }
    }
}
