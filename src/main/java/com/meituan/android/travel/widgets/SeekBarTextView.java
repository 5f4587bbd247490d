/*
 * Draws a progress stroke over the text along a stadium-shaped outline of the view: a flat top and
 * bottom joined by half circles. The constructor reads styleable attributes and builds the Paint.
 * onMeasure turns the measured size into an arc radius, a straight-edge length and a total outline
 * length. Progress is scaled onto that length, and onDraw rebuilds the Path up to it segment by
 * segment. Each method, and the constructor midway, first asks PatchProxy.isSupport; when it
 * answers true, the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SeekBarTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Divisor for scaling progress; it defaults to 100 and must be non-zero, since every scaling
     * step divides by it in integer arithmetic.
     */
    private int maxProgress;
    private int progress;

    private int progressColor;
    private float progressBarWidth;
    private Paint paint;
    private Path path;

    /**
     * Outline length in pixels: twice the straight edge plus π times the measured height. It stays
     * 0 until the first onMeasure.
     */
    private int totalLength;
    /**
     * Progress mapped onto totalLength in whole pixels; onDraw walks the outline until this length
     * is used up.
     */
    private int progressLength;
    /**
     * Inset that keeps the stroke, which is centred on the path, inside the view bounds.
     */
    private float halfStrokeWidth;
    /**
     * Last measured size, cached so that onMeasure rebuilds the geometry only when the size
     * changes.
     */
    private int measuredWidth,measuredHeight;

    private int straightLength;

    private float arcRadius;
    private RectF rightArcRect,leftArcRect;

    public SeekBarTextView(Context context) {
        this(context,null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5b2ce35aec70cfa71c8c4e6fa6845ed2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5b2ce35aec70cfa71c8c4e6fa6845ed2", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public SeekBarTextView(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "aac9810e8c7b1a88026bf54b4c1ef69a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "aac9810e8c7b1a88026bf54b4c1ef69a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public SeekBarTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "776665c378444e4fd47c70295d5926d4", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(0)}, this, changeQuickRedirect, false, "776665c378444e4fd47c70295d5926d4", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        maxProgress = 100;
        progressColor = Color.WHITE;
        progressBarWidth = 5;
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SeekBarTextView);
        // Each attribute replaces the default set above only when it is present in the XML.
        if (mTypedArray.hasValue(R.styleable.SeekBarTextView_seekTextProgress)) {
            progress = mTypedArray.getInteger(R.styleable.SeekBarTextView_seekTextProgress, 0);
        }
        if (mTypedArray.hasValue(R.styleable.SeekBarTextView_seekTextMaxProgress)){
            maxProgress = mTypedArray.getInteger(R.styleable.SeekBarTextView_seekTextMaxProgress,100);
        }
        if (mTypedArray.hasValue(R.styleable.SeekBarTextView_seekTextProgressWidth)){
            progressBarWidth = mTypedArray.getFloat(R.styleable.SeekBarTextView_seekTextProgressWidth,5);
        }
        if (mTypedArray.hasValue(R.styleable.SeekBarTextView_seekTextProgressColor)){
            progressColor = mTypedArray.getColor(R.styleable.SeekBarTextView_seekTextProgressColor,Color.WHITE);
        }
        mTypedArray.recycle();
        // When this check answers true, the constructor leaves paint, path and halfStrokeWidth
        // unset.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d8af591d121238e4dfe1d385651c52e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d8af591d121238e4dfe1d385651c52e", new Class[0], Void.TYPE);
            return;
        }
        paint = new Paint();
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressBarWidth);
        paint.setAntiAlias(true);
        path = new Path();
        // Floored, so an odd width such as 5 gives an inset of 2 whole pixels.
        halfStrokeWidth = (float) Math.floor(progressBarWidth / 2f);
        // totalLength is still 0 here, so this gives 0, or throws ArithmeticException when
        // maxProgress is 0; onMeasure recomputes it once the size is known.
        progressLength = progress * totalLength / maxProgress;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "32a32464815719732822b87fdab60b40", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "32a32464815719732822b87fdab60b40", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measuredHeight != this.getMeasuredHeight() || measuredWidth != this.getMeasuredWidth()){
            measuredWidth = this.getMeasuredWidth();
            measuredHeight = this.getMeasuredHeight();
            // Example: width 200, height 60 and stroke 5 give halfStrokeWidth 2, arcRadius (60 -
            // 4) / 2 = 28 and straightLength (int)(200 - 4 - 56) = 140.
            arcRadius = (measuredHeight - halfStrokeWidth * 2f) /2f;
            straightLength = (int) (measuredWidth - halfStrokeWidth * 2f -arcRadius * 2f);
            // With those numbers, totalLength = (int)(280 + π × 60) = 468.
            totalLength = (int) (2 * straightLength + Math.PI * measuredHeight);
            // In the example the right box spans x 142 to 198, so its centre is at x 170; the left
            // box spans x 2 to 58.
            rightArcRect = new RectF(measuredWidth - halfStrokeWidth - arcRadius * 2,halfStrokeWidth,measuredWidth - halfStrokeWidth,measuredHeight - halfStrokeWidth);
            leftArcRect = new RectF(halfStrokeWidth,halfStrokeWidth,halfStrokeWidth + arcRadius * 2,measuredHeight - halfStrokeWidth);
            // Rescales the stored progress against the new total; for example, 50 of 100 gives
            // 234.
            progressLength = progress * totalLength / maxProgress;
        }
    }



    // Traces the progress along the rounded outline, clockwise from the top centre.
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "8d9e1b603a1472ddd313d810222c1934", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "8d9e1b603a1472ddd313d810222c1934", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        path.reset();
        int startX = measuredWidth / 2;
        int startY = (int) (halfStrokeWidth);
        path.moveTo(startX, startY);
        int sweep;
        // There are five ranges; the example uses π × 28 ≈ 88. Below 70 the top-right edge is
        // drawn, to about 158 the right arc, to about 298 the bottom edge, to about 386 the left
        // arc, and then the top-left edge.
        if (progressLength < straightLength/2){
            path.lineTo(startX + progressLength, startY);
        }else if (progressLength >= straightLength / 2 && progressLength < straightLength / 2 + Math.PI * arcRadius){
            path.lineTo(startX + straightLength / 2, startY);
            // Converts the leftover length into degrees of a half circle whose arc length is π ×
            // arcRadius; for example, a length of 114 gives (int)(44 × 180 / 88) = 90, the
            // rightmost point.
            sweep = (int) ((progressLength - straightLength / 2) * 180 / (Math.PI * arcRadius));
            // In Android canvas angles, -90 is the top of the box and positive sweeps turn
            // clockwise, so the arc runs down the right end.
            path.arcTo(rightArcRect, -90, sweep);
        }else if (progressLength > straightLength / 2 + Math.PI * arcRadius && progressLength < straightLength * 3 / 2 + Math.PI * arcRadius){
            path.lineTo(startX + straightLength / 2, startY);
            path.arcTo(rightArcRect, -90, 180);
            sweep = (int) (progressLength - straightLength/2 - Math.PI * arcRadius);
            // Here sweep is a pixel distance, running right to left from the right arc's centre x.
            // For 234, sweep = (int)(234 - 70 - 88) = 76, so the line ends at x 170 - 76 = 94, y
            // 58.
            path.lineTo(straightLength + arcRadius + halfStrokeWidth - sweep,measuredHeight - halfStrokeWidth);
        }else if (progressLength > straightLength * 3 / 2 + Math.PI * arcRadius && progressLength < straightLength * 3 / 2 + 2 * Math.PI * arcRadius){
            path.lineTo(startX + straightLength /2,startY);
            path.arcTo(rightArcRect,-90,180);
            path.lineTo(arcRadius + halfStrokeWidth,measuredHeight - halfStrokeWidth);
            // Converted to degrees as for the right arc; starting at 90, the bottom of the left
            // box, it sweeps clockwise up the left end.
            sweep = (int) ((int)(progressLength - ( straightLength * 3 / 2+ Math.PI * arcRadius)) * 180 / (Math.PI * arcRadius));
            path.arcTo(leftArcRect,90,sweep);
        }else {
            path.lineTo(startX + straightLength / 2,startY);
            path.arcTo(rightArcRect, -90, 180);
            path.lineTo(arcRadius + halfStrokeWidth, measuredHeight - halfStrokeWidth);
            path.arcTo(leftArcRect, 90, 180);
            sweep = (int)(progressLength - (straightLength * 3 / 2 + 2 * Math.PI * arcRadius));
            // Capped at half the straight edge, so the closing line stops at the start point even
            // when progressLength exceeds totalLength, as it does when progress is above
            // maxProgress.
            sweep = sweep >= straightLength / 2 ? straightLength /2 : sweep;
            path.lineTo(sweep + (halfStrokeWidth+ arcRadius),startY);
        }
        canvas.drawPath(path,paint);

    }

    /**
     * Stores the progress, scales it (totalLength 468 with 25 of 100 gives 117) and requests a
     * redraw. Before the first measure the length stays 0 until onMeasure rescales it.
     */
    public final void setProgress(int progress) {
        if (PatchProxy.isSupport(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, "c31e44ef681ba4ef331f236422627aec", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, "c31e44ef681ba4ef331f236422627aec", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        this.progress = progress ;
        progressLength = totalLength * this.progress / maxProgress;
        invalidate();
    }

        /**
         * Sets the width without flooring, so 5 gives an inset of 2.5. The arc boxes and lengths
         * from onMeasure are not recalculated here, and no redraw is requested.
         */
        public void setProgressBarWidth(float width) {
        if (PatchProxy.isSupport(new Object[]{new Float(width)}, this, changeQuickRedirect, false, "7cbda213a62fc305558d3e146a5ec416", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(width)}, this, changeQuickRedirect, false, "7cbda213a62fc305558d3e146a5ec416", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        progressBarWidth = width;
        halfStrokeWidth = width / 2;
        paint.setStrokeWidth(width);
    }

        public void setProgressBarColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "cd344f2d573d99ea4c6444bce096b601", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, "cd344f2d573d99ea4c6444bce096b601", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        progressColor = color;
        paint.setColor(color);
        invalidate();
    }

    /**
     * Only stores the divisor; progressLength is not recomputed until the next setProgress call or
     * until onMeasure sees a new size.
     */
    public void setmaxProgress(int max){
        maxProgress = max;
    }

    /**
     * Returns the stored raw progress, not the scaled pixel length.
     */
    public int getCurrentProgress(){
        return progress;
    }
}
