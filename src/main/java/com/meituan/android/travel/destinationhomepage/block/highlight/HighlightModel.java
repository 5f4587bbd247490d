/*
 * Holds the HighLightData value for the highlight block and derives the block's title row from
 * that value's header info. The presenter writes the value and the view reads it. getTitleData
 * returns null whenever either the value or its header info is missing.
 */
package com.meituan.android.travel.destinationhomepage.block.highlight;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HighlightModel extends DestinationBlockModel<HighLightData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HighlightModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5482d2accbe22d177d8075ca55e29928", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5482d2accbe22d177d8075ca55e29928", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cf818b99f09cbbd8c1459a09730ed4f", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cf818b99f09cbbd8c1459a09730ed4f", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        HighLightData value = getValue();
        // Example: data that has cells but no header info returns null here, even though the view
        // still shows it, because isCacheable checks only the cells.
        if (value == null || value.getHeaderInfo() == null) {
            return null;
        }
        return value.getHeaderInfo().getIconTitleArrowData();
    }
}
