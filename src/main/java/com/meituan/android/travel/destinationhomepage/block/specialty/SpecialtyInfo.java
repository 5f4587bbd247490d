/*
 * Holds the display data for the specialty block: list dimensions, item rows, title arrow data,
 * list visibility and selected id, with each SpecialtyItem carrying the text, styling, image and
 * jump uri of one row.
 */
package com.meituan.android.travel.destinationhomepage.block.specialty;

import android.text.SpannableString;
import android.text.TextUtils;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class SpecialtyInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int width;
    public int height;
    public List<SpecialtyItem> items;
    public IconTitleArrowView.ArrowViewData arrowData;
    /**
     * View visibility constant; starts at 8 (GONE), and SpecialtyBlock2 shows the block only when
     * it is 0 (VISIBLE).
     */
    public int visibility;
    /**
     * Starts at -1; SpecialtyBlock2 passes it to the adapter and to the tracking extras.
     */
    public long selectedId;

    /**
     * Inner, non-static class, so each item needs an enclosing SpecialtyInfo, as the constructor's
     * use of SpecialtyInfo.this shows. SpecialtyBlock2 reads an item back from a clicked row's tag
     * and sends its uri.
     */
    public final class SpecialtyItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public SpannableString highlightText;
        public String subtitle;
        public int tagVisibility;
        public int maxLines;
        public TextUtils.TruncateAt ellipsize;
        public int titleColor;
        public int subtitleColor;
        public String imageUrl;
        public String uri;

        public SpecialtyItem() {
            if (PatchProxy.isSupport(new Object[]{SpecialtyInfo.this}, this, changeQuickRedirect, false, "6c6ed779dc91ce4064d8402c315f04e6", 6917529027641081856L, new Class[]{SpecialtyInfo.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{SpecialtyInfo.this}, this, changeQuickRedirect, false, "6c6ed779dc91ce4064d8402c315f04e6", new Class[]{SpecialtyInfo.class}, Void.TYPE);
            }
        }
    }

    public SpecialtyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0703dc1c498ebe45a98b5dbdb6cba483", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0703dc1c498ebe45a98b5dbdb6cba483", new Class[0], Void.TYPE);
        } else {
            this.selectedId = -1L;
            // items is non-null from the start, so a freshly created info binds as an empty list
            // rather than failing.
            this.items = new ArrayList();
            this.visibility = 8;
        }
    }
}
