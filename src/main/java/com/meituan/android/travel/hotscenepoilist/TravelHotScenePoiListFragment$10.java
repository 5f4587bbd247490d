package com.meituan.android.travel.hotscenepoilist;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Error path of the fragment's list request. It forwards the throwable with null data to the
 * fragment's error listener.
 */
public final class TravelHotScenePoiListFragment$10 implements Action1<Throwable> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelHotScenePoiListFragment fragment;

    public TravelHotScenePoiListFragment$10(TravelHotScenePoiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // rx.functions.Action1
    public final void call(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "00a3a3ffd3edd829a9663c4851862eab", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "00a3a3ffd3edd829a9663c4851862eab", new Class[]{Throwable.class}, void.class);
        } else {
            TravelHotScenePoiListFragment.getDataSourceForError(this.fragment).onDataLoaded(null, throwable);
        }
    }
}
