// Stand-in for the larger app's key hook of fragments: the hosting activity hands key presses on.
package com.meituan.android.base.ui;

import android.view.KeyEvent;

public interface OnFragmentKeyDownListener {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
