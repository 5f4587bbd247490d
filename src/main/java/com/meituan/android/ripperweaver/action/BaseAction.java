package com.meituan.android.ripperweaver.action;

/**
 * Base of the actions that views hand to their presenter through onEvent. An action carries its
 * payload in fields of its own subclass; the type argument names that payload. Presenters tell
 * actions apart by their class.
 */
public class BaseAction<T> {
}
