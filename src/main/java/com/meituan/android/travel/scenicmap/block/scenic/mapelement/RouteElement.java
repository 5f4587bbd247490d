/*
 * Draws a planned route as a polyline on the scenic map, with start and end icons. bindData keeps
 * the RouteData's coordinate list. Every draw re-projects that list through ScenicMapProjection
 * with the current bounds, then rebuilds the Path and the endpoint array. It then strokes the
 * line, dots both ends, and places the icons on the first and last projected points. Drawing
 * happens only while the inherited clickable flag is set and a list is bound, and touches are
 * never claimed.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.meituan.android.travel.R;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicPaints;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.RouteData;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径规划
 */
public final class RouteElement extends MapElement {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Path path;
    /**
     * Four floats holding the first point's x and y, then the last point's x and y, for
     * drawPoints.
     */
    private float[] linePoints;

    private Bitmap startIcon, endIcon;
    private Paint linePaint, pointPaint, markerPaint;
    private int iconSize;
    private List<TravelLatLng> travelPoints;
    /**
     * Projected form of travelPoints, rebuilt on every draw. Points that fail to project are
     * dropped, so its indices can differ from those of travelPoints.
     */
    private List<Point> screenPoints;

    /**
     * Builds the icons and paints once, so draw allocates nothing for them. If PatchProxy
     * redirects the call, none of these fields are set.
     */
    public RouteElement(Context context, ScenicMapProjection.MapBounds listener, ScenicMapProjection.MapSize mapSize) {
        if (PatchProxy.isSupport(new Object[]{context, listener, mapSize}, this, changeQuickRedirect, false, "80d3c079e05206730c7dc4d494b1a966", 6917529027641081856L, new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener, mapSize}, this, changeQuickRedirect, false, "80d3c079e05206730c7dc4d494b1a966", new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE);
        } else {
            path = new Path();
            linePoints = new float[4];
            this.listener = listener;
            this.overlay = mapSize;
            startIcon = ScenicPaints.loadScaledBitmap(context, R.drawable.trip_travel__map_start, 32, 32);
            endIcon = ScenicPaints.loadScaledBitmap(context, R.drawable.trip_travel__map_end, 32, 32);
            iconSize = DisplayUtils.dp2px(context, 32.0f);
            int color = context.getResources().getColor(R.color.trip_travel__map_line_path_color);
            // The line and the end dots share one color and a 10 dp stroke, so the dots cover both
            // ends of the line.
            linePaint = ScenicPaints.createStrokePaint(color, DisplayUtils.dp2px(context, 10.0f));
            pointPaint = ScenicPaints.createStrokePaint(color, DisplayUtils.dp2px(context, 10.0f));
            markerPaint = ScenicPaints.createStrokePaint(Color.BLACK, 6);
        }
    }

    @Override
    public final boolean hitTest(float x, float y) {
        return false;
    }

    @Override
    public final void draw(Canvas canvas, Rect bounds, Rect tempBounds) {
        if (PatchProxy.isSupport(new Object[]{canvas, bounds, tempBounds}, this, changeQuickRedirect, false, "bd1d209c6506664250fde0ce845cd711", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, bounds, tempBounds}, this, changeQuickRedirect, false, "bd1d209c6506664250fde0ce845cd711", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            return;
        }
        // The route stays hidden while the inherited clickable flag is false or before bindData
        // has supplied RouteData.
        if (canvas == null || !clickable || travelPoints == null) {
            return;
        }

        // Projection depends on the current bounds, so screen points and the path are recomputed
        // before anything is painted.
        setBounds(bounds, tempBounds);

        canvas.save();
        canvas.drawPath(path, linePaint);
        canvas.drawPoints(linePoints, pointPaint);

        if (screenPoints != null) {
            int size = screenPoints.size();
            // With fewer than two projected points, the line and dots are drawn but no icons are
            // placed, and the method returns before canvas.restore.
            if (size < 2) {
                return;
            }
            Point point = screenPoints.get(0);

            // The icon is centred horizontally, with 80% of its height above the point. For
            // example, a 64 px icon gets its top 51.2 px above the point, so its lower 12.8 px
            // hangs below it.
            canvas.drawBitmap(startIcon, point.x - startIcon.getWidth() / 2, point.y - startIcon.getHeight() * 0.8f, markerPaint);
            point = screenPoints.get(screenPoints.size() - 1);
            canvas.drawBitmap(endIcon, point.x - endIcon.getWidth() / 2, point.y - endIcon.getHeight() * 0.8f, markerPaint);
        }

        canvas.restore();
    }

    private void setBounds(Rect rect, Rect rect1) {
        if (PatchProxy.isSupport(new Object[]{rect, rect1}, this, changeQuickRedirect, false, "5f2b16b70ea082c76982b42136e09a63", 4611686018427387904L, new Class[]{Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rect, rect1}, this, changeQuickRedirect, false, "5f2b16b70ea082c76982b42136e09a63", new Class[]{Rect.class, Rect.class}, Void.TYPE);
            return;
        }
        if (travelPoints != null) {
            // The rectangles are copied into this element's own fields because toPoints reads
            // bounds and tempBounds from them.
            this.bounds.set(rect.left, rect.top, rect.right, rect.bottom);
            this.tempBounds.set(rect1.left, rect1.top, rect1.right, rect1.bottom);
            screenPoints = toPoints(travelPoints);
            updatePath();
        }
    }

    private List<Point> toPoints(List<TravelLatLng> latLngs) {
        if (PatchProxy.isSupport(new Object[]{latLngs}, this, changeQuickRedirect, false, "41a9a444bab10bae6ebc5487f33f8f9f", 4611686018427387904L, new Class[]{List.class}, List.class)) {
            return (List<Point>) PatchProxy.accessDispatch(new Object[]{latLngs}, this, changeQuickRedirect, false, "41a9a444bab10bae6ebc5487f33f8f9f", new Class[]{List.class}, List.class);
        }
        // A null list gives null rather than an empty list.
        if (latLngs == null) {
            return null;
        }
        List<Point> points = new ArrayList<>();
        for (TravelLatLng latLng : latLngs) {
            Point point = ScenicMapProjection.toScreenPoint(latLng, listener, overlay, bounds, tempBounds);
            // Unprojectable coordinates are skipped, so the path joins the neighbours on either
            // side of them.
            if (point != null) {
                points.add(point);
            }
        }
        return points;
    }

    private void updatePath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1013b57619857878292cc558d5e32aa7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1013b57619857878292cc558d5e32aa7", new Class[0], Void.TYPE);
            return;
        }
        // The path is cleared first, so an empty projection leaves no line from an earlier frame.
        path.reset();
        if (screenPoints == null || screenPoints.isEmpty()) {
            return;
        }
        Point point = screenPoints.get(0);
        path.moveTo(point.x, point.y);

        linePoints[0] = point.x;
        // The first pair of linePoints comes from the first point. The last pair is written only
        // inside the loop, so with a single point it keeps whatever an earlier call stored, which
        // starts at zero.
        linePoints[1] = point.y;

        for (int i = 1; i < screenPoints.size(); i++) {
            Point point2 = screenPoints.get(i);
            path.lineTo(point2.x, point2.y);
            if (i == screenPoints.size() - 1) {
                linePoints[2] = point2.x;
                linePoints[3] = point2.y;
            }
        }
    }

    @Override
    public final boolean bindData(MapData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c58db6e4d59118174d2efc73e307b21a", 4611686018427387904L, new Class[]{MapData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c58db6e4d59118174d2efc73e307b21a", new Class[]{MapData.class}, Boolean.TYPE)).booleanValue();
        }
        // Keeps a reference to the RouteData's list, and the next draw projects it. Returns true
        // only for RouteData, and any other data type leaves the stored route unchanged.
        if (data instanceof RouteData) {
            travelPoints = ((RouteData) data).travelLatLngs;
            return true;
        }
        return false;
    }
}
