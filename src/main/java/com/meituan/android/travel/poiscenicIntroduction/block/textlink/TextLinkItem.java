/*
 * Data for the text-link block: the outer class is ArrowViewData header data that exposes only a
 * title, while the static nested TextLinkDetail carries one link's URL, name, subtitle and line
 * limits. Both constructors forward to PatchProxy.accessDispatch when isSupport returns true and
 * otherwise do nothing.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.textlink;

import android.text.TextUtils;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文本超链
 *
 */
public final class TextLinkItem implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
    /**
     * The only value the header exposes; left null, getTitle returns null.
     */
    public String title;

    public TextLinkItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7af11c203268ff4970af29402f9102c3",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7af11c203268ff4970af29402f9102c3", new Class[0], void.class);
        }
    }

    /**
     * All getters but getTitle return null or false, so the header has no icon, subtitle, more
     * text, click target or arrow.
     */
    @Override
    public final String getIconUrl() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return title;
    }

    @Override
    public final CharSequence getSubTitle() {
        return null;
    }

    @Override
    public final boolean isArrowVisible() {
        return false;
    }

    @Override
    public final CharSequence getMore() {
        return null;
    }

    @Override
    public final String getClickUri() {
        return null;
    }

    /**
     * Static nested, so a detail can be built without an outer TextLinkItem instance.
     */
    public final static class TextLinkDetail {
        public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
        public String url;
        public String name;
        public String subTitle;
        public int maxLines; // 行数，含省略号在内
        public TextUtils.TruncateAt ellipsize; // 折行方式

        public TextLinkDetail() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4280347b896b81fd0d88be71115656d",
                    6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4280347b896b81fd0d88be71115656d", new Class[0], void.class);
            }
        }
    }
}
