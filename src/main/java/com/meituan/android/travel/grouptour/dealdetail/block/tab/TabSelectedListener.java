/*
 * Forwards CommonTabBlock tap events to GroupDealTabBlock.scrollToTab, passing the tab and its
 * index so the block can dispatch that tab's offset to its presenter. GroupDealTabBlock.createView
 * obtains an instance through create and registers it on its tab widget.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.tab;

import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabSelectedListener implements CommonTabBlock.OnTabSelectedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block whose model and presenter handle each tap; it is fixed at construction.
     */
    private final GroupDealTabBlock block;

    public TabSelectedListener(GroupDealTabBlock groupDealTabBlock) {
        this.block = groupDealTabBlock;
    }

    /**
     * When the PatchProxy guard reports a redirect, whatever listener accessDispatch returns is
     * used; otherwise the block is wrapped in a new TabSelectedListener.
     */
    public static CommonTabBlock.OnTabSelectedListener create(GroupDealTabBlock groupDealTabBlock) {
        return (CommonTabBlock.OnTabSelectedListener) (PatchProxy.isSupport(new Object[]{groupDealTabBlock}, null, changeQuickRedirect, true, "36e0df070304846c0178483281634b8b", 4611686018427387904L, new Class[]{GroupDealTabBlock.class}, CommonTabBlock.OnTabSelectedListener.class) ? PatchProxy.accessDispatch(new Object[]{groupDealTabBlock}, null, changeQuickRedirect, true, "36e0df070304846c0178483281634b8b", new Class[]{GroupDealTabBlock.class}, CommonTabBlock.OnTabSelectedListener.class) : new TabSelectedListener(groupDealTabBlock));
    }

    @Override
    public final void onTabSelected(CommonTabBlock.Tab tab, int i) {
        if (PatchProxy.isSupport(new Object[]{tab, Integer.valueOf(i)}, this, changeQuickRedirect, false, "de3fa8f696ccb57dcde8ed874d1e7243", 4611686018427387904L, new Class[]{CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tab, Integer.valueOf(i)}, this, changeQuickRedirect, false, "de3fa8f696ccb57dcde8ed874d1e7243", new Class[]{CommonTabBlock.Tab.class, Integer.TYPE}, Void.TYPE);
        } else {
            // i is the tapped position, which scrollToTab converts to that tab's topOffset, or to
            // 0 when it falls outside the list.
            GroupDealTabBlock.scrollToTab(this.block, tab, i);
        }
    }
}
