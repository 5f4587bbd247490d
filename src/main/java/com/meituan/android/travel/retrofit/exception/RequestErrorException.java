/*
 * Unchecked exception that carries a numeric error code and a detail code alongside the message.
 * The detail code is 0 when not given, and a public retry counter is also kept. Each constructor
 * first asks PatchProxy whether a replacement body is registered; if so, that body runs and the
 * fields below keep their defaults.
 */
package com.meituan.android.travel.retrofit.exception;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RequestErrorException extends RuntimeException {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public int detailCode;
    /**
     * Neither constructor sets retryCount, so it starts at 0 and is left to callers to update.
     */
    public int retryCount;

    /**
     * The parameter order is detailCode before code, the reverse of the two-argument form, which
     * takes code first.
     */
    public RequestErrorException(int detailCode, int code, String message) {
        super(message);
        if (PatchProxy.isSupport(new Object[]{new Integer(detailCode), new Integer(code), message}, this, changeQuickRedirect, false, "88a1f044a995eb298381e51a76b7777d", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(detailCode), new Integer(code), message}, this, changeQuickRedirect, false, "88a1f044a995eb298381e51a76b7777d", new Class[]{Integer.TYPE, Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // detailCode is zeroed and then overwritten two lines below, so it ends up holding the
        // argument; for example, (404, 500, msg) leaves detailCode=404 and code=500.
        this.detailCode = 0;
        this.code = code;
        this.detailCode = detailCode;
    }

    public RequestErrorException(int code, String message) {
        super(message);
        if (PatchProxy.isSupport(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "b1c68261f8b25b416c84c22ef226cb42", 6917529027641081856L, new Class[]{Integer.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, "b1c68261f8b25b416c84c22ef226cb42", new Class[]{Integer.TYPE, String.class}, Void.TYPE);
            return;
        }
        // Without a detail argument, the field stays 0.
        this.detailCode = 0;
        this.code = code;
    }
}
