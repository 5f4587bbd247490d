package com.meituan.android.ripperweaver.action;

/**
 * Sent by BaseRipperView to its presenter once the view is ready.
 */
public class ViewCreatedAction extends BaseAction<Object> {
}
