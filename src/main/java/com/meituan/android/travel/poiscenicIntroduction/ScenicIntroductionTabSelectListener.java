/*
 * Scrolls the scenic introduction page to the module that matches a selected tab and marks that
 * tab as selected. Tab positions map to child indexes of the fragment's content layout through the
 * fragment's list of module offsets.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicIntroductionTabSelectListener implements CommonTabBlock.TabSelectListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiScenicIntroductionFragment fragment;

    public ScenicIntroductionTabSelectListener(TravelPoiScenicIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock.TabSelectListener
    public final void onTabSelected(CommonTabBlock.TabItem tabItem, int position) {
        if (!PatchProxy.isSupport(new Object[]{tabItem, new Integer(position)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{CommonTabBlock.TabItem.class, Integer.TYPE}, Void.TYPE)) {
            // The target child index is the running sum of offsets 0 through position; with
            // offsets [1, 3, 2], tab 1 maps to index 1 + 3 = 4. The loop also stops at the end of
            // the list.
            int index = 0;
            for (int i = 0; i <= position && i < TravelPoiScenicIntroductionFragment.getModuleOffsets(this.fragment).size(); i++) {
                index += TravelPoiScenicIntroductionFragment.getModuleOffsets(this.fragment).get(i).intValue();
            }
            // Nothing happens when the position is past the offset list or the summed index is not
            // a child of the content layout. In those cases a mismatch between offsets and views
            // leaves both scroll and tab state unchanged.
            if (position < TravelPoiScenicIntroductionFragment.getModuleOffsets(this.fragment).size() && index < TravelPoiScenicIntroductionFragment.getContentLayout(this.fragment).getChildCount()) {
                TravelPoiScenicIntroductionFragment.scrollToView(this.fragment, TravelPoiScenicIntroductionFragment.getContentLayout(this.fragment).getChildAt(index), index);
                // The tab block changes only after the scroll call, and updateTabs runs after
                // setSelectTab so the new selection is what gets drawn.
                TravelPoiScenicIntroductionFragment.getTabBlock(this.fragment).setSelectTab(position);
                TravelPoiScenicIntroductionFragment.getTabBlock(this.fragment).updateTabs();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{tabItem, new Integer(position)}, this, changeQuickRedirect, false, "", new Class[]{CommonTabBlock.TabItem.class, Integer.TYPE}, Void.TYPE);
    }
}
