/*
 * Paints coverColor corner pieces over the content behind it, so that content looks as if it has
 * rounded corners. Each corner gets the part of a radius-sized square that lies outside a quarter
 * circle of the same radius. onDraw works in an offscreen layer. It first draws a bitmap of four
 * quarter-circle wedges, then draws a bitmap of four corner squares with SRC_OUT so that only
 * square pixels outside the wedges remain, and finally restores the layer onto the canvas. Radii
 * are in pixels and default to 30, and coverColor defaults to opaque white.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircularCoverView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Corner radii in pixels, package-visible and read only in onDraw; all four default to 30.
     */
    int topLeftRadius;

    int bottomLeftRadius;

    int topRightRadius;

    int bottomRightRadius;

    private int coverColor;
    private Paint maskPaint;
    private PorterDuffXfermode xfermode;

    public CircularCoverView(Context context) {
        // Delegates the setup to the three-argument constructor.
        this(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9e86c4e5cad69a769b6a499ac21fc246", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9e86c4e5cad69a769b6a499ac21fc246", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public CircularCoverView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        // The super call always receives null and 0, so the attributeSet and defStyleAttr given
        // here are not read.
        super(context, null, 0);
        if (PatchProxy.isSupport(new Object[]{context, null, new Integer(0)}, this, changeQuickRedirect, false, "4ae7c47eb04390e9e7f04ecf38ac9dca", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null, new Integer(0)}, this, changeQuickRedirect, false, "4ae7c47eb04390e9e7f04ecf38ac9dca", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.topLeftRadius = 30;
        this.bottomLeftRadius = 30;
        this.topRightRadius = 30;
        this.bottomRightRadius = 30;
        // -1 is 0xFFFFFFFF, opaque white.
        this.coverColor = -1;
        this.maskPaint = new Paint();
        // SRC_OUT keeps source pixels only where the destination is transparent, which is what
        // cuts the quarter circles out of the squares.
        this.xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    }

    /**
     * Only stores the color; it shows from the next onDraw, and nothing here requests a redraw.
     */
    public void setCoverColor(@ColorInt int color) {
        this.coverColor = color;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "c0b86f65f2c418b8687290de8420833b", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "c0b86f65f2c418b8687290de8420833b", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        this.maskPaint.setFilterBitmap(false);
        this.maskPaint.setStyle(Paint.Style.FILL);
        // Flag 31 is ALL_SAVE_FLAG. The layer isolates the compositing, so SRC_OUT sees only the
        // wedges drawn below rather than content already on the canvas, which it would otherwise
        // clear.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), null, 31);
        // Quarter circles at the four corners, used as the destination of the SRC_OUT mask
        int width = getWidth();
        int height = getHeight();
        Bitmap arcBitmap;
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "42249007cde1de9c9d806788d4d7f0c1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            arcBitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "42249007cde1de9c9d806788d4d7f0c1", new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class);
        } else {
            // Bitmap.createBitmap throws on a zero width or height, so this drawing needs a
            // laid-out, non-empty view.
            arcBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas arcCanvas = new Canvas(arcBitmap);
            Paint arcPaint = new Paint(1);
            // Only the coverage of this paint matters, because SRC_OUT drops the destination's
            // color from the result.
            arcPaint.setColor(-13244);
            // With radius 30, the oval bounds are (0,0)-(60,60), and starting at 180° with a 90°
            // sweep fills the top-left quarter. The other three arcs mirror this at their corners.
            arcCanvas.drawArc(new RectF(0.0f, 0.0f, (float) (this.topLeftRadius * 2), (float) (this.topLeftRadius * 2)), 180.0f, 90.0f, true, arcPaint);
            arcCanvas.drawArc(new RectF(0.0f, (float) (getHeight() - (this.bottomLeftRadius * 2)), (float) (this.bottomLeftRadius * 2), (float) getHeight()), 90.0f, 90.0f, true, arcPaint);
            arcCanvas.drawArc(new RectF((float) (getWidth() - (this.topRightRadius * 2)), 0.0f, (float) getWidth(), (float) (this.topRightRadius * 2)), 270.0f, 90.0f, true, arcPaint);
            arcCanvas.drawArc(new RectF((float) (getWidth() - (this.bottomRightRadius * 2)), (float) (getHeight() - (this.bottomRightRadius * 2)), (float) getWidth(), (float) getHeight()), 0.0f, 90.0f, true, arcPaint);
        }
        // Drawn before the xfermode is set, so the wedges land as ordinary pixels and become the
        // destination for the next draw.
        canvas.drawBitmap(arcBitmap, 0.0f, 0.0f, this.maskPaint);
        this.maskPaint.setXfermode(this.xfermode);
        // Corner squares in the cover color; SRC_OUT keeps only the parts outside the arcs
        int rectWidth = getWidth();
        int rectHeight = getHeight();
        Bitmap rectBitmap;
        if (PatchProxy.isSupport(new Object[]{new Integer(rectWidth), new Integer(rectHeight)}, this, changeQuickRedirect, false, "300a39da8ff0cb6a905567db3bec416e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            rectBitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{new Integer(rectWidth), new Integer(rectHeight)}, this, changeQuickRedirect, false, "300a39da8ff0cb6a905567db3bec416e", new Class[]{Integer.TYPE, Integer.TYPE}, Bitmap.class);
        } else {
            rectBitmap = Bitmap.createBitmap(rectWidth, rectHeight, Bitmap.Config.ARGB_8888);
            Canvas rectCanvas = new Canvas(rectBitmap);
            Paint rectPaint = new Paint(1);
            rectPaint.setColor(this.coverColor);
            // Each square is radius by radius, so it holds exactly the wedge plus the piece
            // outside it. With radius 30, pixel (5,5) is about 35 from the center (30,30), which
            // is outside the arc, so it keeps the cover color; pixel (20,20) is about 14 away and
            // is cleared.
            rectCanvas.drawRect(new RectF(0.0f, 0.0f, (float) this.topLeftRadius, (float) this.topLeftRadius), rectPaint);
            rectCanvas.drawRect(new RectF(0.0f, (float) (getHeight() - this.bottomLeftRadius), (float) this.bottomLeftRadius, (float) getHeight()), rectPaint);
            rectCanvas.drawRect(new RectF((float) (getWidth() - this.topRightRadius), 0.0f, (float) getWidth(), (float) this.topRightRadius), rectPaint);
            rectCanvas.drawRect(new RectF((float) (getWidth() - this.bottomRightRadius), (float) (getHeight() - this.bottomRightRadius), (float) getWidth(), (float) getHeight()), rectPaint);
        }
        // Drawn with SRC_OUT. Where a wedge lies under a square the result is transparent, and
        // since the wedges are the only destination pixels, they are removed as well.
        canvas.drawBitmap(rectBitmap, 0.0f, 0.0f, this.maskPaint);
        // Cleared so that the next onDraw draws its wedge bitmap without the mode.
        this.maskPaint.setXfermode(null);
        // Merges the layer, now holding only the corner pieces, back onto the view's canvas.
        canvas.restoreToCount(saveLayer);
    }
}
