/*
 * Forwards taps on the info bubble's detail icon to InfoBubbleBlock.openDetailUri, along with the
 * block this listener was built for and the tapped item cell. InfoBubbleBlock.createView gets one
 * through createDetailListener and registers it on its ScenicInfoBubbleView.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.block.infobubble.view.ScenicInfoBubbleView;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailIconListener implements ScenicInfoBubbleView.OnClickDetailIconListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose context is used to open the detail page. It is fixed at construction.
     */
    private final InfoBubbleBlock block;

    public DetailIconListener(InfoBubbleBlock block) {
        this.block = block;
    }

    /**
     * Returns a new listener bound to block. If PatchProxy.isSupport reports a redirect, the
     * object from PatchProxy.accessDispatch is returned instead.
     */
    public static ScenicInfoBubbleView.OnClickDetailIconListener createDetailListener(InfoBubbleBlock block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "41c97aa51f5ada94ac17833390b95b9f", 4611686018427387904L, new Class[]{InfoBubbleBlock.class}, ScenicInfoBubbleView.OnClickDetailIconListener.class) ? (ScenicInfoBubbleView.OnClickDetailIconListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "41c97aa51f5ada94ac17833390b95b9f", new Class[]{InfoBubbleBlock.class}, ScenicInfoBubbleView.OnClickDetailIconListener.class) : new DetailIconListener(block);
    }

    @Override // com.meituan.android.travel.scenicmap.block.infobubble.view.ScenicInfoBubbleView.OnClickDetailIconListener
    public final void onDetailIconClick(TravelScenicResponse.Data.ItemCellVOData itemCell) {
        // Unless PatchProxy redirects the call, every tap is forwarded. openDetailUri then does
        // nothing unless the cell, its detail, the block's context and a non-empty uri are all
        // present.
        if (PatchProxy.isSupport(new Object[]{itemCell}, this, changeQuickRedirect, false, "a94e2a67ff8fa34155e0f22db15a28ef", 4611686018427387904L, new Class[]{TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemCell}, this, changeQuickRedirect, false, "a94e2a67ff8fa34155e0f22db15a28ef", new Class[]{TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE);
        } else {
            InfoBubbleBlock.openDetailUri(this.block, itemCell);
        }
    }
}
