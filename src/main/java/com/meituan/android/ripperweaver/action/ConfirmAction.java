package com.meituan.android.ripperweaver.action;

/**
 * Sent when the user confirms a choice in a block.
 */
public class ConfirmAction extends BaseAction<Object> {
}
