/*
 * Keeps the hot-place page indicator in step with its ViewPager: whenever a page becomes selected,
 * the child at the same index inside the block's hotPlaceIndicator group is checked. The listener
 * holds the block only to look up that group.
 */
package com.meituan.android.travel.travel;

import android.support.v4.view.ViewPager;
import android.widget.Checkable;
import android.widget.RadioGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotPlacePageListener extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelHomeHotPlaceBlock block;

    public HotPlacePageListener(TravelHomeHotPlaceBlock travelHomeHotPlaceBlock) {
        this.block = travelHomeHotPlaceBlock;
    }

    /**
     * The indicator needs one child per page. An index with no child makes getChildAt return null,
     * and the call then fails.
     */
    @Override
    public final void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "397f83aacdcb4e0eab7563795216fa70", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "397f83aacdcb4e0eab7563795216fa70", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((Checkable) ((RadioGroup) this.block.findViewById(R.id.hotPlaceIndicator)).getChildAt(position)).setChecked(true);
        }
    }
}
