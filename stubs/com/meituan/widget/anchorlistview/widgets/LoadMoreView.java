package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.meituan.widget.anchorlistview.data.LoadMoreItem;

/**
 * Stands in for LoadMoreView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the "load more" row of a tab; tapping it calls its
 * listener with the row's item.
 */
public class LoadMoreView extends TextView {
    private LoadMoreItem item;
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(LoadMoreView view, LoadMoreItem item);
    }

    public LoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        super.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(this, item);
            }
        });
    }

    public void setData(LoadMoreItem item) {
        this.item = item;
        setText(item != null && item.isFailed() ? "\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5" : "\u67e5\u770b\u66f4\u591a");
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
