package com.meituan.android.travel.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Text built piece by piece, each piece with the span that styles it; links are pieces with a
 * clickable span.
 */
public class LinkTextBuilder extends SpannableStringBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinkTextBuilder append(String text, Object span) {
        int start = length();
        append(text);
        if (span != null) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public LinkTextBuilder appendLink(String text, ClickableSpan span) {
        return append(text, span);
    }
}
