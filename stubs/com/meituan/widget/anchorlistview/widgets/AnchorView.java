package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for AnchorView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a row holder that reports taps on its error state.
 */
public class AnchorView extends FrameLayout {
    private OnLoadingViewClickListener<View> onNetErrorClickListener;

    public AnchorView(Context context) {
        this(context, null);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (onNetErrorClickListener != null) {
                onNetErrorClickListener.onLoadingViewClick(this, this);
            }
        });
    }

    public void setOnNetErrorClick(OnLoadingViewClickListener<View> listener) {
        this.onNetErrorClickListener = listener;
    }
}
