/*
 * Replaces a span of text with the same text drawn at its own textSize inside a filled, outlined
 * rounded rectangle. getSize reports the width: it scales the width measured with the line's paint
 * by textSize / baseWidth, then adds margin, padding and border on both sides. draw sizes the
 * rectangle from the line's ascent and descent. The paddings and the border width are static and
 * are computed once, when the class loads. getSize leaves the font metrics untouched, so the line
 * height does not change.
 */
package com.meituan.android.travel.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RoundedTextSpan extends ReplacementSpan {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static int horizontalPadding;

    private static int verticalPadding;

    private static int borderWidth;

    /**
     * Width last returned by getSize; it is 0 until getSize has run.
     */
    public int size;

    private int textWidth;

    private int fillColor;

    private int strokeColor;

    private int textColor;

    private int baseWidth;

    private int cornerRadius;

    private int textSize;

    private int margin;

    public RoundedTextSpan(int fillColor, int strokeColor, int textColor, int cornerRadius, int textSize, int baseWidth, int margin) {
        if (PatchProxy.isSupport(new Object[]{new Integer(fillColor), new Integer(strokeColor), new Integer(textColor), new Integer(cornerRadius), new Integer(textSize), new Integer(baseWidth), new Integer(margin)}, this, changeQuickRedirect, false, "875886c86e485f2d909686e0714b761e", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fillColor), new Integer(strokeColor), new Integer(textColor), new Integer(cornerRadius), new Integer(textSize), new Integer(baseWidth), new Integer(margin)}, this, changeQuickRedirect, false, "875886c86e485f2d909686e0714b761e", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.textSize = textSize;
        this.baseWidth = baseWidth;
        this.margin = margin;
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7422430e9f0c3ad24d42e6c10377c9b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7422430e9f0c3ad24d42e6c10377c9b0", new Class[0], Void.TYPE);
        } else {
            horizontalPadding = CollectionUtils2.dp2px(4);
            verticalPadding = CollectionUtils2.dp2px(2);
            // Integer division: if CollectionUtils2.dp2px(1) returns 1 the border is 0, and if it
            // returns 3 the border is 1.
            borderWidth = CollectionUtils2.dp2px(1) / 2;
        }
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "a3b0d39d6ebe38c95802fe13bf245d06", 4611686018427387904L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "a3b0d39d6ebe38c95802fe13bf245d06", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)).intValue();
        }
        // Text width scaled from the paint's size to the span's text size
        this.textWidth = (int) (paint.measureText(text, start, end) * ((float) this.textSize) / ((float) this.baseWidth));
        // Continuing the example, a margin of 5, horizontal padding of 12 and border of 1 give 75
        // + 10 + 24 + 2 = 111.
        this.size = this.textWidth + (this.margin * 2) + (horizontalPadding * 2) + (borderWidth * 2);
        return this.size;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "1b20cbcf2ea3f37fcaa9ab3be893e702", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "1b20cbcf2ea3f37fcaa9ab3be893e702", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
            return;
        }
        float oldStrokeWidth = paint.getStrokeWidth();
        float left = ((float) this.margin) + x;
        float ascent = paint.ascent();
        // Because ascent is negative, the box runs from above the baseline to below it, inset by
        // the vertical padding and the border. With y 100, ascent −30, descent 8, padding 6 and
        // border 1, the box spans 77 to 101.
        float top2 = ((((float) y) + ascent) + ((float) verticalPadding)) + ((float) borderWidth);
        float bottom2 = ((((float) y) + paint.descent()) - ((float) verticalPadding)) - ((float) borderWidth);
        // Continuing with a textSize of 20, base is (24 − 20) / 2 − 2 = 0, so the text sits on the
        // line's own baseline y.
        float base = (((bottom2 - top2) - ((float) this.textSize)) / 2.0f) - ((float) (borderWidth * 2));
        paint.setColor(this.textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize((float) this.textSize);
        float textDrawLeft = ((float) this.margin) + x + ((float) horizontalPadding);
        float textBaseLine = ((float) y) - base;
        canvas.drawText(text, start, end, textDrawLeft, textBaseLine, paint);
        // Measured after setTextSize, so the box is the text width at the span's size plus both
        // paddings, whereas getSize scaled the paint's own measurement.
        float right = x + paint.measureText(text, start, end) + ((float) this.margin) + ((float) (horizontalPadding * 2));
        // The fill covers the text drawn just above it; the stroke then uses the same rectangle
        // and radius.
        paint.setColor(this.fillColor);
        RectF rect = new RectF(left, top2, right, bottom2);
        canvas.drawRoundRect(rect, (float) this.cornerRadius, (float) this.cornerRadius, paint);
        paint.setColor(this.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth((float) borderWidth);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(rect, (float) this.cornerRadius, (float) this.cornerRadius, paint);
        paint.setColor(this.textColor);
        paint.setStyle(Paint.Style.FILL);
        // Only the stroke width is restored. The caller's paint keeps the text colour, text size,
        // anti-aliasing and default typeface set here.
        paint.setStrokeWidth(oldStrokeWidth);
        paint.setTextSize((float) this.textSize);
        paint.setTypeface(Typeface.DEFAULT);
        // Drawn last so the text shows on top of the fill and the outline.
        canvas.drawText(text, start, end, textDrawLeft, textBaseLine, paint);
    }
}
