/*
 * Holds the fields of one destination strategy block: a title, a text, an image URL, a background
 * colour and a "more" entry with its own title, link and background colour. These are exposed only
 * through read-only getters. With no setters declared, all seven fields stay null unless something
 * outside this class's methods fills them; Serializable lets an instance be written whole into a
 * stream.
 */
package com.meituan.android.travel.destinationhomepage.block.strategy;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class DestStrategyData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgColor;
    private String imageUrl;
    private String moreDataBgColor;
    private String moreDataTitle;
    private String moreDataUri;
    private String text;
    private String title;

    /**
     * The constructor does nothing beyond consulting PatchProxy: when isSupport is true, the call
     * is forwarded to accessDispatch along with this instance.
     */
    public DestStrategyData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10a02b11480d5becb6fd1a22ef79095c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10a02b11480d5becb6fd1a22ef79095c", new Class[0], Void.TYPE);
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getText() {
        return this.text;
    }

    public String getBgColor() {
        return this.bgColor;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getMoreDataTitle() {
        return this.moreDataTitle;
    }

    public String getMoreDataUri() {
        return this.moreDataUri;
    }

    public String getMoreDataBgColor() {
        return this.moreDataBgColor;
    }
}
