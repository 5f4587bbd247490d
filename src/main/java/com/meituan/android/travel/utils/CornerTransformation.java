/*
 * A Picasso transformation that paints the source image, through a clamped bitmap shader, into a
 * new ARGB bitmap. It draws one rounded rectangle inset by margin, then plain squares of side
 * radius over each corner that the chosen CornerType leaves sharp. rounds() maps the type to the
 * four corners, and key() names radius, margin and type so that results with different settings
 * are cached apart.
 */
package com.meituan.android.travel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the given corners of an image by radius px, inside a margin of margin px.
 */
public class CornerTransformation implements Transformation {

    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public CornerTransformation(Context context, int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        // A null type falls back to ALL, so rounds() never switches on null.
        this.cornerType = cornerType == null ? CornerType.ALL : cornerType;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps image pixels one to one onto the same-sized canvas, so every shape drawn
        // with this paint shows the image beneath it rather than a flat color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // square off the corners that stay sharp
        boolean tl = rounds(CornerType.TOP_LEFT);
        boolean tr = rounds(CornerType.TOP_RIGHT);
        boolean bl = rounds(CornerType.BOTTOM_LEFT);
        boolean br = rounds(CornerType.BOTTOM_RIGHT);
        // Each square covers the radius-by-radius corner area inside the margin. For example, a
        // 200 by 200 image with margin 10, radius 16 and type TOP leaves the bottom corners sharp,
        // so the bottom-left square runs from x 10 to 26 and y 174 to 190.
        if (!tl) {
            canvas.drawRect(margin, margin, margin + radius, margin + radius, paint);
        }
        if (!tr) {
            canvas.drawRect(right - radius, margin, right, margin + radius, paint);
        }
        if (!bl) {
            canvas.drawRect(margin, bottom - radius, margin + radius, bottom, paint);
        }
        if (!br) {
            canvas.drawRect(right - radius, bottom - radius, right, bottom, paint);
        }
        // createBitmap here makes a new bitmap, so the source is recycled once drawn, as Picasso
        // requires when a transformation returns a different bitmap.
        if (bitmap != source) {
            source.recycle();
        }
        return bitmap;
    }

    private boolean rounds(CornerType corner) {
        switch (cornerType) {
            case ALL:
                return true;
            case TOP:
                return corner == CornerType.TOP_LEFT || corner == CornerType.TOP_RIGHT;
            case BOTTOM:
                return corner == CornerType.BOTTOM_LEFT || corner == CornerType.BOTTOM_RIGHT;
            case LEFT:
                return corner == CornerType.TOP_LEFT || corner == CornerType.BOTTOM_LEFT;
            case RIGHT:
                return corner == CornerType.TOP_RIGHT || corner == CornerType.BOTTOM_RIGHT;
            default:
                // Single-corner types round only the corner they name.
                return corner == cornerType;
        }
    }

    @Override
    public String key() {
        return "corner(radius=" + radius + ", margin=" + margin + ", type=" + cornerType + ")";
    }
}
