/*
 * Static factories for the Paint objects and the bitmap used when drawing the scenic map by hand,
 * plus two measurement helpers. Each factory starts from a new anti-aliased, dithered,
 * bitmap-filtering Paint and then adds a stroke, text or fill setup, so callers get their own
 * instance and can change it freely. findRectIndex maps a touch point back to the index of the
 * rectangle it hit. In each method, when PatchProxy.isSupport returns true the call goes to
 * PatchProxy.accessDispatch, and that result replaces the body below.
 */
package com.meituan.android.travel.scenicmap.block.scenic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;

import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class ScenicPaints {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicPaints() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7f2c36583e81dfd72ad58a987da32b3", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7f2c36583e81dfd72ad58a987da32b3", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a stroke paint: i is the color and i2 the stroke width in pixels, and -1 for either
     * keeps the Paint default. Because opaque white is also -1 as an int color, it cannot be
     * chosen through i.
     */
    public static Paint createStrokePaint(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "d7cc99f46fbc1630d5cf3b9c1c84b9eb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Paint.class)) {
            return (Paint) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, null, changeQuickRedirect, true, "d7cc99f46fbc1630d5cf3b9c1c84b9eb", new Class[]{Integer.TYPE, Integer.TYPE}, Paint.class);
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        if (i != -1) {
            paint.setColor(i);
        }
        // Overrides the FILL style set above, so the returned paint always strokes.
        paint.setStyle(Paint.Style.STROKE);
        if (i2 != -1) {
            paint.setStrokeWidth(i2);
        }
        // Rounds path corners with radius i2 / 2 in integer division: a width of 5 gives radius 2,
        // and the -1 default gives 0 because Java truncates toward zero.
        paint.setPathEffect(new CornerPathEffect(i2 / 2));
        return paint;
    }

    /**
     * Returns a white, centered text paint in the default typeface, sized at 10 sp converted to
     * pixels for the given context.
     */
    public static Paint createTextPaint(Context context, int i) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(10)}, null, changeQuickRedirect, true, "b8c5119b494ddcd0cc0eb59e2543cafd", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, Paint.class)) {
            return (Paint) PatchProxy.accessDispatch(new Object[]{context, new Integer(10)}, null, changeQuickRedirect, true, "b8c5119b494ddcd0cc0eb59e2543cafd", new Class[]{Context.class, Integer.TYPE}, Paint.class);
        }
        Paint paint = new Paint();
        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(DisplayUtils.spToPx(context, 10.0f));
        paint.setColor(Color.WHITE);
        // With center alignment, the x passed to drawText is the middle of the text, not its left
        // edge.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public static Paint createMonospacePaint() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "68c42f4a2bba4616ba2194c9e1a9ebd8", 4611686018427387904L, new Class[0], Paint.class)) {
            return (Paint) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "68c42f4a2bba4616ba2194c9e1a9ebd8", new Class[0], Paint.class);
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        // Color.parseColor reads #AARRGGBB, so the alpha byte 0x85 (133 of 255) makes this fill
        // partly transparent.
        paint.setColor(Color.parseColor("#85202325"));
        return paint;
    }

    /**
     * No color is set, so the paint keeps the Paint default of opaque black until the caller sets
     * one.
     */
    public static Paint createFillPaint() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c183929a26f5f91a768f7b6a51295aa0", 4611686018427387904L, new Class[0], Paint.class)) {
            return (Paint) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c183929a26f5f91a768f7b6a51295aa0", new Class[0], Paint.class);
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        return paint;
    }

    /**
     * Loads drawable resource i, converts i2 and i3 from dp to pixels, sets the bounds to i2 wide
     * by i3 tall, and returns the drawable's underlying bitmap. The resource must be a
     * BitmapDrawable, or the cast throws ClassCastException.
     */
    public static Bitmap loadScaledBitmap(Context context, int i, int i2, int i3) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i), new Integer(i2), new Integer(i3)}, null, changeQuickRedirect, true, "4cccb87b76e14fa935018f92926b1b63", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{context, new Integer(i), new Integer(i2), new Integer(i3)}, null, changeQuickRedirect, true, "4cccb87b76e14fa935018f92926b1b63", new Class[]{Context.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) context.getResources().getDrawable(i);
        int b = DisplayUtils.dpToPx(context, i3);
        int b2 = DisplayUtils.dpToPx(context, i2);
        bitmapDrawable.setBounds(new Rect(0, 0, b2, b));
        return bitmapDrawable.getBitmap();
    }

    /**
     * The float width from measureText is cast to int, which truncates: 37.8 px becomes 37.
     */
    public static int measureTextWidth(String str, Paint paint) {
        return PatchProxy.isSupport(new Object[]{str, paint}, null, changeQuickRedirect, true, "cd2e3787c5593a24166bd52f3f7a3e6d", 4611686018427387904L, new Class[]{String.class, Paint.class}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{str, paint}, null, changeQuickRedirect, true, "cd2e3787c5593a24166bd52f3f7a3e6d", new Class[]{String.class, Paint.class}, Integer.TYPE)).intValue() : (int) paint.measureText(str);
    }

    /**
     * Returns the index of the first rectangle containing the point (f, f2), or -1 for a null or
     * empty list or when none matches. Left and top edges count as inside and right and bottom
     * edges do not, and null entries are skipped. Example: for rectangles (0,0,10,10) and
     * (10,0,20,10), the point (10, 5) misses the first because 10 < 10 fails, then hits the
     * second, giving 1.
     */
    public static int findRectIndex(List<Rect> list, float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{list, new Float(f), new Float(f2)}, null, changeQuickRedirect, true, "3135962b9ff5d2f8accd6a8e7785e4a7", 4611686018427387904L, new Class[]{List.class, Float.TYPE, Float.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{list, new Float(f), new Float(f2)}, null, changeQuickRedirect, true, "3135962b9ff5d2f8accd6a8e7785e4a7", new Class[]{List.class, Float.TYPE, Float.TYPE}, Integer.TYPE)).intValue();
        } else if (list == null || list.isEmpty()) {
            return -1;
        } else {
            int i = 0;
            for (Rect rect : list) {
                if (PatchProxy.isSupport(new Object[]{rect, new Float(f), new Float(f2)}, null, changeQuickRedirect, true, "7d2a340daa8794b7f0731d507016cd82", 4611686018427387904L, new Class[]{Rect.class, Float.TYPE, Float.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{rect, new Float(f), new Float(f2)}, null, changeQuickRedirect, true, "7d2a340daa8794b7f0731d507016cd82", new Class[]{Rect.class, Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue() : rect != null && f >= rect.left && f < rect.right && f2 >= rect.top && f2 < rect.bottom) {
                    break;
                }
                i++;
            }
            // The loop ends with i equal to the list size only when it never breaks, which is how
            // a miss becomes -1.
            return i == list.size() ? -1 : i;
        }
    }
}
