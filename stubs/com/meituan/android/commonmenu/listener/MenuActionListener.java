// Stand-in for the larger app's common "more" menu (another module, not rebuilt): told when its
// menu entry is chosen.
package com.meituan.android.commonmenu.listener;

public interface MenuActionListener {

    void onAction();
}
