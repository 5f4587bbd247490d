package com.meituan.widget.popupwindow;

/**
 * Stands in for DropDownPopupWindow of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public class DropDownPopupWindow {
}
