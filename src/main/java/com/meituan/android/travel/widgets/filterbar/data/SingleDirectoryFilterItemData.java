/*
 * Item entry for SingleDirectoryFilterData lists, adding an icon string to the base item data.
 */
package com.meituan.android.travel.widgets.filterbar.data;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SingleDirectoryFilterItemData extends FilterItemData {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String icon;
}
