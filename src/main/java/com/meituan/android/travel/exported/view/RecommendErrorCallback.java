/*
 * Handles a failed recommend-data load by clearing the view's loaded flag and hiding the view. As
 * in the data callback, a supported PatchProxy dispatch replaces this body when isSupport returns
 * true.
 */
package com.meituan.android.travel.exported.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * failed get recommend data, just hide itself
 */
public final class RecommendErrorCallback implements Action1<Throwable> {
    /**
     * patch redirect
     **/
    public static ChangeQuickRedirect changeQuickRedirect;
    private final HotelPoiListRecommendView recommendView;

    public RecommendErrorCallback(HotelPoiListRecommendView view) {
        recommendView = view;
    }

    
    @Override
    public void call(Throwable throwable) {
        // When isSupport returns true, accessDispatch handles the call and the view is left
        // unchanged.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "fe9045454aa7ea577e1f2abd8a8be640", 4611686018427387904L, new Class[]{Throwable.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "fe9045454aa7ea577e1f2abd8a8be640", new Class[]{Throwable.class}, void.class);
            return;
        }
        recommendView.setLoaded(false);
        // Hiding directly matches what setRecommendData does for null data, but the adapter and
        // stored data are kept.
        recommendView.setVisibility(View.GONE);
    }
}
