/*
 * Inline image span for a drawable supplied up front, measured and centred the same way as
 * RemoteImageSpan. getSize and draw both go through getCachedDrawable, which holds the drawable
 * only in a WeakReference and asks ImageSpan's getDrawable again whenever that reference is empty.
 * draw adds verticalOffset to the centred position; the one-argument constructor leaves it at 0
 * and the two-argument one sets it to 2.
 */
package com.meituan.android.travel.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public final class WeakDrawableSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak, so this cache alone does not keep the drawable alive; ImageSpan still holds the
     * drawable passed to its constructor, so a refetch returns that same drawable.
     */
    private WeakReference<Drawable> drawableRef;
    /**
     * Pixels added to the vertical position in draw; positive values move the image down.
     */
    private int verticalOffset;

    public WeakDrawableSpan(Drawable drawable) {
        super(drawable);
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "5b6db1c1e48cec97f279876046382f07", 6917529027641081856L, new Class[]{Drawable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "5b6db1c1e48cec97f279876046382f07", new Class[]{Drawable.class}, Void.TYPE);
        }
    }

    public WeakDrawableSpan(Drawable drawable, int offset) {
        super(drawable);
        if (PatchProxy.isSupport(new Object[]{drawable, new Integer(2)}, this, changeQuickRedirect, false, "ce9bd64bcc6829b0dcdbda954999cb05", 6917529027641081856L, new Class[]{Drawable.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{drawable, new Integer(2)}, this, changeQuickRedirect, false, "ce9bd64bcc6829b0dcdbda954999cb05", new Class[]{Drawable.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.verticalOffset = 2;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "ce750d5289785bab05cb378c07a93d12", 4611686018427387904L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "ce750d5289785bab05cb378c07a93d12", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)).intValue();
        }
        // Measuring uses the same cached drawable that draw uses, so the reported width and
        // metrics match what is drawn.
        Rect bounds = getCachedDrawable().getBounds();
        if (fm != null) {
            // Center the image vertically against the font
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drawableHeight = bounds.bottom - bounds.top;
            // Same rule as RemoteImageSpan: a font height of 40 and a 20-pixel image give descent
            // = 10 - 10 = 0 and ascent = 10 + 10 = 20.
            int descent = (drawableHeight / 2) - (fontHeight / 4);
            int ascent = (fontHeight / 4) + (drawableHeight / 2);
            fm.ascent = -ascent;
            fm.top = -ascent;
            fm.bottom = descent;
            fm.descent = descent;
        }
        // The returned width is the drawable's right edge, measured from an origin of 0.
        return bounds.right;
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "3951bdd6b2c2df47b652420e5e6d5782", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "3951bdd6b2c2df47b652420e5e6d5782", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
            return;
        }
        Drawable cachedDrawable = getCachedDrawable();
        canvas.save();
        // For example, top 0, bottom 50, an image bottom of 40 and offset 2 give 0 + 5 + 2 = 7.
        float translateY = (float) (top + (((bottom - top) - cachedDrawable.getBounds().bottom) / 2) + this.verticalOffset);
        canvas.translate(x, translateY);
        cachedDrawable.draw(canvas);
        canvas.restore();
    }

    private Drawable getCachedDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "212c085c3c0dad9ee1cda802c67d75fc", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "212c085c3c0dad9ee1cda802c67d75fc", new Class[0], Drawable.class);
        }
        // A reference that was never made (the first call) and one that has been cleared are
        // handled the same way.
        Drawable drawable = this.drawableRef != null ? this.drawableRef.get() : null;
        if (drawable != null) {
            return drawable;
        }
        // On each miss the drawable is fetched from ImageSpan again and wrapped in a new
        // WeakReference.
        drawable = getDrawable();
        this.drawableRef = new WeakReference(drawable);
        return drawable;
    }
}
