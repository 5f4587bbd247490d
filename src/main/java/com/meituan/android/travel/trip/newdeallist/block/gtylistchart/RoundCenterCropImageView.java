/*
 * Draws an image view's content as a center-cropped bitmap clipped to a shape in which chosen
 * corners are rounded. setRadius and setType store the corner size and which corners to round, and
 * onLayout caches the laid-out size. onDraw moves any background into the image and turns the
 * drawable into a bitmap with drawableToBitmap. It then fits that bitmap to the view with
 * centerCrop, sets it as a clamped shader on the shared paint, and fills quarter-circle wedges and
 * rectangles, or one rounded rectangle, with that paint. Every method except setType first asks
 * PatchProxy.isSupport and, when that returns true, passes its arguments to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.meituan.android.travel.trip.newdeallist.block.gtylistchart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundCenterCropImageView extends ImageView {
    /**
     * Static and shared by all instances; it is passed to every PatchProxy.isSupport and
     * accessDispatch call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on each local onDraw pass with a shader over the freshly cropped bitmap, so it
     * reflects the drawable and view size at the time of the latest draw.
     */
    private BitmapShader shader;
    /**
     * Created once in the three-argument constructor with anti-aliasing on, so the arc edges are
     * smoothed. onDraw swaps its shader on every pass, and centerCrop also draws with this same
     * paint.
     */
    private Paint paint;
    //默认参数
    private int radius = 0;
    /**
     * Kept at twice radius by setRadius and used as the side of the square box each corner arc is
     * drawn in. Both start at 0, so until setRadius is called every arc is empty and the image is
     * drawn with square corners.
     */
    private int diameter = 0;
    //圆角类型
    private int type = 0;
    //测量参数
    public float viewWidth;
    /**
     * Hold the size from the most recent onLayout as floats; onDraw reads getWidth and getHeight
     * directly instead of these.
     */
    public float viewHeight;

    /**
     * Delegates through the two-argument form down to the three-argument constructor with no
     * attributes, so the PatchProxy check here runs only after those constructors have finished.
     */
    public RoundCenterCropImageView(final Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9bb27c1abd36bfa0a3609eb653e8889d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9bb27c1abd36bfa0a3609eb653e8889d", new Class[]{Context.class}, Void.TYPE);
            return;
        }
    }

    /**
     * Chains to the three-argument form with a default style attribute of 0, so the paint setup
     * there covers this entry point as well.
     */
    public RoundCenterCropImageView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bf7cc5ca8c18871ead10143403e725f6", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "bf7cc5ca8c18871ead10143403e725f6", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
    }

    /**
     * The only constructor that calls super and the only place the paint is created. When
     * PatchProxy takes the call, the local paint creation does not run.
     */
    public RoundCenterCropImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9cc9ad4ed7d3d4eb62e59a3948728d39", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "9cc9ad4ed7d3d4eb62e59a3948728d39", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            this.paint = new Paint();
            this.paint.setAntiAlias(true);
        }
    }

    /**
     * Stores the corner radius in pixels and derives the diameter used for the arc boxes. For
     * example, radius 12 gives diameter 24, so the bottom-left arc box becomes (0, h-24, 24, h).
     * No bound is applied against the view size.
     */
    public void setRadius(final int radius) {
        if (PatchProxy.isSupport(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, "da04b3da269629f15d29c64458eadd8e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, "da04b3da269629f15d29c64458eadd8e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.radius = radius;
            this.diameter = radius * 2;
        }
    }


    /**
     * Chooses which corners onDraw rounds. Reading the switch, the values behave as a bit set: 1
     * is bottom-left, 2 is bottom-right, 4 is top-right and 8 is top-left, so 3 rounds both bottom
     * corners and 12 rounds both top corners. 15, 0 and any value outside 1 to 15 reach
     * drawRoundRect and round all four corners. Neither setter invalidates the view, so a new
     * value shows on the next redraw.
     */
    public void setType(final int type) {
        this.type = type;
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (changed ? 1 : 0)), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "9196da863075b5267f499f298b85e791", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (changed ? 1 : 0)), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "9196da863075b5267f499f298b85e791", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Caches the size after the default layout work. The changed flag is ignored, so both
        // values are refreshed on every layout pass.
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = (float) this.getWidth();
        this.viewHeight = (float) this.getHeight();
    }

    /**
     * super.onDraw is never called here; everything visible comes from the shader paint set below.
     */
    @SuppressLint({"DrawAllocation"})
    @Override
    public void onDraw(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "91dcae54569b80ec872a28c5389d754c", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "91dcae54569b80ec872a28c5389d754c", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        // With neither an image nor a background there is nothing to clip; because super.onDraw is
        // also skipped, the view stays blank.
        if (this.getDrawable() == null && this.getBackground() == null) {
            return;
        }
        // move the background into the image so it is clipped as well
        if (this.getBackground() != null) {
            // After this swap getBackground returns null, so later draws go straight to the image
            // drawable. The background is used once and replaces any image that was set before.
            this.setImageDrawable(this.getBackground());
            this.setBackgroundDrawable(null);
        }
        // Expected to be non-null here, because either an image existed or the background was just
        // moved into the image slot.
        Drawable drawable = null;
        if (this.getDrawable() != null) {
            drawable = this.getDrawable();
        }
        // drawableToBitmap may return the drawable's own bitmap or a newly rendered one;
        // centerCrop then fits it to the current view size and returns the same bitmap when the
        // sizes already match.
        Bitmap bitmap = this.drawableToBitmap(drawable);
        bitmap = this.centerCrop(bitmap, this.getWidth(), this.getHeight());
        // CLAMP on both axes extends edge pixels beyond the bitmap. After centerCrop the bitmap
        // sits at 0,0 with the view's size, so each shape below samples the image at the same
        // coordinates it is drawn at.
        this.shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        this.paint.setShader(this.shader);
        // A second PatchProxy hook wraps the whole shape selection. When it is taken, none of the
        // corner cases run, and the canvas, paint, size and type are handed on instead.
        if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight()), this.type}, this, changeQuickRedirect, false, "e8c471795f3e6fe1461539ac2623e062", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight()), this.type}, this, changeQuickRedirect, false, "e8c471795f3e6fe1461539ac2623e062", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Each corner case fills pie-shaped quarter discs (drawArc with useCenter true) at the
            // rounded corners, then rectangles that together cover the rest of the view, so only
            // the area outside each arc stays unpainted. On the canvas, 0 degrees points right and
            // angles grow clockwise: 90 to 180 is bottom-left, 0 to 90 is bottom-right, 270 to 360
            // is top-right and 180 to 270 is top-left.
            switch (this.type) {
                case 1: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "b5cdc7f171b746747e9d5ae1b14f9d9d", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "b5cdc7f171b746747e9d5ae1b14f9d9d", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Bottom-left only. With width 100, height 60 and radius 10, the wedge fills
                    // the quarter disc of oval (0,40,20,60) around (10,50). Rect (0,0,20,50)
                    // covers the strip above it and rect (10,0,100,60) covers everything to its
                    // right, leaving blank only the corner area outside the arc.
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.diameter + 0, this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth(), this.getHeight()), this.paint);
                    break;
                }
                case 2: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "9bc25d07a185e11b7aa8cd6fd49651b9", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "9bc25d07a185e11b7aa8cd6fd49651b9", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Bottom-right only, the mirror of case 1: a full-height block left of width
                    // minus radius, plus a right strip that stops radius above the bottom.
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, 0.0f, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    break;
                }
                case 3: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "cb080c54ecb86003725d9a573f3f4357", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "cb080c54ecb86003725d9a573f3f4357", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Both bottom corners: the band from the top down to height minus radius is
                    // filled whole, and the bottom band is filled between the two wedges, from
                    // radius to width minus radius.
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, this.getHeight() - this.radius, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    break;
                }
                case 4: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "1fa6c711814883c0f10a86b9c5c5eead", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "1fa6c711814883c0f10a86b9c5c5eead", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Top-right only: the wedge uses oval (w-d, 0, w, d) swept from 270 to 360,
                    // and the right strip starts at y equal to radius, below the corner.
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, this.radius + 0, this.getWidth(), this.getHeight()), this.paint);
                    break;
                }
                case 5: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "323c77a4440961d4188fb594d6afb87b", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "323c77a4440961d4188fb594d6afb87b", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Top-right and bottom-left, opposite corners. Three rectangles cover the
                    // top-left block, the bottom band right of the bottom-left wedge, and the
                    // right strip between the two rounded ends.
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.getWidth() - this.radius, this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, this.getHeight() - this.radius, this.getWidth(), this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, this.radius + 0, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    break;
                }
                case 6: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "7423c0d6a2cbc7c3e69f06dd7705a325", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "7423c0d6a2cbc7c3e69f06dd7705a325", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Both right corners: a full-height block left of width minus radius, plus the
                    // right strip between the two wedges.
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, this.radius + 0, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    break;
                }
                case 7: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "94f18b579ccfaccf08a2f82781fd039e", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "94f18b579ccfaccf08a2f82781fd039e", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Every corner except top-left (7 = 1 + 2 + 4). The top-left block, the right
                    // strip between its wedges and the bottom band between its wedges fill the
                    // rest.
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, 0.0f, this.getWidth() - this.radius, this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, this.radius + 0, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, this.getHeight() - this.radius, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    break;
                }
                case 8: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "187f75573ca94859e99966008f380dd5", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "187f75573ca94859e99966008f380dd5", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Top-left only: the wedge is swept from 180 to 270 in oval (0, 0, d, d). A
                    // left strip below it and a block from x equal to radius to the right edge
                    // cover the remainder.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.radius + 0, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth(), this.getHeight()), this.paint);
                    break;
                }
                case 9: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "1c50b0bb3038a94d85923b98ffd3a312", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "1c50b0bb3038a94d85923b98ffd3a312", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Both left corners: the left strip runs only between the two wedges, and
                    // everything right of x equal to radius is filled whole.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.radius + 0, this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth(), this.getHeight()), this.paint);
                    break;
                }
                case 10: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "641c401f33d6228b1572bca7f4adedbf", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "641c401f33d6228b1572bca7f4adedbf", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Top-left and bottom-right. The big rect stops radius short of the right
                    // edge, a top band fills right of the top-left wedge, and the right strip
                    // stops above the bottom-right wedge.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth(), this.radius + 0), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, this.radius + 0, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    break;
                }
                case 11: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "606d948bef8b9dbeac1503afe84078ca", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "606d948bef8b9dbeac1503afe84078ca", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Every corner except top-right (11 = 8 + 1 + 2); the top-right corner is
                    // covered by the first rectangle, which reaches the right edge at y equal to
                    // 0.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.radius + this.getWidth(), this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, this.getHeight() - this.radius, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    break;
                }
                case 12: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "2c79f696341bc5573ab0875ce7790dec", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "2c79f696341bc5573ab0875ce7790dec", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Both top corners: a block between the two wedges from the top edge down,
                    // plus a full-width block from y equal to radius to the bottom.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.getWidth(), this.getHeight()), this.paint);
                    break;
                }
                case 13: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "d28cfed77fe741aed4d55ee75af69664", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "d28cfed77fe741aed4d55ee75af69664", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Every corner except bottom-right (13 = 8 + 4 + 1): the block from (radius,
                    // radius) to the bottom-right corner stays square, and two strips fill between
                    // the rounded ends.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(0.0f, this.getHeight() - this.diameter, this.diameter + 0, this.getHeight()), 90.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, this.radius + 0, this.getWidth(), this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.radius + 0, this.getHeight() - this.radius), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth() - this.radius, this.radius + 0), this.paint);
                    break;
                }
                case 14: {
                    if (PatchProxy.isSupport(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "11503a25ac71424aa9a8b9219d113df4", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, this.paint, new Float(this.getWidth()), new Float(this.getHeight())}, this, changeQuickRedirect, false, "11503a25ac71424aa9a8b9219d113df4", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Every corner except bottom-left (14 = 8 + 4 + 2): the large rect reaches the
                    // bottom-left corner, and a top band and a right strip fill between the
                    // wedges.
                    canvas.drawArc(new RectF(0.0f, 0.0f, this.diameter + 0, this.diameter + 0), 180.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, 0.0f, this.getWidth(), this.diameter + 0), 270.0f, 90.0f, true, this.paint);
                    canvas.drawArc(new RectF(this.getWidth() - this.diameter, this.getHeight() - this.diameter, this.getWidth(), this.getHeight()), 0.0f, 90.0f, true, this.paint);
                    canvas.drawRect(new RectF(0.0f, this.radius + 0, this.getWidth() - this.radius, this.getHeight()), this.paint);
                    canvas.drawRect(new RectF(this.radius + 0, 0.0f, this.getWidth() - this.radius, this.radius + 0), this.paint);
                    canvas.drawRect(new RectF(this.getWidth() - this.radius, this.radius + 0, this.getWidth(), this.getHeight() - this.radius), this.paint);
                    break;
                }
                case 15: {
                    // All four corners through one rounded rectangle, the same call the default
                    // branch makes.
                    canvas.drawRoundRect(new RectF(0.0f, 0.0f, this.getWidth(), this.getHeight()), (float) this.radius, (float) this.radius, this.paint);
                    break;
                }
                default: {
                    // Reached for type 0, the initial value, and for any value outside 1 to 15, so
                    // an unset type rounds all four corners; with radius 0 this draws a plain
                    // rectangle.
                    canvas.drawRoundRect(new RectF(0.0f, 0.0f, this.getWidth(), this.getHeight()), (float) this.radius, (float) this.radius, this.paint);
                    break;
                }
            }
        }
    }

    /**
     * Produces a bitmap the shader can sample. A BitmapDrawable hands back its own bitmap, so that
     * bitmap's pixel size, not the view size, goes on to centerCrop.
     */
    private Bitmap drawableToBitmap(final Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "e1cedace706f4d8a915f39dccbb8bb0d", 4611686018427387904L, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "e1cedace706f4d8a915f39dccbb8bb0d", new Class[]{Drawable.class}, Bitmap.class);
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Other drawables are rendered at their intrinsic size, or at the view size when they
        // have none. An opacity of -1
        // (PixelFormat.OPAQUE) means no alpha is needed, so RGB_565 is used; every other opacity
        // keeps alpha with ARGB_8888.
        final int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : this.getWidth();
        final int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : this.getHeight();
        // For example, a drawable with no intrinsic size in a 300x200 view becomes a 300x200
        // bitmap. Bitmap.createBitmap needs both sides to be positive, which the fallback provides
        // only once the view has a size.
        final Bitmap bitmap = Bitmap.createBitmap(width, height, (drawable.getOpacity() != -1) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // The bounds must be set before draw so the drawable fills the whole new bitmap; this
        // changes the bounds of the same drawable object the view holds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Scales the bitmap uniformly until it covers newWidth by newHeight, centers it, and cuts off
     * the overflow on one axis. A null bitmap comes back as null.
     */
    private Bitmap centerCrop(final Bitmap bitmap, final int newWidth, final int newHeight) {
        if (PatchProxy.isSupport(new Object[]{bitmap, new Integer(newWidth), new Integer(newHeight)}, this, changeQuickRedirect, false, "7d49790c4659f665f36d3f7b12709878", 4611686018427387904L, new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{bitmap, new Integer(newWidth), new Integer(newHeight)}, this, changeQuickRedirect, false, "7d49790c4659f665f36d3f7b12709878", new Class[]{Bitmap.class, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        }
        if (bitmap == null) {
            return null;
        }
        // An exact size match skips the allocation and returns the input bitmap itself.
        if (bitmap.getWidth() == newWidth && bitmap.getHeight() == newHeight) {
            return bitmap;
        }
        float dx = 0.0f;
        float dy = 0.0f;
        final Matrix m = new Matrix();
        float scale = 0.0f;
        // Compares aspect ratios by cross-multiplying integers instead of dividing. The left side
        // is larger when the bitmap is relatively wider than the target, so height sets the scale
        // and the horizontal excess is split evenly. Otherwise width sets the scale and the
        // vertical excess is split; equal ratios take that branch with an offset near zero.
        if (bitmap.getWidth() * newHeight > bitmap.getHeight() * newWidth) {
            scale = (float) newHeight / bitmap.getHeight();
            // Example: a 200x100 bitmap into 100x100 gives 20000 > 10000, so scale is 1.0 and dx =
            // (100 - 200) * 0.5 = -50. That shifts the image left so its middle 100 columns show.
            dx = (newWidth - bitmap.getWidth() * scale) * 0.5f;
        } else {
            // Example: a 100x300 bitmap into 200x200 gives 20000 < 60000, so scale is 2.0, the
            // scaled height is 600 and dy = (200 - 600) * 0.5 = -200.
            scale = (float) newWidth / bitmap.getWidth();
            dy = (newHeight - bitmap.getHeight() * scale) * 0.5f;
        }
        m.setScale(scale, scale);
        // The offset is added after the scale, so it is in view pixels. Rounding adds 0.5 and
        // truncates toward zero: -50 becomes (int)(-49.5), which is -49, while positive offsets
        // round to the nearest pixel.
        m.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        // The output is exactly the view size. It reuses the source's config, or ARGB_8888 when
        // the bitmap reports no config.
        final Bitmap result = Bitmap.createBitmap(newWidth, newHeight, (bitmap.getConfig() != null) ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, m, this.paint);
        return result;
    }
}
