package com.meituan.android.travel.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A divider: its background color over the whole bounds, and the divider color between the left
 * and right padding. Its intrinsic width and height (in px) are what layouts and item
 * decorations give it.
 */
public class DividerDrawable extends Drawable {
    /** The divider color. */
    public int color;
    /** The color under the padding; 0 leaves it clear. */
    public int backgroundColor;
    public int width;
    public int height;
    public int leftPadding;
    public int rightPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect bounds = getBounds();
        if (backgroundColor != 0) {
            paint.setColor(backgroundColor);
            paint.setAlpha(alpha * (backgroundColor >>> 24) / 255);
            canvas.drawRect(bounds, paint);
        }
        paint.setColor(color);
        paint.setAlpha(alpha * (color >>> 24) / 255);
        canvas.drawRect(bounds.left + leftPadding, bounds.top, bounds.right - rightPadding, bounds.bottom, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width > 0 ? width : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return height > 0 ? height : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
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
