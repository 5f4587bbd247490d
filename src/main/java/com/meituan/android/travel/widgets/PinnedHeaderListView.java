/*
 * Registers itself as its own scroll listener and keeps the caller's listener as a delegate. On
 * each scroll it finds the section of the first visible row, gets and measures that section's
 * header from a sectioned adapter, and computes how far the next visible header pushes it up.
 * dispatchDraw then paints that header over the rows at the top. With an adapter of any other
 * kind, no header is drawn.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A list of sections whose current section's header stays pinned at the top while its rows
 * scroll under it; the next header pushes it up.
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An adapter of sections: which rows are headers, which section a row is in, and the view of
     * a section's header.
     */
    public interface PinnedSectionedHeaderAdapter extends ListAdapter {
        boolean isSectionHeader(int position);

        int getSectionForPosition(int position);

        View getSectionHeaderView(int section, View convertView, ViewGroup parent);

        int getSectionHeaderViewType(int section);
    }

    private PinnedSectionedHeaderAdapter adapter;
    private View currentHeader;
    private int currentSection = -1;
    private float headerOffset;
    private OnScrollListener scrollListener;

    public PinnedHeaderListView(Context context) {
        super(context);
        // super is used so the list reports scrolls to this view; the override below only stores
        // the caller's listener.
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        super.setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Any other adapter leaves adapter null, which turns pinning off. The cached header and
        // section are reset so no view from the old adapter is drawn.
        this.adapter = adapter instanceof PinnedSectionedHeaderAdapter ? (PinnedSectionedHeaderAdapter) adapter : null;
        this.currentHeader = null;
        this.currentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // Not passed to super: the list keeps this view as its listener, and this view forwards
        // each event.
        this.scrollListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // firstVisibleItem counts the list's header views; subtracting them gives the adapter
        // position, which is negative while a list header is at the top.
        int position = firstVisibleItem - getHeaderViewsCount();
        if (adapter == null || adapter.getCount() == 0 || position < 0 || position >= adapter.getCount()) {
            currentHeader = null;
            headerOffset = 0;
            invalidate();
            return;
        }
        int section = adapter.getSectionForPosition(position);
        // A header view is fetched only when the section changes or none is cached, and it is then
        // measured to the list's width.
        if (section != currentSection || currentHeader == null) {
            currentHeader = adapter.getSectionHeaderView(section, currentSection == section ? currentHeader : null, this);
            currentSection = section;
            measureHeader();
        }
        headerOffset = 0;
        // Starting at i = 1 skips the first visible row. Child i is row position + i, because
        // children start at the first visible item.
        for (int i = 1; i < visibleItemCount; i++) {
            int next = position + i;
            if (next < adapter.getCount() && adapter.isSectionHeader(next)) {
                View nextHeader = getChildAt(i);
                float top = nextHeader.getTop();
                float height = currentHeader.getMeasuredHeight();
                // For example, a next header at top 30 and a pinned height of 48 give offset -18,
                // so the pinned header is drawn 18 px higher. At a top of 48 or more, the offset
                // stays 0.
                if (top < height) {
                    headerOffset = top - height;
                }
                break;
            }
        }
        invalidate();
    }

    private void measureHeader() {
        if (currentHeader == null) {
            return;
        }
        // The width is exactly the list's inner width and the height is unbounded, so the header
        // takes its own height. The layout call gives it bounds before it is drawn.
        int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        currentHeader.measure(widthSpec, heightSpec);
        currentHeader.layout(0, 0, currentHeader.getMeasuredWidth(), currentHeader.getMeasuredHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentHeader != null) {
            int save = canvas.save();
            // The header is shifted by the left padding and by the push-up offset, and drawing is
            // clipped to its measured height.
            canvas.translate(getPaddingLeft(), headerOffset);
            canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
            currentHeader.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
