package com.meituan.widget.anchorlistview;

import com.meituan.widget.anchorlistview.data.AnchorEntry;
import com.meituan.widget.anchorlistview.data.AnchorItem;
import com.meituan.widget.anchorlistview.data.AnchorListData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AnchorDataConverter of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the rows of every tab of an AnchorListData, in
 * tab order, as the other version of the scenic introduction reads them.
 */
public final class AnchorDataConverter {
    private AnchorDataConverter() {
    }

    public static List<AnchorItem> convert(AnchorListData data) {
        List<AnchorItem> items = new ArrayList<>();
        if (data == null || data.getTabIds() == null) {
            return items;
        }
        for (String tabId : data.getTabIds()) {
            List<AnchorEntry> units = data.getUnits(tabId);
            if (units != null) {
                items.addAll(units);
            }
        }
        return items;
    }
}
