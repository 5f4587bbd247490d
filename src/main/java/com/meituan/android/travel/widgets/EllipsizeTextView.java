/*
 * Shortens the text to the lines that fit and ends it with an ellipsis plus a kept tail of the
 * original; when the text already fits, it can instead add arrow text after it. setText keeps the
 * untruncated text in fullText. Each onMeasure first restores that text, measures it, and then
 * rewrites the display from the layout's visible lines, with storeText off so its own writes do
 * not replace fullText. getTrimLength, helped by getSpanRanges and findSpanContaining, counts how
 * many trailing chars to drop to make room without splitting a styled span. All methods except
 * setEllipsis and setArrowText first ask PatchProxy.isSupport; when it answers true, they hand the
 * call to PatchProxy.accessDispatch and skip their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EllipsizeTextView extends TextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True when the last onMeasure got an EXACTLY width spec; setText then requests a layout so
     * that new text is shortened again.
     */
    private boolean exactWidth;
    /**
     * Goes between the kept head and the suffix when the text overflows; it stays "..." unless
     * setEllipsis changes it.
     */
    private CharSequence ellipsis;
    /**
     * Added only when the whole text fits and this is non-empty; it is null by default, which
     * turns the arrow off.
     */
    private CharSequence arrowText;
    /**
     * Untruncated text last passed to setText while storeText was true; onMeasure always shortens
     * from this, never from what is on screen.
     */
    private CharSequence fullText;
    /**
     * Copy of the limit passed to setMaxLines; 0 or less counts as no line limit in onMeasure's
     * fit test.
     */
    private int maxLines;
    /**
     * Number of trailing chars of fullText added again after the ellipsis; 0 keeps none.
     */
    private int suffixLength;
    /**
     * Cleared only while onMeasure writes the shortened text, so those writes do not overwrite
     * fullText.
     */
    private boolean storeText;

    public EllipsizeTextView(Context context){
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1cdbf0d306623823224988f1331587dc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1cdbf0d306623823224988f1331587dc", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.ellipsis = "...";
            this.suffixLength = 0;
            this.storeText = true;
        }
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ff7d9989c448f4af4c86cef37f2266d8", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "ff7d9989c448f4af4c86cef37f2266d8", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            this.ellipsis = "...";
            this.suffixLength = 0;
            this.storeText = true;
        }
    }

    /**
     * 设置可行最大行数
     */
    @Override
    public void setMaxLines(int maxLine) {
        if (PatchProxy.isSupport(new Object[]{maxLine},this, changeQuickRedirect, false, "598485e19f289590c1d378ed4c697fbd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{maxLine}, this, changeQuickRedirect, false, "598485e19f289590c1d378ed4c697fbd", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Only a changed limit reaches the TextView, so repeated calls with the same value do
            // nothing; because maxLines starts at 0, an early setMaxLines(0) is ignored too.
            if (this.maxLines != maxLine) {
                super.setMaxLines(maxLine);
                this.maxLines = maxLine;
            }
        }
    }

    @Override
    public void onMeasure(int hMeasureSpec, int vMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{hMeasureSpec, vMeasureSpec},this, changeQuickRedirect, false, "ca0adc4ad1f5d240c83a5fe929050036", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{hMeasureSpec, vMeasureSpec}, this, changeQuickRedirect, false, "ca0adc4ad1f5d240c83a5fe929050036", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Restores the full text before measuring, so text shortened by an earlier pass is
            // measured from scratch; storeText is true here, so fullText is just set to itself.
            this.setText(this.fullText);
            super.onMeasure(hMeasureSpec, vMeasureSpec);
            try {
                // Recorded for setText, which uses it to request a new layout after later text
                // changes.
                this.exactWidth = MeasureSpec.getMode(hMeasureSpec) == MeasureSpec.EXACTLY;
                Layout layout = this.getLayout();
                if (layout != null) {
                    // text fits both the line limit and the measured height
                    if ((PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "a744ace04c84d5bb2fd6dfcf514c21ae", 4611686018427387904L, new Class[]{Layout.class}, Boolean.TYPE)
                            ? !(Boolean) PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "a744ace04c84d5bb2fd6dfcf514c21ae", new Class[]{Layout.class}, Boolean.TYPE)
                            : layout.getLineCount() <= this.maxLines || this.maxLines <= 0)
                            && (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "22e571402cdac2e004744ba9f6a6bccb", 4611686018427387904L, new Class[]{Layout.class}, Boolean.TYPE)
                            ? !(Boolean) PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "22e571402cdac2e004744ba9f6a6bccb", new Class[]{Layout.class}, Boolean.TYPE)
                            : layout.getHeight() <= this.getMeasuredHeight() - this.getPaddingBottom() - this.getPaddingTop())) {
                        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "00bf09551a9fd595457196ce2cef4a16", 4611686018427387904L, new Class[]{Layout.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "00bf09551a9fd595457196ce2cef4a16", new Class[]{Layout.class}, Void.TYPE);
                        } else if (!TextUtils.isEmpty(this.arrowText)) {
                            // The text fits, so the visible lines are all the lines: the arrow
                            // goes after the end of the last line, and that line's tail is trimmed
                            // when the arrow does not fit beside it.
                            CharSequence text = this.fullText;
                            // Layout width minus horizontal padding is the room the last line may
                            // use.
                            int availableWidth = layout.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
                            // Clamped to 1 so that the first line is used even when no full line
                            // fits.
                            int lastLine = Math.max(1, this.getVisibleLineCount(layout));
                            int lastLineWidth = (int) layout.getLineWidth(lastLine - 1);
                            int lastLineEnd = layout.getLineEnd(lastLine - 1);
                            // The float width is cast down and then raised by one, so it is never
                            // below the real width; for example, 23.4 becomes 24.
                            int arrowWidth = (int) Layout.getDesiredWidth(this.arrowText, this.getPaint()) + 1;
                            // Turned off so that the setText and append calls below, which show
                            // shortened text, leave fullText untouched.
                            this.storeText = false;
                            // Example: with 300 of room, a last line of 280 and an arrow of 31,
                            // the total is 311, so getTrimLength must free at least 11 pixels from
                            // the end of the kept text.
                            if (lastLineWidth + arrowWidth > availableWidth) {
                                this.setText(text.subSequence(0, lastLineEnd - this.getTrimLength(lastLineWidth + arrowWidth - availableWidth, text.subSequence(0, lastLineEnd))));
                                this.append(this.arrowText);
                            } else {
                                this.setText(text.subSequence(0, lastLineEnd));
                                this.append(this.arrowText);
                            }
                            this.storeText = true;
                        }
                    } else if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "d1a29ac0438013cd5376f8e7bce50450", 4611686018427387904L, new Class[]{Layout.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "d1a29ac0438013cd5376f8e7bce50450", new Class[]{Layout.class}, Void.TYPE);
                    } else {
                        // Overflow: keeps the text up to the end of the last fully visible line,
                        // then adds the ellipsis and the last suffixLength chars of the full text.
                        CharSequence text = this.fullText;
                        // A suffixLength larger than the text length makes subSequence throw; the
                        // catch below then leaves the full text on screen.
                        CharSequence suffix = text.subSequence(text.length() - this.suffixLength, text.length());
                        int availableWidth = layout.getWidth() - this.getPaddingLeft() - this.getPaddingRight();
                        int lastLine = Math.max(1, this.getVisibleLineCount(layout));
                        int lastLineWidth = (int) layout.getLineWidth(lastLine - 1);
                        int lastLineEnd = layout.getLineEnd(lastLine - 1);
                        // The width of the ellipsis plus the suffix, rounded up by the +1, is the
                        // room the tail needs on the last line.
                        int tailWidth = (int) (Layout.getDesiredWidth(this.ellipsis, this.getPaint())
                                + Layout.getDesiredWidth(suffix, this.getPaint())) + 1;
                        this.storeText = false;
                        // If the last line plus the tail is too wide, getTrimLength gives how many
                        // chars to drop from the kept head; for example, 280 + 51 against 300 asks
                        // for at least 31 pixels.
                        if (lastLineWidth + tailWidth > availableWidth) {
                            this.setText(text.subSequence(0, lastLineEnd - this.getTrimLength(lastLineWidth + tailWidth - availableWidth, text.subSequence(0, lastLineEnd))));
                            this.append(this.ellipsis);
                            this.append(suffix);
                        } else {
                            this.setText(text.subSequence(0, lastLineEnd));
                            this.append(this.ellipsis);
                            this.append(suffix);
                        }
                        // Turned back on so that later outside setText calls are stored again.
                        this.storeText = true;
                    }
                }
            } catch (Exception ex) {
                // Any failure, such as an out-of-range subSequence, is only printed; the full text
                // restored at the top stays on screen.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void setText(CharSequence content, TextView.BufferType type) {
        if (PatchProxy.isSupport(new Object[]{content, type},this,changeQuickRedirect, false, "782de1a267d82edd65a6c3a4bc79cc05", 4611686018427387904L, new Class[]{CharSequence.class, TextView.BufferType.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{content, type}, this, changeQuickRedirect, false, "782de1a267d82edd65a6c3a4bc79cc05", new Class[]{CharSequence.class, TextView.BufferType.class}, Void.TYPE);
        } else {
            // Text written by onMeasure with storeText off is shown but not kept as fullText.
            if (this.storeText) {
                this.fullText = content;
            }

            super.setText(content, type);
            // After an exact-width measure, a layout is requested so that onMeasure runs again and
            // shortens the new text.
            if (this.exactWidth) {
                this.requestLayout();
            }

        }
    }

    /**
     * Counts the lines whose bottom fits inside the measured height minus vertical padding,
     * stopping at the first line that does not fit; it returns the full line count if all fit, and
     * 0 if even the first line is cut.
     */
    private int getVisibleLineCount(Layout layout) {
        if (PatchProxy.isSupport(new Object[]{layout},this, changeQuickRedirect, false, "f24605a07a0a08e22cb0aba105b8aa78", 4611686018427387904L, new Class[]{Layout.class}, Integer.TYPE))
            return (Integer) PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "f24605a07a0a08e22cb0aba105b8aa78", new Class[]{Layout.class}, Integer.TYPE);
        else {
            int contentHeight = this.getMeasuredHeight() - this.getPaddingTop() - this.getPaddingBottom();

            for (int line = 0; line < layout.getLineCount(); ++line) {
                if (contentHeight < layout.getLineBottom(line)) {
                    return line;
                }
            }

            return layout.getLineCount();
        }
    }

    /**
     * Number of trailing chars to drop so that at least the given width is freed,
     * never cutting into the middle of a styled span.
     */
    private int getTrimLength(int width, CharSequence text) {
        // Stays 0 for null or empty text.
        int trimLength = 0;
        if (PatchProxy.isSupport(new Object[]{width, text}, this, changeQuickRedirect, false, "fcfb51c007ef6633fab53727e37e363f", 4611686018427387904L, new Class[]{Integer.TYPE, CharSequence.class}, Integer.TYPE)) {
            trimLength = (Integer) PatchProxy.accessDispatch(new Object[]{width, text}, this, changeQuickRedirect, false, "fcfb51c007ef6633fab53727e37e363f", new Class[]{Integer.TYPE, CharSequence.class}, Integer.TYPE);
        } else if (!TextUtils.isEmpty(text)) {
            List<EllipsizeTextView.Range<Integer>> spanRanges = this.getSpanRanges(text);
            String str = text.toString();
            int offset = 0;
            int codePointCount = str.codePointCount(0, text.length());

            // Walks back one code point at a time, measuring the width of the removed tail, until
            // that width reaches the target or nothing is left; for example, "abcdef" at 10 pixels
            // a char with a width of 25 removes "f", then "ef", then "def" (30) and returns 3.
            for (int trimmedWidth = 0; codePointCount > 0 && width > trimmedWidth; trimmedWidth = (int) Layout.getDesiredWidth(text.subSequence(offset, text.length()), this.getPaint())) {
                --codePointCount;
                offset = str.offsetByCodePoints(0, codePointCount);
                EllipsizeTextView.Range<Integer> range = this.findSpanContaining(spanRanges, offset);
                // A cut that lands inside a span moves back to the span's start, and the code
                // point count is recomputed there, so the whole span goes.
                if (range != null) {
                    offset = range.lower;
                    codePointCount = str.codePointCount(0, offset);
                }
            }

            // Converted back to UTF-16 chars, so a surrogate pair is removed as a unit; when
            // codePointCount reaches 0, the whole text is dropped.
            trimLength = text.length() - str.offsetByCodePoints(0, codePointCount);
        }
        return trimLength;
    }

    /**
     * Returns the first range in list order with lower <= position < upper, so a position at a
     * span's end is outside it; returns null for a null or empty list or when nothing matches.
     */
    private EllipsizeTextView.Range<Integer> findSpanContaining(List<Range<Integer>> spanRanges, int position) {
        if (PatchProxy.isSupport(new Object[]{spanRanges, position},this, changeQuickRedirect, false, "03ba565b8fefdbd8808263fd52c799f2", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, Range.class))
            return (Range<Integer>) PatchProxy.accessDispatch(new Object[]{spanRanges, position}, this, changeQuickRedirect, false, "03ba565b8fefdbd8808263fd52c799f2", new Class[]{List.class, Integer.TYPE}, Range.class);
        else if (spanRanges != null && !spanRanges.isEmpty()) {
            for (EllipsizeTextView.Range<Integer> range : spanRanges) {
                Integer value = position;
                if (PatchProxy.isSupport(new Object[]{value}, range, Range.changeQuickRedirect, false, "0c981a07f5d37eabbf243b5f86e69ee4", 4611686018427387904L, new Class[]{Comparable.class}, Boolean.TYPE) ?
                        (Boolean) PatchProxy.accessDispatch(new Object[]{value}, range, Range.changeQuickRedirect, false, "0c981a07f5d37eabbf243b5f86e69ee4", new Class[]{Comparable.class}, Boolean.TYPE) :
                        value.compareTo(range.lower) >= 0 && value.compareTo(range.upper) < 0) {
                    return range;
                }
            }

            return null;
        } else {
            return null;
        }
    }

    private List<EllipsizeTextView.Range<Integer>> getSpanRanges(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text},this ,changeQuickRedirect, false, "2a2e3129ed3ca16d3797fe3aa4364aa6", 4611686018427387904L, new Class[]{CharSequence.class}, List.class))
            return (List<EllipsizeTextView.Range<Integer>>) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "2a2e3129ed3ca16d3797fe3aa4364aa6", new Class[]{CharSequence.class}, List.class);
        else {
            // Collects the start and end of each CharacterStyle span in the order getSpans gives
            // them; text with no spans gives an empty list.
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
            CharacterStyle[] spans = builder.getSpans(0, builder.length(), CharacterStyle.class);
            if (spans != null && spans.length != 0) {
                ArrayList ranges = new ArrayList();
                int length = spans.length;

                for (int i = 0; i < length; ++i) {
                    CharacterStyle style = spans[i];
                    int start = builder.getSpanStart(style);
                    int end = builder.getSpanEnd(style);
                    ranges.add(new EllipsizeTextView.Range(start, end));
                }

                return ranges;
            } else {
                return Collections.emptyList();
            }
        }
    }

    /**
     * Sets the ellipsis and how many trailing chars of the full text follow it; neither applies
     * until the next onMeasure, since no layout is requested here.
     */
    public final void setEllipsis(CharSequence ellipsis, int suffixLength) {
        this.ellipsis = ellipsis;
        this.suffixLength = suffixLength;
    }

    /**
     * Used only when the whole text fits; like setEllipsis, it takes effect at the next measure.
     */
    public void setArrowText(CharSequence arrowText) {
        this.arrowText = arrowText;
    }

    /**
     * Pair of span bounds, treated by findSpanContaining as lower inclusive and upper exclusive.
     */
    public static final class Range<T extends Comparable<? super T>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        T lower;
        T upper;

        public Range(T lower, T upper) {
            if (PatchProxy.isSupport(new Object[]{lower, upper},this, changeQuickRedirect, false, "c0e1a9f1fa063c7e85f035219279fc24", 6917529027641081856L, new Class[]{Comparable.class, Comparable.class}, Void.TYPE)){
                PatchProxy.accessDispatch(new Object[]{lower, upper}, this, changeQuickRedirect, false, "c0e1a9f1fa063c7e85f035219279fc24", new Class[]{Comparable.class, Comparable.class}, Void.TYPE);
            } else {
                this.lower = lower;
                this.upper = upper;
                // Rejects lower > upper; equal bounds are allowed and give an empty range that
                // findSpanContaining never matches.
                if (lower.compareTo(upper) > 0) {
                    throw new IllegalArgumentException("lower must be less than or equal to upper");
                }
            }
        }
    }
}
