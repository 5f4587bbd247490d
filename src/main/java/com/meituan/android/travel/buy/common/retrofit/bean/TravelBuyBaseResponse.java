/*
 * Base response whose success depends only on status, with a message getter that never yields
 * null.
 */
package com.meituan.android.travel.buy.common.retrofit.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class TravelBuyBaseResponse {
    /**
     * Values meant for code, not status; isSuccess ignores code, so code 105 or 900 with status 0
     * still counts as success.
     */
    public static final int CODE_NEED_REFRESH = 105;
    public static final int CODE_PART_SUCCESS = 900;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;
    public int status;
    public static final int STATUS_CUSTOM_ERROR = -1;
    public static final int STATUS_OK = 0;
    public static final int STATUS_SYSTEM_ERROR = 1;
    public static final int STATUS_BA_ERROR = 2;
    public static final int STATUS_PAPAM_ERROR = 3;
    public static final int STATUS_BUSINESS_ERROR = 4;
    public static final int STATUS_TOKEN_ERROR = 5;

    public TravelBuyBaseResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "52d37e85d5e9075ce722e192e7a3776d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "52d37e85d5e9075ce722e192e7a3776d", new Class[0], Void.TYPE);
        }
    }

    public boolean isSuccess() {
        // Only STATUS_OK, 0, passes; each error status from -1 to 5, and any other value, gives
        // false.
        return this.status == 0;
    }

    public String getMessage() {
        // A null message becomes the empty string, so callers can display the result without a
        // null check.
        return this.message == null ? "" : this.message;
    }
}
