/*
 * Model behind the map block: it holds a ModuleViewData value plus a one-shot expandRequest and a
 * selection id, and derives the block's title from that value's header data.
 */
package com.meituan.android.travel.destinationhomepage.block.map;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelMapViewModel extends DestinationBlockModel<TravelMapModuleView.ModuleViewData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tri-state flag: null means no pending request. TravelMapBlock2 applies true or false once,
     * then sets it back to null.
     */
    public Boolean expandRequest;
    long mapSelectionId;

    public TravelMapViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "089bfed3f3c0deee10d871c2e57b0bc1", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "089bfed3f3c0deee10d871c2e57b0bc1", new Class[0], Void.TYPE);
        } else {
            // Set to -1 only on the path where no patch replacement runs.
            this.mapSelectionId = -1;
        }
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "898d9c9bc281e85eb4758eecde0ebe7a", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "898d9c9bc281e85eb4758eecde0ebe7a", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        // Returns headerData of the current value, or null while no value is set.
        TravelMapModuleView.ModuleViewData data = getValue();
        return data != null ? data.headerData : null;
    }
}
