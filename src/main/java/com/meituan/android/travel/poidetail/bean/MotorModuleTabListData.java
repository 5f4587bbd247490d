/*
 * Tabbed list data: an optional header plus tabs, each with a title and its own list of goods
 * cells; it only holds data and has no methods.
 */
package com.meituan.android.travel.poidetail.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class MotorModuleTabListData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TravelHeaderInfoData headerInfo;
    public List<TabItem> tabItems;

    /**
     * A static nested class, so a TabItem can be created without an enclosing
     * MotorModuleTabListData.
     */
    @Keep
    public static class TabItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<MotorModuleTabItemData> cells;
        public String title;
    }
}
