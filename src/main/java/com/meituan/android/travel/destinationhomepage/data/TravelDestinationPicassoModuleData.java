/*
 * Holds a module made of a name string (jsName), a header and a raw Gson JsonArray of cells that
 * is kept as untyped JSON. HeaderInfo exposes the header through the arrow-view interface, reading
 * the more text and URI from its nested MoreInfo. isValided treats the module as usable only when
 * jsName is non-empty; the header and cells are not checked.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.widgets.IconTitleArrowView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelDestinationPicassoModuleData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String jsName;
    public HeaderInfo headerInfo;
    public JsonArray cells;

    /**
     * A non-static inner class, so every instance is tied to an enclosing
     * TravelDestinationPicassoModuleData; its constructor also passes that outer instance to
     * PatchProxy. Code that creates it with new needs an outer instance to do so.
     */
    @Keep
    public class HeaderInfo implements IconTitleArrowView.ArrowViewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String icon;
        public String title;
        public MoreInfo moreInfo;

        /**
         * Also an inner class, of HeaderInfo; the getters read only text and uri, never imageUrl.
         */
        @Keep
        public class MoreInfo {
            public static ChangeQuickRedirect changeQuickRedirect;
            public String imageUrl;
            public String text;
            public String uri;
        }

        public HeaderInfo() {
            if (PatchProxy.isSupport(new Object[]{TravelDestinationPicassoModuleData.this}, this, changeQuickRedirect, false, "f05fb5f7f0880633494e0ae22f2dfc3a", 6917529027641081856L, new Class[]{TravelDestinationPicassoModuleData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TravelDestinationPicassoModuleData.this}, this, changeQuickRedirect, false, "f05fb5f7f0880633494e0ae22f2dfc3a", new Class[]{TravelDestinationPicassoModuleData.class}, Void.TYPE);
            }
        }

        /**
         * Returns icon as stored, whereas TravelCollectionData converts its icon through
         * ImageUrlUtils.
         */
        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public String getIconUrl() {
            return this.icon;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getTitle() {
            return this.title;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getSubTitle() {
            return null;
        }

        /**
         * Always true, even when moreInfo or its uri is missing, so the arrow can show while
         * getClickUri returns null.
         */
        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public boolean isArrowVisible() {
            return true;
        }

        public Object getTag() {
            return this;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getMore() {
            return this.moreInfo != null ? this.moreInfo.text : null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public String getClickUri() {
            return this.moreInfo != null ? this.moreInfo.uri : null;
        }

        public MgeEventBuilder getBuriedPoint() {
            return null;
        }
    }

    public TravelDestinationPicassoModuleData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c67527174e5a794d3095b296fb22a21", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c67527174e5a794d3095b296fb22a21", new Class[0], Void.TYPE);
        }
    }

    /**
     * Checks jsName only: null or empty gives false, and a module with a name but no header or
     * cells still passes.
     */
    public boolean isValided() {
        return !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f185e795cc4c0562af25533e5c1093c", 4611686018427387904L, new Class[0], Boolean.TYPE) ? !TextUtils.isEmpty(this.jsName) : ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f185e795cc4c0562af25533e5c1093c", new Class[0], Boolean.TYPE)).booleanValue();
    }
}
