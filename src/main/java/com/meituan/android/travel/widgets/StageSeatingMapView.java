/*
 * Draws a seating map as filled outline areas with wrapped labels, and reports taps on those
 * areas. setData pulls five colours and a list of SeatingArea objects from a SeatingMapData,
 * creating or recolouring the shared paints. onDraw picks a paint for each area from two facts:
 * whether the area can be selected, and whether the last recorded touch point falls inside it.
 * onTouchEvent records that touch point on every event; on action code 1 it finds the first area
 * containing the point and passes it to the AreaClickListener. setData fills in the paints before
 * areaList, so the paints exist whenever the list does.
 */
package com.meituan.android.travel.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class StageSeatingMapView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last touch point in view coordinates, read by onDraw to choose the pressed colour.
     * resetTouch parks both values at Integer.MIN_VALUE, and both hold 0 until the first event
     * arrives.
     */
    private int touchX;
    private int touchY;

    /**
     * Supplies the colours and the area geometry; setData calls each getter once for every new
     * instance it receives.
     */
    public interface SeatingMapData {
        int getAreaColor();

        int getAreaSelectedColor();

        int getAreaSelectedPressedColor();

        int getTextColor();

        int getTextSelectedColor();

        /**
         * setData passes the display width and height and zero offsets here, not the view's
         * measured size.
         */
        List<SeatingArea> getStageSeatingAreaDataList(Context context, int width, int height, int offsetX, int offsetY);
    }

    /**
     * One tappable region: getAreaPath is the shape that gets filled, getBounds is the box the
     * getText label is wrapped into, and contains serves both hit-testing and the pressed colour.
     */
    public interface SeatingArea {
        boolean canSelected();

        boolean contains(int x, int y);

        Path getAreaPath();

        RectF getBounds();

        String getText();

        String getUri();
    }

    public interface AreaClickListener {
        void onClick(SeatingArea seatingArea);
    }

    private AreaClickListener areaClickListener;
    /**
     * Null whenever seatingData is null; onDraw and hit-testing treat null and empty alike through
     * isCollectionEmpty.
     */
    private List<SeatingArea> areaList;
    private Paint areaPaint;
    private SeatingMapData seatingData;
    private Paint selectedPaint;
    private Paint selectedPressedPaint;
    private TextPaint selectedTextPaint;
    private TextPaint textPaint;

    /**
     * Display size in pixels, captured once in the three-argument constructor and handed to
     * getStageSeatingAreaDataList as the layout extent.
     */
    private int screenHeight;

    private int screenWidth;

    /**
     * The shorter constructors chain to the three-argument one, so each of them reads the display
     * size there. Their own patch checks run only after that chained constructor has finished.
     */
    public StageSeatingMapView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5a7f68e778f37ba486b236f58c50d25d", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5a7f68e778f37ba486b236f58c50d25d", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public StageSeatingMapView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, null}, this, changeQuickRedirect, false, "3ac898e65e9dfc62d5fa7911920bd0f1", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, null}, this, changeQuickRedirect, false, "3ac898e65e9dfc62d5fa7911920bd0f1", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public StageSeatingMapView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, 0);
        if (PatchProxy.isSupport(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "36b898411ca5d1904c25759a01cf148e", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attributeSet, new Integer(0)}, this, changeQuickRedirect, false, "36b898411ca5d1904c25759a01cf148e", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;
    }

    public void setOnAreaClickListener(AreaClickListener areaClickListener) {
        this.areaClickListener = areaClickListener;
    }

    /**
     * Replaces the map data. Passing the same instance again does nothing, so changes made inside
     * an already-set SeatingMapData only show up if a different instance is passed.
     */
    public void setData(SeatingMapData seatingMapData) {
        if (PatchProxy.isSupport(new Object[]{seatingMapData}, this, changeQuickRedirect, false, "b5bf393ca4d3a71efc36c43ef6c7742c", 4611686018427387904L, new Class[]{SeatingMapData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{seatingMapData}, this, changeQuickRedirect, false, "b5bf393ca4d3a71efc36c43ef6c7742c", new Class[]{SeatingMapData.class}, Void.TYPE);
        } else if (seatingMapData != this.seatingData) {
            this.seatingData = seatingMapData;
            // Cleared first, so a null argument leaves nothing to draw or hit-test.
            this.areaList = null;
            if (seatingMapData != null) {
                int color = seatingMapData.getAreaColor();
                // Each paint is created on first use and only recoloured afterwards, so the same
                // Paint objects serve every later call.
                if (this.areaPaint == null) {
                    this.areaPaint = createPaint(color);
                } else {
                    this.areaPaint.setColor(color);
                }

                color = seatingMapData.getAreaSelectedColor();
                if (this.selectedPaint == null) {
                    this.selectedPaint = createPaint(color);
                } else {
                    this.selectedPaint.setColor(color);
                }

                color = seatingMapData.getAreaSelectedPressedColor();
                if (this.selectedPressedPaint == null) {
                    this.selectedPressedPaint = createPaint(color);
                } else {
                    this.selectedPressedPaint.setColor(color);
                }

                Context context = getContext();
                color = seatingMapData.getTextColor();
                if (this.textPaint == null) {
                    this.textPaint = createTextPaint(context, color);
                } else {
                    this.textPaint.setColor(color);
                }

                color = seatingMapData.getTextSelectedColor();
                if (this.selectedTextPaint == null) {
                    this.selectedTextPaint = createTextPaint(context, color);
                } else {
                    this.selectedTextPaint.setColor(color);
                }

                // Assigned after all five paints exist, because onDraw dereferences them as soon
                // as this list is non-empty.
                this.areaList = seatingMapData.getStageSeatingAreaDataList(getContext(), this.screenWidth, this.screenHeight, 0, 0);
                setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the view but keeps its layout space; the cleared list also means
                // onDraw draws nothing.
                setVisibility(View.INVISIBLE);
            }
            // Repaints in both branches, so old areas disappear or new ones appear.
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "3d53a500a6ca1232e681f37f19a0e01f", 4611686018427387904L, new Class[]{MotionEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "3d53a500a6ca1232e681f37f19a0e01f", new Class[]{MotionEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // Every event stores its point before the switch. For codes 0 and 2 the point stays put,
        // so the next onDraw fills the area under the finger with the pressed colour.
        int action = motionEvent.getAction();
        this.touchX = (int) motionEvent.getX();
        this.touchY = (int) motionEvent.getY();
        switch (action) {
            case 0:
            case 2:
                break;
            // Code 1 hit-tests the stored point, then resets it so the redraw below clears the
            // pressed colour.
            case 1:
                if (this.areaClickListener != null) {
                    SeatingArea findTouchedArea;
                    int x = this.touchX;
                    int y = this.touchY;
                    if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "b41a6a8e4b6ba0a5860f359183aedb8f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, SeatingArea.class)) {
                        findTouchedArea = (SeatingArea) PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "b41a6a8e4b6ba0a5860f359183aedb8f", new Class[]{Integer.TYPE, Integer.TYPE}, SeatingArea.class);
                    } else {
                        findTouchedArea = null;
                        if (!TravelCompatUtils.isCollectionEmpty(this.areaList)) {
                            // Areas are tested in list order and the first match wins. Where two
                            // areas overlap, onDraw paints the later one on top, but the earlier
                            // one receives the click.
                            for (SeatingArea seatingArea : this.areaList) {
                                if (seatingArea.contains(x, y)) {
                                    findTouchedArea = seatingArea;
                                    break;
                                }
                            }
                        }
                    }
                    if (findTouchedArea != null) {
                        this.areaClickListener.onClick(findTouchedArea);
                    }
                }
                resetTouch();
                break;
            // Any other action code also clears the stored point.
            default:
                resetTouch();
                break;
        }

        // Redrawing after every event lets the pressed state follow the finger. Returning true for
        // each event keeps this view receiving the rest of the gesture.
        invalidate();
        return true;
    }

    /**
     * Integer.MIN_VALUE for both coordinates lies far outside the view, so it stands for no
     * current touch.
     */
    private void resetTouch() {
        this.touchY = Integer.MIN_VALUE;
        this.touchX = Integer.MIN_VALUE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "3b8517c3740a12e6700b0558f1fd91fe", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "3b8517c3740a12e6700b0558f1fd91fe", new Class[]{Canvas.class}, Void.TYPE);
            return;
        }

        super.onDraw(canvas);
        // Areas are painted in list order, each path followed by its label, so a later area's fill
        // can cover an earlier area's label.
        if (!TravelCompatUtils.isCollectionEmpty(this.areaList)) {
            for (SeatingArea seatingArea : this.areaList) {
                Paint paint;
                TextPaint textPaint;
                // Selectable areas use the selected paint, or the pressed paint when the stored
                // touch point is inside them; all other areas use the plain area and text paints.
                // For example, while a finger is down inside a selectable area, contains returns
                // true and selectedPressedPaint fills that area until the touch point is reset.
                if (seatingArea.canSelected()) {
                    paint = seatingArea.contains(this.touchX, this.touchY) ? this.selectedPressedPaint : this.selectedPaint;
                    textPaint = this.selectedTextPaint;
                } else {
                    paint = this.areaPaint;
                    textPaint = this.textPaint;
                }
                canvas.drawPath(seatingArea.getAreaPath(), paint);
                TravelCompatUtils.drawWrappedText(canvas, textPaint, seatingArea.getText(), seatingArea.getBounds());
            }
        }
    }

    /**
     * Builds an anti-aliased, dithered fill paint in the given colour; both the area paints and
     * the text paints start from it.
     */
    public static Paint createPaint(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, null, changeQuickRedirect, true, "30f42d197090b89ac9555f98c5eff114", 4611686018427387904L, new Class[]{Integer.TYPE}, Paint.class)) {
            return (Paint) PatchProxy.accessDispatch(new Object[]{new Integer(color)}, null, changeQuickRedirect, true, "30f42d197090b89ac9555f98c5eff114", new Class[]{Integer.TYPE}, Paint.class);
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setColor(color);
        return paint;
    }

    /**
     * Centres text horizontally on the x coordinate given to draw calls and sets a size of 14
     * converted by DisplayUtils.convertToPixels. The TextPaint constructor then copies these
     * settings from the temporary Paint.
     */
    public static TextPaint createTextPaint(Context context, int color) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(color)}, null, changeQuickRedirect, true, "53371d4815536ce58d0e5ccea2184001", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE}, TextPaint.class)) {
            return (TextPaint) PatchProxy.accessDispatch(new Object[]{context, new Integer(color)}, null, changeQuickRedirect, true, "53371d4815536ce58d0e5ccea2184001", new Class[]{Context.class, Integer.TYPE}, TextPaint.class);
        }
        Paint createPaint = createPaint(color);
        createPaint.setTextAlign(Paint.Align.CENTER);
        createPaint.setTextSize(DisplayUtils.convertToPixels(context, 14.0f));
        return new TextPaint(createPaint);
    }
}
