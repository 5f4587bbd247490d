/*
 * Holds the latest TrafficData for the traffic block together with a flag telling the view that a
 * new value still needs applying. Its title data is offered only when the value has at least one
 * cell, the same test TrafficViewBlock.isCacheable uses.
 */
package com.meituan.android.travel.destinationhomepage.block.traffic;

import com.meituan.android.travel.destinationhomepage.block.DestinationBlockModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TrafficModel extends DestinationBlockModel<TrafficData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Set when new data arrives, cleared once the view has applied it.
    public boolean pendingUpdate;


    public TrafficModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "dd1100661e241efa97200998b9987b79", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "dd1100661e241efa97200998b9987b79", new Class[0], Void.TYPE);
        }else {
            // A new model starts with nothing to apply, so onViewReady changes nothing until the
            // presenter delivers data.
            pendingUpdate=false;
        }
    }

    @Override
    public final IconTitleArrowView.ArrowViewData getTitleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d74c1f5b6c3df77ef81bac386edbd63c", 4611686018427387904L,
                new Class[0], IconTitleArrowView.ArrowViewData.class)) {
            return (IconTitleArrowView.ArrowViewData) PatchProxy.accessDispatch(new Object[0],
                    this, changeQuickRedirect, false, "d74c1f5b6c3df77ef81bac386edbd63c", new Class[0],
                    IconTitleArrowView.ArrowViewData.class);
        }else {
            // Example: a value whose cell list is empty yields null even if it has header info;
            // with cells, the header's arrow data is returned, and getHeaderInfo must then be
            // non-null since it is dereferenced directly.
            TrafficData data = getValue();
            return data != null && !CollectionUtils2.isEmpty(data.getCells()) ? data.getHeaderInfo().getIconTitleArrowData() : null;
        }
    }
}
