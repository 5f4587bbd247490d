/*
 * Adapts the tab strip's selection callback to HeaderBlock. It keeps the block passed in at
 * creation and forwards each selection, with its tab item and index, to the static
 * HeaderBlock.onTabSelected.
 */
package com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.block.header;

import com.meituan.android.travel.hoteltrip.dealdetail.reviewlist.widget.ReviewTabBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TabSelectBridge implements ReviewTabBlock.OnTabSelectedListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every callback from this listener goes to this single block.
     */
    private final HeaderBlock block;

    public TabSelectBridge(HeaderBlock headerBlock) {
        this.block = headerBlock;
    }

    /**
     * Factory used by HeaderBlock.createView, returning a new bridge bound to the given block.
     */
    public static ReviewTabBlock.OnTabSelectedListener create(HeaderBlock headerBlock) {
        return PatchProxy.isSupport(new Object[]{headerBlock}, null, changeQuickRedirect, true, "52c7537f0d3fd0bd85cf75d349ba71b3", 4611686018427387904L, new Class[]{HeaderBlock.class}, ReviewTabBlock.OnTabSelectedListener.class) ? (ReviewTabBlock.OnTabSelectedListener) PatchProxy.accessDispatch(new Object[]{headerBlock}, null, changeQuickRedirect, true, "52c7537f0d3fd0bd85cf75d349ba71b3", new Class[]{HeaderBlock.class}, ReviewTabBlock.OnTabSelectedListener.class) : new TabSelectBridge(headerBlock);
    }

    @Override
    public final void onTabSelected(ReviewTabBlock.TabItem tabItem, int i) {
        if (PatchProxy.isSupport(new Object[]{tabItem, new Integer(i)}, this, changeQuickRedirect, false, "5724b1cea14a1e59bf0f9c036b008aab", 4611686018427387904L, new Class[]{ReviewTabBlock.TabItem.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabItem, new Integer(i)}, this, changeQuickRedirect, false, "5724b1cea14a1e59bf0f9c036b008aab", new Class[]{ReviewTabBlock.TabItem.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The tab item and index are passed through unchanged, and HeaderBlock.onTabSelected
            // turns the index into a ReviewHeaderAction.
            HeaderBlock.onTabSelected(this.block, tabItem, i);
        }
    }
}
