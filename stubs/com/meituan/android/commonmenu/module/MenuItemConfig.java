// Stand-in for the larger app's common "more" menu (another module, not rebuilt): one entry a
// page adds to the menu, its icon, title and action.
package com.meituan.android.commonmenu.module;

import android.graphics.drawable.Drawable;

import com.meituan.android.commonmenu.listener.MenuActionListener;

public class MenuItemConfig {
    public Drawable icon;
    public String title;
    public MenuActionListener clickListener;
}
