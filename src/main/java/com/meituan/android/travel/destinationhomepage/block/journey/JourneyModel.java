package com.meituan.android.travel.destinationhomepage.block.journey;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Holds the journey module's data for JourneyViewBlock.
 */
public class JourneyModel extends DestinationBlockModel<DestinationJourneyData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The header's title and arrow, only while there is at least one journey; null otherwise, as
     * the block then hides.
     */
    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e8a2c6f0b3d5e7a9c1f3b5d7e9a1c3e", 4611686018427387904L, new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e8a2c6f0b3d5e7a9c1f3b5d7e9a1c3e", new Class[0], IconTitleArrowView.ArrowViewData.class);
        }
        DestinationJourneyData data = getValue();
        return data != null && data.getHeaderInfo() != null && !CollectionUtils2.isEmpty(data.getCells()) ? data.getHeaderInfo().getIconTitleArrowData() : null;
    }
}
