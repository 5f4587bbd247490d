package com.meituan.android.travel.widgets.feed.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A flow layout of tags made by a FlowLayoutAdapter; a tap on a tag goes to the tag listener.
 */
public class TagFlowLayout extends FlowLayout {
    /** Told about a tap on a tag; true when it handled the tap. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private FlowLayoutAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows at most this many lines of tags. */
    public void setNumLine(int numLine) {
        setMaxLine(numLine);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    /** Replaces the tags by one view per item of the adapter. */
    @SuppressWarnings("unchecked")
    public void setAdapter(FlowLayoutAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            if (view == null) {
                continue;
            }
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(view);
        }
    }

    public FlowLayoutAdapter getAdapter() {
        return adapter;
    }
}
