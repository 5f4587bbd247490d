/*
 * Title-only row data for IconTitleArrowView.ArrowViewData: getTitle returns the public title
 * field as set. Every other getter returns null or false, so no icon, subtitle, more text, link or
 * arrow appears. The class and its getters are final, so this behavior cannot be overridden. The
 * nested FacilityTrafficTextConfig is a static holder for text, hint, line limit and ellipsizing,
 * and it can be created without a provider instance.
 */
package com.meituan.android.travel.poiscenicIntroduction.block.facilitytraffic;

import android.text.TextUtils;

import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FacilityTrafficTitleProvider implements IconTitleArrowView.ArrowViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned unchanged, so a null or empty value passes straight through to the view.
     */
    public String title;

    public FacilityTrafficTitleProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e6a1477834b453f1d24d442396a7095", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e6a1477834b453f1d24d442396a7095", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final String getIconUrl() {
        return null;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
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
     * Static, unlike the attribute configs, so it is created with a plain new. Its constructor
     * therefore passes no enclosing instance to PatchProxy.
     */
    public static class FacilityTrafficTextConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String text;
        public String hint;
        public int maxLines;
        public TextUtils.TruncateAt ellipsize;

        public FacilityTrafficTextConfig() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bee05ce939082f1f6e82689804bd89e4", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bee05ce939082f1f6e82689804bd89e4", new Class[0], Void.TYPE);
            }
        }
    }
}
