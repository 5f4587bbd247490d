// Stand-in for React Native's ReactScrollView (the React Native runtime is a host that is not
// rebuilt): a vertical ScrollView that can be locked, tells its FpsListener when a drag with a
// perf tag starts and ends, keeps the removeClippedSubviews and sendMomentumEvents settings,
// fills the space below short content with the end fill color, and draws its border (radius per
// corner, width and color per edge) as its background.
package com.facebook.react.views.scroll;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.facebook.react.bridge.ReactContext;

public class ReactScrollView extends ScrollView {

    private static final int SPACING_ALL = 8;

    private final FpsListener fpsListener;
    private boolean scrollEnabled = true;
    private boolean sendMomentumEvents;
    private String scrollPerfTag;
    private boolean removeClippedSubviews;
    private int endFillColor = Color.TRANSPARENT;
    private ColorDrawable endBackground;
    private float borderRadius = Float.NaN;
    private final float[] cornerRadii = {Float.NaN, Float.NaN, Float.NaN, Float.NaN};
    private final float[] borderWidths = new float[SPACING_ALL + 1];
    private final Integer[] borderColors = new Integer[SPACING_ALL + 1];
    private String borderStyle;

    public ReactScrollView(ReactContext context) {
        this(context, null);
    }

    public ReactScrollView(ReactContext context, FpsListener fpsListener) {
        super(context);
        this.fpsListener = fpsListener;
        java.util.Arrays.fill(borderWidths, Float.NaN);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void setSendMomentumEvents(boolean sendMomentumEvents) {
        this.sendMomentumEvents = sendMomentumEvents;
    }

    public void setScrollPerfTag(String scrollPerfTag) {
        this.scrollPerfTag = scrollPerfTag;
    }

    public void setRemoveClippedSubviews(boolean removeClippedSubviews) {
        this.removeClippedSubviews = removeClippedSubviews;
    }

    public void flashScrollIndicators() {
        awakenScrollBars();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollEnabled) {
            return false;
        }
        if (fpsListener != null && scrollPerfTag != null && !scrollPerfTag.isEmpty()) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                fpsListener.enable(scrollPerfTag);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                fpsListener.disable(scrollPerfTag);
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setEndFillColor(int color) {
        if (color != endFillColor) {
            endFillColor = color;
            endBackground = new ColorDrawable(endFillColor);
            invalidate();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (endFillColor != Color.TRANSPARENT) {
            View content = getChildAt(0);
            if (endBackground != null && content != null && content.getBottom() < getHeight()) {
                endBackground.setBounds(0, content.getBottom(), getWidth(), getHeight());
                endBackground.draw(canvas);
            }
        }
        super.draw(canvas);
    }

    public void setBorderRadius(float borderRadius) {
        this.borderRadius = borderRadius;
        updateBorder();
    }

    /** Position: 0 top left, 1 top right, 2 bottom right, 3 bottom left. */
    public void setBorderRadius(float borderRadius, int position) {
        cornerRadii[position] = borderRadius;
        updateBorder();
    }

    public void setBorderStyle(String style) {
        borderStyle = style;
        updateBorder();
    }

    /** Position: a spacing type, 0 left, 1 top, 2 right, 3 bottom, 8 all. */
    public void setBorderWidth(int position, float width) {
        borderWidths[position] = width;
        updateBorder();
    }

    /** The color in two parts, the rgb bits and the alpha; NaN takes the color away. */
    public void setBorderColor(int position, float rgb, float alpha) {
        borderColors[position] = Float.isNaN(rgb) || Float.isNaN(alpha) ? null
                : ((int) alpha << 24) | ((int) rgb & 0x00FFFFFF);
        updateBorder();
    }

    private void updateBorder() {
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        float[] radii = new float[8];
        for (int corner = 0; corner < 4; corner++) {
            float radius = !Float.isNaN(cornerRadii[corner]) ? cornerRadii[corner]
                    : Float.isNaN(borderRadius) ? 0 : borderRadius;
            radii[corner * 2] = radius;
            radii[corner * 2 + 1] = radius;
        }
        border.setCornerRadii(radii);
        float width = Float.isNaN(borderWidths[SPACING_ALL]) ? 0 : borderWidths[SPACING_ALL];
        Integer color = borderColors[SPACING_ALL];
        if (width > 0 && color != null) {
            float dash = "dashed".equals(borderStyle) ? width * 3 : "dotted".equals(borderStyle) ? width : 0;
            border.setStroke(Math.round(width), color, dash, dash);
        }
        setBackground(border);
    }
}
