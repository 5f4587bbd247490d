package com.meituan.android.travel.dealdetail.album;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Group list tap: i is the 0-based row, while the activity keeps a 1-based group index. Tapping
 * the third row stores 3.
 */
public final class AlbumDetailActivity$8 implements AdapterView.OnItemClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final AlbumDetailActivity val$b;

    public AlbumDetailActivity$8(AlbumDetailActivity albumDetailActivity) {
        this.val$b = albumDetailActivity;
    }

    public final void onItemClick(AdapterView<?> adapterView, View view2, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view2, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "47903be6023a719a76d60787100aa246", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view2, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "47903be6023a719a76d60787100aa246", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // Detaching and re-attaching the adapter makes the pager drop the pages it built for the
        // previous group.
        AlbumDetailActivity.getViewPager(this.val$b).setAdapter(null);
        AlbumDetailActivity.getViewPager(this.val$b).setAdapter(AlbumDetailActivity.getPagerAdapter(this.val$b));
        AlbumDetailActivity.setCurrentPhotos(this.val$b, (List) AlbumDetailActivity.getPhotoGroups(this.val$b).get(i));
        AlbumDetailActivity.getPagerAdapter(this.val$b).photos = (List) AlbumDetailActivity.getPhotoGroups(this.val$b).get(i);
        // Called after the photos are swapped, so the pager's count reflects the new group.
        AlbumDetailActivity.getPagerAdapter(this.val$b).notifyDataSetChanged();
        AlbumDetailActivity.setupIndicators(this.val$b, AlbumDetailActivity.getCurrentPhotos(this.val$b).size());
        AlbumDetailActivity.updateGroupTitle(this.val$b, i + 1, AlbumDetailActivity.getPhotoGroups(this.val$b).size());
        AlbumDetailActivity.getPopupWindow(this.val$b).dismiss();
        AlbumDetailActivity.setCurrentGroupIndex(this.val$b, i + 1);
        // Position 1 is the first real photo; position 0 is padding.
        AlbumDetailActivity.getViewPager(this.val$b).setCurrentItem(1);
    }
}
