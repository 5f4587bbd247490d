/*
 * Supplies only a title to IconTitleArrowView.ArrowViewData, taken from headerInfo.title when
 * headerInfo is set. Icon, subtitle, more text and click URI are always null, and the arrow is
 * hidden. The nested AttributeTextConfig holds text and cell display settings; as an inner class,
 * it needs an enclosing AttributeTitleProvider to be created.
 */
package com.meituan.android.travel.poiscenicIntroduction.attribute;

import android.text.TextUtils;

import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelHeaderInfoData;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AttributeTitleProvider implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on each getTitle call; null yields a null title.
     */
    public TravelHeaderInfoData headerInfo;

    public AttributeTitleProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae25ad2e60ea939eeea5450c68276918", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae25ad2e60ea939eeea5450c68276918", new Class[0], Void.TYPE);
        }
    }

    @Override
    public CharSequence getTitle() {
        return this.headerInfo != null ? this.headerInfo.title : null;
    }

    @Override
    public CharSequence getSubTitle() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public boolean isArrowVisible() {
        return false;
    }

    @Override
    public CharSequence getMore() {
        // Unlike AttributeMoreInfoProvider, no more text or click target is exposed, even when
        // headerInfo carries moreInfo.
        return null;
    }

    @Override
    public String getClickUri() {
        return null;
    }

    public final class AttributeTextConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int textSize;
        public int textColor;
        public String text;
        public int maxLines;
        public TextUtils.TruncateAt ellipsize;
        public String hint;
        public String desc;
        // Filled per cell by InnerProjectBean.getCellItemAttrs.
        public int id;
        public int titleVisibility;
        public String title;
        public int titleMaxLine;
        public TextUtils.TruncateAt titleEllipsize;
        public String imageUrl;
        public String uri;

        public AttributeTextConfig() {
            if (PatchProxy.isSupport(new Object[]{AttributeTitleProvider.this}, this, changeQuickRedirect, false, "1298088252493c1bdb8f18141b2c60d0", 6917529027641081856L, new Class[]{AttributeTitleProvider.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{AttributeTitleProvider.this}, this, changeQuickRedirect, false, "1298088252493c1bdb8f18141b2c60d0", new Class[]{AttributeTitleProvider.class}, Void.TYPE);
            }
        }
    }
}
