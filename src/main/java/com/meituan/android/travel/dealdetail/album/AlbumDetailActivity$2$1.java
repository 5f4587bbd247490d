package com.meituan.android.travel.dealdetail.album;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Posted once the pager starts settling. Switches to the next or previous photo group when the
 * user dragged past an edge of the current one.
 */
public final class AlbumDetailActivity$2$1 implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity$2 this$1;

    public AlbumDetailActivity$2$1(AlbumDetailActivity$2 albumDetailActivity$2) {
        this.this$1 = albumDetailActivity$2;
    }

    public final void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24035b04ec49151aa04ea41f200477b9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24035b04ec49151aa04ea41f200477b9", new Class[0], Void.TYPE);
        } else if (AlbumDetailActivity$2.getScrollOffset(this.this$1) > 0.15f && AlbumDetailActivity$2.isAtLastPage(this.this$1)) {
            // Trailing edge: at least 15% of the way from the last real photo toward the padding
            // page after it. resetScrollOffset always stores 0, whatever argument it is given.
            AlbumDetailActivity$2.resetScrollOffset(this.this$1, 0.0f);
            // Group indices are 1-based, so group N is photoGroups.get(N - 1). With 3 groups,
            // moving on is allowed only from group 1 or 2.
            if (AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) < AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).size()) {
                AlbumDetailActivity.incrementGroupIndex(this.this$1.this$0);
                AlbumDetailActivity.setCurrentPhotos(this.this$1.this$0, (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1));
                AlbumDetailActivity.setPagerAdapter(this.this$1.this$0, this.this$1.this$0.new PhotoPagerAdapter());
                // photos must be assigned before setAdapter, so the pager reads the new count when
                // it attaches.
                AlbumDetailActivity.getPagerAdapter(this.this$1.this$0).photos = (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1);
                AlbumDetailActivity.getViewPager(this.this$1.this$0).setAdapter(AlbumDetailActivity.getPagerAdapter(this.this$1.this$0));
                AlbumDetailActivity.setupIndicators(this.this$1.this$0, AlbumDetailActivity.getCurrentPhotos(this.this$1.this$0).size());
                AlbumDetailActivity.updateGroupTitle(this.this$1.this$0, AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0), AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).size());
                // Position 0 is a padding page, so 1 is the first real photo.
                AlbumDetailActivity.getViewPager(this.this$1.this$0).setCurrentItem(1);
                AlbumDetailActivity$2.clearAtLastPage(this.this$1, false);
            }
        } else if (AlbumDetailActivity$2.getScrollOffset(this.this$1) > 0.0f && AlbumDetailActivity$2.getScrollOffset(this.this$1) < 0.85f && AlbumDetailActivity$2.isAtFirstPage(this.this$1)) {
            // Leading edge: at position 0 an offset under 0.85 means the first photo was pulled at
            // least 15% toward the padding page. An offset of exactly 0 is excluded.
            AlbumDetailActivity$2.resetScrollOffset(this.this$1, 0.0f);
            // Going back needs an earlier group, so group 1 stays where it is.
            if (AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) > 1) {
                AlbumDetailActivity.decrementGroupIndex(this.this$1.this$0);
                AlbumDetailActivity.setCurrentPhotos(this.this$1.this$0, (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1));
                AlbumDetailActivity.setPagerAdapter(this.this$1.this$0, this.this$1.this$0.new PhotoPagerAdapter());
                AlbumDetailActivity.getPagerAdapter(this.this$1.this$0).photos = (List) AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).get(AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0) - 1);
                AlbumDetailActivity.getViewPager(this.this$1.this$0).setAdapter(AlbumDetailActivity.getPagerAdapter(this.this$1.this$0));
                AlbumDetailActivity.setupIndicators(this.this$1.this$0, AlbumDetailActivity.getCurrentPhotos(this.this$1.this$0).size());
                AlbumDetailActivity.updateGroupTitle(this.this$1.this$0, AlbumDetailActivity.getCurrentGroupIndex(this.this$1.this$0), AlbumDetailActivity.getPhotoGroups(this.this$1.this$0).size());
                // Lands on the last real photo, which sits at position size because of the leading
                // padding page.
                AlbumDetailActivity.getViewPager(this.this$1.this$0).setCurrentItem(AlbumDetailActivity.getCurrentPhotos(this.this$1.this$0).size());
                AlbumDetailActivity$2.clearAtFirstPage(this.this$1, false);
            }
        }
    }
}
