package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.widget.TextView;

/**
 * Stands in for AnchorHeaderView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a group header; tapping it calls its listener.
 */
public class AnchorHeaderView extends TextView {
    private OnHeaderClickListener listener;

    public interface OnHeaderClickListener {
        void onClick(AnchorHeaderView headerView);
    }

    public AnchorHeaderView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            }
        });
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.listener = listener;
    }
}
