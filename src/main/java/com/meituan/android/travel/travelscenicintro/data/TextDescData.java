/*
 * Styled text entry whose public fields can be set directly and are read through the IntroDataItem
 * getters. @Keep keeps the class from being stripped by code shrinking. The colour is held as a
 * string and turned into an int only when getColor runs.
 */
package com.meituan.android.travel.travelscenicintro.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.travelscenicintro.utils.ScenicTextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TextDescData implements IntroDataItem, DescData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    public int fontSize;
    public String color;
    public boolean bold;
    public int maxLine;
    public boolean showMore;

    public TextDescData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], Void.TYPE);
        } else {
            this.text = null;
            // Defaults are no text, size 13, not bold and no more-link. maxLine is
            // Integer.MAX_VALUE, so the line count is effectively unlimited.
            this.fontSize = 13;
            this.color = "";
            this.bold = false;
            this.maxLine = Integer.MAX_VALUE;
            this.showMore = false;
        }
    }

    public CharSequence getText() {
        return this.text;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    /**
     * The colour is parsed on every call, so a bad colour string never fails here; parseColor
     * yields opaque black for it instead.
     */
    public int getColor() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "", new Class[0], Integer.TYPE)).intValue()
                : ScenicTextUtils.parseColor(this.color);
    }

    public boolean isBold() {
        return this.bold;
    }

    public int getMaxLine() {
        return this.maxLine;
    }

    public boolean showMore() {
        return this.showMore;
    }
}
