package com.meituan.android.travel.poidetail.blocks.popup;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PoiDetailLineupPopupData {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String imageUrl;
    private String uri;
    /** Whether the lineup popup is to be shown at all. */
    private boolean popEnabled;
    /** Seconds between polls of the lineup state; 0 or less: no polling shown. */
    private int pollingSecond;
    private long poiId;
    private String titleStr;
    private String buttonStr;
    private String jumpUrl;
    private boolean autoClose;
    private int autoCloseSecond;

    public PoiDetailLineupPopupData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8279463a0639db7ad7dc081cb551a8d4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8279463a0639db7ad7dc081cb551a8d4", new Class[0], Void.TYPE);
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUri() {
        return uri;
    }

    public boolean isPopEnabled() {
        return popEnabled;
    }

    public int getPollingSecond() {
        return pollingSecond;
    }

    public long getPoiId() {
        return poiId;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public String getButtonStr() {
        return buttonStr;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public boolean isAutoClose() {
        return autoClose;
    }

    public int getAutoCloseSecond() {
        return autoCloseSecond;
    }
}
