/*
 * Builds one styled SpannableStringBuilder from a list of ColorTextUnit pieces, appending each
 * piece's text in order and styling that piece's range. Each piece gets a foreground color from
 * TravelCompatUtils.parseColor with the shared alpha, and bold pieces get a bold StyleSpan. Pieces
 * with a callback also get a NoUnderlineClickableSpan.
 */
package com.meituan.android.travel.utils;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;
import com.sankuai.model.NoProguard;

import java.util.List;

public final class SpannableStringUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Abstract, so each use supplies onClick. Because super.updateDrawState is not called,
     * ClickableSpan's link color is not applied either, and the text keeps the color of its
     * ForegroundColorSpan.
     */
    public static abstract class NoUnderlineClickableSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;

        public NoUnderlineClickableSpan() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5a217f4451e2fd7c9f5513b01f345bc", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5a217f4451e2fd7c9f5513b01f345bc", new Class[0], Void.TYPE);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            if (PatchProxy.isSupport(new Object[]{ds}, this, changeQuickRedirect, false, "54d6f0172bd5dd9c2ab3d88497a42327", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{ds}, this, changeQuickRedirect, false, "54d6f0172bd5dd9c2ab3d88497a42327", new Class[]{TextPaint.class}, Void.TYPE);
                return;
            }
            ds.setUnderlineText(false);
        }
    }

    @NoProguard
    public static class ColorTextUnit {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bgColor;
        public boolean bold;
        public String color;
        public OnTextClickCallBack onTextClickCallBack;
        public Object params;
        public String text;

        /**
         * The interface has no methods, so a non-null value only turns on the clickable span.
         */
        public interface OnTextClickCallBack {
        }
    }

    public SpannableStringUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5bd3a69cb96ede5f3b26a340fa21ac74", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5bd3a69cb96ede5f3b26a340fa21ac74", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns null for an empty list, but an empty builder when every unit is null or has empty
     * text. Example: "Price: " followed by a bold "99" gives spans over 0 to 7 and 7 to 9.
     */
    public static SpannableStringBuilder buildColorText(List<ColorTextUnit> units, int alpha) {
        if (PatchProxy.isSupport(new Object[]{units, new Integer(alpha)}, null, changeQuickRedirect, true, "e3c543fdabe82ac4ed65cc402b918aa5", 4611686018427387904L, new Class[]{List.class, Integer.TYPE}, SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{units, new Integer(alpha)}, null, changeQuickRedirect, true, "e3c543fdabe82ac4ed65cc402b918aa5", new Class[]{List.class, Integer.TYPE}, SpannableStringBuilder.class);
        } else if (CollectionUtils.isEmpty(units)) {
            return null;
        } else {
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            for (ColorTextUnit unit : units) {
                if (unit != null && !TextUtils.isEmpty(unit.text)) {
                    int start = spannableBuilder.length();
                    spannableBuilder.append(unit.text);
                    int end = spannableBuilder.length();
                    if (unit.onTextClickCallBack != null) {
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so this span does not grow when the
                        // next unit is appended at its end.
                        spannableBuilder.setSpan(new NoUnderlineClickableSpan() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(View widget) {
                                if (PatchProxy.isSupport(new Object[]{widget}, this, changeQuickRedirect, false, "702c88ca4214528a171c91f747df4758", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{widget}, this, changeQuickRedirect, false, "702c88ca4214528a171c91f747df4758", new Class[]{View.class}, Void.TYPE);
                                }
                            }
                        }, start, end, 33);
                    }
                    // Flag 18 is SPAN_EXCLUSIVE_INCLUSIVE, so appending the next unit at end
                    // stretches this color span over that text too; the next unit then adds its
                    // own color span over the same range.
                    spannableBuilder.setSpan(new ForegroundColorSpan(TravelCompatUtils.parseColor(unit.color, alpha)), start, end, 18);
                    if (unit.bold) {
                        // StyleSpan(1) is Typeface.BOLD, with exclusive ends so the bold style
                        // stays on this unit alone.
                        spannableBuilder.setSpan(new StyleSpan(1), start, end, 33);
                    }
                }
            }
            return spannableBuilder;
        }
    }
}
