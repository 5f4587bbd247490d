/*
 * Wraps each view the adapter returns in a TagView frame that holds the selected state and takes
 * the taps. setAdapter clears all children and builds them again, so changed items show only after
 * another setAdapter call. The adapter's isSelected sets the starting state, and onSelected styles
 * the tags that start selected. The listener is read at tap time, so it can be set before or after
 * setAdapter.
 */
package com.meituan.android.travel.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A flow layout of tags made by a TagAdapter, each in its own TagView. A tap on a tag goes to
 * the tag listener.
 */
public class TagFlowLayout extends FlowLayout {
    /** Told about a tap on a tag; true when it handled the tap. */
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /** Replaces the tags by one TagView per item of the adapter. */
    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null view skips its item, so child index and item position can differ: with three
            // items and a null view for item 1, the children are the TagViews of positions 0 and
            // 2.
            Object item = adapter.getItem(i);
            View tag = adapter.getView(this, i, item);
            if (tag == null) {
                continue;
            }
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams params = tag.getLayoutParams();
            // The frame copies the tag's own margins, or wraps its content when the tag has no
            // margin params, and the tag then fills the frame.
            tagView.setLayoutParams(params instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) params)
                    : new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            tag.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Lets the tag's drawable state follow the frame's, so pressed styling on the frame
            // shows on the tag.
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag);
            boolean selected = adapter.isSelected(i, item);
            tagView.setChecked(selected);
            if (selected) {
                adapter.onSelected(i, tag);
            }
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The listener gets the TagView frame, not the adapter's view, and the
                        // position captured for this tag.
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
