package com.meituan.android.travel.grouptour.dealdetail.bean;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * State of the group-tour deal page's tab strip: the tab modules the server sent, the tab items
 * built from the module views as they report their positions, and the selected tab.
 */
public class TabBean {
    /** Modules in the order the server gives them; each names a module type below. */
    public List<GroupTourDealDetailBean.TabModuleBean> tabModuleBeans;
    /** One item per module view that has reported its position, sorted by top offset. */
    public List<TabItem> tabItemList;
    public int selectedPosition;

    /**
     * The module types a tab can stand for; moduleType is the value in the server's tab modules and
     * the title a module view reports its position under.
     */
    public enum TabModuleType {
        SCHEDULE("schedule"),
        GRAPHIC_DETAIL("graphicDetail"),
        FEE_DESCRIPTION("feeDescription"),
        BOOK_NOTICE("bookNotice");

        public final String moduleType;

        TabModuleType(String moduleType) {
            this.moduleType = moduleType;
        }
    }

    /**
     * One tab: its label, the top offset of its module view and the module's position in
     * tabModuleBeans. Items sort by top offset.
     */
    public static class TabItem implements Comparable<TabItem> {
        public String title;
        public int topOffset;
        public int modulePosition;

        public TabItem(String title, int topOffset, int modulePosition) {
            this.title = title;
            this.topOffset = topOffset;
            this.modulePosition = modulePosition;
        }

        @Override
        public int compareTo(@NonNull TabItem other) {
            return topOffset < other.topOffset ? -1 : (topOffset == other.topOffset ? 0 : 1);
        }
    }
}
