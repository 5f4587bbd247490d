/*
 * Draws scenic point markers whose bitmap depends on how far the map is zoomed out, and turns taps
 * on them into InfoMarkerClickedEvent actions. Callers fill the public markers list directly,
 * since bindData accepts nothing. draw copies that list, and drawMarkers projects each marker,
 * picks a bitmap from the detail level and the selection, paints it bottom-anchored and appends
 * one hit rectangle per marker. hitTest finds the touched rectangle, uses its index into markers,
 * posts the event and records selectedItemId, which the next draw reads when choosing that
 * marker's bitmap. enabled gates both drawing and hit testing, and reset restores it together with
 * the selection.
 */
package com.meituan.android.travel.scenicmap.block.scenic.mapelement;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import com.meituan.android.travel.scenicmap.ScenicMapProjection;
import com.meituan.android.travel.scenicmap.block.scenic.ScenicPaints;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.data.MapData;
import com.meituan.android.travel.scenicmap.data.ScenicMarkerInfo;
import com.meituan.android.travel.scenicmap.event.InfoMarkerClickedEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class ScenicMarkerLayer extends MapElement<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled by callers; the same index addresses a marker here and its rectangle in hitRects.
     */
    public List<ScenicMarkerInfo> markers;
    /**
     * When false, draw paints nothing and hitTest returns false.
     */
    public boolean enabled;
    /**
     * -1 means no selection; a successful hitTest sets it, and a miss or reset clears it.
     */
    public int selectedItemId;
    /**
     * Rebuilt on each draw with exactly one rectangle per marker, including placeholders for
     * markers that were not drawn.
     */
    public List<Rect> hitRects;
    private Context context;
    private Paint paint;
    private Matrix matrix;
    /**
     * Last level computed in drawMarkers (1, 2 or 3); hitTest reads it to ignore taps on markers
     * hidden at level 1.
     */
    private int detailLevel;

    public ScenicMarkerLayer(Context context, ScenicMapProjection.MapBounds mapBounds, ScenicMapProjection.MapSize mapSize) {
        if (PatchProxy.isSupport(new Object[]{context, mapBounds, mapSize}, this, changeQuickRedirect, false, "1e95ab030e788d263d38b88390b6a084", 6917529027641081856L, new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, mapBounds, mapSize}, this, changeQuickRedirect, false, "1e95ab030e788d263d38b88390b6a084", new Class[]{Context.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Void.TYPE);
            return;
        }
        this.paint = ScenicPaints.createStrokePaint(-1, -1);
        this.hitRects = new ArrayList();
        this.enabled = true;
        this.selectedItemId = -1;
        this.matrix = new Matrix();
        // Stored in the inherited listener and overlay fields, which drawMarkers passes to the
        // projection.
        this.listener = mapBounds;
        this.overlay = mapSize;
        this.context = context;
    }

    @Override
    public final boolean bindData(MapData mapData) {
        // Always false: markers are never bound through MapData; callers assign the public markers
        // field instead.
        return false;
    }

    public final void draw(Canvas canvas, Rect rect, Rect rect2) {
        if (PatchProxy.isSupport(new Object[]{canvas, rect, rect2}, this, changeQuickRedirect, false, "cefa02f60265fabe87f5ece5a73a945a", 4611686018427387904L, new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, rect, rect2}, this, changeQuickRedirect, false, "cefa02f60265fabe87f5ece5a73a945a", new Class[]{Canvas.class, Rect.class, Rect.class}, Void.TYPE);
        } else if (canvas != null && this.enabled && this.markers != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.addAll(this.markers);
            drawMarkers(arrayList, canvas, rect, rect2);
        }
    }

    /**
     * Synchronized on this layer, so two draws cannot interleave their writes to hitRects and
     * detailLevel.
     */
    private synchronized void drawMarkers(List<ScenicMarkerInfo> list, Canvas canvas, Rect rect, Rect rect2) {
        if (PatchProxy.isSupport(new Object[]{list, canvas, rect, rect2}, this, changeQuickRedirect, false, "ccb21754f78575fd05d18e5c86c14fc5", 4611686018427387904L, new Class[]{List.class, Canvas.class, Rect.class, Rect.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list, canvas, rect, rect2}, this, changeQuickRedirect, false, "ccb21754f78575fd05d18e5c86c14fc5", new Class[]{List.class, Canvas.class, Rect.class, Rect.class}, Void.TYPE);
            return;
        }
        Bitmap bitmap;
        int size = list.size();
        // Cleared before the loop; each marker then adds exactly one rectangle, keeping hitRects
        // index-aligned with the list copied from markers.
        this.hitRects.clear();
        canvas.save();
        for (int i = 0; i < size; i++) {
            // A null marker, or one without itemCellVOData, still gets a placeholder:
            // addHitRect(0, 0, 0, 0) becomes Rect(-50, -114, 50, 0).
            if (list.get(i) == null || list.get(i).itemCellVOData == null) {
                addHitRect(0, 0, 0, 0);
            } else {
                ScenicMapProjection.ScreenPoint screenPoint = (ScenicMapProjection.ScreenPoint) ScenicMapProjection.toScreenPoint(list.get(i).itemCellVOData.coordinate, this.listener, this.overlay, rect, rect2);
                if (screenPoint == null) {
                    addHitRect(0, 0, 0, 0);
                } else {
                    ScenicMarkerInfo scenicMarkerInfo = list.get(i);
                    int i2 = list.get(i).itemCellVOData.itemId;
                    if (PatchProxy.isSupport(new Object[]{rect, rect2, scenicMarkerInfo, new Integer(i2)}, this, changeQuickRedirect, false, "4b4f102d42161649e5ff7ddd18c3399a", 4611686018427387904L, new Class[]{Rect.class, Rect.class, ScenicMarkerInfo.class, Integer.TYPE}, Bitmap.class)) {
                        bitmap = (Bitmap) PatchProxy.accessDispatch(new Object[]{rect, rect2, scenicMarkerInfo, new Integer(i2)}, this, changeQuickRedirect, false, "4b4f102d42161649e5ff7ddd18c3399a", new Class[]{Rect.class, Rect.class, ScenicMarkerInfo.class, Integer.TYPE}, Bitmap.class);
                    } else {
                        ScenicMapProjection.MapBounds mapBounds = this.listener;
                        ScenicMapProjection.MapSize mapSize = this.overlay;
                        // Zoom-dependent detail level: 1 hides non-resident markers, 3 shows labelled bitmaps
                        if (PatchProxy.isSupport(new Object[]{rect, rect2, mapBounds, mapSize}, null, ScenicMapProjection.changeQuickRedirect, true, "91fa074a6c1cb7280add5fb8f74cd6c1", 4611686018427387904L, new Class[]{Rect.class, Rect.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Integer.TYPE)) {
                            this.detailLevel = ((Integer) PatchProxy.accessDispatch(new Object[]{rect, rect2, mapBounds, mapSize}, null, ScenicMapProjection.changeQuickRedirect, true, "91fa074a6c1cb7280add5fb8f74cd6c1", new Class[]{Rect.class, Rect.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Integer.TYPE)).intValue();
                        } else {
                            // The value is the longitude span scaled by the rect width over the
                            // map width, divided by min(rect2 width, 1080) / 1080 * 5, then
                            // multiplied by 100. Example: a rect2 width of 1080 gives a divisor of
                            // 5; a scaled span of 400 gives d = 80 and d2 = 8000, which lies
                            // between 5000 and 15000 and yields level 2.
                            double d = 0.0d;
                            if (mapSize != null) {
                                double d2;
                                if (PatchProxy.isSupport(new Object[]{rect, rect2, mapBounds, mapSize}, null, ScenicMapProjection.changeQuickRedirect, true, "f438b599be351a8839cadc9d49757605", 4611686018427387904L, new Class[]{Rect.class, Rect.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Double.TYPE)) {
                                    d2 = ((Double) PatchProxy.accessDispatch(new Object[]{rect, rect2, mapBounds, mapSize}, null, ScenicMapProjection.changeQuickRedirect, true, "f438b599be351a8839cadc9d49757605", new Class[]{Rect.class, Rect.class, ScenicMapProjection.MapBounds.class, ScenicMapProjection.MapSize.class}, Double.TYPE)).doubleValue();
                                } else {
                                    if (mapSize != null) {
                                        d = ((ScenicMapProjection.getLongitudeDistance(mapBounds) * (rect.right - rect.left)) / mapSize.width) / (((1080.0d > ((double) (rect2.right - rect2.left)) ? (double) (rect2.right - rect2.left) : 1080.0d) / 1080.0d) * 5.0d);
                                    }
                                    d2 = 100.0d * d;
                                }
                                // Written as !(d2 > 15000), so a NaN d2 does not reach level 1; it
                                // also fails the 5000 test and yields level 3.
                                if (!(d2 > 15000.0d)) {
                                    this.detailLevel = d2 > 5000.0d ? 2 : 3;
                                } else {
                                    this.detailLevel = 1;
                                }
                            } else {
                                // Without a map size the level falls back to 1, which hides
                                // non-resident markers.
                                this.detailLevel = 1;
                            }
                        }
                        // Resident markers always get a bitmap: bitmapWithText only at level 3
                        // when not selected, otherwise the plain bitmap.
                        if (scenicMarkerInfo.resident) {
                            bitmap = (this.detailLevel != 3 || i2 == this.selectedItemId) ? scenicMarkerInfo.bitmap : scenicMarkerInfo.bitmapWithText;
                        } else if (this.detailLevel == 1) {
                            bitmap = null;
                        } else if (this.detailLevel == 3) {
                            bitmap = i2 == this.selectedItemId ? scenicMarkerInfo.bitmap : scenicMarkerInfo.bitmapWithText;
                        } else if (this.detailLevel == 2) {
                            bitmap = scenicMarkerInfo.bitmap;
                        } else {
                            bitmap = null;
                        }
                    }
                    if (bitmap == null) {
                        addHitRect(0, 0, 0, 0);
                    } else {
                        // The hit target is measured from the plain bitmap even when
                        // bitmapWithText is drawn, trimmed by 21 + 14 px vertically and 18 px on
                        // each side; e.g. a 120 x 150 bitmap gives an 84 x 115 target.
                        int height = scenicMarkerInfo.bitmap.getHeight() - 21 - 14;
                        int width = scenicMarkerInfo.bitmap.getWidth() - 18 - 18;
                        addHitRect(screenPoint.x, screenPoint.y, width, height);
                        int height2 = bitmap.getHeight();
                        int width2 = bitmap.getWidth();
                        int i3 = screenPoint.x - (width2 / 2);
                        // The drawn bitmap is centred on x with its bottom 21 px below the point,
                        // while the hit rectangle ends at the point, matching the 21 px trimmed
                        // from its height.
                        int i4 = (screenPoint.y - height2) + 21;
                        // setTranslate replaces the shared matrix's previous value, so no offset
                        // carries over from one marker to the next.
                        this.matrix.setTranslate(i3, i4);
                        canvas.drawBitmap(bitmap, this.matrix, this.paint);
                    }
                }
            }
        }
        // Pairs with the save before the loop, so the canvas state is restored once after all
        // markers.
        canvas.restore();
    }

    /**
     * Builds a width-by-height rectangle whose bottom edge is centred on (i, i2); non-positive
     * sizes fall back to 100 wide and 114 tall. Example: (200, 500, 84, 115) gives Rect(158, 385,
     * 242, 500).
     */
    private void addHitRect(int i, int i2, int i3, int i4) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "ea19ff178a3f89f06c9fe4a5840bcca2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), new Integer(i4)}, this, changeQuickRedirect, false, "ea19ff178a3f89f06c9fe4a5840bcca2", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (i4 <= 0) {
            i4 = 114;
        }
        if (i3 <= 0) {
            i3 = 100;
        }
        // The right edge is left + width rather than i + width / 2, so an odd width keeps its full
        // size: width 85 at x = 200 gives 158 to 243.
        this.hitRects.add(new Rect(i - (i3 / 2), i2 - i4, (i - (i3 / 2)) + i3, i2));
    }

    @Override
    public final boolean hitTest(float f, float f2) {
        if (PatchProxy.isSupport(new Object[]{new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "5ff02ca251497256ca99738e8fe6758e", 4611686018427387904L, new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Float(f), new Float(f2)}, this, changeQuickRedirect, false, "5ff02ca251497256ca99738e8fe6758e", new Class[]{Float.TYPE, Float.TYPE}, Boolean.TYPE)).booleanValue();
        }
        if (!this.enabled) {
            return false;
        }
        int findRectIndex = ScenicPaints.findRectIndex(this.hitRects, f, f2);
        // A miss clears the selection; the search runs over the rectangles from the last draw.
        if (findRectIndex == -1) {
            this.selectedItemId = -1;
            return false;
        } else if (this.markers == null || this.markers.size() == 0 || findRectIndex >= this.markers.size() || this.markers.get(findRectIndex) == null || this.markers.get(findRectIndex).itemCellVOData == null) {
            return false;
        } else {
            ScenicMarkerInfo scenicMarkerInfo = this.markers.get(findRectIndex);
            // At level 1 a non-resident marker was not drawn, so a tap on its placeholder
            // rectangle is ignored.
            if (scenicMarkerInfo == null || (this.detailLevel == 1 && !scenicMarkerInfo.resident)) {
                return false;
            }
            TravelScenicResponse.Data.ItemCellVOData itemCellVOData = scenicMarkerInfo.itemCellVOData;
            int i = itemCellVOData.itemId;
            InfoMarkerClickedEvent infoMarkerClickedEvent = new InfoMarkerClickedEvent();
            infoMarkerClickedEvent.itemId = i;
            if (scenicMarkerInfo.bitmap == null) {
                infoMarkerClickedEvent.bitmapHeight = 114;
            } else {
                // Same height formula as the hit rectangle in drawMarkers; the 114 used without a
                // bitmap matches the addHitRect default.
                infoMarkerClickedEvent.bitmapHeight = (scenicMarkerInfo.bitmap.getHeight() - 21) - 14;
            }
            // lat and lng are set only when the item has a coordinate; otherwise the event keeps
            // their default values.
            if (itemCellVOData.coordinate != null) {
                infoMarkerClickedEvent.lat = itemCellVOData.coordinate.lat;
                infoMarkerClickedEvent.lng = itemCellVOData.coordinate.lng;
            }
            postAction(infoMarkerClickedEvent);
            // Recording the selection lets the next draw show this marker with its plain bitmap at
            // level 3.
            this.selectedItemId = i;
            return true;
        }
    }

    /**
     * Re-enables the layer and clears the selection; the rectangles from the last draw stay until
     * the next draw rebuilds them.
     */
    public final void reset() {
        this.enabled = true;
        this.selectedItemId = -1;
    }
}
