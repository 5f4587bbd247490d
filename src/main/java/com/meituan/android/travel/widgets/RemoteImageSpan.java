/*
 * Inline image span that shows a resource placeholder at once and later swaps in a picture fetched
 * with Picasso. The first getDrawable call starts the download and marks the span as requested;
 * later calls return whatever ImageSpan currently holds. When the image arrives, the callback
 * scales it to the span's width, writes it into ImageSpan's private drawable field by reflection
 * and re-sets the TextView's text so the line is measured and drawn again. getSize places the
 * image against the font and draw centres it within the line.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoDrawable;
import com.squareup.picasso.PicassoDrawableTarget;

import java.lang.reflect.Field;

public final class RemoteImageSpan extends ImageSpan {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as the context for Picasso and to re-set the text once the image has loaded.
     */
    private TextView textView;
    private String imageUrl;
    private int width;
    private int height;
    /**
     * Once the load has started, later getDrawable calls during layout and drawing start no
     * further request; volatile so a write from one thread is seen by reads on another.
     */
    private volatile boolean requested;

    /**
     * Static accessors through which the anonymous Picasso target reaches the span's fields.
     */
    public static int getWidth(RemoteImageSpan span) {
        return span.width;
    }

    public static TextView getTextView(RemoteImageSpan span) {
        return span.textView;
    }

    public RemoteImageSpan(Context context, TextView textView, String imageUrl, int resourceId, int width, int height) {
        // The resource id supplies the placeholder that ImageSpan returns until the remote image
        // replaces it.
        super(context, resourceId);
        if (PatchProxy.isSupport(new Object[]{context, textView, imageUrl, new Integer(resourceId), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "73bdc548d91fb1af5bea622a6a66a32f", 6917529027641081856L, new Class[]{Context.class, TextView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, textView, imageUrl, new Integer(resourceId), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "73bdc548d91fb1af5bea622a6a66a32f", new Class[]{Context.class, TextView.class, String.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.imageUrl = imageUrl;
        this.width = width;
        this.height = height;
        this.textView = textView;
        requested = false;
    }

    @Override
    public final Drawable getDrawable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5816097d8b675f53e1d5a55b39de9406", 4611686018427387904L, new Class[0], Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5816097d8b675f53e1d5a55b39de9406", new Class[0], Drawable.class);
        } else if (requested) {
            return super.getDrawable();
        } else {
            // Picasso resizes the image to width by height and hands it to the target below on
            // success.
            Picasso.with(textView.getContext()).load(imageUrl).resize(width, height).into(new PicassoDrawableTarget() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void a(PicassoDrawable drawable, Picasso.LoadedFrom loadedFrom) {
                    if (PatchProxy.isSupport(new Object[]{drawable, loadedFrom}, this, changeQuickRedirect, false, "61476bdd72ebb62af643878e7d570282", 4611686018427387904L, new Class[]{PicassoDrawable.class, Picasso.LoadedFrom.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{drawable, loadedFrom}, this, changeQuickRedirect, false, "61476bdd72ebb62af643878e7d570282", new Class[]{PicassoDrawable.class, Picasso.LoadedFrom.class}, Void.TYPE);
                        return;
                    }
                    // Scale factor from the span width to the image's own width; for example,
                    // width 60 and an intrinsic 120x80 image give 0.5 and bounds 0,0,60,40. The
                    // height keeps the aspect ratio instead of using the height field.
                    float width = ((float) RemoteImageSpan.getWidth(RemoteImageSpan.this)) / ((float) drawable.getIntrinsicWidth());
                    drawable.setBounds(0, 0, (int) (((float) drawable.getIntrinsicWidth()) * width), (int) (((float) drawable.getIntrinsicHeight()) * width));
                    try {
                        // Swap the loaded image into the span and drop the cached drawable, then re-set the text to redraw it
                        Field declaredField = ImageSpan.class.getDeclaredField("mDrawable");
                        declaredField.setAccessible(true);
                        declaredField.set(RemoteImageSpan.this, drawable);
                        declaredField = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                        declaredField.setAccessible(true);
                        declaredField.set(RemoteImageSpan.this, null);
                        RemoteImageSpan.getTextView(RemoteImageSpan.this).setText(RemoteImageSpan.getTextView(RemoteImageSpan.this).getText());
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The flag is set after into() returns, so the branch above handles every later call.
            requested = true;
            return super.getDrawable();
        }
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (PatchProxy.isSupport(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "ba2a1d97d5441081c21d25ce192abcde", 4611686018427387904L, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, "ba2a1d97d5441081c21d25ce192abcde", new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE)).intValue();
        }
        // super.getDrawable() is used so that measuring never starts the remote load; only draw
        // does, through the overridden getDrawable().
        Rect bounds = super.getDrawable().getBounds();
        if (fm != null) {
            // Center the image vertically against the font
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt.bottom - fontMetricsInt.top;
            int drawableHeight = bounds.bottom - bounds.top;
            // With font top -30 and bottom 10 (height 40) and a 40-pixel image: descent = 20 - 10
            // = 10 and ascent = 10 + 20 = 30, so the line spans -30..10 around the baseline.
            // Integer division truncates odd sizes.
            int descent = (drawableHeight / 2) - (fontHeight / 4);
            int ascent = (fontHeight / 4) + (drawableHeight / 2);
            fm.ascent = -ascent;
            fm.top = -ascent;
            fm.bottom = descent;
            fm.descent = descent;
        }
        // The width is bounds.right, which equals the image width because the bounds start at 0.
        return bounds.right;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.isSupport(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "71d5c2ca13bcc662ca45cdecfe2b63ce", 4611686018427387904L, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, "71d5c2ca13bcc662ca45cdecfe2b63ce", new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE);
            return;
        }
        // This calls the overridden getDrawable, so the first draw is what starts the remote load.
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the image in the line box: top 0, bottom 50 and an image bottom of 40 give 0 +
        // (50 - 40) / 2 = 5; integer division drops the half pixel for odd gaps.
        float translateY = (float) (top + (((bottom - top) - drawable.getBounds().bottom) / 2));
        canvas.translate(x, translateY);
        drawable.draw(canvas);
        // restore undoes the translation so later drawing on the same canvas is not shifted.
        canvas.restore();
    }
}
