/*
 * Data for the play-strategy block: the outer class is ArrowViewData header data that exposes only
 * a title, while the static nested LineStrategyDetail carries one entry's link, name, subtitle,
 * more text and line limits. Both constructors forward to PatchProxy.accessDispatch when isSupport
 * returns true and otherwise do nothing.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.linestrategy;

import android.text.TextUtils;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 游玩攻略
 */
public final class LineStrategyItem implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
    /**
     * The only value the header exposes; left null, getTitle returns null.
     */
    public String title;

    public LineStrategyItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8980fe7038eac868b36c2c6eb6088bd",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8980fe7038eac868b36c2c6eb6088bd", new Class[0], void.class);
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
     * Static nested, so a detail can be built without an outer LineStrategyItem instance.
     */
    public final static class LineStrategyDetail {
        public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
        public String url;
        public String name;
        public String subTitle;
        public String moreText;
        public int maxLines; // 行数，含省略号在内
        public TextUtils.TruncateAt ellipsize; // 折行方式

        public LineStrategyDetail() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee78fe5c6c04612950c0353003bd8adc",
                    6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee78fe5c6c04612950c0353003bd8adc", new Class[0], void.class);
            }
        }
    }
}
