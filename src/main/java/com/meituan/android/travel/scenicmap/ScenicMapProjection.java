/*
 * Converts geographic positions on a scenic map into screen pixels and measures the map's
 * east-west extent in metres. toScreenPoint takes its bounds, display size and rectangles as
 * arguments. isWithinBounds instead reads the shared static bounds, which some caller must set
 * first. MapBounds holds the four latitude and longitude limits, MapSize holds the pixel size of
 * the whole map image, and ScreenPoint is the Point returned from the projection.
 */
package com.meituan.android.travel.scenicmap;

import android.graphics.Point;
import android.graphics.Rect;

import com.meituan.android.travel.map.TravelLatLng;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicMapProjection {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by every caller in the process. Only isWithinBounds reads it, and it stays null until
     * assigned.
     */
    public static MapBounds bounds;

    public ScenicMapProjection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c4ac52b644f9b163bda6c12b99baf390", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c4ac52b644f9b163bda6c12b99baf390", new Class[0], Void.TYPE);
        }
    }

    // Maps a position inside the map bounds to a point in menuBounds, through the visible canvas area
    public static Point toScreenPoint(TravelLatLng position, MapBounds mapBounds, MapSize displaySize, Rect canvasBounds, Rect menuBounds) {
        // When PatchProxy.isSupport reports a patch, its Point is returned instead.
        if (PatchProxy.isSupport(new Object[]{position, mapBounds, displaySize, canvasBounds, menuBounds}, null, changeQuickRedirect, true, "1c59f06d54214d7a87e6d87aedff68bb", 4611686018427387904L, new Class[]{TravelLatLng.class, MapBounds.class, MapSize.class, Rect.class, Rect.class}, Point.class)) {
            return (Point) PatchProxy.accessDispatch(new Object[]{position, mapBounds, displaySize, canvasBounds, menuBounds}, null, changeQuickRedirect, true, "1c59f06d54214d7a87e6d87aedff68bb", new Class[]{TravelLatLng.class, MapBounds.class, MapSize.class, Rect.class, Rect.class}, Point.class);
        } else if (!(canvasBounds == null || menuBounds == null || position == null || mapBounds == null || displaySize == null)) {
            double minLng = mapBounds.minLng;
            double maxLng = mapBounds.maxLng;
            double minLat = mapBounds.minLat;
            double maxLat = mapBounds.maxLat;
            int mapWidth = displaySize.width;
            int mapHeight = displaySize.height;
            // Longitude runs left to right, and latitude is flipped with maxLat minus lat because
            // screen y grows downward. For example, with lng 5 in 0..10 and mapWidth 1000, the map
            // x is 500. With canvas left 200 and right 700, that gives (500-200)/500 = 0.6. With
            // menu left 10 and right 110, that gives 0.6*100+10 = 70. The int cast truncates
            // toward zero. Positions outside the canvas map outside menuBounds rather than being
            // clamped.
            return new ScreenPoint((int) (((position.lng - minLng) / (maxLng - minLng) * mapWidth - canvasBounds.left) / (canvasBounds.right - canvasBounds.left) * (menuBounds.right - menuBounds.left) + menuBounds.left), (int) (((maxLat - position.lat) / (maxLat - minLat) * mapHeight - canvasBounds.top) / (canvasBounds.bottom - canvasBounds.top) * (menuBounds.bottom - menuBounds.top) + menuBounds.top));
        }
        return null;
    }

    /**
     * Unlike toScreenPoint, this checks no null argument and uses the static bounds.
     */
    public static boolean isWithinBounds(TravelLatLng latLng) {
        if (PatchProxy.isSupport(new Object[]{latLng}, null, changeQuickRedirect, true, "f891efd2e9a939117242b10026b16034", 4611686018427387904L, new Class[]{TravelLatLng.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{latLng}, null, changeQuickRedirect, true, "f891efd2e9a939117242b10026b16034", new Class[]{TravelLatLng.class}, Boolean.TYPE)).booleanValue();
        } else if (bounds == null) {
            // Before bounds is set, every position counts as outside.
            return false;
        } else {
            // The comparisons are strict, so a point exactly on any edge counts as outside. A NaN
            // coordinate also fails every test.
            if (!(latLng.lat > bounds.minLat) || !(latLng.lat < bounds.maxLat) || !(latLng.lng > bounds.minLng) || !(latLng.lng < bounds.maxLng)) {
                return false;
            }
            return true;
        }
    }

    // Half the east-west span of the bounds in metres, scaled by the cosine of the minimum latitude
    public static double getLongitudeDistance(MapBounds mapBounds) {
        if (PatchProxy.isSupport(new Object[]{mapBounds}, null, changeQuickRedirect, true, "e8f438488b60038cfa58a25d7af10b46", 4611686018427387904L, new Class[]{MapBounds.class}, Double.TYPE)) {
            return ((Double) PatchProxy.accessDispatch(new Object[]{mapBounds}, null, changeQuickRedirect, true, "e8f438488b60038cfa58a25d7af10b46", new Class[]{MapBounds.class}, Double.TYPE)).doubleValue();
        }
        // The innermost expression converts minLat to radians, and each conversion step can be
        // patched on its own. 2π·6378137 is the equatorial circumference in metres. Multiplying it
        // by cos(minLat) gives the length of that latitude circle. Dividing by 180 and then by 2
        // takes span/360 of that circle. For example, minLat 60 gives cos 0.5, and a 1-degree span
        // gives 40075016.7·0.5/360 ≈ 55660 metres.
        double minLat = mapBounds.minLat;
        return (PatchProxy.isSupport(new Object[]{new Double(minLat)}, null, changeQuickRedirect, true, "f14779b50f747d5c074cd52d0ecef7fa", 4611686018427387904L, new Class[]{Double.TYPE}, Double.TYPE)
                ? ((Double) PatchProxy.accessDispatch(new Object[]{new Double(minLat)}, null, changeQuickRedirect, true, "f14779b50f747d5c074cd52d0ecef7fa", new Class[]{Double.TYPE}, Double.TYPE)).doubleValue()
                : Math.cos(PatchProxy.isSupport(new Object[]{new Double(minLat)}, null, changeQuickRedirect, true, "b8fdea85d44ef0ed37e12fbdd21c4e5b", 4611686018427387904L, new Class[]{Double.TYPE}, Double.TYPE)
                        ? ((Double) PatchProxy.accessDispatch(new Object[]{new Double(minLat)}, null, changeQuickRedirect, true, "b8fdea85d44ef0ed37e12fbdd21c4e5b", new Class[]{Double.TYPE}, Double.TYPE)).doubleValue()
                        : 3.141592653589793d * minLat / 180.0d) * 2.0d * 3.141592653589793d * 6378137.0d) * (mapBounds.maxLng - mapBounds.minLng) / 180.0d / 2.0d;
    }

    /**
     * Pixel size of the whole map image that toScreenPoint scales longitude and latitude fractions
     * onto. Both fields default to 0.
     */
    public static class MapSize {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int width;
        /**
         * Package-private, unlike width, so only code in this package can set the height.
         */
        int height;

        public MapSize() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8431ae38f698b0636ba5cbb88f2419d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8431ae38f698b0636ba5cbb88f2419d4", new Class[0], Void.TYPE);
            }
        }
    }

    /**
     * Point whose only addition is its own toString format.
     */
    public static final class ScreenPoint extends Point {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ScreenPoint(int x, int y) {
            super(x, y);
            if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "7fea50ae8706d039fff53644721eb794", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, "7fea50ae8706d039fff53644721eb794", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            }
        }

        @Override
        public final String toString() {
            // Prints "(x,y)" followed by a newline, so concatenating several points gives one per
            // line.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95225c64c2e1425d1843dccd731a1ccb", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95225c64c2e1425d1843dccd731a1ccb", new Class[0], String.class) : "(" + this.x + "," + this.y + ")\n";
        }
    }

    /**
     * Geographic rectangle in degrees. Every field defaults to 0 with the no-argument constructor,
     * which leaves isWithinBounds false for all points until the setters fill it in.
     */
    public static class MapBounds {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double maxLat;
        public double maxLng;
        public double minLat;
        public double minLng;

        public MapBounds() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "416cc884ccf265583df7389a273b3489", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "416cc884ccf265583df7389a273b3489", new Class[0], Void.TYPE);
            }
        }

        /**
         * The arguments come in the order maxLng, minLng, maxLat, minLat, which differs from the
         * field order, so swapped arguments silently invert the map.
         */
        public MapBounds(double maxLng, double minLng, double maxLat, double minLat) {
            if (PatchProxy.isSupport(new Object[]{new Double(maxLng), new Double(minLng), new Double(maxLat), new Double(minLat)}, this, changeQuickRedirect, false, "105288dc75812fd307665aff975fa839", 6917529027641081856L, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(maxLng), new Double(minLng), new Double(maxLat), new Double(minLat)}, this, changeQuickRedirect, false, "105288dc75812fd307665aff975fa839", new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Void.TYPE);
                return;
            }
            this.minLng = minLng;
            this.maxLng = maxLng;
            this.minLat = minLat;
            this.maxLat = maxLat;
        }

        /**
         * The setters assign without checking that min stays below max.
         */
        public final void setMinLng(double minLng) {
            if (PatchProxy.isSupport(new Object[]{new Double(minLng)}, this, changeQuickRedirect, false, "927201798753913e7d9e040aca810cba", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(minLng)}, this, changeQuickRedirect, false, "927201798753913e7d9e040aca810cba", new Class[]{Double.TYPE}, Void.TYPE);
                return;
            }
            this.minLng = minLng;
        }

        public final void setMaxLng(double maxLng) {
            if (PatchProxy.isSupport(new Object[]{new Double(maxLng)}, this, changeQuickRedirect, false, "4f677040d38b74824c2a6578bb9b86a9", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(maxLng)}, this, changeQuickRedirect, false, "4f677040d38b74824c2a6578bb9b86a9", new Class[]{Double.TYPE}, Void.TYPE);
                return;
            }
            this.maxLng = maxLng;
        }

        public final void setMinLat(double minLat) {
            if (PatchProxy.isSupport(new Object[]{new Double(minLat)}, this, changeQuickRedirect, false, "8ae17b245c1fbd187f7a592a816cdd1a", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(minLat)}, this, changeQuickRedirect, false, "8ae17b245c1fbd187f7a592a816cdd1a", new Class[]{Double.TYPE}, Void.TYPE);
                return;
            }
            this.minLat = minLat;
        }

        public final void setMaxLat(double maxLat) {
            if (PatchProxy.isSupport(new Object[]{new Double(maxLat)}, this, changeQuickRedirect, false, "5ff2ba4e82c744bd2b52c606578473e2", 4611686018427387904L, new Class[]{Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Double(maxLat)}, this, changeQuickRedirect, false, "5ff2ba4e82c744bd2b52c606578473e2", new Class[]{Double.TYPE}, Void.TYPE);
                return;
            }
            this.maxLat = maxLat;
        }
    }
}
