package com.meituan.android.travel.hotscenepoilist;

import com.meituan.android.travel.hotscenepoilist.data.HotScenePoiListData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

/**
 * Success path of the fragment's list request. It updates the activity title, then hands the data
 * to the data listener.
 */
public final class TravelHotScenePoiListFragment$9 implements Action1<HotScenePoiListData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelHotScenePoiListFragment fragment;

    public TravelHotScenePoiListFragment$9(TravelHotScenePoiListFragment fragment) {
        this.fragment = fragment;
    }

    @Override // rx.functions.Action1
    public final void call(HotScenePoiListData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "060540222c1862f588a14059a96bb800", 4611686018427387904L, new Class[]{HotScenePoiListData.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "060540222c1862f588a14059a96bb800", new Class[]{HotScenePoiListData.class}, void.class);
            return;
        }
        // Null data skips the title update but is still forwarded, with a null error, so the
        // listener always gets a callback.
        if (data != null) {
            this.fragment.getActivity().setTitle(data.titlebar);
        }
        TravelHotScenePoiListFragment.getDataSource(this.fragment).onDataLoaded(data, null);
    }
}
