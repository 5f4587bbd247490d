/*
 * Draws the user's current position on the scenic map as a marker icon rotated to a heading.
 * bindData turns a LocationMapData fix into the stored latitude and longitude, and setRotation
 * sets the heading. draw projects the stored coordinate to the screen through ScenicMapProjection
 * and paints the icon there. The icon bitmap is loaded on the first draw that has a location and
 * is reused after that. Until bindData has stored a location, draw paints nothing, and hitTest
 * never claims a touch.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.location.Location;

import com.meituan.android.travel.R;
import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicPaints;
import com.meituan.android.travel.scenicmap.data.LocationMapData;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 定位
 */
public final class MyLocationElement extends MapElement {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static int markerIconRes;

    private Bitmap icon;

    /**
     * Heading handed to Matrix.postRotate, so it is in degrees; it is public and is also written
     * by setRotation.
     */
    public float rotation;

    static {
        // When PatchProxy reports a redirect for this static initializer, the call is dispatched
        // there and markerIconRes keeps its default of 0.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "65f135909294a74a168e152d7212054c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "65f135909294a74a168e152d7212054c", new Class[0], Void.TYPE);
        } else {
            markerIconRes = R.drawable.trip_travel__scenic_my_location;
        }
    }

    private TravelLatLng location;

    private ScenicMapProjection.ScreenPoint screenPoint;

    /**
     * Refreshed from the bitmap on every draw that gets past the location check.
     */
    private float iconWidth, iconHeight;

    private Context context;
    /**
     * Heading used by the previous draw. The next draw sizes its offset box from it, so that
     * offset trails a heading change by one frame.
     */
    private float lastRotation;
    private Matrix matrix;

    /**
     * Keeps the projection inputs and context that draw needs. If PatchProxy redirects the call,
     * none of these fields are set.
     */
    public MyLocationElement(Context context, ScenicMapProjection.MapBounds listener, ScenicMapProjection.MapSize mapSize) {
        if (PatchProxy.isSupport(new Object[]{context, listener, mapSize}, this, changeQuickRedirect, false, "d9595d01df02d0502bf69961380e710b", 6917529027641081856L, new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener, mapSize}, this, changeQuickRedirect, false, "d9595d01df02d0502bf69961380e710b", new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE);
        } else {
            this.icon = null;
            this.rotation = 0f;
            this.iconHeight = 0;
            this.iconWidth = 0;
            this.matrix = new Matrix();
            this.listener = listener;
            this.overlay = mapSize;
            this.context = context;
        }
    }

    @Override
    public final boolean hitTest(float x, float y) {
        return false;
    }

    @Override
    public final void draw(Canvas canvas, Rect bounds, Rect tempBounds) {
        if (PatchProxy.isSupport(new Object[]{canvas, bounds, tempBounds}, this, changeQuickRedirect, false, "17dd819d3e2f67cf7ceaf74772546221", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, bounds, tempBounds}, this, changeQuickRedirect, false, "17dd819d3e2f67cf7ceaf74772546221", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            return;
        }
        // Nothing is drawn before bindData has stored a location.
        if (canvas == null || location == null) {
            return;
        }
        canvas.save();
        // Loaded lazily because the context is only needed here. Later draws reuse the same
        // bitmap.
        if (icon == null) {
            icon = ScenicPaints.loadScaledBitmap(context, markerIconRes, 18, 18);
        }
        iconWidth = icon.getWidth();
        iconHeight = icon.getHeight();
        // The result is null when the coordinate cannot be placed on screen. The canvas is then
        // restored so that the save above stays balanced.
        screenPoint = (ScenicMapProjection.ScreenPoint) ScenicMapProjection.toScreenPoint(location, listener, overlay, bounds, tempBounds);
        if (screenPoint == null) {
            canvas.restore();
            return;
        }
        // side of the bounding box of the icon rotated by the previous angle
        float diagonal = (float) ((Math.abs(Math.sin(lastRotation)) + Math.abs(Math.cos(lastRotation))) * icon.getWidth());
        float x = screenPoint.x - diagonal / 2;
        float y = screenPoint.y - diagonal / 2;
        matrix.reset();
        matrix.setTranslate(x, y);
        // The rotation pivots on the projected point, so the marker turns in place around the
        // user's position.
        matrix.postRotate(rotation, screenPoint.x, screenPoint.y);

        canvas.drawBitmap(icon, matrix, ScenicPaints.createStrokePaint(Color.WHITE, -1));
        canvas.restore();
        lastRotation = rotation;
    }

    @Override
    public final boolean bindData(MapData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "92509bbc7b903026ab42c9e5dd07b6e0", 4611686018427387904L, new Class[]{MapData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "92509bbc7b903026ab42c9e5dd07b6e0", new Class[]{MapData.class}, Boolean.TYPE)).booleanValue();
        }
        // The Location inside LocationMapData must not be null, or getLatitude throws. Any other
        // MapData type leaves the previous location in place.
        if (data instanceof LocationMapData) {
            Location location = ((LocationMapData) data).location;
            this.location = new TravelLatLng(location.getLatitude(), location.getLongitude());
        }
        // Returns false in every case that reaches this line, whether or not the data was a
        // location.
        return false;
    }

    public final void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
