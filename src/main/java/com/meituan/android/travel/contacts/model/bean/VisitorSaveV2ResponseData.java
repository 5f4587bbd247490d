/*
 * Response body of a visitor save request: the base response fields, a domain string and a nested
 * payload holding a modifyVisitor record and a visitors list. isSuccess tightens the base check so
 * that a response without a payload counts as failed.
 */
package com.meituan.android.travel.contacts.model.bean;

import android.support.annotation.Keep;

import com.meituan.android.travel.buy.common.retrofit.bean.TravelBuyBaseResponse;
import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

@Keep
public class VisitorSaveV2ResponseData extends TravelBuyBaseResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null when the response carried no payload, in which case isSuccess returns false.
     */
    public SaveResponseData data;
    public String domain;

    @Keep
    public static class SaveResponseData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * VisitorPresenter.onSaved reads visitorId from this record.
         */
        private TravelContactsData modifyVisitor;
        /**
         * VisitorPresenter.onSaved copies this list into a new ArrayList before passing it to the
         * view.
         */
        private List<TravelContactsData> visitors;

        public SaveResponseData() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
                    false, "9215211cf98e32d82d5939e6cf27a254", 6917529027641081856L,
                    new Class[0], Void.TYPE)) {
                // When PatchProxy reports support, construction is handed to accessDispatch; the
                // constructor has no other body.
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, false, "9215211cf98e32d82d5939e6cf27a254",
                        new Class[0], Void.TYPE);
            }
        }

        public List<TravelContactsData> getVisitors() {
            return visitors;
        }

        public void setVisitors(List<TravelContactsData> value) {
            visitors = value;
        }

        public TravelContactsData getModifyVisitor() {
            return modifyVisitor;
        }

        public void setModifyVisitor(TravelContactsData tc) {
            modifyVisitor = tc;
        }
    }

    public VisitorSaveV2ResponseData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f4ffec7e83b6d095b11cf07dfd2beae5", 6917529027641081856L,
                new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "f4ffec7e83b6d095b11cf07dfd2beae5", new Class[0],
                    Void.TYPE);
        }
    }

    @Override
    public boolean isSuccess() {
        boolean flag = true;
        // When PatchProxy reports support, the result comes from accessDispatch instead of the
        // check below.
        if ((PatchProxy.isSupport(new Object[0], this,
                changeQuickRedirect, false, "64df3851d2e5d231ba5c9d4072562c47",
                4611686018427387904L, new Class[0], Boolean.TYPE)))
            return(Boolean) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "64df3851d2e5d231ba5c9d4072562c47",
                    new Class[0], Boolean.TYPE);
        // Example: a response the base class accepts but whose data is null gives false, so
        // onSaved falls through to the message or generic save error branch.
        if (!super.isSuccess() || data == null) {
            flag = false;
        }
        return flag;
    }
}
