/*
 * Plain holder for a contact record, its attribute and key-required-data lists, two request
 * strings and a weakly held context. Only the constructor runs code: it stores the context and
 * sets both request strings to null. Nothing in this class fills the lists or the record, so they
 * stay null until they are assigned from outside.
 */
package com.meituan.android.travel.contacts.decadent.retrofit;

import android.content.Context;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.TravelContactsData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.List;

public final class TravelContactsHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WeakReference<Context> contextRef;
    public String requestSource;
    public String requestTag;
    public List<TravelContactsData.TravelContactsAttr> attrList;
    public List<TravelContactsData.KeyRequiredData> requiredDataList;
    public TravelContactsData contactsData;

    public TravelContactsHolder(String selectedCardType, Context context) {
        // If a patch takes over through PatchProxy, the context is not stored and contextRef stays
        // null.
        if (PatchProxy.isSupport(new Object[]{selectedCardType, context}, this, changeQuickRedirect, false, "d94b1fee7f66113f893aa6c71c25eda6", 6917529027641081856L, new Class[]{String.class, Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{selectedCardType, context}, this, changeQuickRedirect, false, "d94b1fee7f66113f893aa6c71c25eda6", new Class[]{String.class, Context.class}, Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.requestSource = null;
        this.requestTag = null;
    }
}
