/*
 * Paints one row of placeholder rectangles from a single SkeletonBlockConfig, optionally topped by
 * a mark block. Draw calls initConfig first, which converts paddings and mark sizes to pixels,
 * resets cursorX to the left padding and sets rowHeight to the row's top y. Draw then places the
 * columns left to right, moving cursorX past each rectangle and its gap. The columns are either
 * equal-width, sharing the screen width left after both paddings and gaps, or sized one by one
 * from the widths, heights and spacings arrays.
 */
package com.meituan.travelskeleton.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.config.SkeletonBlockConfig;
import com.meituan.travelskeleton.util.DensityUtils;

public final class SingleRowDrawable extends SkeletonBaseDrawable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private SkeletonBlockConfig config;
    private int startPadding;
    private int endPadding;
    /**
     * The y of the row's top edge: paddingTop in pixels, or below the mark when there is one.
     */
    private int rowHeight;
    private int topInset;
    private int markHeight;
    private int markWidth;
    private int markOffset;
    private int cursorX;
    /**
     * Kept as a field and not touched by initConfig, so it keeps its value from the previous draw
     * until draw assigns it.
     */
    private int columnCount;
    public SingleRowDrawable(Context context, SkeletonBlockConfig config) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false,
                "96122fa143bde94816260b87067033ef", 6917529027641081856L,
                new Class[]{Context.class, SkeletonBlockConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false,
                    "96122fa143bde94816260b87067033ef", new Class[]{Context.class, SkeletonBlockConfig.class},
                    void.class);
            return;
        }
        this.context = context;
        this.config = config;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false,
                "e8796c1059f9dd8f56a3a9c7fb26abd0", 4611686018427387904L, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false,
                    "e8796c1059f9dd8f56a3a9c7fb26abd0", new Class[]{Canvas.class}, void.class);
            return;
        }
        // Runs on every draw because the column loop moves cursorX.
        initConfig(context, config);
        if(config.hasMark) {
            drawBlock(canvas, cursorX, topInset, cursorX + markWidth, topInset + markHeight);
        }
        // A 1080 px screen, 32 px paddings on both sides and 4 columns with 16 px gaps give
        // (1080-32-32-48)/4 = 242 px columns.
        if (config.equalWidth && config.columnSpacing > 0 && config.columnCount > 0) {
            int columnGap = DensityUtils.dipToPx(context, config.columnSpacing);
            int columnWidth = ((screenWidth - startPadding - endPadding
                    - (config.columnCount - 1) * columnGap) / config.columnCount);
            columnCount = config.columnCount;
            // Columns are square unless heights is given; only heights[0] is used, for all of
            // them.
            int columnHeight = columnWidth;
            if (config.heights != null) {
                columnHeight = config.heights.length > 0 ? DensityUtils.dipToPx(context, config.heights[0])
                        : columnWidth;
            }
            for (int j = 0; j < columnCount; j++) {
                int right = cursorX + columnWidth;
                // All columns share the row's top y, so only cursorX changes between rectangles.
                int bottom = rowHeight + columnHeight;
                canvas.drawRect(cursorX, rowHeight, right, bottom, paint);
                cursorX = right + columnGap;
            }
        } else {
            // The count is the shorter of widths and heights, so 3 widths and 2 heights draw 2
            // columns; each column j reads widths[j] and heights[j] directly.
            if (config.widths != null) {
                columnCount = config.widths.length;
            }
            if (config.heights != null) {
                columnCount = columnCount < config.heights.length ? columnCount : config.heights.length;
            }
            for (int j = 0; j < columnCount; j++) {
                int left = cursorX;
                int width = DensityUtils.dipToPx(context, config.widths[j]);
                int right = left + width;
                int height = DensityUtils.dipToPx(context, config.heights[j]);
                int bottom = rowHeight + height;

                canvas.drawRect(cursorX, rowHeight, right, bottom, paint);

                int columnGap = 0;
                // The gap after column j is spacings[j], or 0 past the end of spacings.
                if (config.spacings.length > j) {
                    columnGap = DensityUtils.dipToPx(context, config.spacings[j]);
                }
                cursorX = right + columnGap;
            }
        }
    }

    private void initConfig(Context context, SkeletonBlockConfig config) {
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false,
                "c4a4904d919c19cd426c7f5d5c1d1e48", 4611686018427387904L,
                new Class[]{Context.class, SkeletonBlockConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false,
                    "c4a4904d919c19cd426c7f5d5c1d1e48", new Class[]{Context.class, SkeletonBlockConfig.class},
                    void.class);
            return;
        }
        if (config.color != 0) {
            paint.setColor(config.color);
        }
        startPadding = DensityUtils.dipToPx(context, config.paddingLeft);
        int rowGap = DensityUtils.dipToPx(context, config.paddingTop);
        endPadding = DensityUtils.dipToPx(context, config.paddingRight);
        cursorX = startPadding;
        rowHeight = rowGap;
        // With a mark, the mark sits at paddingTop and the row moves down by markHeight plus
        // markMarginBottom in pixels.
        if (config.hasMark) {
            topInset = rowGap;
            markWidth = DensityUtils.dipToPx(context, config.markWidth);
            markHeight = DensityUtils.dipToPx(context, config.markHeight);
            markOffset = DensityUtils.dipToPx(context, config.markMarginBottom);
            rowHeight = topInset + markHeight + markOffset;
        }

    }

}
