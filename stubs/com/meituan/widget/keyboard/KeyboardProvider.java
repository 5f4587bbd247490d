package com.meituan.widget.keyboard;

/**
 * Stands in for KeyboardProvider of the shared widget library of the larger app (calendar cards, anchor lists, tags, utilities).
 */
public class KeyboardProvider {
}
