/*
 * Holds one operation tile: an image address, a link, and a title and subtitle, each given as text
 * plus color. initItemAttribute turns these into fields ready for binding: display codes (0 when
 * text is present, 8 when missing), a color only when one is set, a fixed one-line limit with end
 * truncation, and the image address passed through ImageUrlUtils. The item* methods share one
 * rule: a title counts only if its entity exists and its text is non-empty, and the text and color
 * methods check that rule first. Each non-trivial method first asks PatchProxy whether a
 * replacement is registered on changeQuickRedirect, and if so returns that result instead of
 * running its own body.
 */
package com.meituan.android.travel.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.utils.ImageUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TripOperation {
    /**
     * Static hook passed to the PatchProxy.isSupport calls in the outer class's methods; when a
     * call is routed through it, the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public String imageUrl;//运营图图片地址
    public TitleEntity title;//主副标题属性
    public TitleEntity subTitle;
    public String uri;//跳转url
    /**
     * The item* fields below hold the results of initItemAttribute and keep their defaults until
     * it runs; only the two display codes get a start value, in the constructor.
     */
    public TextUtils.TruncateAt itemSubEnd;
    public int itemSubMaxLine;
    public String itemSubTitleColor;
    public String itemTitleColor;
    public TextUtils.TruncateAt itemTitleEnd;
    public int itemTitleMaxLine;
    public int itemTitleDisplay;
    public int itemSubDisplay;

    public TripOperation() {
        // When a patch takes over construction, the else branch is skipped and both display codes
        // stay at the int default 0 instead of 8.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d0cc1d27fae9d578b28c90eef8fc3f06", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d0cc1d27fae9d578b28c90eef8fc3f06", new Class[0], Void.TYPE);
        } else {
            // Starts both display codes at 8, the same code itemTitleDisplay returns for a missing
            // title, until initItemAttribute computes them.
            this.itemTitleDisplay = 8;
            this.itemSubDisplay = 8;
        }
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUri() {
        return this.uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getImageUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9ac43769604b8070a59d191a356c7f72", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9ac43769604b8070a59d191a356c7f72", new Class[0], String.class);
        }
        // Returns the stored address after ImageUrlUtils.getOriginalImageUrl, so the field and
        // this getter can differ; initItemAttribute writes this converted value back into
        // imageUrl.
        return ImageUrlUtils.getOriginalImageUrl(this.imageUrl);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public TitleEntity getTitle() {
        return this.title;
    }

    public void setTitle(TitleEntity title) {
        this.title = title;
    }

    public TitleEntity getSubTitle() {
        return this.subTitle;
    }

    public void setSubTitle(TitleEntity subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Title and subtitle both take this one-line limit together with the END truncation from
     * textEnd, so changing either method affects both.
     */
    public int maxLine() {
        return 1;
    }

    public TextUtils.TruncateAt textEnd() {
        return TextUtils.TruncateAt.END;
    }

    public int itemTitleDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "593d2bc9debf5e9f83390c3edb1e52cf", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "593d2bc9debf5e9f83390c3edb1e52cf", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns 8 for a null entity or for null or empty text, else 0; e.g. text "" gives 8 and
        // text "Beach" gives 0. The outer class may read the inner class's private text field
        // directly.
        if (this.title == null || TextUtils.isEmpty(this.title.text)) {
            return 8;
        }
        return 0;
    }

    public String itemTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8871792be97148a14435ceaaaf51917", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8871792be97148a14435ceaaaf51917", new Class[0], String.class);
        } else if (itemTitleDisplay() == 0) {
            return this.title.text;
        } else {
            return null;
        }
    }

    public String itemTitleColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2d2b4334a62820dfaf628d82ea4a329", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2d2b4334a62820dfaf628d82ea4a329", new Class[0], String.class);
        } else if (itemTitleDisplay() == 0 && !TextUtils.isEmpty(this.title.color)) {
            return this.title.color;
        } else {
            return null;
        }
    }

    public int itemSubTitleDisplay() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d4ccdff354dfb5dd5bf0d84d9a1ff4b", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d4ccdff354dfb5dd5bf0d84d9a1ff4b", new Class[0], Integer.TYPE)).intValue();
        }
        // Same rule as itemTitleDisplay, applied to subTitle: 8 when it is missing or its text is
        // empty, else 0.
        if (this.subTitle == null || TextUtils.isEmpty(this.subTitle.text)) {
            return 8;
        }
        return 0;
    }

    public String itemSubTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4332545945fbbf82a2971b05543aac94", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4332545945fbbf82a2971b05543aac94", new Class[0], String.class);
        } else if (itemSubTitleDisplay() == 0) {
            return this.subTitle.text;
        } else {
            return null;
        }
    }

    public String itemSubTitleColor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a08fe2207637b8b4cd9fee7dd049b95f", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a08fe2207637b8b4cd9fee7dd049b95f", new Class[0], String.class);
        } else if (itemSubTitleDisplay() == 0 && !TextUtils.isEmpty(this.subTitle.color)) {
            return this.subTitle.color;
        } else {
            return null;
        }
    }

    public String itemImgUri() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "909db9f8bd7f196cbdc7266a2f86e4d6", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "909db9f8bd7f196cbdc7266a2f86e4d6", new Class[0], String.class);
        }
        return getImageUrl();
    }

    /**
     * Must run before the item* fields are read, since it fills them from the current title,
     * subtitle and image address. Assigning id, title and subTitle from their own getters leaves
     * those fields unchanged.
     */
    public void initItemAttribute() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bebb2dfd004284c1a743ce1d4ba77441", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bebb2dfd004284c1a743ce1d4ba77441", new Class[0], Void.TYPE);
            return;
        }
        this.id = getId();
        this.itemTitleDisplay = itemTitleDisplay();
        this.title = getTitle();
        this.itemTitleColor = itemTitleColor();
        this.itemTitleMaxLine = maxLine();
        this.itemTitleEnd = textEnd();
        this.itemSubDisplay = itemSubTitleDisplay();
        this.subTitle = getSubTitle();
        this.itemSubMaxLine = maxLine();
        this.itemSubEnd = textEnd();
        this.itemSubTitleColor = itemSubTitleColor();
        // Overwrites imageUrl with the converted address; later getImageUrl calls pass this
        // already converted value through getOriginalImageUrl again.
        this.imageUrl = itemImgUri();
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing TripOperation; this is why
     * its constructor passes TripOperation.this to PatchProxy. The outer item* methods read its
     * color and text fields directly.
     */
    @Keep
    public class TitleEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String color;//字体颜色
        private String text;//标题文字

        public TitleEntity() {
            if (PatchProxy.isSupport(new Object[]{TripOperation.this}, this, changeQuickRedirect, false, "1d724b351eb1d08451836b41db9f7666", 6917529027641081856L, new Class[]{TripOperation.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripOperation.this}, this, changeQuickRedirect, false, "1d724b351eb1d08451836b41db9f7666", new Class[]{TripOperation.class}, Void.TYPE);
            }
        }

        public String getText() {
            return this.text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return this.color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
