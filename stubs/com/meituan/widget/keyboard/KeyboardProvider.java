package com.meituan.widget.keyboard;

import android.widget.EditText;

/**
 * Stands in for KeyboardProvider of the shared widget library of the larger app: a screen with a
 * custom keyboard that edit texts can be attached to.
 */
public interface KeyboardProvider {
    void attachEditText(EditText editText);
}
