/*
 * Shows a description text with a separate tap-to-expand label. setData copies a DescData's text,
 * sp font size, color, line cap and bold flag onto the inner text view, and returns the view to
 * the collapsed state. After each measure pass, onMeasure checks whether the last laid-out line is
 * ellipsized; when the data asks for it, it posts a runnable that reveals the more label. Tapping
 * the label lifts the line cap, hides the label and sets the expanded flag, which stops onMeasure
 * from showing the label again until the next setData. The style setters change the inner views
 * directly, and the next setData overwrites any property it also sets.
 */
package com.meituan.android.hplus.travelscenicintro.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.hplus.travelscenicintro.data.DescData;
import com.meituan.android.hplus.travelscenicintro.utils.ColorParser;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DescTextView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView textView;
    private TextView moreView;
    /**
     * The last DescData passed to setData, possibly null. onMeasure reads its showMore flag on
     * every measure pass.
     */
    private DescData data;
    /**
     * Built once in initView around moreView and reused for every post from onMeasure. Running it
     * more than once only sets VISIBLE again.
     */
    private VisibilityRunnable showMoreRunnable;
    /**
     * Becomes true only when the user taps moreView. setData resets it to false, and while it is
     * true onMeasure skips the ellipsis check.
     */
    private boolean expanded;

    public DescTextView(Context context) {
        super(context);
        // When PatchProxy reports a redirect, accessDispatch handles the call and the rest of the
        // body is skipped. The same guard opens every method in these files.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6e14e862ab5ae8d1ac9fc43c727fb710", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6e14e862ab5ae8d1ac9fc43c727fb710", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.expanded = false;
        initView(context);
    }

    public DescTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "72bd3d60617554f768e2c890e366b283", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "72bd3d60617554f768e2c890e366b283", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        this.expanded = false;
        initView(context);
    }

    public DescTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "77fbe5247278d0281db1584c75a67dee", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(i)}, this, changeQuickRedirect, false, "77fbe5247278d0281db1584c75a67dee", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.expanded = false;
        initView(context);
    }

    /**
     * Must run from a constructor before any setter, because it creates textView, moreView and the
     * runnable that every other method dereferences.
     */
    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7be8ce4004e13cf02811410b9d436911", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7be8ce4004e13cf02811410b9d436911", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Vertical orientation stacks the inflated text and more views in layout order rather than
        // side by side.
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's children directly to this view,
        // which is why the findViewById calls below can find them.
        inflate(context, R.layout.trip_hplus_travel_scenic_intro_desc_text_view, this);
        this.textView = (TextView) findViewById(R.id.text);
        this.moreView = (TextView) findViewById(R.id.more);
        this.moreView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "47d89b04a3a98df1aba1550fe08d9f3b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "47d89b04a3a98df1aba1550fe08d9f3b", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // expanded is set first so that later measure passes caused by the line-cap change
                // no longer post showMoreRunnable.
                DescTextView.this.expanded = true;
                // Integer.MAX_VALUE removes the cap set by setData, so the full text is laid out
                // and no line stays ellipsized.
                DescTextView.this.textView.setMaxLines(Integer.MAX_VALUE);
                DescTextView.this.moreView.setVisibility(View.GONE);
            }
        });
        this.showMoreRunnable = new VisibilityRunnable(this.moreView);
    }

    public void setTextGravity(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "50b07de47a8a350bf487d0300b98e50c", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.textView.setGravity(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "50b07de47a8a350bf487d0300b98e50c", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public void setMoreTextGravity(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "973e98f56b37b57117dde0019a6959ee", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.moreView.setGravity(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "973e98f56b37b57117dde0019a6959ee", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public void setTextColor(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6310abfde5906cb8797742b94e54844b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.textView.setTextColor(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "6310abfde5906cb8797742b94e54844b", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * i is taken as raw pixels. setData instead applies
     * the DescData size as sp.
     */
    public void setTextSize(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a6dfeca6bc8fe7144dcf7a7450c030b6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a6dfeca6bc8fe7144dcf7a7450c030b6", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * i is a Typeface style such as Typeface.BOLD. With a null typeface, TextView applies that
     * style to its default family.
     */
    public void setTextStyle(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "4f0fefc8183eededc3de2c8f34068771", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.textView.setTypeface(null, i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "4f0fefc8183eededc3de2c8f34068771", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    public void setMoreTextColor(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0b799c8fcba7913cc54b15676a4de467", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.moreView.setTextColor(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "0b799c8fcba7913cc54b15676a4de467", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Like setTextSize, this takes i as pixels; a later setData overwrites it with the DescData
     * font size in sp.
     */
    public void setMoreTextSize(int i) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "7801b738f7ca8640820d95b2fa974c2b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            this.moreView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) i);
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "7801b738f7ca8640820d95b2fa974c2b", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Changes only the label's wording. Whether the label is shown is decided by setData and
     * onMeasure, never here.
     */
    public void setMoreText(String str) {
        if (!PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d782abefd5f6bd001898b97b529ba388", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            this.moreView.setText(str);
        } else {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d782abefd5f6bd001898b97b529ba388", new Class[]{String.class}, Void.TYPE);
        }
    }

    /**
     * Each call returns to the collapsed state, even if the user had expanded the previous text.
     * The more label only reappears after a later measure pass finds ellipsis.
     */
    public void setData(DescData descData) {
        if (PatchProxy.isSupport(new Object[]{descData}, this, changeQuickRedirect, false, "8d7bb5459bb7ef3af289b12374e56a6b", 4611686018427387904L, new Class[]{DescData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{descData}, this, changeQuickRedirect, false, "8d7bb5459bb7ef3af289b12374e56a6b", new Class[]{DescData.class}, Void.TYPE);
            return;
        }
        this.data = descData;
        this.expanded = false;
        this.moreView.setVisibility(View.GONE);
        if (descData != null) {
            CharSequence text = descData.getText();
            // The text is set before the empty check, so an empty DescData also clears the
            // previous text.
            this.textView.setText(text);
            if (TextUtils.isEmpty(text)) {
                // Empty text gets a fixed-height blank row instead of shrinking to zero height.
                // Font size, color and line cap from an earlier call are left as they were.
                ViewGroup.LayoutParams layoutParams = this.textView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.trip_hplus_travel_scenic_intro_text_unit_blank_height);
                }
            } else {
                int fontSize = descData.getFontSize();
                // setTextSize(float) uses sp, so a font size of 14 becomes 28 pixels at a scaled
                // density of 2.0. The more label gets the same size so both lines match.
                this.textView.setTextSize((float) fontSize);
                this.moreView.setTextSize((float) fontSize);
                this.textView.setTextColor(descData.getColor());
                int maxLine = descData.getMaxLine();
                this.textView.setMaxLines(maxLine);
                // Extra spacing from resources is added between lines only when more than one line
                // is allowed. A single line gets 0 extra, and the multiplier 1.0 keeps the font's
                // own spacing.
                if (maxLine > 1) {
                    this.textView.setLineSpacing((float) getResources().getDimensionPixelOffset(R.dimen.trip_hplus_travel_scenic_intro_desc_text_line_spacing_extra), 1.0f);
                } else {
                    this.textView.setLineSpacing(0.0f, 1.0f);
                }
                if (descData.isBold() && !TextUtils.isEmpty(text)) {
                    // The span runs from 0 to the full length, so the whole text is bold;
                    // StyleSpan(1) is Typeface.BOLD. The spanned copy replaces the plain text set
                    // above.
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(new StyleSpan(1), 0, spannableString.length(), 33);
                    this.textView.setText(spannableString);
                }
                ViewGroup.LayoutParams layoutParams2 = this.textView.getLayoutParams();
                if (layoutParams2 != null) {
                    // WRAP_CONTENT undoes the fixed blank height set when an earlier
                    // DescData had empty text.
                    layoutParams2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
        }
        // Only null data hides the view; empty text still shows the
        // blank row.
        setVisibility(descData == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Measures as a LinearLayout first, so textView has a Layout for the current width, then
     * decides whether to reveal the more label.
     */
    @Override
    public void onMeasure(int i, int i2) {
        boolean z;
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "0d961f682e578708d2c9e759d0d27c3b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "0d961f682e578708d2c9e759d0d27c3b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(i, i2);
        // Only data that asks for showMore and is still collapsed is checked. After a tap,
        // expanded stays true until the next setData.
        if (this.data != null && this.data.showMore() && !this.expanded) {
            TextView textView2 = this.textView;
            // Shows the "more" view when the last visible line of the text is ellipsized.
            if (PatchProxy.isSupport(new Object[]{textView2}, null, ColorParser.changeQuickRedirect, true, "917bbce392e5aff19ce233406efafdc3", 4611686018427387904L, new Class[]{TextView.class}, Boolean.TYPE)) {
                z = ((Boolean) PatchProxy.accessDispatch(new Object[]{textView2}, null, ColorParser.changeQuickRedirect, true, "917bbce392e5aff19ce233406efafdc3", new Class[]{TextView.class}, Boolean.TYPE)).booleanValue();
            } else {
                // getLayout is null before the TextView's first layout, which counts as not
                // ellipsized. lineCount > 0 keeps lineCount - 1 from being -1. For example, with
                // maxLine 3 and ellipsizing in effect, text that would wrap to five lines lays out
                // as 3 lines and getEllipsisCount(2) is positive, so z is true.
                Layout layout = textView2.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    z = lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0;
                } else {
                    z = false;
                }
            }
            if (z) {
                // Posting defers the visibility change until after this measure pass rather than
                // changing a child while it is being measured. A pass that finds no ellipsis never
                // hides the label; only setData and the click do.
                post(this.showMoreRunnable);
            }
        }
    }

    /**
     * Holds one target view and only ever makes it VISIBLE; it never hides it.
     */
    private static final class VisibilityRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View target;

        public VisibilityRunnable(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "44d1148f089b1dfbf238e52a3ae78e65", 6917529027641081856L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "44d1148f089b1dfbf238e52a3ae78e65", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // The target is fixed at construction; in this class it is built only with moreView.
            this.target = view;
        }

        @Override
        public final void run() {
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff9ea7296367747fd81401acf4ad1890", 4611686018427387904L, new Class[0], Void.TYPE)) {
                this.target.setVisibility(View.VISIBLE);
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff9ea7296367747fd81401acf4ad1890", new Class[0], Void.TYPE);
            }
        }
    }
}
