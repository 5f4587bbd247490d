/*
 * Abstract ViewGroup base for scenic map info bubbles. It prepares shared paints, an image loader
 * and pixel spacing, and sizes itself from content dimensions that its subclasses supply. The
 * constructor builds anti-aliased text and shape paints, turns drawing on, and converts a fixed
 * set of dp sizes to pixels once for its Context. onMeasure ignores the incoming measure specs and
 * reports contentWidth and contentHeight plus padding. The base onLayout positions no children.
 */
package com.meituan.android.travel.scenicmap.block.infobubble.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.ViewGroup;

import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * Base class for info bubble views on the scenic map
 */
public abstract class ScenicInfoBubbleBaseView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected Picasso picasso;

    protected TextPaint textPaint;

    /**
     * Fill paint for shapes; the constructor sets it to white.
     */
    protected Paint paint;

    // dimensions
    protected int baseSize;

    protected int padding;

    protected int smallPadding;

    protected int mediumPadding;

    protected int textPadding;

    protected int strokeWidth;

    protected int lineSpacing;

    protected int iconSpacing;

    protected int arrowOffset;

    protected int largeMargin;

    protected int smallMargin;

    protected int mediumMargin;

    /**
     * Width of view content
     */
    protected int contentWidth;

    /**
     * Height of view content
     */
    protected int contentHeight;

    public ScenicInfoBubbleBaseView(Context context) {
        super(context);
        // When PatchProxy.isSupport reports a redirect, the whole constructor body goes to
        // accessDispatch and is skipped here, so the paints, loader and sizes stay unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "32c0492e1d4a165936d7c8ca29f3a0a3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "32c0492e1d4a165936d7c8ca29f3a0a3", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // ViewGroup skips onDraw by default; clearing this flag lets onDraw run for this view.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        picasso = Picasso.with(context);
        // dimensions
        baseSize = DisplayUtils.getScreenWidth(context);
        padding = DisplayUtils.dp2px(context, 12.0f);
        smallPadding = DisplayUtils.dp2px(context, 3.0f);
        mediumPadding = DisplayUtils.dp2px(context, 6.0f);
        textPadding = DisplayUtils.dp2px(context, 4.0f);
        strokeWidth = DisplayUtils.dp2px(context, 2.0f);
        lineSpacing = DisplayUtils.dp2px(context, 2.5f);
        iconSpacing = DisplayUtils.dp2px(context, 3.5f);
        arrowOffset = DisplayUtils.dp2px(context, 4.5f);
        largeMargin = DisplayUtils.dp2px(context, 6.0f);
        smallMargin = DisplayUtils.dp2px(context, 3.0f);
        mediumMargin = DisplayUtils.dp2px(context, 4.0f);
    }

    public abstract int getViewWidth();

    public abstract int getViewHeight();

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "06632d0e29affd2b9b9a78030b06820e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, "06632d0e29affd2b9b9a78030b06820e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Width adds padding on both sides. The measure specs are never consulted, so the size
        // does not depend on the parent's constraints.
        int w = this.contentWidth + padding * 2;
        // Height adds one padding when smallPadding exceeds padding, else two paddings less
        // smallPadding. With the constructor's 12dp and 3dp the second branch applies: if these
        // convert to 24px and 6px, h = contentHeight + 42.
        int h = contentHeight + (smallPadding > padding ? padding : 2 * padding - smallPadding);
        setMeasuredDimension(w, h);
    }
}
