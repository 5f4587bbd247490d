/*
 * An ImageSpan that centres its drawable vertically on the text line instead of sitting it on the
 * baseline. CalendarTipView uses it to draw dividers between tag items.
 */
package com.meituan.android.travel.buy.ticket.block.calendartip;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * The drawable's bounds must be set before drawing, because draw uses bounds.bottom as the image
 * height.
 */
public final class CenteredImageSpan extends ImageSpan {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "9dc227333fe6e9d11c694dabb13a7b10", 6917529027641081856L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "9dc227333fe6e9d11c694dabb13a7b10", new Class[]{Drawable.class}, Void.TYPE);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, changeQuickRedirect, false, "43ea80291f093586adb6566038bd7352", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, Integer.valueOf(start), Integer.valueOf(end), Float.valueOf(x), Integer.valueOf(top), Integer.valueOf(y), Integer.valueOf(bottom), paint}, this, changeQuickRedirect, false, "43ea80291f093586adb6566038bd7352", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
        } else {
            Drawable drawable = getDrawable();
            // With no drawable, nothing is drawn.
            if (drawable != null) {
                Paint.FontMetricsInt fm = paint.getFontMetricsInt();
                // y is the baseline, so y+ascent is the text top and y+descent is the text bottom.
                // Their average is the text's centre, and half the drawable height is subtracted.
                // For example, y=50, ascent=-30, descent=10 gives centre 40; with bounds.bottom
                // 20, transY is 30 and the image spans 30 to 50. Integer division truncates.
                int transY = (y + (fm.descent + y) + fm.ascent) / 2 - drawable.getBounds().bottom / 2;
                // save and restore keep the translation from carrying over to later drawing on the
                // same canvas.
                canvas.save();
                canvas.translate(x, transY);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }

}
