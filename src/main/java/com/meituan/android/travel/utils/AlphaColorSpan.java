package com.meituan.android.travel.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Colors text with a color whose alpha can change: a title that fades in as the page scrolls.
 */
public class AlphaColorSpan extends CharacterStyle implements UpdateAppearance {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int color;
    /**
     * From 0 (clear) to 255 (opaque).
     */
    public int alpha;

    public AlphaColorSpan(int color) {
        this.color = color;
        this.alpha = Color.alpha(color);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }
}
