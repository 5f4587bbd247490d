package com.meituan.android.ripperweaver.bean;

/**
 * Load state of one block's data, as LoadStateTracker collects them.
 */
public enum LoadStateData {
    STATE_LOADING,
    STATE_OK,
    STATE_EMPTY,
    STATE_ERROR
}
