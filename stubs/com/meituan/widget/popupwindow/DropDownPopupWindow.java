package com.meituan.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Stands in for DropDownPopupWindow of the shared widget library of the larger app: a full-width
 * popup shown under an anchor, closed by a touch outside it.
 */
public class DropDownPopupWindow extends PopupWindow {

    public DropDownPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x80000000));
    }
}
