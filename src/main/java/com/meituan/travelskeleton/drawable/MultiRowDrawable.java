/*
 * Paints a placeholder skeleton of several stacked rows of rectangles, one row per entry of
 * config.blocks, under an optional mark block. Each draw first calls initConfig, which converts
 * paddings and mark sizes to pixels and resets the cursorX and cursorY fields. Draw then lays each
 * row's rectangles left to right by advancing cursorX, and moves down by setting cursorY below the
 * row. A row uses either equal-width columns sharing the screen width or columns sized from the
 * block's widths, heights and spacings arrays, all painted with the paint and screenWidth from
 * SkeletonBaseDrawable.
 */
package com.meituan.travelskeleton.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.travelskeleton.config.SkeletonBlockConfig;
import com.meituan.travelskeleton.config.SkeletonConfig;
import com.meituan.travelskeleton.util.DensityUtils;

public final class MultiRowDrawable extends SkeletonBaseDrawable {

    /**
     * When PatchProxy reports a registered replacement through this field, each method hands its
     * call over and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private SkeletonConfig config;
    private int leftPadding;
    private int gapWidth;
    private int topInset;
    private int markHeight;
    private int markWidth;
    private int markOffset;
    /**
     * cursorX and cursorY hold the top-left of the next rectangle; draw moves them and initConfig
     * rebuilds them, so every draw starts from the same place.
     */
    private int cursorX;
    private int cursorY;
    /**
     * Holds config.paddingTop in pixels: the y where the first row, or the mark, begins.
     */
    private int rightPadding;

    public MultiRowDrawable(Context context, SkeletonConfig skeletonConfig) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, skeletonConfig}, this, changeQuickRedirect, false,
                "569e5b61b01fab05be4448e40bbd5cce", 6917529027641081856L,
                new Class[]{Context.class, SkeletonConfig.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, skeletonConfig}, this, changeQuickRedirect, false,
                    "569e5b61b01fab05be4448e40bbd5cce", new Class[]{Context.class, SkeletonConfig.class},
                    void.class);
            return;
        }
        this.context = context;
        this.config = skeletonConfig;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false,
                "bc3984651ee1208b0a81f840d1b4d139", 4611686018427387904L, new Class[]{Canvas.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false,
                    "bc3984651ee1208b0a81f840d1b4d139", new Class[]{Canvas.class}, void.class);
            return;
        }
        // Needed on every draw because the loop below moves the cursor fields; without it a second
        // draw would start where the last one ended.
        initConfig(config);
        // With no blocks nothing is drawn, not even the mark.
        if (config.blocks == null) {
            return;
        }

        if (this.config.hasMark) {
            drawBlock(canvas, cursorX, topInset, cursorX + markWidth, topInset + markHeight);
        }

        // rowGap lives outside the loop, so a row with no rowSpacings entry reuses the previous
        // row's gap.
        int lastSkeletonHeight = 0;
        int rowGap = 0;
        for (int i = 0; i < config.blocks.size(); i++) {
            SkeletonBlockConfig skeletonConfig = config.blocks.get(i);
            int columnCount = 0;
            int columnWidth;
            int columnHeight = 0;

            // 有等宽列
            boolean hasColWidth = skeletonConfig.equalWidth && skeletonConfig.columnSpacing > 0
                    && skeletonConfig.columnCount > 0;
            // 有对应列高度数组
            boolean hasColHeight = skeletonConfig.heights != null;

            if (hasColWidth) { // 定义了等宽列
                int columnGap = DensityUtils.dipToPx(context, skeletonConfig.columnSpacing);

                // Integer division splits what is left after both paddings and the inner gaps: a
                // 1080 px screen, 40 px for each padding and 3 columns with 20 px gaps give
                // (1080-40-40-40)/3 = 320 px per column.
                columnWidth = (screenWidth
                        - leftPadding
                        - gapWidth
                        - (skeletonConfig.columnCount - 1) * columnGap)
                        / skeletonConfig.columnCount;
                columnCount = skeletonConfig.columnCount;

                // Columns are square unless heights is given; then heights[0] sets the height of
                // every column, and an empty array keeps them square.
                int currentColumnHeight = columnWidth;
                if (hasColHeight) {
                    currentColumnHeight = skeletonConfig.heights.length > 0 ? DensityUtils.dipToPx(context, skeletonConfig.heights[0]) :
                            columnWidth;
                }
                columnHeight = currentColumnHeight;

                for (int j = 0; j < columnCount; j++) {
                    int right = cursorX + columnWidth;
                    int bottom = cursorY + columnHeight;
                    canvas.drawRect(cursorX, cursorY, right, bottom, paint);
                    cursorX = right + columnGap;
                    if (j == this.config.heightColumnIndex) { // 得到最后一次有效的骨架屏高度
                        lastSkeletonHeight = bottom;
                    }
                }
            } else {
                // The column count comes from widths and is cut to heights.length when heights is
                // shorter, so 3 widths and 2 heights draw 2 columns; with no widths the row draws
                // nothing.
                if (skeletonConfig.widths != null) {
                    columnCount = skeletonConfig.widths.length;
                }
                if (hasColHeight && columnCount >= skeletonConfig.heights.length) {
                    columnCount = skeletonConfig.heights.length;
                }

                for (int j = 0; j < columnCount; j++) {
                    int currentColumnWidth = 0;
                    int currentColumnHeight = 0;

                    // When heights is null every height stays 0, so the rectangles are flat but
                    // still move cursorX along.
                    if (skeletonConfig.widths != null && skeletonConfig.widths.length > j) {
                        currentColumnWidth = DensityUtils.dipToPx(context, skeletonConfig.widths[j]);
                    }
                    if (skeletonConfig.heights != null && skeletonConfig.heights.length > j) {
                        currentColumnHeight = DensityUtils.dipToPx(context, skeletonConfig.heights[j]);
                    }

                    int right = cursorX + currentColumnWidth;
                    int bottom = cursorY + currentColumnHeight;
                    canvas.drawRect(cursorX, cursorY, right, bottom, paint);

                    int columnGap = 0;
                    if (skeletonConfig.spacings != null && skeletonConfig.spacings.length > j) {
                        columnGap = DensityUtils.dipToPx(context, skeletonConfig.spacings[j]);
                    }

                    cursorX = right + columnGap;
                    // If heightColumnIndex matches no column in this row, lastSkeletonHeight keeps
                    // the previous row's value (0 for the first row) and the next row is placed
                    // from it.
                    if (j == this.config.heightColumnIndex) { // 得到最后一次有效的骨架屏高度
                        lastSkeletonHeight = bottom;
                    }
                }
            }

            // With more than one block the next row starts back at leftPadding, rowGap below the
            // chosen column's bottom: a bottom of 400 px and a 24 px gap put it at y = 424.
            if (this.config.blocks.size() > 1) {
                if (this.config.rowSpacings != null
                        && this.config.rowSpacings != null
                        && this.config.rowSpacings.length > i) {
                    rowGap = DensityUtils.dipToPx(context, this.config.rowSpacings[i]);
                }

                cursorX = leftPadding;
                cursorY = lastSkeletonHeight + rowGap;
            }
        }


    }

    private void initConfig(SkeletonConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false,
                "b3482940f44ba4e027c5ef2f8b0e6409", 4611686018427387904L, new Class[]{SkeletonConfig.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false,
                    "b3482940f44ba4e027c5ef2f8b0e6409", new Class[]{SkeletonConfig.class}, void.class);
            return;
        }
        if (config.color != 0) {
            this.paint.setColor(config.color);
        }

        leftPadding = DensityUtils.dipToPx(context, config.paddingLeft);
        rightPadding = DensityUtils.dipToPx(context, config.paddingTop);
        gapWidth = DensityUtils.dipToPx(context, config.paddingRight);
        cursorX = leftPadding;
        cursorY = rightPadding;

        // A mark takes the top, and the first row starts markHeight plus markOffset below it: 16
        // px padding, a 40 px mark and an 8 px margin put cursorY at 64.
        if (config.hasMark) {
            topInset = rightPadding;
            markWidth = DensityUtils.dipToPx(context, config.markWidth);
            markHeight = DensityUtils.dipToPx(context, config.markHeight);
            markOffset = DensityUtils.dipToPx(context, config.markMarginBottom);
            cursorY = topInset + markHeight + markOffset;
        }
    }
}
