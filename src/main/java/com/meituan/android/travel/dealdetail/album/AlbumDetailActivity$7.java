package com.meituan.android.travel.dealdetail.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Action1;

/**
 * Receives the loaded photos, one inner list per group, and hands them unchanged to
 * onPhotosLoaded.
 */
public final class AlbumDetailActivity$7 implements Action1<List<List<Photo>>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity this$0;

    public AlbumDetailActivity$7(AlbumDetailActivity albumDetailActivity) {
        this.this$0 = albumDetailActivity;
    }

    public final void call(List<List<Photo>> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "73e0c9af0cd39c47bdb8d2445bc10e17", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "73e0c9af0cd39c47bdb8d2445bc10e17", new Class[]{List.class}, Void.TYPE);
        } else {
            AlbumDetailActivity.onPhotosLoaded(this.this$0, list);
        }
    }
}
