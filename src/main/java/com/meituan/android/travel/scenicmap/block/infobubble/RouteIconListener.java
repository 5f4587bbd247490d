/*
 * Forwards taps on the info bubble's route icon to InfoBubbleBlock.sendCoordinateEvent, which may
 * post the tapped cell's coordinate to the presenter's white board. InfoBubbleBlock.createView
 * gets one through createRouteListener and registers it on its ScenicInfoBubbleView.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import com.meituan.android.travel.scenicmap.block.infobubble.view.ScenicInfoBubbleView;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RouteIconListener implements ScenicInfoBubbleView.OnClickRouteIconListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Block whose model and presenter sendCoordinateEvent reads. It is fixed at construction.
     */
    private final InfoBubbleBlock block;

    public RouteIconListener(InfoBubbleBlock block) {
        this.block = block;
    }

    /**
     * Returns a new listener bound to block. If PatchProxy.isSupport reports a redirect, the
     * object from PatchProxy.accessDispatch is returned instead.
     */
    public static ScenicInfoBubbleView.OnClickRouteIconListener createRouteListener(InfoBubbleBlock block) {
        return PatchProxy.isSupport(new Object[]{block}, null, changeQuickRedirect, true, "fd1abe27e6f8df26c76c37ba422ea27c", 4611686018427387904L, new Class[]{InfoBubbleBlock.class}, ScenicInfoBubbleView.OnClickRouteIconListener.class) ? (ScenicInfoBubbleView.OnClickRouteIconListener) PatchProxy.accessDispatch(new Object[]{block}, null, changeQuickRedirect, true, "fd1abe27e6f8df26c76c37ba422ea27c", new Class[]{InfoBubbleBlock.class}, ScenicInfoBubbleView.OnClickRouteIconListener.class) : new RouteIconListener(block);
    }

    @Override // com.meituan.android.travel.scenicmap.block.infobubble.view.ScenicInfoBubbleView.OnClickRouteIconListener
    public final void onRouteIconClick(TravelScenicResponse.Data.ItemCellVOData itemCell) {
        // Unless PatchProxy redirects the call, every tap is forwarded. sendCoordinateEvent itself
        // drops it when the cell is null or the model's location is missing or outside
        // ScenicMapProjection bounds.
        if (PatchProxy.isSupport(new Object[]{itemCell}, this, changeQuickRedirect, false, "69f961bc41001f72724b521d85e19be3", 4611686018427387904L, new Class[]{TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{itemCell}, this, changeQuickRedirect, false, "69f961bc41001f72724b521d85e19be3", new Class[]{TravelScenicResponse.Data.ItemCellVOData.class}, Void.TYPE);
        } else {
            InfoBubbleBlock.sendCoordinateEvent(this.block, itemCell);
        }
    }
}
