package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stands in for NetErrorView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the row shown when a tab failed to load; tapping it
 * asks its listener to retry, refresh shows it again.
 */
public class NetErrorView extends TextView {
    private OnNetErrorClickListener listener;

    public interface OnNetErrorClickListener {
        void onClick(NetErrorView view);
    }

    public NetErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        refresh();
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void setOnNetErrorClick(OnNetErrorClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        setText("\u7f51\u7edc\u5f02\u5e38\uff0c\u70b9\u51fb\u91cd\u8bd5");
    }
}
