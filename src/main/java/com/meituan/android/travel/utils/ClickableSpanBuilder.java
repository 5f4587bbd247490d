/*
 * Each clickable piece is appended to the end of the text, and the span covers exactly that
 * piece's characters.
 */
package com.meituan.android.travel.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Text built piece by piece, with pieces that can be tapped.
 */
public class ClickableSpanBuilder extends SpannableStringBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ClickableSpanBuilder appendClickable(String text, ClickableSpan span) {
        int start = length();
        append(text);
        if (span != null) {
            // EXCLUSIVE_EXCLUSIVE means text appended later next to this piece does not become
            // part of the tappable range.
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
