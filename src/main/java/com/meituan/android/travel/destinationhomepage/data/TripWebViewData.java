/*
 * Wraps a list of web-view entries, each a name and a URL, read through getData and the item
 * getters. WebViewItem also implements ArrowViewData, but every one of its header methods returns
 * null or false. Used as header data, an item therefore supplies no icon, title, subtitle, more
 * text or link, and keeps the arrow hidden; only name and url carry content.
 */
package com.meituan.android.travel.destinationhomepage.data;

import android.support.annotation.Keep;

import com.meituan.android.travel.data.TravelBaseData;
import com.meituan.android.travel.utils.BuriedPoint;
import com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class TripWebViewData {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<WebViewItem> data;

    /**
     * As a non-static inner class, an item can only be constructed with an outer TripWebViewData
     * instance, and its constructor passes that instance to PatchProxy alongside itself.
     */
    @Keep
    public class WebViewItem extends TravelBaseData implements ArrowViewData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String name;
        private String url;

        public String getName() {
            return this.name;
        }

        public String getUrl() {
            return this.url;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public String getIconUrl() {
            return null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getTitle() {
            return null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getSubTitle() {
            return null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public boolean isArrowVisible() {
            // Fixed false; getClickUri likewise never yields a target, so there is nothing for an
            // arrow to lead to.
            return false;
        }

        public Object getTag() {
            return this;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public CharSequence getMore() {
            return null;
        }

        @Override // com.meituan.android.travel.widgets.IconTitleArrowView.ArrowViewData
        public String getClickUri() {
            return null;
        }

        public BuriedPoint getBuriedPoint() {
            return null;
        }

        public WebViewItem() {
            if (PatchProxy.isSupport(new Object[]{TripWebViewData.this}, this, changeQuickRedirect, false, "5fc56e79e7c7383946408ce717a5a380", 6917529027641081856L, new Class[]{TripWebViewData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{TripWebViewData.this}, this, changeQuickRedirect, false, "5fc56e79e7c7383946408ce717a5a380", new Class[]{TripWebViewData.class}, Void.TYPE);
            }
        }
    }

    public TripWebViewData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49fb5e26592e3cfcef46d19a1c6aee46", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49fb5e26592e3cfcef46d19a1c6aee46", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the stored list reference itself, or null if none was set, so callers see and can
     * change the same list the object holds.
     */
    public List<WebViewItem> getData() {
        return this.data;
    }
}
