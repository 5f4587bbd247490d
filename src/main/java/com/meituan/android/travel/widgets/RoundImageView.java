/*
 * Draws an ImageView's drawable through a bitmap shader into a rectangle whose four corners are
 * each either square or rounded with one shared radius. The constructor reads the radius and the
 * per-corner flags from XML attributes and packs the flags into a four-bit mask. onDraw turns the
 * current drawable into a bitmap, scales it to cover the view, and passes the mask to
 * drawRoundRect, which picks one fixed shape recipe per mask value. onSizeChanged keeps an
 * offscreen bitmap the size of the view, and getBitmapFromDrawable renders any non-bitmap drawable
 * into it, so that bitmap must exist before such a drawable is drawn. Every method checks
 * PatchProxy against changeQuickRedirect; when it reports support, the arguments go to
 * accessDispatch and, except in the two delegating constructors, the method's own body is skipped.
 */
package com.meituan.android.travel.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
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

import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Replaces ImageView's own image drawing with a shader-filled shape, so scaleType and the image
 * matrix have no effect on what onDraw paints.
 */
public class RoundImageView extends ImageView {
    /**
     * Static hook consulted by every PatchProxy.isSupport call in this class; while no dispatch is
     * supported, each method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Corner radius in pixels, taken from the roundSize attribute and shared by every rounded
     * corner.
     */
    private int cornerRadius;
    /**
     * Side length of the square that bounds each quarter-circle wedge, fixed at twice the radius;
     * for example, a 16px radius gives 32px squares.
     */
    private int cornerDiameter;

    /**
     * Anti-aliased paint whose shader is replaced on every draw, so every arc and rectangle in
     * drawRoundRect samples the same scaled image.
     */
    private Paint paint;
    /**
     * Reused across draws and reset with setScale each time, so no scale from an earlier frame
     * carries over.
     */
    private Matrix shaderMatrix;
    /**
     * Rebuilt on each onDraw from the drawable's current bitmap; CLAMP repeats edge pixels
     * wherever the scaled image ends before the view edge.
     */
    private BitmapShader bitmapShader;
    /**
     * Offscreen ARGB bitmap sized to the view in onSizeChanged; non-bitmap drawables are rendered
     * into it and it is reused across frames.
     */
    private Bitmap cacheBitmap;
    /**
     * Copies of the laid-out size refreshed after each layout pass; the drawing code reads
     * getWidth and getHeight directly instead.
     */
    public float viewWidth;
    public float viewHeight;

    /**
     * Per-corner flags read from XML; they only feed cornerMask, which is what the drawing code
     * switches on.
     */
    private boolean leftTopRound;
    private boolean rightTopRound;
    private boolean rightBottomRound;
    private boolean leftBottomRound;
    /**
     * Four-bit value in the range 0..15 built once in the constructor; later changes to the corner
     * flags would not reach drawing because nothing recomputes it.
     */
    private int cornerMask;

    /**
     * Delegates to the two-argument constructor with no attribute set, so radius and corners come
     * from the attribute defaults.
     */
    public RoundImageView(Context context) {
        this(context, null);
        // Runs only after the delegated constructor has fully initialized the view, so a
        // dispatched handler sees a built object.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "670e64b94ed7693320dff4c2fb192c93", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "670e64b94ed7693320dff4c2fb192c93", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Delegates with defStyleAttr 0, which is the form used when the view is inflated from XML.
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "82eeb16b268258fcee308cae431ae438", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "82eeb16b268258fcee308cae431ae438", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    /**
     * Performs all setup: creates the paint and matrix, reads the attributes, and derives
     * cornerMask.
     */
    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A supported dispatch returns before the paint, matrix, radius and mask are set up here.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "13e6e871265a8d62fb364c43d3c6f4f0", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "13e6e871265a8d62fb364c43d3c6f4f0", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Created once and reused, since onDraw only rewrites the matrix's scale.
        shaderMatrix = new Matrix();
        paint = new Paint();
        paint.setAntiAlias(true);
        // Reads from the module's trip_travel__RoundImageView styleable; the array must be
        // recycled once the last value is read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.trip_travel__RoundImageView);
        //默认圆角值为8个dp
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.trip_travel__RoundImageView_roundSize, CollectionUtils2.dp2px(8));
        // Derived once here; a radius changed later would leave the diameter stale, so both must
        // be updated together.
        cornerDiameter = 2 * cornerRadius;

        //默认是 左上、右上圆角，右下，左下直角
        leftTopRound = typedArray.getBoolean(R.styleable.trip_travel__RoundImageView_leftTop, true);
        // With the defaults, the top two corners are rounded and the bottom two square, giving
        // mask 12.
        rightTopRound = typedArray.getBoolean(R.styleable.trip_travel__RoundImageView_rightTop, true);
        rightBottomRound = typedArray.getBoolean(R.styleable.trip_travel__RoundImageView_rightBottom, false);
        leftBottomRound = typedArray.getBoolean(R.styleable.trip_travel__RoundImageView_leftBottom, false);

        // bit mask: left-top = 8, right-top = 4, right-bottom = 2, left-bottom = 1
        StringBuilder sb = new StringBuilder();
        // Writes the flags as a binary string in left-top, right-top, right-bottom, left-bottom
        // order; for example, true, true, false, false gives "1100".
        sb.append(leftTopRound ? "1" : "0")
                .append(rightTopRound ? "1" : "0")
                .append(rightBottomRound ? "1" : "0")
                .append(leftBottomRound ? "1" : "0");
        // Parsing in base 2 turns the four-character string into the mask; "1100" becomes 12 and
        // "1011" becomes 11.
        cornerMask = Integer.parseInt(sb.toString(), 2);
        // Returns the pooled TypedArray; no attribute is read after this point.
        typedArray.recycle();
    }

    /**
     * Lets ImageView lay out first, then records the final size into the public fields.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "6e4ade3bcd24dd396acbe14d673f2ee6", 4611686018427387904L, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "6e4ade3bcd24dd396acbe14d673f2ee6", new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Called first so getWidth and getHeight below return the size from this layout pass.
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * Allocations happen here on every draw (shader, RectFs, possibly a Canvas), which is why the
     * lint warning is suppressed.
     */
    @Override
    @SuppressLint({"DrawAllocation"})
    public void onDraw(Canvas canvas) {
        // If no drawable is set, nothing is painted, and super.onDraw is never called, so
        // ImageView's normal image drawing never happens here.
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "b12bf6c8b7a621378a735303034ec31e", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "b12bf6c8b7a621378a735303034ec31e", new Class[]{Canvas.class}, Void.TYPE);
        } else if (getDrawable() != null) {
            // For a BitmapDrawable this is the drawable's own bitmap at its native size; for
            // anything else it is the view-sized cacheBitmap.
            Bitmap bitmap = getBitmapFromDrawable(getDrawable());
            // Rebuilt each frame so a changed drawable or bitmap is picked up without any
            // invalidation bookkeeping.
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            float widthScale;
            float heightScale;
            // Scaling is only needed when the bitmap's size differs from the view's; bitmaps from
            // the cache path already match, so they get scale 1.
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                widthScale = getWidth() * 1.0f / bitmap.getWidth();
                heightScale = getHeight() * 1.0f / bitmap.getHeight();
                // Using the larger ratio for both axes keeps the aspect ratio and makes the image
                // cover the whole view. For example, a 200x100 bitmap in a 100x100 view gives
                // ratios 0.5 and 1.0, so scale 1.0: the left 100px are shown and the right half
                // falls outside.
                widthScale = Math.max(widthScale, heightScale);
                heightScale = widthScale;
            } else {
                heightScale = 1.0F;
                widthScale = 1.0F;
            }

            // No translation is applied, so any overflow from cover scaling is cut from the right
            // or bottom edge rather than split evenly.
            shaderMatrix.setScale(widthScale, heightScale);
            bitmapShader.setLocalMatrix(shaderMatrix);
            paint.setShader(bitmapShader);
            // Passes the view's current size and the constructor's mask; the shape is clipped only
            // by what drawRoundRect paints, not by a canvas clip.
            drawRoundRect(canvas, paint, getWidth(), getHeight(), cornerMask);
        }
    }

    /**
     * Keeps cacheBitmap matching the view size so getBitmapFromDrawable can render non-bitmap
     * drawables at full size.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "ea8528b7bef87db0076ee234822a11f2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, "ea8528b7bef87db0076ee234822a11f2", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
            // A zero or negative size would make Bitmap.createBitmap throw, so such sizes leave
            // the old cache untouched.
            if (w > 0 && h > 0) {
                // Reallocates only when the size really changed, so repeated calls at the same
                // size reuse the existing pixels.
                if (cacheBitmap == null || cacheBitmap.getWidth() != w || cacheBitmap.getHeight() != h) {
                    // ARGB_8888 keeps an alpha channel, so transparent parts of a drawable stay
                    // transparent in the cache.
                    cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                }

            }
        }
    }

    /**
     * Returns a bitmap the shader can sample. A BitmapDrawable gives its bitmap directly; any
     * other drawable is painted into cacheBitmap, which requires onSizeChanged to have run with a
     * positive size first.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (PatchProxy.isSupport(new Object[]{drawable}, this, changeQuickRedirect, false, "7a4f70c107137ad29b5c5ce553457d69", 4611686018427387904L, new Class[]{Drawable.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{drawable}, this, changeQuickRedirect, false, "7a4f70c107137ad29b5c5ce553457d69", new Class[]{Drawable.class}, Bitmap.class);
        } else if (drawable instanceof BitmapDrawable) {
            // The returned bitmap belongs to the drawable and keeps its own size, so onDraw scales
            // it to cover the view.
            return ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Wraps the shared cache, so each call overwrites the pixels the previous frame used.
            Canvas canvas = new Canvas(cacheBitmap);
            // Clears to fully transparent so pixels from an earlier drawable or frame do not show
            // through transparent areas of this one.
            cacheBitmap.eraseColor(0);
            // Stretches the drawable to the full view size, so the rendered bitmap matches the
            // view and onDraw applies scale 1.
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
            return cacheBitmap;
        }
    }

    /**
     * Paints the shape for one mask value. Each rounded corner is a filled quarter-circle wedge
     * inside a cornerDiameter square at that corner, and rectangles fill the rest while leaving
     * the corner areas outside the wedges unpainted. The cornerMask parameter shadows the field of
     * the same name.
     */
    private void drawRoundRect(Canvas canvas, Paint paint, float width, float height, int cornerMask) {
        if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height), new Integer(cornerMask)}, this, changeQuickRedirect, false, "c3ff22be3035fd85828ed184864f06c7", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height), new Integer(cornerMask)}, this, changeQuickRedirect, false, "c3ff22be3035fd85828ed184864f06c7", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // Angles follow Android's drawArc convention, with 0 degrees at three o'clock and
            // sweeps running clockwise: 0-90 is the bottom-right wedge, 90-180 bottom-left,
            // 180-270 top-left and 270-360 top-right.
            switch (cornerMask) {
                // Mask 1: only the bottom-left corner is rounded.
                case 1:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "c816410c7c0a75a7a36e89f8f01866ca", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "c816410c7c0a75a7a36e89f8f01866ca", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // The bottom-left wedge is centered at (cornerRadius, height - cornerRadius);
                    // the rectangles cover everything except the area beside it, from x 0 to
                    // cornerRadius and y height - cornerRadius to height.
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, 0 + cornerDiameter, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width, height), paint);
                    break;
                // Mask 2: only the bottom-right corner is rounded.
                case 2:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "7e91bdd7f77ad358af2c68b3bb0e3fe9", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "7e91bdd7f77ad358af2c68b3bb0e3fe9", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // The first rectangle covers all but the right strip of width cornerRadius;
                    // the second fills that strip down to the wedge's center line.
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, width - cornerRadius, height), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, 0, width, height - cornerRadius), paint);
                    break;
                // Mask 3: both bottom corners are rounded and the top corners are square.
                case 3:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "d7f437afead663ff5f07064420f09187", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "d7f437afead663ff5f07064420f09187", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Two bottom wedges, then a full-width band above the wedge centers and a
                    // bottom strip between the wedges.
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, width, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(cornerRadius, height - cornerRadius, 0 + width - cornerRadius, height), paint);
                    break;
                // Mask 4: only the top-right corner is rounded.
                case 4:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "330c8b171c9cab7d2aff0528fdf6063e", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "330c8b171c9cab7d2aff0528fdf6063e", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // The top-right wedge is centered at (width - cornerRadius, cornerRadius); the
                    // right strip is filled only below that center.
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, width - cornerRadius, 0 + height), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, cornerRadius, width, height), paint);
                    break;
                // Mask 5: the top-right and bottom-left corners are rounded, diagonally opposite
                // each other.
                case 5:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "b6dc1a619a2ad7c16a18544e319fd057", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "b6dc1a619a2ad7c16a18544e319fd057", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // After the two wedges, three rectangles fill the top-left block, the bottom
                    // strip right of the lower wedge, and the right strip between the wedges.
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, width - cornerRadius, 0 + height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, height - cornerRadius, width, height), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, cornerRadius, width, height - cornerRadius), paint);
                    break;
                // Mask 6: both right corners are rounded.
                case 6:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "cf898ca4b0943f7d688a71bbf8dbec55", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "cf898ca4b0943f7d688a71bbf8dbec55", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // The right strip of width cornerRadius is painted only between the two wedge
                    // centers; everything left of it is one rectangle.
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, width - cornerRadius, 0 + height), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, cornerRadius, width, height - cornerRadius), paint);
                    break;
                // Mask 7: every corner except the top-left is rounded.
                case 7:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "5ec8aee51a6165e1747c4ba73aa87675", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "5ec8aee51a6165e1747c4ba73aa87675", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Three wedges, then the top-left block, the right strip between the right
                    // wedges, and the bottom strip between the bottom wedges.
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0, 0, width - cornerRadius, 0 + height - cornerRadius), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, cornerRadius, width, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, height - cornerRadius, width - cornerRadius, height), paint);
                    break;
                // Mask 8: only the top-left corner is rounded.
                case 8:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "34c9937dd644d2f648636a06e024b410", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "34c9937dd644d2f648636a06e024b410", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // The top-left wedge is centered at (cornerRadius, cornerRadius); the left
                    // strip starts below that center and everything to its right is one rectangle.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawRect(new RectF(0, cornerRadius, cornerRadius, height), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width, height), paint);
                    break;
                // Mask 9: both left corners are rounded.
                case 9:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "9485c3de47a562239f20e34825a29c68", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "9485c3de47a562239f20e34825a29c68", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // The left strip of width cornerRadius is painted only between the two wedge
                    // centers, and the remaining width is one full-height rectangle.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawRect(new RectF(0, cornerRadius, cornerRadius, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width, height), paint);
                    break;
                // Mask 10: the top-left and bottom-right corners are rounded, diagonally opposite
                // each other.
                case 10:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "1d54e7f6702a55af54f9213b06b25381", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "1d54e7f6702a55af54f9213b06b25381", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Three rectangles fill the area around the two wedges: the main block below
                    // the top edge, the top strip right of the upper wedge, and the right strip
                    // above the lower wedge.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0, cornerRadius, width - cornerRadius, height), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width, 0 + cornerRadius), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, cornerRadius, width, height - cornerRadius), paint);
                    break;
                // Mask 11 (8 + 2 + 1): the top-left, bottom-right and bottom-left corners are
                // rounded, and only the top-right corner is square.
                case 11:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "f8da6bae7110bae54b2c57183e44378d", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "f8da6bae7110bae54b2c57183e44378d", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Three wedges are drawn, then rectangles cover the remaining upper, middle
                    // and bottom regions around them.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0, cornerRadius, cornerRadius + width, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, height - cornerRadius, width - cornerRadius, height), paint);
                    break;
                // Mask 12, the default: both top corners are rounded. For example, with width 100,
                // height 60 and radius 8, the wedges sit in squares (0,0)-(16,16) and
                // (84,0)-(100,16), and the rectangles cover (8,0)-(92,60) and (0,8)-(100,60).
                case 12:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "eae1eb84cd1a0020fb82c5a176d7ae1b", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "eae1eb84cd1a0020fb82c5a176d7ae1b", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Two top wedges, then a full-height column between the wedge centers and a
                    // full-width band below them.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width - cornerRadius, height), paint);
                    canvas.drawRect(new RectF(0, cornerRadius, width, height), paint);
                    break;
                // Mask 13: every corner except the bottom-right is rounded.
                case 13:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "57f96c6beddaf2e30dd1ada2007585f9", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "57f96c6beddaf2e30dd1ada2007585f9", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Three wedges, then the block right of and below the top-left center, the
                    // left strip between the left wedges, and the top strip between the top
                    // wedges.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawArc(new RectF(0, height - cornerDiameter, 0 + cornerDiameter, height), 90, 90, true, paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, cornerRadius, width, height), paint);
                    canvas.drawRect(new RectF(0, cornerRadius, cornerRadius, height - cornerRadius), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width - cornerRadius, cornerRadius), paint);
                    break;
                // Mask 14: every corner except the bottom-left is rounded.
                case 14:
                    if (PatchProxy.isSupport(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "23129874f4b0c4125a64e7698974dbee", 4611686018427387904L, new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{canvas, paint, new Float(width), new Float(height)}, this, changeQuickRedirect, false, "23129874f4b0c4125a64e7698974dbee", new Class[]{Canvas.class, Paint.class, Float.TYPE, Float.TYPE}, Void.TYPE);
                        break;
                    }
                    // Three wedges, then the block left of the right strip and below the top edge,
                    // the top strip between the top wedges, and the right strip between the right
                    // wedges.
                    canvas.drawArc(new RectF(0, 0, 0 + cornerDiameter, 0 + cornerDiameter), 180, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, 0, width, 0 + cornerDiameter), 270, 90, true, paint);
                    canvas.drawArc(new RectF(width - cornerDiameter, height - cornerDiameter, width, height), 0, 90, true, paint);
                    canvas.drawRect(new RectF(0, cornerRadius, width - cornerRadius, height), paint);
                    canvas.drawRect(new RectF(0 + cornerRadius, 0, width - cornerRadius, cornerRadius), paint);
                    canvas.drawRect(new RectF(width - cornerRadius, cornerRadius, width, height - cornerRadius), paint);
                    break;
                // With every corner rounded, a single drawRoundRect call with equal x and y radii
                // gives the same shape as the separate wedges and rectangles.
                case 15:
                    //   左上   右上   右下   左下
                    // ┏━━━┓
                    // ┃         ┃
                    // ┃         ┃
                    // ┗━━━┛
                    canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
                    break;
                // The mask built in the constructor never leaves 0..15, so default is never reached.
                // Case 0 draws all four corners square; default draws them rounded.
                case 0:
                    canvas.drawRect(new RectF(0, 0, width, height), paint);
                    break;
                default:
                    canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
                    //   左上   右上   右下   左下
                    // ┏━━━┓
                    // ┃   ┃
                    // ┃   ┃
                    // ┗━━━┛
                    break;
            }
        }
    }
}
