/*
 * Serializable verification data for an order: a plain code, a QR code string and a list of coupon
 * codes. Only getters exist, so values are filled from outside. getCouponCodes returns the stored
 * list itself, so edits by a caller change this object.
 */
package com.meituan.android.travel.pay.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

@Keep
public class OrderVerifyCode implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String code;
    private String qrcode;
    private List<String> couponCodes;

    public OrderVerifyCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c5e282b623c70260744e1519ec0d6b2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c5e282b623c70260744e1519ec0d6b2", new Class[0], Void.TYPE);
        }
    }

    public String getQrcode() {
        return this.qrcode;
    }

    public String getCode() {
        return this.code;
    }

    public List<String> getCouponCodes() {
        return this.couponCodes;
    }
}
