/*
 * Keeps the hot-sale page indicator in step with its ViewPager: whenever a page becomes selected,
 * the child at the same index inside the block's indicator group is checked. The listener holds
 * the block only to look up that group.
 */
package com.meituan.android.travel.travel;

import android.support.v4.view.ViewPager;
import android.widget.Checkable;
import android.widget.RadioGroup;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HotSalePageListener extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelHomeHotSaleBlock block;

    public HotSalePageListener(TravelHomeHotSaleBlock travelHomeHotSaleBlock) {
        this.block = travelHomeHotSaleBlock;
    }

    /**
     * The indicator needs one child per page. An index with no child makes getChildAt return null,
     * and the call then fails.
     */
    @Override
    public final void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "92d5d6119a1af80f7b36a66efdf6a60f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "92d5d6119a1af80f7b36a66efdf6a60f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            ((Checkable) ((RadioGroup) this.block.findViewById(R.id.indicator)).getChildAt(position)).setChecked(true);
        }
    }
}
