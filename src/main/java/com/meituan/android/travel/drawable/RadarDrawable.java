/*
 * Draws concentric rings centred in its bounds, spaced evenly out to the largest radius that fits,
 * with the innermost circle filled in a secondary colour. Alpha and the colour filter go only to
 * the ring paint; the disc's colour changes only through setSecondaryColor.
 */
package com.meituan.android.travel.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A radar: rings around the center of the bounds, evenly spaced, drawn with paint, and the inner
 * disc filled with the secondary color.
 */
public class RadarDrawable extends Drawable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** One animated ring of a radar: its color, radius and alpha (0 to 1). */
    public static class RadarPoint {
        public int color;
        public float radius;
        public float alpha;

        public RadarPoint(int color, float radius, float alpha) {
            this.color = color;
            this.radius = radius;
            this.alpha = alpha;
        }
    }

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int ringCount;

    public RadarDrawable(int ringCount) {
        // A count below 1 becomes 1, so draw never divides by zero.
        this.ringCount = Math.max(1, ringCount);
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(Color.TRANSPARENT);
    }

    public void setSecondaryColor(int color) {
        secondaryPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX();
        float cy = bounds.exactCenterY();
        // Half the stroke width is taken off so the outer ring's stroke stays inside the bounds.
        // Example: 200 by 100 px bounds with a 4 px stroke give 100 / 2 - 2 = 48; with 3 rings the
        // step is 16, the disc has radius 16 and the rings sit at 16, 32 and 48.
        float maxRadius = Math.min(bounds.width(), bounds.height()) / 2f - paint.getStrokeWidth() / 2f;
        // Bounds too small for the stroke draw nothing.
        if (maxRadius <= 0) {
            return;
        }
        float step = maxRadius / ringCount;
        // The disc is drawn before the rings so the first ring lies over its edge; until
        // setSecondaryColor is called the disc is transparent.
        canvas.drawCircle(cx, cy, step, secondaryPaint);
        for (int i = 1; i <= ringCount; i++) {
            canvas.drawCircle(cx, cy, step * i, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
