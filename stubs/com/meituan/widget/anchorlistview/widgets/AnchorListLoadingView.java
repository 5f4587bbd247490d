package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.meituan.widget.anchorlistview.data.AnchorListItemData;
import com.meituan.widget.anchorlistview.data.AnchorLoadingItem;
import com.meituan.widget.anchorlistview.data.LoadMoreItem;

/**
 * Stands in for AnchorListLoadingView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): the row shown while a tab's rows load;
 * tapping it calls the listener set with setOnLoadingViewClick.
 */
public class AnchorListLoadingView extends FrameLayout {
    private AnchorListItemData data;
    private AnchorListView.OnLoadingViewClickListener anchorListener;
    private LoadMoreView.OnClickListener loadMoreListener;

    public AnchorListLoadingView(Context context) {
        this(context, null);
    }

    public AnchorListLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (anchorListener != null && data instanceof AnchorLoadingItem) {
                anchorListener.onClick(null, (AnchorLoadingItem) data);
            }
            if (loadMoreListener != null) {
                LoadMoreItem item = new LoadMoreItem();
                if (data instanceof AnchorLoadingItem) {
                    item.setTabName(((AnchorLoadingItem) data).getTabKey());
                }
                loadMoreListener.onClick(null, item);
            }
        });
    }

    public void setData(AnchorListItemData data) {
        this.data = data;
    }

    public void setOnLoadingViewClick(AnchorListView.OnLoadingViewClickListener listener) {
        this.anchorListener = listener;
    }

    public void setOnLoadingViewClick(LoadMoreView.OnClickListener listener) {
        this.loadMoreListener = listener;
    }
}
