/*
 * Measures and draws a map info bubble by hand. bindData builds the text layouts, the content size
 * and the tap rectangles of up to two text buttons. onDraw paints a white rounded body with a
 * downward arrow and then the texts, and onTouchEvent sends a release inside a button rectangle to
 * that button's listener. Sizes come from base-class fields such as baseSize, padding,
 * smallPadding, arrowOffset and the margins, and are reported through getViewWidth and
 * getViewHeight. textPaint is shared by measuring and drawing, so each step sets its own size and
 * typeface first. Until bindData has run, onDraw draws only what the base class draws.
 */
package com.meituan.android.travel.scenicmap.block.infobubble.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;

import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * The bubble over a selected map item: its name, its description and, below, the detail entry and
 * (only while the user is inside the scenic area) the route entry. It is drawn, not laid out; its
 * arrow points at the anchor x it was bound with. Taps on the two entries go to their listeners.
 */
public class ScenicInfoBubbleView extends ScenicInfoBubbleBaseView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound cell, handed back unchanged to whichever listener is tapped.
     */
    private TravelScenicResponse.Data.ItemCellVOData itemCell;
    /**
     * An x in the parent's coordinates, since onDraw subtracts getLeft() to place the arrow.
     */
    private int anchorX;
    private boolean routeShown;
    private StaticLayout nameLayout;
    private StaticLayout descriptionLayout;
    private String detailText;
    private String routeText;
    /**
     * Tap rectangles in view coordinates, filled by layoutButtons. onDraw also uses them as the
     * origin of the button texts.
     */
    private final Rect detailRect = new Rect();
    private final Rect routeRect = new Rect();
    /**
     * Reused on every draw rather than allocated inside onDraw.
     */
    private final RectF bubbleRect = new RectF();
    private final Path arrowPath = new Path();
    private OnClickRouteIconListener routeListener;
    private OnClickDetailIconListener detailListener;

    public interface OnClickRouteIconListener {
        void onRouteIconClick(TravelScenicResponse.Data.ItemCellVOData itemCell);
    }

    public interface OnClickDetailIconListener {
        void onDetailIconClick(TravelScenicResponse.Data.ItemCellVOData itemCell);
    }

    public ScenicInfoBubbleView(Context context) {
        super(context);
    }

    public void setOnClickRouteIconListener(OnClickRouteIconListener listener) {
        this.routeListener = listener;
    }

    public void setOnClickDetailIconListener(OnClickDetailIconListener listener) {
        this.detailListener = listener;
    }

    /**
     * Shows the cell. The content is at most two thirds of the screen wide; the route entry shows
     * only when withinBounds is true and the cell has a route.
     */
    public void bindData(TravelScenicResponse.Data.ItemCellVOData itemCell, int anchorX, boolean withinBounds) {
        this.itemCell = itemCell;
        this.anchorX = anchorX;
        // detailText and routeText must be set before buttonsWidth and layoutButtons run below,
        // because both read them to decide which entries exist.
        this.detailText = itemCell.detail != null && !TextUtils.isEmpty(itemCell.detail.text) ? itemCell.detail.text : null;
        this.routeShown = withinBounds && itemCell.route != null && !TextUtils.isEmpty(itemCell.route.text);
        this.routeText = this.routeShown ? itemCell.route.text : null;
        // For example, baseSize 1080 and padding 30 give 1080*2/3 - 60 = 660. The content width is
        // the widest of the bold 15sp name, the 12sp description and the button row, clamped to
        // 1..660.
        int maxWidth = this.baseSize * 2 / 3 - this.padding * 2;
        String name = itemCell.itemName == null ? "" : itemCell.itemName;
        String description = itemCell.description == null ? "" : itemCell.description;
        setTextSize(15);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        int width = (int) Math.ceil(this.textPaint.measureText(name));
        setTextSize(12);
        this.textPaint.setTypeface(Typeface.DEFAULT);
        width = Math.max(width, (int) Math.ceil(this.textPaint.measureText(description)));
        width = Math.max(width, buttonsWidth());
        // The lower bound of 1 holds even when every text is empty and buttonsWidth is 0, or when
        // maxWidth is not positive.
        this.contentWidth = Math.max(1, Math.min(maxWidth, width));
        // The paint is switched back to bold 15sp because the measuring above left it at 12sp
        // regular. StaticLayout measures its lines with the paint's settings at construction.
        setTextSize(15);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        this.nameLayout = new StaticLayout(name, this.textPaint, this.contentWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        setTextSize(12);
        this.textPaint.setTypeface(Typeface.DEFAULT);
        // An empty description gets no layout, so no lineSpacing is added here, in layoutButtons
        // or in onDraw.
        this.descriptionLayout = TextUtils.isEmpty(description) ? null : new StaticLayout(description, this.textPaint, this.contentWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        int height = this.nameLayout.getHeight();
        if (this.descriptionLayout != null) {
            height += this.lineSpacing + this.descriptionLayout.getHeight();
        }
        // The button row adds height only when at least one entry is shown.
        if (this.detailText != null || this.routeText != null) {
            height += this.mediumMargin + buttonHeight();
        }
        this.contentHeight = height;
        // layoutButtons reads nameLayout and descriptionLayout, so it must run after both are
        // built.
        layoutButtons();
        requestLayout();
        invalidate();
    }

    public int getRealWidth() {
        return this.contentWidth + this.padding * 2;
    }

    public int getRealHeight() {
        // This adds padding once when smallPadding exceeds padding, otherwise 2*padding -
        // smallPadding. For example, padding 20 and smallPadding 8 give contentHeight + 32.
        return this.contentHeight + (this.smallPadding > this.padding ? this.padding : this.padding * 2 - this.smallPadding);
    }

    @Override
    public int getViewWidth() {
        return getRealWidth();
    }

    @Override
    public int getViewHeight() {
        return getRealHeight();
    }

    /**
     * Converts sp to pixels with the display metrics. For example, 15sp at a scaled density of 3
     * is 45 px.
     */
    private void setTextSize(float sp) {
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    private int buttonHeight() {
        // This leaves textPaint at 13sp, which layoutButtons relies on when it measures the button
        // texts right after calling it.
        setTextSize(13);
        return (int) Math.ceil(this.textPaint.getFontSpacing()) + this.textPadding * 2;
    }

    /**
     * Each shown entry contributes its text width plus textPadding on both sides, with largeMargin
     * between the two only when both show. For example, texts of 80 and 60 px with textPadding 10
     * and largeMargin 24 give 100 + 24 + 80 = 204, matching the geometry of layoutButtons. The
     * paint ends at 12sp, the size bindData measured with just before.
     */
    private int buttonsWidth() {
        setTextSize(13);
        int width = 0;
        if (this.detailText != null) {
            width += (int) Math.ceil(this.textPaint.measureText(this.detailText)) + this.textPadding * 2;
        }
        if (this.routeText != null) {
            width += (int) Math.ceil(this.textPaint.measureText(this.routeText)) + this.textPadding * 2 + (width > 0 ? this.largeMargin : 0);
        }
        setTextSize(12);
        return width;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.itemCell == null || this.nameLayout == null) {
            return;
        }
        int width = getRealWidth();
        int height = getRealHeight();
        // The bubble leaves room at the bottom for the arrow, which points at the anchor.
        this.bubbleRect.set(0, 0, width, height - this.arrowOffset);
        this.paint.setColor(Color.WHITE);
        canvas.drawRoundRect(this.bubbleRect, this.smallPadding, this.smallPadding, this.paint);
        // The arrow tip is clamped to [padding, width - padding]. For example, width 300, padding
        // 20 and anchorX - getLeft() = 5 give 20.
        float arrowX = Math.max(this.padding, Math.min(width - this.padding, this.anchorX - getLeft()));
        this.arrowPath.reset();
        // The triangle spans arrowOffset either side of arrowX along the body's bottom edge, with
        // its tip at the view's bottom.
        this.arrowPath.moveTo(arrowX - this.arrowOffset, height - this.arrowOffset);
        this.arrowPath.lineTo(arrowX, height);
        this.arrowPath.lineTo(arrowX + this.arrowOffset, height - this.arrowOffset);
        this.arrowPath.close();
        canvas.drawPath(this.arrowPath, this.paint);
        this.textPaint.setColor(Color.parseColor("#333333"));
        setTextSize(15);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.save();
        canvas.translate(this.padding, this.padding);
        this.nameLayout.draw(canvas);
        canvas.restore();
        // Must follow the same vertical steps as layoutButtons, otherwise the button texts drawn
        // from the rectangles would drift from the description.
        int top = this.padding + this.nameLayout.getHeight();
        if (this.descriptionLayout != null) {
            top += this.lineSpacing;
            this.textPaint.setColor(Color.parseColor("#666666"));
            setTextSize(12);
            this.textPaint.setTypeface(Typeface.DEFAULT);
            canvas.save();
            canvas.translate(this.padding, top);
            this.descriptionLayout.draw(canvas);
            canvas.restore();
        }
        setTextSize(13);
        this.textPaint.setColor(Color.parseColor("#2C9EFF"));
        this.textPaint.setTypeface(Typeface.DEFAULT);
        if (this.detailText != null) {
            // ascent() is negative, so subtracting it puts the top of the glyphs textPadding below
            // the rectangle's top.
            canvas.drawText(this.detailText, this.detailRect.left + this.textPadding, this.detailRect.top + this.textPadding - this.textPaint.ascent(), this.textPaint);
        }
        if (this.routeText != null) {
            canvas.drawText(this.routeText, this.routeRect.left + this.textPadding, this.routeRect.top + this.textPadding - this.textPaint.ascent(), this.textPaint);
        }
    }

    /**
     * Places the detail and route entries in one row under the texts; an entry not shown gets an
     * empty rect, so taps never reach it.
     */
    private void layoutButtons() {
        this.detailRect.setEmpty();
        this.routeRect.setEmpty();
        // The rows are stacked exactly as onDraw stacks them, so the rectangles sit under the
        // drawn texts.
        int top = this.padding + this.nameLayout.getHeight();
        if (this.descriptionLayout != null) {
            top += this.lineSpacing + this.descriptionLayout.getHeight();
        }
        int buttonTop = top + this.mediumMargin;
        int buttonHeight = buttonHeight();
        int left = this.padding;
        if (this.detailText != null) {
            int textWidth = (int) Math.ceil(this.textPaint.measureText(this.detailText));
            this.detailRect.set(left, buttonTop, left + textWidth + this.textPadding * 2, buttonTop + buttonHeight);
            left = this.detailRect.right + this.largeMargin;
        }
        if (this.routeText != null) {
            int textWidth = (int) Math.ceil(this.textPaint.measureText(this.routeText));
            this.routeRect.set(left, buttonTop, left + textWidth + this.textPadding * 2, buttonTop + buttonHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Only a release counts. The detail rectangle is tested first, but the two never overlap,
        // since the route rectangle starts largeMargin past the detail's right edge.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (this.detailRect.contains(x, y) && this.detailListener != null) {
                this.detailListener.onDetailIconClick(this.itemCell);
            } else if (this.routeRect.contains(x, y) && this.routeListener != null) {
                this.routeListener.onRouteIconClick(this.itemCell);
            }
        }
        // The bubble takes every touch on it, so taps do not fall through to the map.
        return true;
    }
}
