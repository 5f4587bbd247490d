package com.meituan.widget.keyboard;

/**
 * Stands in for KeyboardController of the shared widget library of the larger app: closes the
 * custom keyboard.
 */
public interface KeyboardController {
    void dismiss();
}
