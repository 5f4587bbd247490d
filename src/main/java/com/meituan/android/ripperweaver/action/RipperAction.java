package com.meituan.android.ripperweaver.action;

/**
 * Another name of BaseAction used by some blocks; it is the same kind of action.
 */
public class RipperAction<T> extends BaseAction<T> {
}
