/*
 * Builds a smooth screen-space path from a short list of design-unit points, with helpers that
 * shift points to a zero origin and measure half the spread of a point set. buildCurvePoints
 * scales the input with scalePoints, or uses a built-in fallback path, then asks midControlPoints
 * for two cubic Bezier control points per segment. It interleaves these with the anchors, so the
 * result reads anchor, control, control, anchor. Each method first offers its call to PatchProxy
 * and runs its own body only when no dispatch takes it. The only state is the two fallback arrays,
 * set once in the static initializer.
 */
package com.meituan.android.travel.homepage.emotion.animation;

import com.meituan.android.travel.homepage.emotion.bean.TripSplashEmotionBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class TripSplashCurves {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback path in the same design units as caller points. It has five entries, so the
     * fallback always takes the two-segment branch of buildCurvePoints.
     */
    private static int[] defaultXs;
    private static int[] defaultYs;

    static {
        // The fallback arrays are assigned only when PatchProxy does not take over this
        // initializer.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ca0a3e27f154bb612095a5c9522a2b78", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ca0a3e27f154bb612095a5c9522a2b78", new Class[0], Void.TYPE);
        } else {
            defaultXs = new int[]{0, 230, 140, 46, 234};
            defaultYs = new int[]{-66, 304, 660, 1006, 1362};
        }
    }

    public TripSplashCurves() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1fbc7e59c9b9196c58137d18e73a8bb7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1fbc7e59c9b9196c58137d18e73a8bb7", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns a new list of cubic Bezier segments laid out as anchor, control, control, anchor.
     * scalePoints always yields at least two points, because null, empty or single-point input
     * falls back to the five defaults, so the indexes below stay in range.
     */
    public static List<TripSplashEmotionBean.TripSplashPoint> buildCurvePoints(int screenWidth, int screenHeight, List<TripSplashEmotionBean.TripSplashPoint> point) {
        if (PatchProxy.isSupport(new Object[]{new Integer(screenWidth), new Integer(screenHeight), point}, null, changeQuickRedirect, true, "78b4e701240309c0e47827cac84f49fd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(screenWidth), new Integer(screenHeight), point}, null, changeQuickRedirect, true, "78b4e701240309c0e47827cac84f49fd", new Class[]{Integer.TYPE, Integer.TYPE, List.class}, List.class);
        }
        ArrayList<TripSplashEmotionBean.TripSplashPoint> ctrlPoints = new ArrayList<>();
        List<TripSplashEmotionBean.TripSplashPoint> p = new ArrayList<>();
        List<TripSplashEmotionBean.TripSplashPoint> source = scalePoints(screenWidth, screenHeight, point);
        p.add(source.get(0));
        // Five or more points give two segments, s0 to s2 and s2 to s4, which share s2 and total
        // seven points. s1 and s3 only shape the curve, and points past index 4 are ignored.
        if (source.size() > 4) {
            List<TripSplashEmotionBean.TripSplashPoint> spot0 = midControlPoints(source.get(0), source.get(1), source.get(2), source.get(2), 0.5f);
            List<TripSplashEmotionBean.TripSplashPoint> spot1 = midControlPoints(source.get(2), source.get(3), source.get(4), source.get(4), 0.5f);
            p.addAll(spot0);
            p.add(source.get(2));
            p.addAll(spot1);
            p.add(source.get(4));
        } else {
            // Two to four points use only s0 and s1, each passed twice. dist0 and dist2 are then
            // zero, so the controls sit a quarter and three quarters of the way from s0 to s1 and
            // the segment is straight. For example, (0,0) and (0,400) give controls (0,100) and
            // (0,300).
            List<TripSplashEmotionBean.TripSplashPoint> middle = midControlPoints(source.get(0), source.get(0), source.get(1), source.get(1), 0.5f);
            p.addAll(middle);
            p.add(source.get(1));
        }
        return p;
    }

    /**
     * Public access to scalePoints. It returns a new list of new point objects, with the same
     * fallback for null or fewer than two points, and leaves the caller's list untouched.
     */
    public static List<TripSplashEmotionBean.TripSplashPoint> getScaledPoints(int screenWidth, int screenHeight, List<TripSplashEmotionBean.TripSplashPoint> point) {
        if (PatchProxy.isSupport(new Object[]{new Integer(screenWidth), new Integer(screenHeight), point}, null, changeQuickRedirect, true, "eb097a97aa2227bda1baa548591144d1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(screenWidth), new Integer(screenHeight), point}, null, changeQuickRedirect, true, "eb097a97aa2227bda1baa548591144d1", new Class[]{Integer.TYPE, Integer.TYPE, List.class}, List.class);
        }
        return scalePoints(screenWidth, screenHeight, point);
    }

    // Points are given in a 750x1334 design space and scaled to the actual screen size.
    private static List<TripSplashEmotionBean.TripSplashPoint> scalePoints(int screenWidth, int screenHeight, List<TripSplashEmotionBean.TripSplashPoint> point) {
        if (PatchProxy.isSupport(new Object[]{new Integer(screenWidth), new Integer(screenHeight), point}, null, changeQuickRedirect, true, "5b18324bb162a108c43497137d2958f2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(screenWidth), new Integer(screenHeight), point}, null, changeQuickRedirect, true, "5b18324bb162a108c43497137d2958f2", new Class[]{Integer.TYPE, Integer.TYPE, List.class}, List.class);
        }
        ArrayList<TripSplashEmotionBean.TripSplashPoint> scalePoint = new ArrayList<>();
        // Null, empty or single-point input is replaced by the default path.
        if (point == null || point.size() <= 1) {
            for (int i = 0; i < Math.min(defaultXs.length, defaultYs.length); i++) {
                TripSplashEmotionBean.TripSplashPoint splashPoint = new TripSplashEmotionBean.TripSplashPoint();
                float x = ((float) defaultXs[i]) * (((float) screenWidth) / 750.0f);
                float y = ((float) defaultYs[i]) * (((float) screenHeight) / 1334.0f);
                splashPoint.x = x;
                splashPoint.y = y;
                scalePoint.add(splashPoint);
            }
        } else {
            // Each output point is a fresh object. For example, on a 1080-wide screen the factor
            // is 1080/750 = 1.44, so x = 375 becomes 540.
            for (int i2 = 0; i2 < point.size(); i2++) {
                TripSplashEmotionBean.TripSplashPoint splashPoint2 = new TripSplashEmotionBean.TripSplashPoint();
                float x2 = (((float) screenWidth) / 750.0f) * point.get(i2).x;
                float y2 = point.get(i2).y * (((float) screenHeight) / 1334.0f);
                splashPoint2.x = x2;
                splashPoint2.y = y2;
                scalePoint.add(splashPoint2);
            }
        }
        return scalePoint;
    }

    // Computes the two bezier control points between p1 and p2 from the surrounding points.
    private static List<TripSplashEmotionBean.TripSplashPoint> midControlPoints(TripSplashEmotionBean.TripSplashPoint p0, TripSplashEmotionBean.TripSplashPoint p1, TripSplashEmotionBean.TripSplashPoint p2, TripSplashEmotionBean.TripSplashPoint p3, float tension) {
        if (PatchProxy.isSupport(new Object[]{p0, p1, p2, p3, new Float(0.5f)}, null, changeQuickRedirect, true, "41975bd78275fa19ddbbb15768f26bd1", 4611686018427387904L, new Class[]{TripSplashEmotionBean.TripSplashPoint.class, TripSplashEmotionBean.TripSplashPoint.class, TripSplashEmotionBean.TripSplashPoint.class, TripSplashEmotionBean.TripSplashPoint.class, Float.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{p0, p1, p2, p3, new Float(0.5f)}, null, changeQuickRedirect, true, "41975bd78275fa19ddbbb15768f26bd1", new Class[]{TripSplashEmotionBean.TripSplashPoint.class, TripSplashEmotionBean.TripSplashPoint.class, TripSplashEmotionBean.TripSplashPoint.class, TripSplashEmotionBean.TripSplashPoint.class, Float.TYPE}, List.class);
        }
        float mid0x = (p0.x + p1.x) / 2.0f;
        float mid0y = (p0.y + p1.y) / 2.0f;
        float mid1x = (p1.x + p2.x) / 2.0f;
        float mid1y = (p1.y + p2.y) / 2.0f;
        float mid2x = (p2.x + p3.x) / 2.0f;
        float mid2y = (p2.y + p3.y) / 2.0f;
        float dist0 = (float) Math.sqrt((double) (((p1.x - p0.x) * (p1.x - p0.x)) + ((p1.y - p0.y) * (p1.y - p0.y))));
        float dist1 = (float) Math.sqrt((double) (((p2.x - p1.x) * (p2.x - p1.x)) + ((p2.y - p1.y) * (p2.y - p1.y))));
        float dist2 = (float) Math.sqrt((double) (((p3.x - p2.x) * (p3.x - p2.x)) + ((p3.y - p2.y) * (p3.y - p2.y))));
        // Each Cb point lies between two neighbouring chord midpoints, placed by the ratio of
        // adjacent chord lengths. A zero-length chord pushes it fully onto one midpoint, and when
        // both chords in a ratio have zero length the float division gives NaN.
        float ratio1 = dist0 / (dist0 + dist1);
        float ratio2 = dist1 / (dist2 + dist1);
        float Cb0x = mid0x + ((mid1x - mid0x) * ratio1);
        float Cb0y = mid0y + (ratio1 * (mid1y - mid0y));
        float Cb1x = ((mid2x - mid1x) * ratio2) + mid1x;
        float Cb1y = ((mid2y - mid1y) * ratio2) + mid1y;
        // These simplify to p1 + 0.5 * (mid1 - Cb0) and p2 + 0.5 * (mid1 - Cb1). Each control is
        // its anchor moved half the offset from its Cb point toward the middle chord's midpoint.
        float ctrl0x = ((((mid1x - Cb0x) * 0.5f) + Cb0x) + p1.x) - Cb0x;
        float ctrl0y = ((((mid1y - Cb0y) * 0.5f) + Cb0y) + p1.y) - Cb0y;
        float ctrl1x = ((((mid1x - Cb1x) * 0.5f) + Cb1x) + p2.x) - Cb1x;
        float ctrl1y = ((((mid1y - Cb1y) * 0.5f) + Cb1y) + p2.y) - Cb1y;
        // Always two points, the first tied to p1 and the second to p2, which buildCurvePoints
        // places between a segment's two anchors.
        List<TripSplashEmotionBean.TripSplashPoint> ctrlPoints = new ArrayList<>();
        ctrlPoints.add(new TripSplashEmotionBean.TripSplashPoint(ctrl0x, ctrl0y));
        ctrlPoints.add(new TripSplashEmotionBean.TripSplashPoint(ctrl1x, ctrl1y));
        return ctrlPoints;
    }

    /**
     * Shifts points in place so the smallest x (isX true) or smallest y (isX false) becomes 0,
     * leaving the other axis unchanged. Null or empty lists are left alone. For example, x values
     * 50, 120, 80 become 0, 70, 30.
     */
    public static void normalizePoints(List<TripSplashEmotionBean.TripSplashPoint> points, boolean isX) {
        if (PatchProxy.isSupport(new Object[]{points, new Byte(isX ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "f65e56fb35b504b12626c4c63e2e63dc", 4611686018427387904L, new Class[]{List.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{points, new Byte(isX ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "f65e56fb35b504b12626c4c63e2e63dc", new Class[]{List.class, Boolean.TYPE}, Void.TYPE);
        } else if (points != null && points.size() != 0) {
            float minX = points.get(0).x;
            float minY = points.get(0).y;
            for (TripSplashEmotionBean.TripSplashPoint point : points) {
                if (point.x < minX) {
                    minX = point.x;
                }
                if (point.y < minY) {
                    minY = point.y;
                }
            }
            for (TripSplashEmotionBean.TripSplashPoint point2 : points) {
                if (isX) {
                    point2.x -= minX;
                } else {
                    point2.y -= minY;
                }
            }
        }
    }

    /**
     * Returns {half width, half height} of the points' bounding box. Each spread is read as design
     * units, scaled by screen/750 or screen/1334, halved and truncated toward zero. Null or empty
     * input returns the fixed pair 117, 714. For example, x from 0 to 234 on a 1080-wide screen
     * gives 234 * 1.44 = 336.96, halved to 168.48, so 168.
     */
    public static int[] computeHalfSize(List<TripSplashEmotionBean.TripSplashPoint> points, int screenWidth, int screenHeight) {
        if (PatchProxy.isSupport(new Object[]{points, new Integer(screenWidth), new Integer(screenHeight)}, null, changeQuickRedirect, true, "b31a6d4a93fb9e96a45f41380447869a", 4611686018427387904L, new Class[]{List.class, Integer.TYPE, Integer.TYPE}, int[].class)) {
            return (int[]) PatchProxy.accessDispatch(new Object[]{points, new Integer(screenWidth), new Integer(screenHeight)}, null, changeQuickRedirect, true, "b31a6d4a93fb9e96a45f41380447869a", new Class[]{List.class, Integer.TYPE, Integer.TYPE}, int[].class);
        }
        int[] halfWidthAndHeight = new int[2];
        if (points == null || points.size() == 0) {
            halfWidthAndHeight[0] = 117;
            halfWidthAndHeight[1] = 714;
        } else {
            // Seeding all four bounds from the first point keeps them correct even when every
            // coordinate is negative.
            float mostL = points.get(0).x;
            float mostR = points.get(0).x;
            float mostT = points.get(0).y;
            float mostB = points.get(0).y;
            for (TripSplashEmotionBean.TripSplashPoint point : points) {
                if (point.x > mostR) {
                    mostR = point.x;
                }
                if (point.x < mostL) {
                    mostL = point.x;
                }
                if (point.y > mostB) {
                    mostB = point.y;
                }
                if (point.y < mostT) {
                    mostT = point.y;
                }
            }
            halfWidthAndHeight[0] = (int) (((mostR - mostL) * ((((float) screenWidth) * 1.0f) / 750.0f)) / 2.0f);
            halfWidthAndHeight[1] = (int) (((mostB - mostT) * ((((float) screenHeight) * 1.0f) / 1334.0f)) / 2.0f);
        }
        return halfWidthAndHeight;
    }
}
