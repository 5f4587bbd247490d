package com.meituan.android.ripperweaver.action;

/**
 * Sent when the user expands a folded block.
 */
public class ExpandAction extends BaseAction<Object> {
}
