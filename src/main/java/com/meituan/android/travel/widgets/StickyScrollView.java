package com.meituan.android.travel.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view whose views tagged with a StickyTag stay at its top (under the top offset) once
 * scrolled past it, until the next sticky view pushes them away.
 */
public class StickyScrollView extends ScrollView {
    /** Marks a view that sticks to the top of the scroll view; type tells its kind. */
    public static class StickyTag {
        public final int type;

        public StickyTag(int type) {
            this.type = type;
        }
    }

    private int topOffset;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** How far (px) from the top the sticky views stay, e.g. under an action bar. */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        updateSticky();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateSticky();
    }

    private void updateSticky() {
        List<View> sticky = new ArrayList<>();
        if (getChildCount() > 0) {
            collect(getChildAt(0), sticky);
        }
        int line = getScrollY() + topOffset;
        for (int i = 0; i < sticky.size(); i++) {
            View view = sticky.get(i);
            int top = topIn(view);
            float translation = 0;
            if (top < line) {
                translation = line - top;
                if (i + 1 < sticky.size()) {
                    int nextTop = topIn(sticky.get(i + 1));
                    translation = Math.min(translation, Math.max(0, nextTop - top - view.getHeight()));
                }
            }
            view.setTranslationY(translation);
            view.setTranslationZ(translation > 0 ? 1 : 0);
        }
    }

    private void collect(View view, List<View> out) {
        if (view.getTag() instanceof StickyTag) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The top of the view within the scrolled content. */
    private int topIn(View view) {
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this && getChildCount() > 0 && parent != getChildAt(0).getParent()) {
            if (parent == getChildAt(0)) {
                break;
            }
            top += parent.getTop();
            parent = (View) parent.getParent();
        }
        return top;
    }
}
