/*
 * Renders a deal's terms, given as a JSON array of objects with a title and a content list, into
 * styled text for a TextView. formatTerms supplies the title color. buildTermsText parses the JSON
 * with Gson and writes each term as a colored title line followed by one bulleted line per content
 * item. appendSpan is the shared helper that appends text with a span covering exactly that text.
 */
package com.meituan.android.travel.buy.ticket.utils;

import android.content.res.Resources;
import android.support.annotation.Keep;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.travel.R;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.BulletList;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class TravelDealInfoUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelDealInfoUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88a7fd5bfb199dc20f8dd393537379d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88a7fd5bfb199dc20f8dd393537379d5", new Class[0], Void.TYPE);
        }
    }

    @Keep
    public static class Term {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public List<String> content;
    }

    /**
     * Reads the title color from the TextView's resources, so tv must be non-null.
     */
    public static CharSequence formatTerms(TextView tv, String terms, boolean excludeValidTime) {
        if (PatchProxy.isSupport(new Object[]{tv, terms, new Byte((byte) 0)}, null, changeQuickRedirect, true, "56ae3de17166cc77637c75411ff8689a", 4611686018427387904L, new Class[]{TextView.class, String.class, Boolean.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{tv, terms, new Byte((byte) 0)}, null, changeQuickRedirect, true, "56ae3de17166cc77637c75411ff8689a", new Class[]{TextView.class, String.class, Boolean.TYPE}, CharSequence.class);
        }
        return buildTermsText(tv, terms, tv.getResources().getColor(R.color.trip_travel__orange1), false);
    }

    /**
     * Returns a plain empty string for empty input, otherwise a SpannableStringBuilder. With
     * excludeValidTime, terms whose title equals the validity or use-time resource string are
     * dropped. Example: [{"title":"A","content":["x","y"]}] gives "A\nx\ny\n" with A colored and x
     * and y bulleted; a trailing newline remains whenever any line is written.
     */
    private static CharSequence buildTermsText(TextView tv, String rules, int titleColor, boolean excludeValidTime) {
        if (PatchProxy.isSupport(new Object[]{tv, rules, new Integer(titleColor), new Byte(excludeValidTime ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d6289b55a197c63a63989803d0d92a06", 4611686018427387904L, new Class[]{TextView.class, String.class, Integer.TYPE, Boolean.TYPE}, CharSequence.class)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{tv, rules, new Integer(titleColor), new Byte(excludeValidTime ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d6289b55a197c63a63989803d0d92a06", new Class[]{TextView.class, String.class, Integer.TYPE, Boolean.TYPE}, CharSequence.class);
        } else if (TextUtils.isEmpty(rules)) {
            return "";
        }

        SpannableStringBuilder sb = new SpannableStringBuilder();
        List<Term> terms = new Gson().fromJson(rules, new TypeToken<List<Term>>() {
        }.getType());

        Resources res = tv.getResources();
        String validTermTitle = res.getString(R.string.trip_travel__mtp_dealdetail_terms_validity);
        String validTimeTermTitle = res.getString(R.string.trip_travel__mtp_dealdetail_terms_usetime);

        for (Term term : terms) {
            // Null array elements are skipped; a term with no title or no content still writes
            // whichever part it has.
            if (term != null) {
                if (!excludeValidTime || (!TextUtils.equals(term.title, validTermTitle) && !TextUtils.equals(term.title, validTimeTermTitle))) {
                    if (!TextUtils.isEmpty(term.title)) {
                        appendSpan(sb, term.title, new ForegroundColorSpan(titleColor), 33).append('\n');
                    }
                    if (!CollectionUtils2.isEmpty(term.content)) {
                        for (String item : term.content) {
                            // Bullet sizes are converted from 6 dp and 2 dp to pixels with the
                            // TextView's context, so they scale with screen density.
                            appendSpan(sb, item, new BulletList.CircleBulletSpan(DisplayUtils.dipToPx(tv.getContext(), 6.0f), DisplayUtils.dipToPx(tv.getContext(), 2.0f)), 33).append('\n');
                        }
                    }
                }
            }
        }
        return sb;
    }

    /**
     * Records the start before appending, so the span covers only the new text. The span is set
     * with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so a newline that callers append right after
     * falls outside it. Returns the same builder so calls can be chained.
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder ssb, CharSequence text, Object what, int flags) {
        if (PatchProxy.isSupport(new Object[]{ssb, text, what, new Integer(33)}, null, changeQuickRedirect, true, "0426ff2f8dbb6a2b8e32014620b93e57", 4611686018427387904L, new Class[]{SpannableStringBuilder.class, CharSequence.class, Object.class, Integer.TYPE}, SpannableStringBuilder.class)) {
            return (SpannableStringBuilder) PatchProxy.accessDispatch(new Object[]{ssb, text, what, new Integer(33)}, null, changeQuickRedirect, true, "0426ff2f8dbb6a2b8e32014620b93e57", new Class[]{SpannableStringBuilder.class, CharSequence.class, Object.class, Integer.TYPE}, SpannableStringBuilder.class);
        }
        int start = ssb.length();
        ssb.append(text);
        ssb.setSpan(what, start, ssb.length(), 33);
        return ssb;
    }
}
