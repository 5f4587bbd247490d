/*
 * Turns a list of screen points into a Path and draws many copies of one emotion item's bitmap
 * along it. buildPath must run before draw, because it creates the PathMeasure, Paint and position
 * buffers that draw reuses every frame, and it works out the total rotation for one pass. The
 * caller fills offsets with one value per copy and passes draw a parallel list of progress
 * fractions. Each copy whose progress lies in (0, 1] is placed at that fraction of the path
 * length, shifted sideways by its offset, rotated and drawn with the given alpha.
 */
package com.meituan.android.travel.homepage.emotion.animation;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.meituan.android.travel.homepage.emotion.bean.TripSplashEmotionBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class EmotionPathDrawer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Width and height given to the constructor; the shown caller passes the screen size, and
     * initAnimationData uses them as the bounds for each copy's random offset.
     */
    int bitmapHeight;
    int bitmapWidth;
    TripSplashEmotionBean.TripSplashEmotionItem emotionItem;
    private Matrix matrix;
    /**
     * One sideways offset in pixels per copy; index k pairs with index k of the progress list
     * given to draw.
     */
    List<Integer> offsets;
    private Paint paint;
    private PathMeasure pathMeasure;
    private float[] position;
    /**
     * Total turn in degrees over one full pass; it stays 0, meaning no rotation, unless
     * rotationPeriod is positive.
     */
    private float rotationDegrees;
    private float[] tangent;

    public EmotionPathDrawer(int width, int height, TripSplashEmotionBean.TripSplashEmotionItem tripSplashEmotionItem) {
        // When PatchProxy reports a redirect for this call, accessDispatch handles it and the
        // local body is skipped; every method here opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{new Integer(width), new Integer(height), tripSplashEmotionItem}, this, changeQuickRedirect, false, "12e2a573a1b556eadf92c96fb16cf60a", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, TripSplashEmotionBean.TripSplashEmotionItem.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width), new Integer(height), tripSplashEmotionItem}, this, changeQuickRedirect, false, "12e2a573a1b556eadf92c96fb16cf60a", new Class[]{Integer.TYPE, Integer.TYPE, TripSplashEmotionBean.TripSplashEmotionItem.class}, Void.TYPE);
            return;
        }
        this.bitmapWidth = width;
        this.bitmapHeight = height;
        this.emotionItem = tripSplashEmotionItem;
        this.offsets = new ArrayList();
        this.matrix = new Matrix();
    }

    public final void buildPath(List<TripSplashEmotionBean.TripSplashPoint> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a5ba885b849c537a66d0ce5c7d64109f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a5ba885b849c537a66d0ce5c7d64109f", new Class[]{List.class}, Void.TYPE);
            return;
        }
        this.offsets.clear();
        this.pathMeasure = new PathMeasure();
        this.paint = new Paint();
        Path path = new Path();
        this.position = new float[2];
        this.tangent = new float[2];
        if (this.emotionItem.rotationPeriod > 0) {
            // Number of turns is duration / rotationPeriod: duration 6000 and rotationPeriod 2000
            // give 3 turns, 1080 degrees, reached at progress 1.
            this.rotationDegrees = (float) this.emotionItem.duration / this.emotionItem.rotationPeriod * 360.0f;
        }
        // Straight items join the points with line segments in list order; an empty list leaves a
        // path of length 0.
        if (this.emotionItem.isStraight) {
            if (!TravelCompatUtils.isCollectionEmpty(list)) {
                TripSplashEmotionBean.TripSplashPoint tripSplashPoint = list.get(0);
                path.moveTo(tripSplashPoint.x, tripSplashPoint.y);
                int size = list.size();
                for (int i = 1; i < size; i++) {
                    TripSplashEmotionBean.TripSplashPoint tripSplashPoint2 = list.get(i);
                    path.lineTo(tripSplashPoint2.x, tripSplashPoint2.y);
                }
            }
        } else if (!TravelCompatUtils.isCollectionEmpty(list)) {
            path.moveTo(list.get(0).x, list.get(0).y);
            // Curved items use at most seven points: point 0 starts, points 1 to 3 form one cubic
            // Bezier and points 4 to 6 a second. With 4 to 6 points only the first curve is built,
            // and with 1 to 3 points the path is a lone start point.
            if (list.size() >= 7) {
                path.cubicTo(list.get(1).x, list.get(1).y, list.get(2).x, list.get(2).y, list.get(3).x, list.get(3).y);
                path.cubicTo(list.get(4).x, list.get(4).y, list.get(5).x, list.get(5).y, list.get(6).x, list.get(6).y);
            } else if (list.size() < 7 && list.size() > 3) {
                path.cubicTo(list.get(1).x, list.get(1).y, list.get(2).x, list.get(2).y, list.get(3).x, list.get(3).y);
            }
        }
        this.pathMeasure.setPath(path, false);
    }

    public final void draw(Canvas canvas, List<Float> list, int alpha) {
        if (PatchProxy.isSupport(new Object[]{canvas, list, new Integer(alpha)}, this, changeQuickRedirect, false, "4631c0057b56b9d393880a859dc799f5", 4611686018427387904L, new Class[]{Canvas.class, List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas, list, new Integer(alpha)}, this, changeQuickRedirect, false, "4631c0057b56b9d393880a859dc799f5", new Class[]{Canvas.class, List.class, Integer.TYPE}, Void.TYPE);
        } else if (!this.emotionItem.imageBitmap.isRecycled()) {
            // A recycled bitmap cannot be drawn, so the frame is skipped. Copies are drawn only up
            // to the shorter of the progress list and offsets, and progress at or below 0 (not
            // started) or above 1 (finished) is ignored.
            int min = Math.min(list.size(), this.offsets.size());
            for (int i2 = 0; i2 < min; i2++) {
                if (list.get(i2).floatValue() > 0.0f && list.get(i2).floatValue() <= 1.0f) {
                    // The matrix moves the bitmap's centre to the origin and then rotates about
                    // it, so the image spins around its own centre; the canvas translation then
                    // puts that centre on the path.
                    this.matrix.reset();
                    this.matrix.postTranslate(-this.emotionItem.imageBitmap.getWidth() / 2, -this.emotionItem.imageBitmap.getHeight() / 2);
                    this.matrix.postRotate(list.get(i2).floatValue() * this.rotationDegrees);
                    // Distance along the path is length times progress: on a 1000 px path,
                    // progress 0.25 puts the copy 250 px from the start.
                    this.pathMeasure.getPosTan(this.pathMeasure.getLength() * list.get(i2).floatValue(), this.position, this.tangent);
                    canvas.save();
                    // Vertical items spread their copies across the width by adding the offset to
                    // x; other items add it to y.
                    if (this.emotionItem.isVertical) {
                        canvas.translate(((float) this.offsets.get(i2).intValue()) + this.position[0], this.position[1]);
                    } else {
                        canvas.translate(this.position[0], this.position[1] + ((float) this.offsets.get(i2).intValue()));
                    }
                    this.paint.reset();
                    this.paint.setAlpha(alpha);
                    this.paint.setStyle(Paint.Style.FILL);
                    canvas.drawBitmap(this.emotionItem.imageBitmap, this.matrix, this.paint);
                    canvas.restore();
                }
            }
        }
    }
}
