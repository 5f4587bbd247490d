package com.meituan.widget.anchorlistview.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.widget.anchorlistview.AnchorListAdapter;
import com.meituan.widget.anchorlistview.data.AnchorData;
import com.meituan.widget.anchorlistview.data.AnchorLoadingItem;

/**
 * Stands in for AnchorListView of the shared widget library of the larger app (anchor lists: a list of items grouped under tabs, with a tab bar that jumps to each group): a list of anchor items that can scroll a tab's
 * anchor row to the top; group headers show their data's text.
 */
public class AnchorListView extends ListView {
    private boolean shadowVisible = true;
    private OnLoadingViewClickListener onLoadingViewClickListener;

    public interface OnLoadingViewClickListener {
        void onClick(AnchorListView listView, AnchorLoadingItem item);
    }

    public AnchorListView(Context context) {
        super(context);
    }

    public AnchorListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShadowVisible(boolean shadowVisible) {
        this.shadowVisible = shadowVisible;
    }

    public boolean isShadowVisible() {
        return shadowVisible;
    }

    public void setOnLoadingViewClick(OnLoadingViewClickListener listener) {
        this.onLoadingViewClickListener = listener;
    }

    /** Scrolls the anchor row of the tab to the top; false when the tab has none. */
    public boolean scrollToAnchor(String tabId) {
        if (getAdapter() instanceof AnchorListAdapter) {
            int position = ((AnchorListAdapter) getAdapter()).positionOf(tabId);
            if (position >= 0) {
                setSelection(position + getHeaderViewsCount());
                return true;
            }
        }
        return false;
    }

    public void bindHeaderView(View headerView, AnchorData data) {
        if (headerView instanceof TextView && data != null) {
            ((TextView) headerView).setText(data.getText());
        }
    }
}
