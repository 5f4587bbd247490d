/*
 * Builds marker images for a scenic map by drawing each marker's name in a rounded box above its
 * icon, and reports results, files and errors to a registered Callback2. The static methods take
 * the service as an explicit owner, so the small Action1, Func1 and FuncN adapters in this package
 * can call them from RxJava pipelines. drawMarkerLabels decorates a marker list; notifyMarkers,
 * notifyFiles and notifyError forward to the callback; toFileArray converts combined values. The
 * paints and display density are set up once in the constructor and shared by every drawing call.
 */
package com.meituan.android.travel.scenicmap.block.scenic.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.meituan.android.travel.scenicmap.block.scenic.ScenicPaints;
import com.meituan.android.travel.scenicmap.data.ScenicMarkerInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;

import rx.Subscription;

public class ScenicLabelService <T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Receiver for results. Every notify method checks it for null first, so leaving it unset
     * drops results without error.
     */
    public Callback2 callback;
    public Subscription subscription;
    /**
     * Pixels per dp, taken from the context's display metrics. dpToPx reads it for every size
     * drawn.
     */
    private float density;
    private Paint bitmapPaint;
    private Paint bgPaint;
    private Paint textPaint;

    public ScenicLabelService(Context context) {
        // If a patch claims the constructor, none of the fields below are initialized by this
        // body.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "564b54fdcfa4c6589916472ac0899192", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "564b54fdcfa4c6589916472ac0899192", new Class[]{Context.class}, Void.TYPE);
            return;
        }

        this.context = context;
        this.bitmapPaint = ScenicPaints.createFillPaint();
        this.bgPaint = ScenicPaints.createMonospacePaint();
        this.textPaint = ScenicPaints.createTextPaint(context, 10);
        // Centered alignment is required because labels are drawn at the box's horizontal center x
        // rather than its left edge.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Receives onResult with the marker list, onFile with the first file of a File[], and onError
     * with forwarded errors.
     */
    public interface Callback2 <T> {
        void onResult(Object result);

        void onFile(File file);

        void onError(Throwable e);
    }

    /**
     * Rounds to the nearest pixel for positive values. At density 2.75, 14dp gives 38.5 + 0.5 =
     * 39.0, so 39 pixels.
     */
    private int dpToPx(float dp) {
        return (int) (this.density * dp + 0.5f);
    }

    public static void handleError(ScenicLabelService owner, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{owner, error}, null, changeQuickRedirect, true, "51bdad61a06ed4de70481f027c961771", 4611686018427387904L, new Class[]{ScenicLabelService.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, error}, null, changeQuickRedirect, true, "51bdad61a06ed4de70481f027c961771", new Class[]{ScenicLabelService.class, Throwable.class}, Void.TYPE);
        }
    }

    /**
     * Copies each element into a new File[] of the same length. A non-File element throws
     * ClassCastException, and a zero-length input gives a zero-length array.
     */
    public static File[] toFileArray(Object[] args) {
        if (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, "1e4e98e77daf8e3d417f901f444098ef", 4611686018427387904L, new Class[]{Object[].class}, File[].class)) {
            return (File[]) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, "1e4e98e77daf8e3d417f901f444098ef", new Class[]{Object[].class}, File[].class);
        }

        File[] results = new File[args.length];
        for (int i = 0; i < args.length; i++) {
            results[i] = (File) args[i];
        }

        return results;
    }

    // Draws each marker's name in a rounded box above its icon into bitmapWithText.
    public static List drawMarkerLabels(ScenicLabelService owner, List markers) {
        if (PatchProxy.isSupport(new Object[]{owner, markers}, null, changeQuickRedirect, true, "1e49e780e79f0a378a3210fba073207a", 4611686018427387904L, new Class[]{ScenicLabelService.class, List.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{owner, markers}, null, changeQuickRedirect, true, "1e49e780e79f0a378a3210fba073207a", new Class[]{ScenicLabelService.class, List.class}, List.class);
        }

        // Entries that are null or lack item data are skipped and keep whatever bitmapWithText
        // they had. Every other entry must carry a non-null bitmap, since its size is read.
        for (ScenicMarkerInfo info : (List<ScenicMarkerInfo>) markers) {
            if (info == null || info.itemCellVOData == null) continue;

            Matrix matrix = new Matrix();
            int textWidth = owner.measureTextWidth(info.itemCellVOData.itemName, owner.textPaint);
            int textHeight = owner.measureTextHeight(info.itemCellVOData.itemName);
            int bitmapWidth = info.bitmap.getWidth();
            // The canvas width is the wider of label and icon; for example, a 90px label and a
            // 60px icon give 90.
            int width = textWidth < bitmapWidth ? bitmapWidth : textWidth;
            int height = owner.calculateBounds(textHeight, info.bitmap.getHeight());
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);

            if (!TextUtils.isEmpty(info.itemCellVOData.itemName)) {
                if (textWidth <= bitmapWidth) {
                    // Widening the label to the icon width makes textWidth equal to width, so the
                    // box spans the whole canvas and the x offset set below is always 0.
                    textWidth = bitmapWidth;
                }
                RectF r = new RectF(0, 0, textWidth,
                        owner.dpToPx(14));
                float round = owner.dpToPx(2.0f);
                c.drawRoundRect(r, round, round, owner.bgPaint);

                Paint.FontMetricsInt fmi = owner.textPaint.getFontMetricsInt();
                // Centers the text vertically. With top 0, bottom 28, ascent -22 and descent 6,
                // the baseline is (28 - 6 + 22) / 2 = 22.
                float y = (r.bottom + r.top - fmi.descent - fmi.ascent) / 2;
                c.drawText(info.itemCellVOData.itemName, r.centerX(), y,
                        owner.textPaint);

                // Moves the icon just below the label box. Without a name, the matrix stays at
                // identity here.
                matrix.setTranslate((width - textWidth) / 2, r.bottom);
            }

            // Adds horizontal centering and a 2dp downward shift; for example, a 90px canvas and a
            // 60px icon shift the icon right by 15.
            matrix.postTranslate((c.getWidth() - info.bitmap.getWidth()) / 2,
                    owner.dpToPx(2));
            c.drawBitmap(info.bitmap, matrix, owner.bitmapPaint);

            info.bitmapWithText = b;
        }

        return markers;
    }

    /**
     * Computes the total canvas height: the 14dp label plus 3dp of spacing are converted together,
     * then the icon height is added. At density 2 with a 60px icon, dpToPx(17) = 34 gives 94. A
     * zero textHeight means no label and leaves only the icon height.
     */
    private int calculateBounds(int textHeight, int bitmapHeight) {
        if (PatchProxy.isSupport(new Object[]{new Integer(textHeight), new Integer(bitmapHeight)}, this, changeQuickRedirect, false, "2190ad616fc3836dbd1d105b64e9266d", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(textHeight), new Integer(bitmapHeight)}, this, changeQuickRedirect, false, "2190ad616fc3836dbd1d105b64e9266d", new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        return textHeight != 0 ? dpToPx(textHeight + 3) + bitmapHeight
                : bitmapHeight;
    }

    // Label height in dp; zero when there is no name.
    private int measureTextHeight(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "438e0149ea4e35ff0f69816a4e60abbc", 4611686018427387904L, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "438e0149ea4e35ff0f69816a4e60abbc", new Class[]{String.class}, Integer.TYPE)).intValue();
        }
        int height = 0;
        if (!TextUtils.isEmpty(s)) {
            // 14 matches the dp height of the rounded box drawn in drawMarkerLabels.
            height = 14;
        }
        return height;
    }

    public static void notifyError(ScenicLabelService owner, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{owner, error}, null, changeQuickRedirect, true, "8d6686b5ef3e6c23432fde69e2ad3ba1", 4611686018427387904L, new Class[]{ScenicLabelService.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, error}, null, changeQuickRedirect, true, "8d6686b5ef3e6c23432fde69e2ad3ba1", new Class[]{ScenicLabelService.class, Throwable.class}, Void.TYPE);
            return;
        }

        // The callback is read at call time, so setting it later affects only errors delivered
        // after that.
        if (owner.callback != null) {
            owner.callback.onError(error);
        }
    }

    public static void notifyMarkers(ScenicLabelService owner, List markers) {
        if (PatchProxy.isSupport(new Object[]{owner, markers}, null, changeQuickRedirect, true, "d29681945f6fc3623c5dfe39dd946fb4", 4611686018427387904L, new Class[]{ScenicLabelService.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, markers}, null, changeQuickRedirect, true, "d29681945f6fc3623c5dfe39dd946fb4", new Class[]{ScenicLabelService.class, List.class}, Void.TYPE);
            return;
        }

        if (owner.callback != null) {
            owner.callback.onResult(markers);
        }
    }

    private int measureTextWidth(String s, Paint textPaint2) {
        int width = 0;
        if (PatchProxy.isSupport(new Object[]{s, textPaint2}, this, changeQuickRedirect, false, "de515bfa7239e2ac952106439b74e30a", 4611686018427387904L, new Class[]{String.class, Paint.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{s, textPaint2}, this, changeQuickRedirect, false, "de515bfa7239e2ac952106439b74e30a", new Class[]{String.class, Paint.class}, Integer.TYPE)).intValue();
        }
        if (!TextUtils.isEmpty(s)) {
            // Adds 4dp of padding to the measured text width. Null or empty names measure 0, which
            // makes drawMarkerLabels fall back to the icon width.
            width = ScenicPaints.measureTextWidth(s, textPaint2) + dpToPx(4);
        }
        return width;
    }

    public static void notifyFiles(ScenicLabelService owner, File[] files) {
        if (PatchProxy.isSupport(new Object[]{owner, files}, null, changeQuickRedirect, true, "4d31a7a7759a79099be9896e6f90a62e", 4611686018427387904L, new Class[]{ScenicLabelService.class, File[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{owner, files}, null, changeQuickRedirect, true, "4d31a7a7759a79099be9896e6f90a62e", new Class[]{ScenicLabelService.class, File[].class}, Void.TYPE);
            return;
        }

        if (owner.callback != null) {
            // Only the first file is reported. The array must be non-empty whenever a callback is
            // set, or this throws ArrayIndexOutOfBoundsException.
            owner.callback.onFile(files[0]);
        }
    }
}
