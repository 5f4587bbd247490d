/*
 * Lets a data source accept one BlockListener that it notifies with its results.
 */
package com.meituan.android.travel.widgets.feed.block;

public interface BlockListenerHost {
    void setListener(BlockListener blockListener);
}
