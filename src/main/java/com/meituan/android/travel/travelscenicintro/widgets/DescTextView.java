/*
 * A vertical LinearLayout that wraps an inflated body TextView and a "more" TextView, so a
 * description can show only a limited number of lines until the reader expands it. setData applies
 * text, size, colour, line limit, spacing and bold style from a DescData, and it hides "more".
 * onMeasure then checks whether the last laid-out line is ellipsized and, if so, posts a runnable
 * that shows "more". Tapping "more" lifts the line limit, hides the label and sets expanded, so
 * later measures stop showing it again. Every setter writes to the inflated children, so initView
 * must have run before any of them.
 */
package com.meituan.android.travel.travelscenicintro.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.travelscenicintro.data.DescData;
import com.meituan.android.travel.travelscenicintro.utils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 多行文本框，超过指定行数显示“更多”
 */
public class DescTextView extends LinearLayout {
    /**
     * Static, so one registered patch applies to every instance; each method checks it through
     * PatchProxy before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both children are found in the inflated layout under the ids text and more, and they stay
     * null until initView runs.
     */
    private TextView textView;
    private TextView moreTextView;
    /**
     * Holds the last DescData given to setData. onMeasure reads its showMore flag, and a null
     * value turns the "more" check off entirely.
     */
    private DescData data;
    // 标记“展开”是否被点击过
    private boolean expanded = false;
    /**
     * Created once in initView and reused. Posting it from repeated measure passes only sets
     * VISIBLE again, which has the same effect each time.
     */
    private VisibleRunnable showTask;

    /**
     * When a patch takes a constructor, initView is not called here, so the child views are left
     * null on that path.
     */
    public DescTextView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cac84f79fac6ac3c49ef56a241f6b0f1", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cac84f79fac6ac3c49ef56a241f6b0f1", new Class[]{Context.class}, Void.TYPE);
        } else {
            expanded = false;
            initView(context);
        }
    }

    /**
     * The XML constructor passes attrs only to LinearLayout; initView reads no custom attributes
     * from them.
     */
    public DescTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "711d6462b6ba195fa3a6f206ec0faee4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "711d6462b6ba195fa3a6f206ec0faee4", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            expanded = false;
            initView(context);
        }
    }

    public DescTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "b4c10010b7b03edcd41c6c404703d1ed", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "b4c10010b7b03edcd41c6c404703d1ed", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            expanded = false;
            initView(context);
        }
    }

    /**
     * Inflating with this view as the root attaches the layout's children to it, which is why the
     * findViewById calls below find them.
     */
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c3eb8f6ba59cb2558f54a7633b64b877", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c3eb8f6ba59cb2558f54a7633b64b877", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        setOrientation(VERTICAL);
        inflate(context, R.layout.trip_travel__scenic_intro_desc_text_view, this);
        textView = (TextView) findViewById(R.id.text);
        moreTextView = (TextView) findViewById(R.id.more);
        // Expanding works one way only. Nothing here collapses the text again, and only setData
        // resets expanded to false.
        moreTextView.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "158222a97ed797b748b03362335c5b10", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "158222a97ed797b748b03362335c5b10", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                expanded = true;
                // MAX_VALUE removes the limit taken from DescData.getMaxLine, so the full text is
                // shown.
                textView.setMaxLines(Integer.MAX_VALUE);
                moreTextView.setVisibility(GONE);
            }
        });
        showTask = new VisibleRunnable(moreTextView);
    }

    public void setTextGravity(int gravity) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(gravity)}, this, changeQuickRedirect, false, "5803069dc15888f6b2a8ad26e50325d5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(gravity)}, this, changeQuickRedirect, false, "5803069dc15888f6b2a8ad26e50325d5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            textView.setGravity(gravity);
        }
    }

    public void setMoreTextGravity(int gravity) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(gravity)}, this, changeQuickRedirect, false, "81a50721d0905ce97337699fd509f8f9", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(gravity)}, this, changeQuickRedirect, false, "81a50721d0905ce97337699fd509f8f9", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            moreTextView.setGravity(gravity);
        }
    }

    public void setTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "b8dc1c68e077755570f235e206e5c9bf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "b8dc1c68e077755570f235e206e5c9bf", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            textView.setTextColor(color);
        }
    }

    /**
     * Size is in raw pixels here. setData instead calls setTextSize(float), which uses scaled
     * pixels, and it overwrites this value whenever it runs later.
     */
    public void setTextSize(int sizePx) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(sizePx)}, this, changeQuickRedirect, false, "3024648d35636127b5f321b55d8c7720", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(sizePx)}, this, changeQuickRedirect, false, "3024648d35636127b5f321b55d8c7720", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    /**
     * A null typeface with a style makes TextView use the default family in that style. A bold
     * span from setData still applies on top of it.
     */
    public void setTextStyle(int style) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(style)}, this, changeQuickRedirect, false, "4205e355d8116e445a2a6653c1dff383", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(style)}, this, changeQuickRedirect, false, "4205e355d8116e445a2a6653c1dff383", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            textView.setTypeface(null, style);
        }
    }

    public void setMoreTextColor(int color) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "99c1ef1ed1a1c91f55ac0d392a1a8e77", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, "99c1ef1ed1a1c91f55ac0d392a1a8e77", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            moreTextView.setTextColor(color);
        }
    }

    public void setMoreTextSize(int sizePx) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(sizePx)}, this, changeQuickRedirect, false, "7eedc19f6e9b924bd043ccdf340d3c88", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(sizePx)}, this, changeQuickRedirect, false, "7eedc19f6e9b924bd043ccdf340d3c88", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        }
    }

    /**
     * Changes only the label. Whether the "more" view is visible is still decided by setData,
     * onMeasure and the click handler.
     */
    public void setMoreText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "7bf255362895b47a27daf1e418b44ea8", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "7bf255362895b47a27daf1e418b44ea8", new Class[]{String.class}, Void.TYPE);
        } else {
            moreTextView.setText(text);
        }
    }

    public void setData(DescData descData) {
        if (PatchProxy.isSupport(new Object[]{descData}, this, changeQuickRedirect, false, "8a4906519ef5d0c8442f29627b4ce4fd", 4611686018427387904L, new Class[]{DescData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{descData}, this, changeQuickRedirect, false, "8a4906519ef5d0c8442f29627b4ce4fd", new Class[]{DescData.class}, Void.TYPE);
            return;
        }
        // expanded is reset and "more" is hidden first, so each new DescData starts collapsed, and
        // onMeasure decides again whether "more" is needed.
        this.data = descData;
        expanded = false;
        moreTextView.setVisibility(GONE);
        // With null, both text views keep their previous contents, and the whole widget is hidden
        // at the end.
        if (descData != null) {
            CharSequence text = data.getText();
            textView.setText(text);

            // Empty text, whether null or length 0, gives the body a fixed blank height from a
            // dimension resource instead of letting it collapse; the font, colour and line
            // settings keep their earlier values.
            if (TextUtils.isEmpty(text)) {
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                if (layoutParams != null) {
                    //noinspection ResourceType
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.trip_travel__scenic_intro_text_unit_blank_height);
                }

            } else {
                // The "more" label gets the same size as the body text, and both sizes are read as
                // scaled pixels.
                int fontSize = descData.getFontSize();
                textView.setTextSize(fontSize);
                moreTextView.setTextSize(fontSize);
                textView.setTextColor(descData.getColor());
                int maxLine = descData.getMaxLine();
                textView.setMaxLines(maxLine);
                // Extra line spacing, with multiplier 1, is added only when more than one line is
                // allowed; a single line gets none, so its height stays tight.
                if (maxLine > 1) {
                    int dimension = getResources().getDimensionPixelOffset(R.dimen.trip_travel__scenic_intro_desc_text_line_spacing_extra);
                    textView.setLineSpacing(dimension, 1);
                } else {
                    textView.setLineSpacing(0, 1);
                }
                // Bold is applied as a span over the whole string, which replaces the plain text
                // set above. Because it is a span and not a typeface, it combines with whatever
                // setTextStyle applied.
                if (data.isBold() && !TextUtils.isEmpty(text)) {
                    SpannableString boldText = new SpannableString(text);
                    boldText.setSpan(new StyleSpan(Typeface.BOLD), 0, boldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    textView.setText(boldText);
                }
                // This restores wrap_content and undoes the fixed blank height that an earlier
                // empty text may have set.
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        setVisibility(descData == null ? GONE : VISIBLE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "bab8a3472c60244e0f8a8cdc50f24237", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(widthMeasureSpec), Integer.valueOf(heightMeasureSpec)}, this, changeQuickRedirect, false, "bab8a3472c60244e0f8a8cdc50f24237", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The superclass measures the children first, so the body's Layout reflects the current
        // width and line limit before the check below runs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The check is skipped once expanded is set, so later measure passes after a tap never
        // bring "more" back.
        if (data != null && data.showMore() && !expanded) {
            TextView view = this.textView;
            // 最后一行被省略时才显示“更多”
            boolean ellipsized;
            // This test goes through ListUtils' patch slot, so a ListUtils patch can replace how
            // an ellipsized last line is detected.
            if (PatchProxy.isSupport(new Object[]{view}, null, ListUtils.changeQuickRedirect, true, "e34a951cf90710f1bbc255b09462ae1d", 4611686018427387904L, new Class[]{TextView.class}, Boolean.TYPE)) {
                ellipsized = (Boolean) PatchProxy.accessDispatch(new Object[]{view}, null, ListUtils.changeQuickRedirect, true, "e34a951cf90710f1bbc255b09462ae1d", new Class[]{TextView.class}, Boolean.TYPE);
            } else {
                Layout layout = view.getLayout();
                ellipsized = false;
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    // Only the last laid-out line counts. For example, with 4 lines and characters
                    // cut from line index 3, ellipsized becomes true. A cut on an earlier line, a
                    // zero line count or a missing Layout leaves it false, and the lineCount check
                    // prevents reading index -1.
                    if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
                        ellipsized = true;
                    }
                }
            }
            if (ellipsized) {
                // The runnable is posted instead of setting visibility here, so the change, which
                // requests another layout, happens after this measure pass. Only setData hides
                // "more" again.
                post(showTask);
            }
        }
    }

    /**
     * Static nested class, so it holds only the target view and no reference to the enclosing
     * DescTextView.
     */
    private static final class VisibleRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View targetView;

        public VisibleRunnable(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "852d99ce9234fac04e6010dc5964634a", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "852d99ce9234fac04e6010dc5964634a", new Class[]{View.class}, Void.TYPE);
            } else {
                this.targetView = view;
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4e376e20303acc9b034047c22848c54", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4e376e20303acc9b034047c22848c54", new Class[0], Void.TYPE);
            } else {
                targetView.setVisibility(View.VISIBLE);
            }
        }
    }
}
