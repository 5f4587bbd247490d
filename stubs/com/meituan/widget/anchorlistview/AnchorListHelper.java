package com.meituan.widget.anchorlistview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.widget.anchorlistview.data.AnchorListData;
import com.meituan.widget.anchorlistview.data.AnchorListEntry;
import com.meituan.widget.anchorlistview.data.AnchorListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AnchorListHelper of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): flattens an AnchorListData into rows, each tab's
 * rows told their tab, with a tab row before each tab when withTabs is set. Callers guard it with
 * the hot-patch hook, so it keeps the hook's field.
 */
public final class AnchorListHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private AnchorListHelper() {
    }

    public static List<AnchorListEntry> toEntryList(AnchorListData data, boolean withTabs) {
        List<AnchorListEntry> entries = new ArrayList<>();
        if (data == null || data.isEmpty()) {
            return entries;
        }
        for (String tabId : data.getTabIds()) {
            List<AnchorListItem> items = data.getItems(tabId);
            if (items == null || items.isEmpty()) {
                continue;
            }
            if (withTabs) {
                entries.add(new AnchorListEntry(tabId, data.getTab(tabId), null));
            }
            for (AnchorListItem item : items) {
                item.setAnchorID(tabId);
                entries.add(new AnchorListEntry(tabId, data.getTab(tabId), item));
            }
        }
        return entries;
    }
}
