/*
 * Gson envelope for the deal response: a String status alongside the MpplusDeal payload.
 * MpplusDealResultMapper reads getData from it to pass the deal downstream.
 */
package com.meituan.android.travel.mpplus.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MpplusDealResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response has no data key. The mapper then emits null.
     */
    private MpplusDeal data;
    /**
     * Kept as raw text. This class never checks it before data is read.
     */
    private String status;

    public MpplusDealResult() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49d0a9bb0b3823c178c53a7915304f54", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49d0a9bb0b3823c178c53a7915304f54", new Class[0], Void.TYPE);
        }
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MpplusDeal getData() {
        return this.data;
    }

    public void setData(MpplusDeal data) {
        this.data = data;
    }
}
