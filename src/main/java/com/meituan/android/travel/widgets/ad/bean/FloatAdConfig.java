/*
 * Extends the ad config with a redirect URL and a nested CycleInfo, which carries a cycle length
 * in seconds and three integer hide-after values named for browse, click and close. Both classes
 * are plain serializable beans whose accessors store and return values as given. Any meaning of
 * the numbers is applied by whoever reads them. A FloatAdConfig inherits every AdConfig field and
 * adds only these two, and cycleInfo stays null unless set.
 */
package com.meituan.android.travel.widgets.ad.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class FloatAdConfig extends AdConfig implements Serializable{

    /**
     * This hides AdConfig's static field of the same name, so patches for this class's methods are
     * looked up separately from the parent's.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String redirectUrl;
    private CycleInfo cycleInfo;

    public FloatAdConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "00e7c44682632d8ba3346ed1a5909091", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "00e7c44682632d8ba3346ed1a5909091",
                    new Class[0], Void.TYPE);
        }
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public CycleInfo getCycleInfo() {
        return cycleInfo;
    }

    public void setCycleInfo(CycleInfo cycleInfo) {
        this.cycleInfo = cycleInfo;
    }

    @Keep
    public static class CycleInfo implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;

        private long cycleSeconds;
        private int hideAfterBrowse;
        private int hideAfterClick;
        private int hideAfterClose;

        public CycleInfo() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae2da1666631f7efe311f4d1b9e66a0b", 6917529027641081856L,
                    new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae2da1666631f7efe311f4d1b9e66a0b",
                        new Class[0], Void.TYPE);
            }
        }

        public long getCycleSeconds() {
            return cycleSeconds;
        }

        public void setCycleSeconds(long cycleSeconds) {
            // Unlike the other setters in CycleInfo, this one goes through PatchProxy. When a
            // patch handles the call, the field is left unchanged; otherwise the value is stored
            // as is.
            if (PatchProxy.isSupport(new Object[]{new Long(cycleSeconds)}, this, changeQuickRedirect, false, "fa87c6931a9b45b79ae4d5f20b544c46", 4611686018427387904L,
                    new Class[]{long.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cycleSeconds)}, this, changeQuickRedirect, false, "fa87c6931a9b45b79ae4d5f20b544c46",
                        new Class[]{long.class}, Void.TYPE);
            } else {
                this.cycleSeconds = cycleSeconds;
            }
        }

        public int getHideAfterBrowse() {
            return hideAfterBrowse;
        }

        public void setHideAfterBrowse(int hideAfterBrowse) {
            this.hideAfterBrowse = hideAfterBrowse;
        }

        public int getHideAfterClick() {
            return hideAfterClick;
        }

        public void setHideAfterClick(int hideAfterClick) {
            this.hideAfterClick = hideAfterClick;
        }

        public int getHideAfterClose() {
            return hideAfterClose;
        }

        public void setHideAfterClose(int hideAfterClose) {
            this.hideAfterClose = hideAfterClose;
        }
    }
}
