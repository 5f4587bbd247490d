/*
 * Callback pair that a data source uses to report a status code or a new comment block.
 */
package com.meituan.android.travel.widgets.feed.block;

import com.meituan.android.travel.widgets.feed.bean.CommentBlockBean;

public interface BlockListener {
    void onStatusChanged(int i);

    void onCommentBlockChanged(CommentBlockBean commentBlockBean);
}
