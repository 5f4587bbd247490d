/*
 * Lays out a table of text cells as a custom ViewGroup, where cells can span several rows and thin
 * divider lines separate groups of rows. setTableAttrData builds one TextView per cell, in list
 * order. onMeasure measures each child at its width ratio to find its natural height, derives row
 * heights so that row-spanning cells fit, re-measures children to their exact spanned height, and
 * stacks the rows with gaps and divider offsets. onLayout places children using the column widths
 * and row tops that onMeasure stored, and dispatchDraw paints the dividers. Child index i and
 * cells index i must stay paired throughout.
 */
package com.meituan.android.travel.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hotel.android.compat.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Suppresses the lint warning about allocations during measure and draw; onMeasure allocates fresh
 * width, height and top arrays on every valid pass.
 */
@SuppressLint("DrawAllocation")
public class TravelTableView extends ViewGroup {

    /**
     * Y offsets of horizontal divider lines, rebuilt in each valid onMeasure and drawn in
     * dispatchDraw; each divider also adds 1 pixel to the total height.
     */
    private List<Integer> dividerYs;
    /**
     * Per-column pixel widths from colRatios times the view width; onLayout sums these to find a
     * cell's left edge.
     */
    private int[] columnWidths;
    private int[] rowHeights;
    /**
     * Y position of each row's top edge, including the gaps and dividers above it.
     */
    private int[] rowTops;
    private TableData tableData;

    /**
     * Space inserted before a merged full-width row, except the first row; cellGap is the space
     * between ordinary rows and is also added once for each extra row a cell spans.
     */
    private int sectionGap;
    private int cellGap;
    /**
     * Left padding given to cells outside column 0.
     */
    private int indent;

    private Paint dividerPaint;

    public TravelTableView(Context context) {
        super(context);
        init(context);
    }

    public TravelTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TravelTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts the fixed dp sizes to pixels for the current display density and prepares a 1 pixel
     * divider paint.
     */
    public final void init(Context context) {
        dividerYs = new ArrayList<>();
        sectionGap = DisplayUtils.dp2px(context, 10.0f);
        cellGap = DisplayUtils.dp2px(context, 10.0f);
        indent = DisplayUtils.dp2px(context, 15.0f);
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xFFDFE2E5);
        dividerPaint.setStrokeWidth(1);
    }

    public void setTableAttrData(TableData tableData) {
        // The data is stored before the validity check, so measure and layout see it even when the
        // view is hidden; an invalid table keeps its previous children.
        this.tableData = tableData;
        if (tableData == null || !tableData.isValid()) {
            setVisibility(View.GONE);
            return;
        }

        removeAllViews();
        TextView textView;
        TableCell tableCell;
        // Adds exactly one TextView per cell, in list order; onMeasure and onLayout depend on this
        // pairing of child index and cell index.
        for (int i = 0, j = tableData.cells.size(); i < j; i++) {
            tableCell = tableData.cells.get(i);
            textView = new TextView(getContext());
            textView.setTextColor(0xFF626566);
            textView.setGravity(tableCell.cellData.gravity);
            textView.setBackgroundColor(tableCell.cellData.bgColor);
            textView.setText(tableCell.cellData.text);
            textView.setIncludeFontPadding(false);
            // Cells in column 0 sit flush left; all others get the indent. The vertical padding is
            // the same above and below.
            textView.setPadding(tableCell.col > 0 ? indent : 0, tableCell.verticalPadding, 0, tableCell.verticalPadding);
            // The single-argument setTextSize treats the value as scaled pixels.
            textView.setTextSize(tableCell.textSize);
            addView(textView);
        }
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Under an EXACTLY or AT_MOST spec this is the spec's size; all cell widths are fractions
        // of it.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        if (tableData != null && tableData.isValid()) {

            int height;
            columnWidths = new int[tableData.colCount];
            rowHeights = new int[tableData.rowCount];

            for (int i = 0; i < tableData.colCount; i++) {
                // Truncated to an int; for example, a ratio of 0.3 at a width of 1080 gives 324.
                columnWidths[i] = (int) (tableData.colRatios[i] * width);
            }

            // First pass: natural height of every cell at its fixed width
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                TableCell tableCell = tableData.cells.get(i);
                View child = getChildAt(i);
                // Child i is measured against cells.get(i), which relies on setTableAttrData
                // adding exactly one view per cell in list order. This
                // yields the text's natural height at the cell's fixed width.
                child.measure(MeasureSpec.makeMeasureSpec((int) (tableCell.widthRatio * width), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The natural height is stored on the shared cell object so that
                // getSpanExtraHeight can read it.
                tableCell.height = child.getMeasuredHeight();
            }

            int rowMaxHeight;
            int spanExtraHeight;
            // Rows are resolved from top to bottom, so a cell ending in row i can subtract the
            // already-known heights of the rows above it. For example, with a one-row cell of 40
            // in row 0 and a cell of 100 spanning rows 0 and 1, row 0 gets 40 and row 1 gets 60.
            for (int i = 0; i < tableData.rowCount; i++) {
                rowMaxHeight = 0;
                for (int j = 0; j < tableData.colCount; j++) {
                    spanExtraHeight = getSpanExtraHeight(i, j);
                    if (spanExtraHeight > rowMaxHeight) {
                        rowMaxHeight = spanExtraHeight;
                    }
                }
                rowHeights[i] = rowMaxHeight;
            }

            // Second pass: stretch every cell over the rows it spans
            int resultHeight;
            int cellHeight;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                TableCell tableCell = tableData.cells.get(i);
                resultHeight = 0;
                // Sums the heights of the rows the cell covers, ignoring rows past the end of the
                // table. For example, a span of 2 over rows of 40 and 60 with a cellGap of 30
                // gives 40 + 60 + 30 = 130.
                for (int j = 0; j < tableCell.cellData.rowSpan; j++) {
                    if (tableCell.row + j < rowHeights.length) {
                        resultHeight += rowHeights[tableCell.row + j];
                    }
                }
                if (tableCell.cellData.rowSpan > 1) {
                    resultHeight += cellGap * (tableCell.cellData.rowSpan - 1);
                }
                child.measure(MeasureSpec.makeMeasureSpec((int) (tableCell.widthRatio * width), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY));
            }

            rowTops = new int[tableData.rowCount];
            dividerYs.clear();
            resultHeight = 0;
            // A merged row gets sectionGap above it, except at the top. Any other row gets an
            // optional 1 pixel divider followed by cellGap.
            for (int i = 0; i < tableData.rowCount; i++) {
                if (isMergedRow(i)) {
                    if (i > 0) {
                        resultHeight += sectionGap;
                    }
                } else {
                    if (isDividerNeeded(i)) {
                        dividerYs.add(resultHeight);
                        resultHeight += 1;
                    }
                    resultHeight += cellGap;
                }

                rowTops[i] = resultHeight;
                cellHeight = rowHeights[i];
                height = resultHeight + cellHeight;

                // An extra cellGap is added below a row unless it is merged, is the last row, or
                // its column-0 cell continues into the next row.
                if (!isMergedRow(i) && i != tableData.rowCount - 1 && TableData.getCellIndex(tableData, i, 0) != TableData.getCellIndex(tableData, i + 1, 0)) {
                    resultHeight = height + cellGap;
                } else {
                    resultHeight = height;
                }
            }
            // The computed total replaces whatever height the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(resultHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // Height a cell still needs in the last row it spans, after the rows above it
    private int getSpanExtraHeight(int currentRow, int currentCol) {
        // Returns 0 when there is no grid or no cell at this position, when this is not the cell's
        // last spanned row, or when the rows above already give the cell enough height.
        int index = TableData.getCellIndex(tableData, currentRow, currentCol);
        if (index >= 0) {
            TableCell tableCell = tableData.cells.get(index);
            if (tableCell.row + tableCell.cellData.rowSpan - 1 == currentRow) {
                int height = tableCell.height;
                for (int i = 0; i < tableCell.cellData.rowSpan - 1; i++) {
                    if (tableCell.row + i < rowHeights.length) {
                        height -= rowHeights[tableCell.row + i];
                    }
                }
                if (height >= 0) {
                    return height;
                }
            }
        }
        return 0;
    }

    private boolean isDividerNeeded(int rowIndex) {
        // A divider goes above a row only when it is not the first row, the previous row is not
        // merged, and the column-0 cell changes, so no line cuts through a first-column cell that
        // spans rows.
        return rowIndex > 0 && !isMergedRow(rowIndex - 1) && TableData.getCellIndex(tableData, rowIndex, 0) != TableData.getCellIndex(tableData, rowIndex - 1, 0);
    }

    // A row whose columns all belong to a single cell
    private boolean isMergedRow(int rowIndex) {
        // Returns false when there is no grid or the first slot holds a negative index; in a
        // one-column table, every row that holds a cell counts as merged.
        int index = TableData.getCellIndex(tableData, rowIndex, 0);
        if (index >= 0) {
            for (int i = 1; i < tableData.colCount; i++) {
                if (index != TableData.getCellIndex(tableData, rowIndex, i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (tableData == null) {
            return;
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView child = (TextView) getChildAt(i);
            TableCell tableCell = tableData.cells.get(i);

            int left = 0;
            // The left edge is the sum of the widths of the preceding columns, ignoring indices
            // beyond the stored widths. The child's own width comes from its widthRatio, not from
            // the column width.
            for (int j = 0; j < tableCell.col; j++) {
                if (j < columnWidths.length) {
                    left += columnWidths[j];
                }
            }
            // Rows outside rowTops fall back to the top of the view.
            int top = tableCell.row < rowTops.length ? rowTops[tableCell.row] : 0;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the divider lines appear over any cell backgrounds.
        super.dispatchDraw(canvas);
        int y;
        for (int i = 0; i < dividerYs.size(); i++) {
            y = dividerYs.get(i);
            canvas.drawLine(0, y, getWidth(), y, dividerPaint);
        }
    }

    /**
     * Holds a cell's grid position and sizing inputs; height is overwritten by onMeasure on every
     * valid pass.
     */
    public static final class TableCell {
        public int row;
        public int col;
        public int height;
        public float widthRatio;
        public int textSize;
        public int verticalPadding;
        public CellData cellData;

        @Override
        public final String toString() {
            return "{"
                    + "row=" + row
                    + ", col=" + col
                    + ", height=" + height
                    + ", widthRatio=" + widthRatio
                    + ", textSize=" + textSize
                    + ", verticalPadding=" + verticalPadding
                    + ", tableData=" + cellData
                    + "}";
        }

        @Override
        public final boolean equals(Object obj) {
            // Compares every field, including the measured height and the nested cell data;
            // objects that are not TableCells fall back to identity equality.
            if (obj instanceof TableCell) {
                TableCell tableCell = (TableCell) obj;
                return row == tableCell.row
                        && col == tableCell.col
                        && height == tableCell.height
                        && Float.compare(widthRatio, tableCell.widthRatio) == 0
                        && textSize == tableCell.textSize
                        && verticalPadding == tableCell.verticalPadding
                        && cellData.equals(tableCell.cellData);
            }
            return super.equals(obj);
        }

        @Override
        public final int hashCode() {
            return super.hashCode();
        }
    }

    /**
     * cellIndexGrid maps [row][col] to an index in cells. A spanning cell's index repeats in every
     * slot it covers, which is what the merged-row and divider checks compare.
     */
    public static class TableData {
        public int rowCount;
        public int colCount;
        public List<TableCell> cells;
        public int[][] cellIndexGrid;
        public Float[] colRatios;

        public TableData() {
            cells = new ArrayList<>();
        }

        public static int getCellIndex(TableData tableData, int row, int col) {
            // Returns -1 when there is no grid; coordinates outside the grid throw.
            return tableData.cellIndexGrid != null ? tableData.cellIndexGrid[row][col] : -1;
        }

        public final boolean isValid() {
            // Both dimensions must be positive and there must be at least one cell; unlike
            // onLayout, the grid itself is not checked here.
            return this.rowCount > 0 && this.colCount > 0 && !TravelCompatUtils.isCollectionEmpty(this.cells);
        }
    }

    public static class CellData {
        /**
         * A gravity of 3 is Gravity.LEFT, and a bgColor of 0 is fully transparent.
         */
        public int gravity = 3;
        public int bgColor = 0;
        public int rowSpan = 1;
        public int colSpan = 1;
        public String text;

        /**
         * Only the spans and text are set; gravity and background keep their defaults.
         */
        public CellData(int rowSpan, int colSpan, String text) {
            this.rowSpan = rowSpan;
            this.colSpan = colSpan;
            this.text = text;
        }

        @Override
        public String toString() {
            return "{"
                    + "gravity=" + gravity
                    + ", bgColor=" + bgColor
                    + " rowSpan=" + rowSpan
                    + ", colSpan=" + colSpan
                    + ", text=" + text
                    + "}";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof CellData) {
                CellData other = (CellData) obj;
                return this.gravity == other.gravity
                        && this.bgColor == other.bgColor
                        && this.rowSpan == other.rowSpan
                        && this.colSpan == other.colSpan
                        && TextUtils.equals(this.text, other.text);
            }
            return super.equals(obj);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }
    }
}
