/*
 * Shows text capped at two lines with an end ellipsis; a tap switches between that cap and
 * unlimited lines. The right compound drawable is a down arrow while the collapsed text is cut, an
 * up arrow while expanded, and nothing otherwise. Each setText collapses the text again and
 * recomputes the arrow.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.travel.R;

/**
 * A text shown collapsed to a few lines, with an arrow at its end when it is cut; a tap shows it
 * all (arrow up), another tap collapses it again.
 */
public class ExpandableTextView extends TextView implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 2;
    private boolean expanded;
    private int iconSize;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(this);
    }

    /** The size (px) of the arrow. */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        updateIcon();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        expanded = false;
        setMaxLines(COLLAPSED_LINES);
        // The arrow is computed in a posted runnable because the layout for the new text is built
        // on a later layout pass, and isCut reads getLayout().
        post(new Runnable() {
            @Override
            public void run() {
                updateIcon();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A tap on collapsed text that already fits does nothing, so short text never expands.
        if (!expanded && !isCut()) {
            return;
        }
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        post(new Runnable() {
            @Override
            public void run() {
                updateIcon();
            }
        });
    }

    /** Whether the collapsed text is cut. */
    private boolean isCut() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        // Only the last laid-out line is checked: when collapsed text is cut, the second line ends
        // in an ellipsis, so getEllipsisCount(1) > 0.
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    private void updateIcon() {
        Drawable icon = null;
        if (expanded || isCut()) {
            icon = ContextCompat.getDrawable(getContext(), expanded ? R.drawable.trip_travel__ic_arrow_up_blue : R.drawable.trip_travel__ic_arrow_down_blue);
            if (icon != null && iconSize > 0) {
                icon.setBounds(0, 0, iconSize, iconSize);
            }
        }
        // With a positive iconSize, the arrow keeps its hand-set square bounds. Otherwise
        // intrinsic bounds are used, and that branch also clears the drawable when icon is null.
        if (icon != null && iconSize > 0) {
            setCompoundDrawables(null, null, icon, null);
        } else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
        }
    }
}
