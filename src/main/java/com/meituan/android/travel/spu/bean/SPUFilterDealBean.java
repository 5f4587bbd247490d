/*
 * Gson target for the filtered-deal reply. Its data block carries an id, a price, a value, booking
 * notes, a campaign tag and a hot button with display text and a click URL. isSuccess accepts a
 * reply only when the base test passes and the hot button has a link, so a deal without a click
 * URL fails even when its other fields are filled.
 */
package com.meituan.android.travel.spu.bean;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SPUFilterDealBean extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ResponseData data;

    @Keep
    public static class HotButton {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String clickUrl;
        public String content;
    }

    @Keep
    public static class ResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bookNotes;
        public String campaigntag;
        public HotButton hotButton;
        public long id;
        public double price;
        public double value;
    }

    public SPUFilterDealBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5fdf4e5e6b6223784d374d4d76d1e052", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5fdf4e5e6b6223784d374d4d76d1e052", new Class[0], Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bacc4557b60d97ec6837fb2a9a85d104", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bacc4557b60d97ec6837fb2a9a85d104", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // The null checks run left to right before each field is dereferenced. TextUtils.isEmpty
        // is true for null or zero length, so a blank clickUrl fails just as a missing one does.
        return super.isSuccess() && this.data != null && this.data.hotButton != null && !TextUtils.isEmpty(this.data.hotButton.clickUrl);
    }
}
