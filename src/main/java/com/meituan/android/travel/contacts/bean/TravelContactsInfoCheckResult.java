/*
 * Carries the result of checking a contact's information: a pass flag plus either an error text or
 * an error text resource id. The three constructors build a pass-only result, a result with a text
 * message and a result with a message id.
 */
package com.meituan.android.travel.contacts.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelContactsInfoCheckResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean isPass;  // 校验是否通过
    public String errorMsg;   // 校验不通过提示信息
    public int errorMsgId;  //错误信息文字Id

    /**
     * The object ends with isPass false, errorMsg equal to msg and errorMsgId zero.
     */
    public TravelContactsInfoCheckResult(boolean isPass, String msg) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0), msg}, this, changeQuickRedirect, false, "b8e53a4d14c350535ea53cd226db8dbb", 6917529027641081856L, new Class[]{Boolean.TYPE, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0), msg}, this, changeQuickRedirect, false, "b8e53a4d14c350535ea53cd226db8dbb", new Class[]{Boolean.TYPE, String.class}, Void.TYPE);
            return;
        }
        this.isPass = true;
        this.errorMsg = "";
        this.isPass = false;
        this.errorMsg = msg;
    }

    /**
     * The object ends with isPass false, errorMsg empty and errorMsgId equal to msgId, so a caller
     * reading errorMsg gets "" rather than null.
     */
    public TravelContactsInfoCheckResult(boolean isPass, int msgId) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 0), new Integer(msgId)}, this, changeQuickRedirect, false, "20112af36c82c5b66d23352e124306a6", 6917529027641081856L, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 0), new Integer(msgId)}, this, changeQuickRedirect, false, "20112af36c82c5b66d23352e124306a6", new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.isPass = true;
        this.errorMsg = "";
        this.isPass = false;
        this.errorMsgId = msgId;
    }

    /**
     * The object ends with isPass true, errorMsg empty and errorMsgId zero, so errorMsg is
     * non-null on a result built here.
     */
    public TravelContactsInfoCheckResult(boolean isPass) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "4d1ce0813594d4f9ec9b971db5e1a74b", 6917529027641081856L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) 1)}, this, changeQuickRedirect, false, "4d1ce0813594d4f9ec9b971db5e1a74b", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.isPass = true;
        this.errorMsg = "";
        this.isPass = true;
    }

}
