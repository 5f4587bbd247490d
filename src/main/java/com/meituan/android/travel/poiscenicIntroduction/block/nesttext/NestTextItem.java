/*
 * Data for the nested-text block: NestTextItem supplies ArrowViewData header data with only a
 * title, and its inner NestTextDetail carries the text, colour, line spacing, visibility, size,
 * spacing and sub-item strings for the content. NestTextDetail is an inner, not static, class, so
 * each detail is bound to an outer NestTextItem instance.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.nesttext;

import android.text.TextUtils;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class NestTextItem implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
    /**
     * The only value the header exposes; left null, getTitle returns null.
     */
    public String title;

    public NestTextItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "124586e71991fe795346e4208b3b7fbe",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "124586e71991fe795346e4208b3b7fbe", new Class[0], void.class);
        }
    }

    /**
     * Null icon, subtitle, more text and click URI plus a false arrow leave the header as a bare
     * title.
     */
    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    @Override
    public CharSequence getMore() {
        return null;
    }

    @Override
    public String getClickUri() {
        return null;
    }

    //（包括子cell在内的）内容数据
    public final class NestTextDetail {
        public static ChangeQuickRedirect changeQuickRedirect;    //patch的本地开关
        public String text;
        public int textColor;
        public float lineSpacingMultiplier;
        public float lineSpacingAdd;
        public int visibility;
        public int maxLines; // 行数，含省略号在内
        public TextUtils.TruncateAt ellipsize; // 折行方式
        public int width;
        public int margin;
        public int padding;
        public List<String> items;


        public NestTextDetail() {
            // The enclosing instance NestTextItem.this is passed as the sole argument, typed
            // NestTextItem.class, because an inner-class constructor takes that outer object as a
            // hidden parameter.
            if (PatchProxy.isSupport(new Object[]{NestTextItem.this}, this, changeQuickRedirect, false, "3a5ea8c1a7bbfa557ae74206c31459aa",
                    6917529027641081856L, new Class[]{NestTextItem.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{NestTextItem.this}, this, changeQuickRedirect, false, "3a5ea8c1a7bbfa557ae74206c31459aa", new Class[]{NestTextItem.class}, void.class);
            }
        }
    }
}
