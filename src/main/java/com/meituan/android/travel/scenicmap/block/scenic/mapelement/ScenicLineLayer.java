/*
 * Draws one scenic route on the map canvas and turns taps on its numbered stops into position
 * actions. bindData copies a ScenicLine's path coordinates and one coordinate per item into lists.
 * Each draw projects both lists to screen points with the rectangles it is given, strokes the
 * path, dots each stop, draws a pin carrying a 1-based number, and rebuilds hitRects. hitTest
 * searches those rectangles, so it reflects only the most recent draw, and maps the hit index back
 * to the bound line's itemList to post a ScenicItemPosition. Drawing and hit testing happen only
 * while the inherited clickable flag is set.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.meituan.android.travel.R;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicPaints;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.ScenicItem;
import com.meituan.android.travel.scenicmap.data.ScenicItemPosition;
import com.meituan.android.travel.scenicmap.data.ScenicLine;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds screen state from the last draw (pathPoints, itemPoints, pointArray, path, hitRects) that
 * hitTest and the next draw rely on.
 */
public final class ScenicLineLayer extends MapElement {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One tap rectangle per projected stop, in itemPoints order; it is cleared and refilled on
     * every draw.
     */
    private List<Rect> hitRects;
    /**
     * Route vertices in map coordinates, joined in list order into the drawn path.
     */
    private List<TravelLatLng> pathCoords;
    /**
     * Exactly one entry per item of the bound line, with (0, 0) standing in for an item that has
     * no coordinate.
     */
    private List<TravelLatLng> itemCoords;
    private List<Point> pathPoints;
    private List<Point> itemPoints;

    private Paint linePaint;
    private Paint dotPaint;
    private Paint shadowPaint;
    private Paint labelPaint2;

    private Bitmap pinBitmap;

    /**
     * Stop positions packed as x0, y0, x1, y1, and so on, the layout Canvas.drawPoints expects.
     */
    private float[] pointArray;
    private Path path;
    /**
     * Pin side length in pixels (32dp), used for the width and height of each tap rectangle.
     */
    private int pinSize;

    private Rect textBounds;
    /**
     * Last line accepted by bindData; hitTest reads its itemList to turn a rectangle index into an
     * item.
     */
    private ScenicLine line;

    public ScenicLineLayer(Context context, ScenicMapProjection.MapBounds mapBounds, ScenicMapProjection.MapSize mapSize) {
        // When the redirect check succeeds, the call goes to PatchProxy.accessDispatch and none of
        // the fields below are initialised here.
        if (PatchProxy.isSupport(new Object[]{context, mapBounds, mapSize}, this, changeQuickRedirect, false, "4e089ed0041c247dea5c0e4f0de24803", 6917529027641081856L, new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mapBounds, mapSize}, this, changeQuickRedirect, false, "4e089ed0041c247dea5c0e4f0de24803", new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE);
            return;
        }
        this.pathCoords = new ArrayList();
        this.itemCoords = new ArrayList();
        this.hitRects = new ArrayList();
        this.path = new Path();
        this.textBounds = new Rect();
        // The projection inputs are kept in the inherited listener and overlay fields, which
        // toScreenPoints passes to ScenicMapProjection.
        this.listener = mapBounds;
        this.overlay = mapSize;
        this.pinBitmap = ScenicPaints.loadScaledBitmap(context, R.drawable.trip_travel__map_ding, 32, 32);
        this.pinSize = DisplayUtils.dp2px(context, 32.0f);
        int color = context.getResources().getColor(R.color.trip_travel__map_line_path_color);
        this.linePaint = ScenicPaints.createStrokePaint(color, DisplayUtils.dp2px(context, 10.0f));
        this.dotPaint = ScenicPaints.createStrokePaint(color, DisplayUtils.dp2px(context, 10.0f));
        this.shadowPaint = ScenicPaints.createStrokePaint(-16777216, 6);
        int color2 = context.getResources().getColor(R.color.trip_travel__map_line_path_icon_color);
        // If this redirect is taken, the dispatched Paint becomes labelPaint2 and the constructor
        // returns; returning here is possible only because the label paint is the last thing
        // built.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(color2), new Integer(19)}, null, ScenicPaints.changeQuickRedirect, true, "4c0151501029a6a0cefe8bbdc7121edf", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Paint.class)) {
            this.labelPaint2 = (Paint) PatchProxy.accessDispatch(new Object[]{context, new Integer(color2), new Integer(19)}, null, ScenicPaints.changeQuickRedirect, true, "4c0151501029a6a0cefe8bbdc7121edf", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Paint.class);
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.MONOSPACE);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        paint.setTextSize(DisplayUtils.dp2px(context, 19.0f));
        // A resource color of -1 is not applied, so the Paint keeps its default color.
        if (color2 != -1) {
            paint.setColor(color2);
        }
        this.labelPaint2 = paint;
    }

    @Override
    public final boolean bindData(MapData mapData) {
        if (PatchProxy.isSupport(new Object[]{mapData}, this, changeQuickRedirect, false, "03098ca356f2117eae9ee6ac7731230f", 4611686018427387904L, new Class[]{MapData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{mapData}, this, changeQuickRedirect, false, "03098ca356f2117eae9ee6ac7731230f", new Class[]{MapData.class}, Boolean.TYPE)).booleanValue();
        }
        // Any ScenicLine returns true, even one whose coordinates or itemList is null; that case
        // leaves the previously bound data in place. Other MapData types return false.
        if (mapData instanceof ScenicLine) {
            ScenicLine scenicLine = (ScenicLine) mapData;
            if (PatchProxy.isSupport(new Object[]{scenicLine}, this, changeQuickRedirect, false, "669e9c041a008593db110a1c07123dfc", 4611686018427387904L, new Class[]{ScenicLine.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{scenicLine}, this, changeQuickRedirect, false, "669e9c041a008593db110a1c07123dfc", new Class[]{ScenicLine.class}, Void.TYPE);
            } else if (scenicLine != null && scenicLine.coordinates != null && scenicLine.itemList != null) {
                this.line = scenicLine;
                // Clearing before addAll makes a rebind replace the old points instead of
                // appending to them.
                this.pathCoords.clear();
                this.itemCoords.clear();
                this.pathCoords.addAll(scenicLine.coordinates);
                for (ScenicItem scenicItem : scenicLine.itemList) {
                    // A missing coordinate still adds a (0, 0) entry, keeping itemCoords the same
                    // length as itemList.
                    if (scenicItem.coordinate == null) {
                        this.itemCoords.add(new TravelLatLng(0.0d, 0.0d));
                    } else {
                        this.itemCoords.add(new TravelLatLng(scenicItem.coordinate.lat, scenicItem.coordinate.lng));
                    }
                }
            }
            return true;
        }
        return false;
    }

    public final void draw(Canvas canvas, Rect rect, Rect rect2) {
        if (PatchProxy.isSupport(new Object[]{canvas, rect, rect2}, this, changeQuickRedirect, false, "7bd17f9927cd2cba13b74047cbd44b8b", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, rect, rect2}, this, changeQuickRedirect, false, "7bd17f9927cd2cba13b74047cbd44b8b", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
        } else if (canvas != null && this.clickable) {
            this.hitRects.clear();
            // Starts at 1 because the first path point is used by moveTo and the loop below only
            // adds lineTo segments.
            int i = 1;
            if (PatchProxy.isSupport(new Object[]{rect, rect2}, this, changeQuickRedirect, false, "781ee3e883ab6a30cf356ef839f0274c", 4611686018427387904L, new Class[]{Rect.class, Rect.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{rect, rect2}, this, changeQuickRedirect, false, "781ee3e883ab6a30cf356ef839f0274c", new Class[]{Rect.class, Rect.class}, Void.TYPE);
            } else if (this.pathCoords != null && this.itemCoords != null) {
                // bounds and tempBounds must hold the new rectangles before the two projections,
                // because toScreenPoints reads them.
                this.bounds.set(rect.left, rect.top, rect.right, rect.bottom);
                this.tempBounds.set(rect2.left, rect2.top, rect2.right, rect2.bottom);
                this.pathPoints = toScreenPoints(this.pathCoords);
                this.itemPoints = toScreenPoints(this.itemCoords);
                // Example: stops at (10, 20), (30, 40) and (50, 60) fill the array as {10, 20, 30,
                // 40, 50, 60}.
                this.pointArray = new float[this.itemPoints.size() * 2];
                for (int i2 = 0; i2 < this.itemPoints.size(); i2++) {
                    this.pointArray[i2 * 2] = this.itemPoints.get(i2).x;
                    this.pointArray[(i2 * 2) + 1] = this.itemPoints.get(i2).y;
                }
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dee8a1443fb2c3f87e3de2337dc49f1c", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dee8a1443fb2c3f87e3de2337dc49f1c", new Class[0], Void.TYPE);
                } else {
                    // The path is rebuilt from scratch each frame; a null or empty point list
                    // leaves it empty, so drawPath draws nothing.
                    this.path.reset();
                    if (!(this.pathPoints == null || this.pathPoints.isEmpty())) {
                        Point point = this.pathPoints.get(0);
                        this.path.moveTo((float) point.x, (float) point.y);
                        while (i < this.pathPoints.size()) {
                            Point point2 = this.pathPoints.get(i);
                            this.path.lineTo((float) point2.x, (float) point2.y);
                            i++;
                        }
                    }
                }
            }
            canvas.save();
            // Drawing order sets the layering: the route line first, then the stop dots, then pins
            // and numbers on top.
            canvas.drawPath(this.path, this.linePaint);
            canvas.drawPoints(this.pointArray, this.dotPaint);
            if (this.itemPoints != null) {
                int i3 = 1;
                for (Point point3 : this.itemPoints) {
                    // Labels count from 1 in itemPoints order.
                    String valueOf = String.valueOf(i3);
                    // Tap target: a pinSize square standing on the point
                    this.hitRects.add(new Rect(point3.x - (this.pinSize / 2), point3.y - this.pinSize, point3.x + (this.pinSize / 2), point3.y));
                    // The pin's top sits 0.8 of its height above the point, so 80% of the bitmap
                    // rises above the stop; e.g. a 96 px pin at y = 500 spans y 423.2 to 519.2,
                    // centred on x.
                    canvas.drawBitmap(this.pinBitmap, (float) (point3.x - (this.pinBitmap.getWidth() / 2)), ((float) point3.y) - (((float) this.pinBitmap.getHeight()) * 0.8f), this.shadowPaint);
                    // textBounds gives the glyph height used to centre the number vertically;
                    // measureText gives the advance width used to centre it horizontally.
                    this.labelPaint2.getTextBounds(valueOf, 0, valueOf.length(), this.textBounds);
                    float measureText = this.labelPaint2.measureText(valueOf);
                    // The baseline is 0.37 of the pin height above the point plus half the text
                    // height, which puts the middle of the digits at that level inside the pin
                    // head.
                    canvas.drawText(valueOf, ((float) point3.x) - (measureText / 2.0f), (((float) point3.y) - (((float) this.pinBitmap.getHeight()) * 0.37f)) + ((float) (this.textBounds.height() / 2)), this.labelPaint2);
                    i3++;
                }
                canvas.restore();
            }
        }
    }

    /**
     * Projects each coordinate with the current bounds and tempBounds. A null projection is
     * dropped, so the result can be shorter than the input; a null input list returns null.
     */
    private List<Point> toScreenPoints(List<TravelLatLng> list) {
        ArrayList arrayList = null;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "9925a7024ad384fa8abd1022c8db1475", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "9925a7024ad384fa8abd1022c8db1475", new Class[]{List.class}, List.class);
        } else if (list == null) {
            return arrayList;
        } else {
            arrayList = new ArrayList();
            for (TravelLatLng travelLatLng : list) {
                Point screenPoint = ScenicMapProjection.toScreenPoint(travelLatLng, this.listener, this.overlay, this.bounds, this.tempBounds);
                if (screenPoint != null) {
                    arrayList.add(screenPoint);
                }
            }
            return arrayList;
        }
    }

    @Override
    public final boolean hitTest(float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "5064590dcf1eae8c12e2c1a4c05d7403", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "5064590dcf1eae8c12e2c1a4c05d7403", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        } else if (!this.clickable) {
            return false;
        } else {
            // hitRects come from the last draw, so a tap before any draw finds no rectangle and
            // returns false.
            int findRectIndex = ScenicPaints.findRectIndex(this.hitRects, f, f2);
            if (findRectIndex == -1) {
                return false;
            }
            // The rectangle index is used directly as an index into the bound itemList; with no
            // bound line, an empty list or an index past its end, the id becomes -1.
            int i = (this.line == null || this.line.itemList == null || this.line.itemList.isEmpty() || this.line.itemList.size() <= findRectIndex) ? -1 : this.line.itemList.get(findRectIndex).itemId;
            if (!(findRectIndex == -1 || i == -1)) {
                ScenicItemPosition scenicItemPosition = new ScenicItemPosition(findRectIndex, i);
                // An item without a coordinate counts as handled and returns true, but no action
                // is posted.
                if (this.line.itemList.get(findRectIndex).coordinate == null) {
                    return true;
                }
                TravelLatLng travelLatLng = this.line.itemList.get(findRectIndex).coordinate;
                scenicItemPosition.lat = travelLatLng.lat;
                scenicItemPosition.lng = travelLatLng.lng;
                // The posted position carries the index, the itemId and the item's own lat/lng
                // from the line, not the projected screen point.
                postAction(scenicItemPosition);
            }
            // An item whose itemId is -1 is treated like a miss and returns false.
            return i != -1;
        }
    }
}
