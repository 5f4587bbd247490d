/*
 * Runnable that captures an album activity and a list of photo groups, and when run hands both to
 * the static AlbumDetailActivity.showPhotoGroups, so showing the groups can be scheduled for
 * later.
 */
package com.meituan.android.travel.dealdetail.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PhotoListRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final AlbumDetailActivity albumActivity;
    /**
     * Raw List, passed on unchecked.
     */
    private final List photoGroups;

    public PhotoListRunnable(AlbumDetailActivity albumActivity2, List list) {
        this.albumActivity = albumActivity2;
        this.photoGroups = list;
    }

    public static Runnable create(AlbumDetailActivity albumActivity2, List list) {
        // Returns the patch's Runnable when PatchProxy reports a patch for this static factory,
        // otherwise a new PhotoListRunnable over the same two arguments.
        return PatchProxy.isSupport(new Object[]{albumActivity2, list}, null, changeQuickRedirect, true, "6df79b9d4c607bda511ea75dd918ac54", 4611686018427387904L, new Class[]{AlbumDetailActivity.class, List.class}, Runnable.class) ? (Runnable) PatchProxy.accessDispatch(new Object[]{albumActivity2, list}, null, changeQuickRedirect, true, "6df79b9d4c607bda511ea75dd918ac54", new Class[]{AlbumDetailActivity.class, List.class}, Runnable.class) : new PhotoListRunnable(albumActivity2, list);
    }

    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a02a37c442250a69be735c3943bdcbb4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a02a37c442250a69be735c3943bdcbb4", new Class[0], Void.TYPE);
        } else {
            // The activity is passed explicitly because showPhotoGroups is static.
            AlbumDetailActivity.showPhotoGroups(this.albumActivity, this.photoGroups);
        }
    }
}
