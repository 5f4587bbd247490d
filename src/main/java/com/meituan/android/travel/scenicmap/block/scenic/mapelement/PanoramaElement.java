/*
 * Draws a set of panorama markers on the scenic map and turns taps on them into posted
 * MapOverlayEvent objects. elementData is read as a List of ScenicPanoramaMateriel entries. Each
 * draw projects every entry's coordinate to the screen, paints its bitmap, and records one hit
 * rectangle per entry in hitRects, so a rectangle's index matches its entry's index. hitTest finds
 * the tapped rectangle and posts that entry's url and type. bindData with a SimpleMapData restores
 * elementData from sourceData, and visible2 turns drawing and hit testing off together.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicPaints;
import com.meituan.android.travel.scenicmap.block.scenic.mapelement.panorama.ScenicPanoramaMaterielResponse;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.SimpleMapData;
import com.meituan.android.travel.scenicmap.event.MapOverlayEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 全景图
 */
public final class PanoramaElement extends MapElement<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Captured from elementData in the constructor. bindData copies it back into elementData.
     */
    public Object sourceData;
    private Context context;
    /**
     * Rebuilt on every draw, with one entry per list item in list order. hitTest relies on that
     * order to map a rectangle back to its item.
     */
    private List<Rect> hitRects;
    private Matrix matrix;
    /**
     * When false, draw paints nothing and hitTest returns false, so touches pass through.
     */
    public boolean visible2;

    public PanoramaElement(Context context, ScenicMapProjection.MapBounds listener, ScenicMapProjection.MapSize mapSize) {
        if (PatchProxy.isSupport(new Object[]{context, listener, mapSize}, this, changeQuickRedirect, false, "c15b3ebae2b9fcd68c2d49fff4d22004", 6917529027641081856L, new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, listener, mapSize}, this, changeQuickRedirect, false, "c15b3ebae2b9fcd68c2d49fff4d22004", new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE);
            return;
        }
        // If PatchProxy redirects the constructor, the early return above leaves these fields
        // unset.
        this.hitRects = new ArrayList();
        this.visible2 = true;
        this.sourceData = this.elementData;
        this.matrix = new Matrix();
        this.listener = listener;
        this.overlay = mapSize;
        this.context = context;
    }

    @Override
    public final boolean hitTest(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, "4e2ef9c3e4188755f46950deb7a9ed9e", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, this, changeQuickRedirect, false, "4e2ef9c3e4188755f46950deb7a9ed9e", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // With no data bound, the touch is still reported as handled, but no event is posted.
        if (this.elementData == null) {
            return true;
        }
        if (!this.visible2) {
            return false;
        }
        // An index of -1 means no rectangle contains the point. The touch is still reported as
        // handled, without an event.
        int findRectIndex = ScenicPaints.findRectIndex(this.hitRects, x, y);
        if (findRectIndex == -1) {
            return true;
        }
        ArrayList arrayList = new ArrayList();
        // elementData must be a List of ScenicPanoramaMateriel, or the casts here and below throw.
        arrayList.addAll((List) this.elementData);
        // Guards against rectangles left over from a draw made when the list was longer, and
        // against null entries.
        if (findRectIndex >= arrayList.size() || arrayList.get(findRectIndex) == null) {
            return true;
        }
        ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel scenicPanoramaMateriel = (ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(findRectIndex);
        MapOverlayEvent mapOverlayEvent = new MapOverlayEvent();
        mapOverlayEvent.message = scenicPanoramaMateriel.url;
        mapOverlayEvent.type = scenicPanoramaMateriel.type;
        mapOverlayEvent.overlay = this.listener;
        // The event carries the entry's url as its message and its type, and it names this
        // element's MapBounds as the overlay.
        postAction(mapOverlayEvent);
        return true;
    }

    @Override
    public final void draw(Canvas canvas, Rect bounds, Rect tempBounds) {
        if (PatchProxy.isSupport(new Object[]{canvas, bounds, tempBounds}, this, changeQuickRedirect, false, "12f16d9e47471da943012086ff2a1e5c", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, bounds, tempBounds}, this, changeQuickRedirect, false, "12f16d9e47471da943012086ff2a1e5c", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            return;
        }
        // Nothing is drawn, and hitRects is left as it is, while there is no data or visible2 is
        // false.
        if (canvas == null || this.elementData == null || !this.visible2) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) this.elementData);
        if (arrayList.size() == 0) {
            return;
        }
        // Cleared only once there is something to draw, so an empty list keeps the previous
        // rectangles.
        this.hitRects.clear();
        canvas.save();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (arrayList.get(i) == null || ((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).bitmap == null) {
                // A placeholder keeps the indices aligned. addHitRect turns zero sizes into its
                // defaults, so this placeholder becomes Rect(-50, -114, 50, 0) around the origin.
                addHitRect(0, 0, 0, 0);
            } else {
                ScenicMapProjection.ScreenPoint screenPoint = (ScenicMapProjection.ScreenPoint) ScenicMapProjection.toScreenPoint(((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).coordinate, this.listener, this.overlay, bounds, tempBounds);
                if (screenPoint == null) {
                    addHitRect(0, 0, 0, 0);
                } else {
                    // The tap area is the icon with a margin trimmed off. For example, iconHeight
                    // 149 gives a hit height of 114, and iconWidth 136 gives a hit width of 100.
                    // Results of 0 or less fall back to the defaults in addHitRect.
                    int hitHeight = ((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).iconHeight - 21 - 14;
                    int hitWidth = ((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).iconWidth - 36;
                    int height = ((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).bitmap.getHeight();
                    int width = ((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).bitmap.getWidth();
                    // The bitmap is centred horizontally on the point. Its bottom edge lands 21 px
                    // below the point, which matches the 21 taken off the hit height.
                    float left = screenPoint.x - width / 2;
                    float top = screenPoint.y - height + 21;
                    this.matrix.setTranslate(left, top);
                    canvas.drawBitmap(((ScenicPanoramaMaterielResponse.ScenicPanoramaMateriel) arrayList.get(i)).bitmap, this.matrix, this.labelPaint);
                    addHitRect(screenPoint.x, screenPoint.y, hitWidth, hitHeight);
                }
            }
        }
        canvas.restore();
    }

    /**
     * Adds a rectangle of the given size whose bottom edge is centred on (x, y). For example, x
     * 200, y 300, width 64 and height 80 give left 168 and Rect(168, 220, 232, 300).
     */
    private void addHitRect(int x, int y, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "8f0320ca470c7683f77de18a7ddf1ccb", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, "8f0320ca470c7683f77de18a7ddf1ccb", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Sizes of 0 or less fall back to 100 wide and 114 high, so placeholder and trimmed
        // entries still get a rectangle.
        if (height <= 0) {
            height = 114;
        }
        if (width <= 0) {
            width = 100;
        }
        int left = x - width / 2;
        this.hitRects.add(new Rect(left, y - height, left + width, y));
    }

    @Override
    public final boolean bindData(MapData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2b56b51b647310e72c07466b947e6659", 4611686018427387904L, new Class[]{MapData.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2b56b51b647310e72c07466b947e6659", new Class[]{MapData.class}, Boolean.TYPE)).booleanValue();
        }
        // Other data types leave elementData alone and return true.
        if (!(data instanceof SimpleMapData)) {
            return true;
        }
        // Takes the reference held in sourceData, so whatever that field holds at this point
        // becomes the list that draw and hitTest read.
        this.elementData = this.sourceData;
        return false;
    }
}
