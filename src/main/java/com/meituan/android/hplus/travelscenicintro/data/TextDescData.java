/*
 * Text block data exposed through DescData getters over public fields, which callers may also set
 * directly. The constructor sets the defaults, and getColor converts the stored color string
 * through ColorParser on every call instead of keeping a parsed value.
 */
package com.meituan.android.hplus.travelscenicintro.data;

import android.support.annotation.Keep;

import com.meituan.android.hplus.travelscenicintro.utils.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TextDescData implements DescData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean bold;
    public String color;
    public String text;
    public int fontSize;

    public TextDescData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], void.class);
            return;
        }
        // Defaults are no text, size 13, not bold, maxLine at Integer.MAX_VALUE and showMore off;
        // maxLine and showMore are declared further down but, as instance fields, can still be
        // assigned here.
        this.text = null;
        this.fontSize = 13;
        this.color = "";
        this.bold = false;
        this.maxLine = Integer.MAX_VALUE;
        this.showMore = false;
    }

    public boolean showMore;

    public int maxLine;

    @Override
    public CharSequence getText() {
        return this.text;
    }

    @Override
    public int getFontSize() {
        return this.fontSize;
    }

    @Override
    public int getColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L, new Class[0], int.class)) {
            // A patched result arrives boxed and is unboxed to int.
            return Integer.valueOf(((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "", new Class[0], int.class)).intValue());
        }
        // Parsing runs on each call, so a change to the public color field shows on the next call.
        return ColorParser.parse(this.color);
    }

    @Override
    public boolean isBold() {
        return this.bold;
    }

    @Override
    public int getMaxLine() {
        return this.maxLine;
    }


    @Override
    public boolean showMore() {
        return this.showMore;
    }
}
