/*
 * Keeps a text view's text at the largest size, between minTextSize and maxTextSize, whose
 * one-line measured width fits the padded view width times the allowed line count. Once enabled, a
 * text watcher and a layout listener call autofit on each text change and each resize, and setters
 * that change a setting refit too. autofit binary-searches the size with fits, sets it in pixels
 * while isAutofitting blocks re-entry, then tells listeners the old and new size.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * Shrinks the text of a text view, between a minimum and a maximum size, until it fits the view's
 * width on its lines. It refits whenever the text or the view's size changes.
 */
public class TextViewHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A view whose text is fitted; it hears each change of the fitted size.
     */
    public interface AutofitView {
        /**
         * Called by autofit after the size changed, with both sizes in pixels; it does nothing
         * unless overridden.
         */
        default void onTextSizeChange(float textSize, float oldTextSize) {
        }
    }

    private static final float DEFAULT_MIN_TEXT_SIZE_SP = 8;
    private static final float DEFAULT_PRECISION = 0.5f;

    public TextView textView;
    public ArrayList<AutofitView> listeners;
    /**
     * True only while autofit sets the text size, so an autofit reached from inside that call
     * returns at once instead of refitting.
     */
    public boolean isAutofitting;
    /**
     * In pixels, like maxTextSize: the constructor converts 8 sp with the display metrics, so at a
     * scaled density of 2 it is 16 px.
     */
    public float minTextSize;
    public float maxTextSize;
    /**
     * The search stops once the gap between the fitting size and the failing size is at most this
     * many pixels.
     */
    public float precision;
    private int maxLines;
    private boolean enabled;
    private boolean autofitWidth = true;
    private boolean autofitHeight;
    private int mode;
    /**
     * A copy of the view's paint used for measuring, so trying sizes never changes the paint the
     * view draws with.
     */
    private final TextPaint paint = new TextPaint();

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            autofit();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final View.OnLayoutChangeListener layoutListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Refits only when the width or the height changed; moving the view without resizing
            // keeps the current size.
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                autofit();
            }
        }
    };

    private TextViewHelper(TextView textView) {
        this.textView = textView;
        Context context = textView.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // Sizes are kept in pixels throughout, and setTextSize is always called with
        // COMPLEX_UNIT_PX.
        this.minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_MIN_TEXT_SIZE_SP, resources.getDisplayMetrics());
        // The size the view has at creation is the upper bound, so fitting only shrinks from it.
        this.maxTextSize = textView.getTextSize();
        this.precision = DEFAULT_PRECISION;
        // A view without a positive line limit counts as one line.
        this.maxLines = textView.getMaxLines() > 0 ? textView.getMaxLines() : 1;
        this.paint.set(textView.getPaint());
    }

    /**
     * A helper for the view, fitting its text from now on.
     */
    public static TextViewHelper create(TextView textView) {
        TextViewHelper helper = new TextViewHelper(textView);
        // Enabling adds the listeners and fits at once. A view not yet laid out has width 0, so
        // autofit then waits for the layout listener.
        helper.setEnabled(true);
        return helper;
    }

    public static TextViewHelper create(TextView textView, AttributeSet attributeSet, int defStyle) {
        return create(textView);
    }

    public static TextViewHelper with(TextView textView) {
        return create(textView);
    }

    public static TextViewHelper from(TextView textView) {
        return create(textView);
    }

    public TextViewHelper setEnabled(boolean enabled) {
        // Enabling twice would add the listeners twice, so a call with the current state does
        // nothing.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutListener);
                autofit();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutListener);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
            }
        }
        return this;
    }

    public TextViewHelper setMaxLines(int lines) {
        if (lines > 0 && lines != maxLines) {
            maxLines = lines;
            textView.setMaxLines(lines);
            autofit();
        }
        return this;
    }

    /**
     * Ends text that still does not fit at the minimum size with an ellipsis.
     */
    public TextViewHelper setEllipsize(boolean ellipsize) {
        textView.setEllipsize(ellipsize ? TextUtils.TruncateAt.END : null);
        return this;
    }

    /**
     * 0 fits the text on its lines; 1 keeps it on one line.
     */
    public TextViewHelper setMode(int mode) {
        this.mode = mode;
        if (mode == 1) {
            textView.setSingleLine(true);
            maxLines = 1;
        }
        autofit();
        return this;
    }

    /**
     * The typeface style of the text (Typeface.BOLD and so on).
     */
    public TextViewHelper setStyle(int style) {
        textView.setTypeface(textView.getTypeface(), style);
        return this;
    }

    public TextViewHelper setMinTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        float px = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        if (px != minTextSize) {
            minTextSize = px;
            autofit();
        }
        return this;
    }

    public TextViewHelper setPrecision(float precision) {
        if (precision != this.precision) {
            this.precision = precision;
            autofit();
        }
        return this;
    }

    /**
     * The size the text has before fitting; fitting never makes it larger.
     */
    public void setRawTextSize(float size) {
        if (size != maxTextSize) {
            maxTextSize = size;
            autofit();
        }
    }

    public TextViewHelper setAutofitWidth(boolean fitWidth) {
        this.autofitWidth = fitWidth;
        autofit();
        return this;
    }

    public TextViewHelper setAutofitHeight(boolean fitHeight) {
        this.autofitHeight = fitHeight;
        autofit();
        return this;
    }

    /**
     * Sets the largest text size at which the text fits the view.
     */
    public void autofit() {
        if (!enabled || isAutofitting) {
            return;
        }
        // The width left for the text. Before layout, or when padding fills the view, it is 0 or
        // less and the size is left unchanged.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width <= 0) {
            return;
        }
        CharSequence text = textView.getText();
        float oldSize = textView.getTextSize();
        float size = maxTextSize;
        if (autofitWidth && !TextUtils.isEmpty(text)) {
            // If the minimum exceeds the maximum, the maximum is the lower bound too, so the text
            // stays at maxTextSize.
            float low = Math.min(minTextSize, maxTextSize);
            float high = maxTextSize;
            // Text that fits at maxTextSize keeps that size; the search runs only when shrinking
            // is needed.
            if (!fits(text, high, width)) {
                // Keeps low as a size known to fit (or the minimum) and high as one that does not.
                // For example, from 16 to 48 px with precision 0.5, the 32 px gap is halved six
                // times, down to 0.5 px.
                while (high - low > precision) {
                    float mid = (low + high) / 2;
                    if (fits(text, mid, width)) {
                        low = mid;
                    } else {
                        high = mid;
                    }
                }
                // The last fitting size, or the minimum when no tried size fits.
                size = low;
            }
        }
        if (size != oldSize) {
            isAutofitting = true;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            isAutofitting = false;
            if (listeners != null) {
                for (AutofitView listener : listeners) {
                    listener.onTextSizeChange(size, oldSize);
                }
            }
        }
    }

    private boolean fits(CharSequence text, float size, int width) {
        paint.set(textView.getPaint());
        paint.setTextSize(size);
        float textWidth = paint.measureText(text, 0, text.length());
        // Measures the text as one line and allows it the width of all lines together. With 3
        // lines and 200 px available, a text measuring up to 600 px fits.
        int lines = mode == 1 ? 1 : Math.max(1, maxLines);
        return textWidth <= (float) width * lines;
    }
}
