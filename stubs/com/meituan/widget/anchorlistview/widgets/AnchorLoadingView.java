package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meituan.widget.anchorlistview.data.AnchorLoadingData;

/**
 * Stands in for AnchorLoadingView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group), as the homepage version names it: the row shown
 * while a tab loads; tapping it calls the listener with its data.
 */
public class AnchorLoadingView extends FrameLayout {
    private AnchorLoadingData data;
    private OnLoadingViewClickListener<AnchorLoadingData> listener;

    public AnchorLoadingView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onLoadingViewClick(this, data);
            }
        });
    }

    public void setData(AnchorLoadingData data) {
        this.data = data;
    }

    public void setOnLoadingViewClick(OnLoadingViewClickListener<AnchorLoadingData> listener) {
        this.listener = listener;
    }
}
