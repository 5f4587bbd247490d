/*
 * Tints span text with the span's foreground color but with its alpha channel replaced by the
 * public alpha field, so callers can fade text by changing alpha and redrawing. updateDrawState
 * builds that color on every draw through getForegroundColorAlpha, and writeToParcel appends alpha
 * after the superclass data. Every member first asks PatchProxy.isSupport, and when it answers
 * true, PatchProxy.accessDispatch handles the call; the methods then return without running their
 * own body.
 */
package com.meituan.android.travel.utils;

import android.graphics.Color;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlphaForegroundColorSpan extends ForegroundColorSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Alpha component on the 0–255 scale used by Color.argb. It starts at 0, so text is fully
     * transparent until a value is assigned.
     */
    public float alpha;

    public AlphaForegroundColorSpan(int argb) {
        super(argb);
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(argb)}, this, changeQuickRedirect, false, "41b77f607317be4cd9d0c9be4d047d13", 6917529027641081856L, new Class[]{Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(argb)}, this, changeQuickRedirect, false, "41b77f607317be4cd9d0c9be4d047d13", new Class[]{Integer.TYPE}, void.class);
        }
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "70849d2ebad7c62b72327715f69e1b10", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{dest, Integer.valueOf(flags)}, this, changeQuickRedirect, false, "70849d2ebad7c62b72327715f69e1b10", new Class[]{Parcel.class, Integer.TYPE}, void.class);
            return;
        }
        super.writeToParcel(dest, flags);
        // Written after the superclass fields, so a reader must consume the superclass data first
        // and then this float.
        dest.writeFloat(alpha);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "a98f3ab107a58385f4bd724e6a0d0399", 4611686018427387904L, new Class[]{TextPaint.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "a98f3ab107a58385f4bd724e6a0d0399", new Class[]{TextPaint.class}, void.class);
            return;
        }
        ds.setColor(getForegroundColorAlpha());
    }

    private int getForegroundColorAlpha() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4a55c2f636b90a9193e60180b0f24542", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4a55c2f636b90a9193e60180b0f24542", new Class[0], Integer.TYPE)).intValue();
        }
        int color = getForegroundColor();
        // Keeps red, green and blue from the span color and swaps in alpha cut to an int. For
        // example, color 0xFF336699 with alpha 127.9 gives 0x7F336699.
        return Color.argb((int) alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
