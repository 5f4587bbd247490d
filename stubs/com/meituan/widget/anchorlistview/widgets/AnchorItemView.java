package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.widget.TextView;

import com.meituan.widget.anchorlistview.data.AnchorData;

/**
 * Stands in for AnchorItemView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): an item showing its data's text; tapping it calls
 * its listener with the data.
 */
public class AnchorItemView extends TextView {
    private AnchorData data;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(AnchorItemView itemView, AnchorData item);
    }

    public AnchorItemView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, data);
            }
        });
    }

    public void setData(AnchorData data) {
        this.data = data;
        setText(data != null ? data.getText() : null);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
