/*
 * Draws a track split into `steps` equal intervals, with a label row, a tick at each step boundary
 * and two thumbs whose positions are fractions 0..1 of the track width. On touch down, the thumb
 * or thumbs near the finger are marked. On move, the grabbed thumb follows without passing the
 * other. On up or cancel, that thumb snaps to a step and the lower and higher step indices go to
 * the listener. The vertical layout chains from getTextTop through getIndicatorTop and getLineTop,
 * and both onMeasure and onDraw rely on it. Most methods first ask PatchProxy whether a
 * replacement is registered and, if so, delegate to it instead of running their own body.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.travel.R;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Range seek bar with two thumbs that snap to evenly spaced, labelled steps.
 */
public class TravelRangeSeekBar extends ImageView {

    /**
     * Label colours, set by the static initializer; onDraw picks one per label depending on
     * whether it lies inside the selected range.
     */
    private static int COLOR_NORMAL_TEXT;
    private static int COLOR_SELECTED_TEXT;
    /**
     * Passed to every PatchProxy.isSupport check in this class; when a patch is found, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Pixel size of the normal thumb bitmap, read in the constructor; thumbHeight feeds onMeasure
     * and thumbWidth the side offsets.
     */
    public int thumbHeight;
    public int thumbWidth;
    /**
     * One label per step boundary: onDraw reads indexes 0..steps, so this needs at least steps + 1
     * entries and must be set before the first draw, since nothing here assigns it.
     */
    List<String> labels;
    OnRangeChangeListener listener;
    /**
     * Number of equal intervals on the track, 5 unless changed; after snapping, thumb values are
     * multiples of 1/steps, and 0 makes onMeasure report a zero size.
     */
    int steps;
    private Paint textPaint;
    /**
     * Distance from each view edge to the track end: padding plus half a thumb plus 1px, so a
     * thumb centred at value 0 or 1 stays inside the view.
     */
    private float leftOffset;
    private float rightOffset;
    /**
     * Track thickness in pixels, from the lineHeight attribute or 15dp.
     */
    private float lineHeight;
    private Drawable lineDrawable;
    private Drawable selectedLineDrawable;
    private Drawable thumbDrawable;
    private Drawable pressedThumbDrawable;
    private Drawable dividerDrawable;
    /**
     * Scratch rectangle reused by onDraw and drawLine for ticks and track segments instead of
     * allocating one per frame.
     */
    private Rect rect;
    /**
     * Both thumbs start at value 0; code that needs the ordered pair goes through getMinThumb and
     * getMaxThumb, which compare rounded steps.
     */
    Thumb startThumb;
    Thumb endThumb;
    /**
     * Screen density, multiplied into each dp gap of the vertical layout.
     */
    float density;

    /**
     * Chains to the three-argument constructor with no attributes, so all setup happens there
     * before this patch check runs.
     */
    public TravelRangeSeekBar(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "31f279e30eb5b06f6782460ca6605231", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "31f279e30eb5b06f6782460ca6605231", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Static accessor through which the inner Thumb reads the enclosing view's step count.
     */
    public static int getSteps(TravelRangeSeekBar travelRangeSeekBar) {
        return travelRangeSeekBar.steps;
    }

    /**
     * Uses the mtRangeSeekBarStyle theme attribute as the default style for attributes the layout
     * leaves out.
     */
    public TravelRangeSeekBar(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, R.attr.mtRangeSeekBarStyle);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c334f884f9d89803d157a01403aa6b44", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet}, this, changeQuickRedirect, false, "c334f884f9d89803d157a01403aa6b44", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public TravelRangeSeekBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b238f954827bdcbdb1e4a3b10005ae37", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, Integer.valueOf(i)}, this, changeQuickRedirect, false, "b238f954827bdcbdb1e4a3b10005ae37", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Initial state: five steps, both thumbs at 0, neither pressed.
        this.steps = 5;
        this.startThumb = new Thumb();
        this.endThumb = new Thumb();
        this.textPaint = new Paint();
        this.rect = new Rect();
        Resources resources = getResources();
        this.density = resources.getDisplayMetrics().density;
        // Each drawable comes from its styleable attribute or, when absent, a bundled resource via
        // obtainDrawable.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TravelRangeSeekBar, i, 0);
        this.lineHeight = obtainStyledAttributes.getDimension(R.styleable.TravelRangeSeekBar_lineHeight, DisplayUtils.dp2px(getContext(), 15.0f));
        this.lineDrawable = obtainDrawable(obtainStyledAttributes, resources, R.styleable.TravelRangeSeekBar_drawableLine, R.drawable.trip_travel__rangeseekbar_line);
        this.selectedLineDrawable = obtainDrawable(obtainStyledAttributes, resources, R.styleable.TravelRangeSeekBar_drawableLineSelected, R.drawable.trip_travel__rangeseekbar_line_selected);
        this.thumbDrawable = obtainDrawable(obtainStyledAttributes, resources, R.styleable.TravelRangeSeekBar_drawableThumb, R.drawable.trip_travel__filter_round_normal);
        this.pressedThumbDrawable = obtainDrawable(obtainStyledAttributes, resources, R.styleable.TravelRangeSeekBar_drawableThumbPressed, R.drawable.trip_travel__filter_round_pressed);
        // The tick drawable has no attribute and always comes from resources.
        this.dividerDrawable = resources.getDrawable(R.drawable.trip_travel__rangeseekbar_horizontal_divider);
        this.textPaint.setTextSize(obtainStyledAttributes.getDimension(R.styleable.TravelRangeSeekBar_android_textSize, resources.getDimension(R.dimen.trip_travel__travel_text_size_h12)));
        // A colour of -1 is treated as not given and leaves the paint's default colour.
        int color = obtainStyledAttributes.getColor(R.styleable.TravelRangeSeekBar_android_textColor, -1);
        if (color != -1) {
            this.textPaint.setColor(color);
        }
        this.textPaint.setAntiAlias(true);
        // The thumb drawable must be a BitmapDrawable or this cast throws; only its bitmap, not
        // the pressed one, sets the thumb size used for layout.
        this.thumbWidth = ((BitmapDrawable) this.thumbDrawable).getBitmap().getWidth();
        this.thumbHeight = ((BitmapDrawable) this.thumbDrawable).getBitmap().getHeight();
        // Computed once from the padding at construction; e.g. left padding 16 and a 40px thumb
        // give 16 + 20 + 1 = 37.
        this.leftOffset = getPaddingLeft() + (this.thumbWidth / 2) + 1;
        this.rightOffset = getPaddingRight() + (this.thumbWidth / 2) + 1;
    }

    static {
        // Runs once per class load; selected labels get the darker grey, the others the lighter
        // one.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d6bf7358c89e205bd21915ffbf737c7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d6bf7358c89e205bd21915ffbf737c7a", new Class[0], Void.TYPE);
        } else {
            COLOR_SELECTED_TEXT = Color.parseColor("#333333");
            COLOR_NORMAL_TEXT = Color.parseColor("#cccccc");
        }
    }

    @Override // android.view.View
    public void onMeasure(int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "b7a7b195e5a6c20cca252f1359d1a49e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "b7a7b195e5a6c20cca252f1359d1a49e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.steps == 0) {
            // With no steps there is nothing to draw, so the view takes no space.
            setMeasuredDimension(0, 0);
        } else {
            // Width is always the spec size. Under MeasureSpec.EXACTLY (1073741824) the height is
            // the spec size; otherwise the ternary's else branch sums the taller of track and
            // thumb, two text line heights, bottom padding, the tick's intrinsic height and 10dp.
            // E.g. at density 2 with a 40px thumb, 28px text line, no padding and a 14px tick: 40
            // + 56 + 0 + 14 + 20 = 130.
            setMeasuredDimension(View.MeasureSpec.getSize(i), (int) ((View.MeasureSpec.getMode(i2) == 1073741824 ? View.MeasureSpec.getSize(i2) : 0.0f + Math.max(this.lineHeight, this.thumbHeight) + ((this.textPaint.descent() - this.textPaint.ascent()) * 2.0f) + getPaddingBottom() + this.dividerDrawable.getIntrinsicHeight() + (10.0f * this.density))));
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "4572f97b082224fd1e2827ef31ecf717", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "4572f97b082224fd1e2827ef31ecf717", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Action codes are the MotionEvent constants 0 down, 1 up, 2 move, 3 cancel; returning
        // true for each keeps the rest of the gesture coming to this view.
        switch (motionEvent.getAction()) {
            case 0:
                // Down first decides which thumbs are grabbed, then moves them straight to the
                // finger, so a touch beside a thumb jumps it there.
                setPressedThumb(positionToValue(motionEvent.getX()));
                moveThumb(motionEvent.getX());
                invalidate();
                return true;
            case 1:
            case 3:
                // snap the released thumb to a step without crossing the other thumb
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff9164d6a6a8fdf04a058e027fa64fa9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff9164d6a6a8fdf04a058e027fa64fa9", new Class[0], Void.TYPE);
                } else if (this.startThumb.pressed) {
                    // getStep rounds to the nearest step: with 5 steps a value of 0.47 gives
                    // int(2.35 + 0.5) = 2, so 0.4.
                    float step = (float) this.startThumb.getStep() / this.steps;
                    if (step <= this.endThumb.value) {
                        this.startThumb.value = step;
                    } else {
                        // Rounding up would pass the end thumb, so the value is rounded down
                        // instead: start 0.5 rounds to 0.6, and if the end were at 0.55, int(2.5)
                        // = 2 gives 0.4.
                        this.startThumb.value = (float) (int) (this.startThumb.value * this.steps) / this.steps;
                    }
                } else {
                    float step2 = (float) this.endThumb.getStep() / this.steps;
                    if (step2 >= this.startThumb.value) {
                        this.endThumb.value = step2;
                    } else {
                        // Rounding down would pass the start thumb, so the value is rounded up
                        // instead: end 0.46 rounds to 0.4, and if the start were at 0.45, int(2.3
                        // + 1) = 3 gives 0.6.
                        this.endThumb.value = (float) (int) ((this.endThumb.value * this.steps) + 1.0d) / this.steps;
                    }
                }
                // Flags are cleared only after snapping, because the branch above reads
                // startThumb.pressed.
                clearPressed();
                invalidate();
                if (this.listener != null) {
                    // Fires on every up or cancel, even when nothing moved, with the lower step
                    // first.
                    this.listener.onRangeChanged(this, getMinThumb().getStep(), getMaxThumb().getStep());
                }
                return true;
            case 2:
                // Only thumbs flagged on down respond, so a drag that began away from both thumbs
                // moves nothing.
                moveThumb(motionEvent.getX());
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "0d82660fcc198e706989f985ab20ffd6", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "0d82660fcc198e706989f985ab20ffd6", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // The fraction falls below 0 or above 1 when the finger is in the side offsets or outside
        // the view.
        float positionToValue = positionToValue(f);
        Thumb minThumb;
        if (PatchProxy.isSupport(new Object[]{new Float(positionToValue)}, this, changeQuickRedirect, false, "2503fd868a178b65856ff943bd61cad5", 4611686018427387904L, new Class[]{Float.TYPE}, Thumb.class)) {
            minThumb = (Thumb) PatchProxy.accessDispatch(new Object[]{new Float(positionToValue)}, this, changeQuickRedirect, false, "2503fd868a178b65856ff943bd61cad5", new Class[]{Float.TYPE}, Thumb.class);
        } else if (this.startThumb.pressed && this.endThumb.pressed) {
            // both thumbs grabbed: the drag direction decides which one moves
            if (this.startThumb.value < positionToValue) {
                // The finger is right of the start thumb, so the drag goes right and only the end
                // thumb follows; e.g. both at 0.4 with the finger at 0.45 picks the end thumb.
                // Clearing the other flag keeps this choice for the rest of the drag and for the
                // release.
                this.startThumb.pressed = false;
                minThumb = this.endThumb;
            } else if (this.endThumb.value > positionToValue) {
                this.endThumb.pressed = false;
                minThumb = this.startThumb;
            } else {
                // The finger sits exactly on both thumbs' shared value, so there is no direction
                // yet and nothing moves this event.
                minThumb = null;
            }
        } else if (this.startThumb.pressed) {
            minThumb = this.startThumb;
        } else if (this.endThumb.pressed) {
            minThumb = this.endThumb;
        } else {
            minThumb = null;
        }
        if (minThumb == null) {
            return;
        }
        // A value that would pass the other thumb or leave 0..1 is ignored, not clamped, so the
        // thumb stays at its last accepted value. A thumb may reach the other's value but not
        // cross it. Both sides go through valueToPosition, so the comparison matches comparing the
        // fractions.
        if (!(this.startThumb.pressed ? valueToPosition(positionToValue) + 0.0f > valueToPosition(this.endThumb.value) : valueToPosition(positionToValue) < valueToPosition(this.startThumb.value) + 0.0f) && positionToValue >= 0.0f && positionToValue <= 1.0f) {
            minThumb.value = positionToValue;
        }
    }

    private void drawThumbAt(float f, Drawable drawable, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{new Float(f), drawable, canvas}, this, changeQuickRedirect, false, "7b48549377476be53ccb8ad49ae526e5", 4611686018427387904L, new Class[]{Float.TYPE, Drawable.class, Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f), drawable, canvas}, this, changeQuickRedirect, false, "7b48549377476be53ccb8ad49ae526e5", new Class[]{Float.TYPE, Drawable.class, Canvas.class}, Void.TYPE);
            return;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Centres the bitmap horizontally on the thumb's track position, offset by leftOffset, and
        // vertically on the track's middle.
        canvas.drawBitmap(bitmap, (valueToPosition(f) + this.leftOffset) - (bitmap.getWidth() / 2), getLineCenter() - (drawable.getIntrinsicHeight() / 2), new Paint());
    }

    @Override // android.widget.ImageView, android.view.View
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "1a13e10dcc19fdcf01223c426641e5db", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "1a13e10dcc19fdcf01223c426641e5db", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // step and step2 are the thumbs' positions in step units and stay fractional while
        // dragging.
        float step = getMinThumb().value * this.steps;
        float step2 = getMaxThumb().value * this.steps;
        // Rounding to the nearest label index: a min thumb at 0.33 with 5 steps gives int(1.65 +
        // 0.5) = 2.
        int i = (int) (0.5f + step);
        int i2 = (int) (0.5f + step2);
        for (int i3 = 0; i3 <= this.steps; i3++) {
            // Labels from index i to i2 inclusive use the selected colour, so both end labels of
            // the range are highlighted.
            if (i3 < i || i3 > i2) {
                this.textPaint.setColor(COLOR_NORMAL_TEXT);
            } else {
                this.textPaint.setColor(COLOR_SELECTED_TEXT);
            }
            String str = this.labels.get(i3);
            float f = (float) i3 / this.steps;
            float textTop = getTextTop();
            if (PatchProxy.isSupport(new Object[]{str, new Float(f), canvas, new Float(textTop)}, this, changeQuickRedirect, false, "bb80e340b1d3598e243a6ef0a4d4261e", 4611686018427387904L, new Class[]{String.class, Float.TYPE, Canvas.class, Float.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{str, new Float(f), canvas, new Float(textTop)}, this, changeQuickRedirect, false, "bb80e340b1d3598e243a6ef0a4d4261e", new Class[]{String.class, Float.TYPE, Canvas.class, Float.TYPE}, Void.TYPE);
            } else {
                // Centres the text on the step's x. The baseline is textTop + descent + |ascent|,
                // which puts the glyph top descent pixels below textTop.
                canvas.drawText(str, (valueToPosition(f) + this.leftOffset) - (this.textPaint.measureText(str) / 2.0f), textTop + this.textPaint.descent() + (-this.textPaint.ascent()), this.textPaint);
            }
        }
        // The tick rectangle is 7dp tall from getIndicatorTop; the loop then narrows it to 1px at
        // each step's x.
        this.rect.set((int) this.leftOffset, (int) getIndicatorTop(), (int) (getWidth() - this.rightOffset), (int) ((7.0f * this.density) + getIndicatorTop()));
        for (int i4 = 0; i4 <= this.steps; i4++) {
            // Uses the same fraction-to-pixel mapping as labels and thumbs, so all three line up;
            // with a 940px track, offset 30 and 5 steps, step 2 sits at 0.4 × 940 + 30 = 406.
            this.rect.left = (int) ((((float) i4 / this.steps) * getLineWidth()) + this.leftOffset);
            this.rect.right = ((int) ((((float) i4 / this.steps) * getLineWidth()) + this.leftOffset)) + 1;
            this.dividerDrawable.setBounds(this.rect);
            this.dividerDrawable.draw(canvas);
        }
        // Track band from getLineTop, lineHeight tall; drawLine gets the fractional step
        // positions, so the highlighted segment follows the thumbs during a drag.
        this.rect.set((int) this.leftOffset, (int) getLineTop(), (int) (getWidth() - this.rightOffset), (int) (getLineHeight() + getLineTop()));
        drawLine(canvas, this.rect, step, step2);
        // Thumbs are drawn last so they cover the track.
        drawThumbs(canvas);
    }

    /**
     * Splits the track at the two thumbs: unselected from the left end to the lower thumb,
     * selected between the thumbs, unselected from the higher thumb to the right end; f and f2 are
     * in step units and are divided by steps to get fractions.
     */
    private void drawLine(Canvas canvas, Rect rect, float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{canvas, rect, new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "9ebac49277e05880fb2cfe3efacc9669", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Float.TYPE, Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, rect, new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "9ebac49277e05880fb2cfe3efacc9669", new Class[]{Canvas.class, Rect.class, Float.TYPE, Float.TYPE}, Void.TYPE);
            return;
        }
        int i = (int) this.leftOffset;
        int lineWidth = (int) (((f2 / this.steps) * getLineWidth()) + this.leftOffset);
        int lineWidth2 = (int) (((f / this.steps) * getLineWidth()) + this.leftOffset);
        int lineWidth3 = (int) (getLineWidth() + this.leftOffset);
        Drawable drawable = this.lineDrawable;
        // Only left and right change; top and bottom come from the rect onDraw prepared.
        rect.left = i;
        rect.right = lineWidth2;
        drawable.setBounds(rect);
        drawable.draw(canvas);
        Drawable drawable2 = this.selectedLineDrawable;
        rect.left = lineWidth2;
        rect.right = lineWidth;
        drawable2.setBounds(rect);
        drawable2.draw(canvas);
        Drawable drawable3 = this.lineDrawable;
        rect.left = lineWidth;
        rect.right = lineWidth3;
        drawable3.setBounds(rect);
        drawable3.draw(canvas);
    }

    /**
     * The thumb drawn second ends up on top: a pressed start thumb goes last, otherwise the end
     * thumb does, so a grabbed start thumb stays visible when the two overlap.
     */
    private void drawThumbs(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "136bfbd14fd1fddc43bd8be26ed2948f", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "136bfbd14fd1fddc43bd8be26ed2948f", new Class[]{Canvas.class}, Void.TYPE);
        } else if (this.startThumb.pressed) {
            drawThumb(this.endThumb, canvas);
            drawThumb(this.startThumb, canvas);
        } else {
            drawThumb(this.startThumb, canvas);
            drawThumb(this.endThumb, canvas);
        }
    }

    public void setOnRangeChangeListener(OnRangeChangeListener onRangeChangeListener) {
        this.listener = onRangeChangeListener;
    }

    /**
     * Middle of the track band, where thumbs are vertically centred.
     */
    private float getLineCenter() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8150d0ca7c2a5c03276cefd77b5d7485", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8150d0ca7c2a5c03276cefd77b5d7485", new Class[0], Float.TYPE)).floatValue() : getLineTop() + (getLineHeight() / 2.0f);
    }

    private float getLineTop() {
        // The track begins below the ticks, at the tick's minimum height plus 17dp.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7d7fcee08280126833ad15a66cdf8efe", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7d7fcee08280126833ad15a66cdf8efe", new Class[0], Float.TYPE)).floatValue() : getIndicatorTop() + this.dividerDrawable.getMinimumHeight() + (17.0f * this.density);
    }

    private float getIndicatorTop() {
        // Uses the text size rather than ascent and descent; e.g. density 2 and text size 24 give
        // 20 + 24 + 16 = 60.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "875755371a1344f4782981370f9ecdb1", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "875755371a1344f4782981370f9ecdb1", new Class[0], Float.TYPE)).floatValue() : getTextTop() + this.textPaint.getTextSize() + (8.0f * this.density);
    }

    private float getTextTop() {
        // Top of the label row, fixed at 10dp regardless of top padding.
        return 10.0f * this.density;
    }

    /**
     * Returns the styled drawable when the attribute is set, otherwise the fallback resource i2.
     */
    private Drawable obtainDrawable(TypedArray typedArray, Resources resources, int i, int i2) {
        if (PatchProxy.isSupport(new Object[]{typedArray, resources, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "1aa2187bb770602182a27aa454d25f84", 4611686018427387904L, new Class[]{TypedArray.class, Resources.class, Integer.TYPE, Integer.TYPE}, Drawable.class)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{typedArray, resources, Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, "1aa2187bb770602182a27aa454d25f84", new Class[]{TypedArray.class, Resources.class, Integer.TYPE, Integer.TYPE}, Drawable.class);
        }
        Drawable drawable = typedArray.getDrawable(i);
        if (drawable == null) {
            return resources.getDrawable(i2);
        }
        return drawable;
    }

    private void setPressedThumb(float f) {
        if (PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "7ad48f39d1d29d99164318cc3fdb4fe3", 4611686018427387904L, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "7ad48f39d1d29d99164318cc3fdb4fe3", new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // Earlier flags are dropped first, so only this touch decides what is grabbed.
        clearPressed();
        // A thumb counts as grabbed within 0.6 of a step of the touch, e.g. 0.12 with 5 steps.
        // Thumbs close together are both grabbed and moveThumb picks one by direction; a touch far
        // from both grabs neither.
        float f2 = (1.0f / this.steps) * 0.6f;
        if (Math.abs(this.startThumb.value - f) < f2) {
            this.startThumb.pressed = true;
        }
        if (Math.abs(this.endThumb.value - f) < f2) {
            this.endThumb.pressed = true;
        }
    }

    private void clearPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af5491110890cabe919e91ed3e9c3141", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af5491110890cabe919e91ed3e9c3141", new Class[0], Void.TYPE);
        } else {
            this.startThumb.pressed = false;
            this.endThumb.pressed = false;
        }
    }

    private float positionToValue(float f) {
        // Inverse of valueToPosition with leftOffset removed: x = 500 on a 940px track with offset
        // 30 gives (500 − 30) / 940 = 0.5; not clamped.
        return PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "379245166a0328e5f52acb4c96fa5316", 4611686018427387904L, new Class[]{Float.TYPE}, Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "379245166a0328e5f52acb4c96fa5316", new Class[]{Float.TYPE}, Float.TYPE)).floatValue() : (f - this.leftOffset) / getLineWidth();
    }

    /**
     * Chooses the pressed or normal bitmap from the thumb's flag.
     */
    private void drawThumb(Thumb thumb, Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{thumb, canvas}, this, changeQuickRedirect, false, "6ad3f3be5408f4d4e6dd7f25ee9f3a1e", 4611686018427387904L, new Class[]{Thumb.class, Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{thumb, canvas}, this, changeQuickRedirect, false, "6ad3f3be5408f4d4e6dd7f25ee9f3a1e", new Class[]{Thumb.class, Canvas.class}, Void.TYPE);
        } else if (thumb.pressed) {
            drawThumbAt(thumb.value, this.pressedThumbDrawable, canvas);
        } else {
            drawThumbAt(thumb.value, this.thumbDrawable, canvas);
        }
    }

    /**
     * Pixel distance from the track's left end, excluding leftOffset, which callers add when
     * drawing.
     */
    private float valueToPosition(float f) {
        return PatchProxy.isSupport(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "5b27f3751e26e6a22edb4f7c326f068d", 4611686018427387904L, new Class[]{Float.TYPE}, Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[]{new Float(f)}, this, changeQuickRedirect, false, "5b27f3751e26e6a22edb4f7c326f068d", new Class[]{Float.TYPE}, Float.TYPE)).floatValue() : getLineWidth() * f;
    }

    private float getLineWidth() {
        // Usable track length, the view width minus both offsets; it is 0 before the view has been
        // laid out.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d576b4f16ed52fd8cef994b621de7f65", 4611686018427387904L, new Class[0], Float.TYPE) ? ((Float) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d576b4f16ed52fd8cef994b621de7f65", new Class[0], Float.TYPE)).floatValue() : (getWidth() - this.leftOffset) - this.rightOffset;
    }

    private float getLineHeight() {
        return this.lineHeight;
    }

    /**
     * Orders thumbs by rounded step; on a tie getMinThumb returns endThumb and getMaxThumb returns
     * startThumb, so the two calls still give different thumbs.
     */
    private Thumb getMinThumb() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c19d0133d0abd72ab70da92e2c1f194", 4611686018427387904L, new Class[0], Thumb.class) ? (Thumb) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c19d0133d0abd72ab70da92e2c1f194", new Class[0], Thumb.class) : this.startThumb.getStep() < this.endThumb.getStep() ? this.startThumb : this.endThumb;
    }

    private Thumb getMaxThumb() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ecdf86d2cdea672c87edeebc4b23dea", 4611686018427387904L, new Class[0], Thumb.class) ? (Thumb) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ecdf86d2cdea672c87edeebc4b23dea", new Class[0], Thumb.class) : this.startThumb.getStep() < this.endThumb.getStep() ? this.endThumb : this.startThumb;
    }

    /**
     * One handle: value is its position as a fraction 0..1 of the track, and pressed says whether
     * the current gesture drags it.
     */
    class Thumb {
        public static ChangeQuickRedirect changeQuickRedirect;
        float value;
        boolean pressed;

        public Thumb() {
            if (PatchProxy.isSupport(new Object[]{TravelRangeSeekBar.this}, this, changeQuickRedirect, false, "569af51cbcc6b2fd2b10213474335171", 6917529027641081856L, new Class[]{TravelRangeSeekBar.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelRangeSeekBar.this}, this, changeQuickRedirect, false, "569af51cbcc6b2fd2b10213474335171", new Class[]{TravelRangeSeekBar.class}, Void.TYPE);
            }
        }

        public final int getStep() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6186b830c75d4732b7fce3b3c1901265", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6186b830c75d4732b7fce3b3c1901265", new Class[0], Integer.TYPE)).intValue();
            }
            // Rounds half up to the nearest step index: value 0.5 with 5 steps gives int(2.5 +
            // 0.5) = 3.
            return (int) ((this.value * TravelRangeSeekBar.getSteps(TravelRangeSeekBar.this)) + 0.5f);
        }

        public final void setStep(int i) {
            if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fc7d529b6ba691529d482f0035feeafd", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "fc7d529b6ba691529d482f0035feeafd", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                // Places the thumb exactly on step i, e.g. step 3 of 5 gives 0.6; this neither
                // redraws nor checks the range.
                this.value = (float) i / TravelRangeSeekBar.getSteps(TravelRangeSeekBar.this);
            }
        }
    }

    /**
     * Receives the lower and higher step index after each release or cancel.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(TravelRangeSeekBar travelRangeSeekBar, int i, int i2);
    }
}
