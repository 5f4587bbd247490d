/*
 * Holds what a visitor save or delete needs: the callback that VisitorSaveSubscriber and
 * VisitorDeleteSubscriber notify, a weak reference to the context, and a CompositeSubscription
 * created empty in the constructor. VisitorPresenter registers itself as the listener when it is
 * built.
 */
package com.meituan.android.travel.contacts.model;

import android.content.Context;

import com.meituan.android.travel.contacts.decadent.retrofit.bean.VisitorDeleteResponseData;
import com.meituan.android.travel.contacts.model.bean.VisitorSaveV2ResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

public class VisitorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a presenter assigns itself; both subscribers check for null before calling it.
     */
    public VisitorCallback listener;
    public WeakReference<Context> contextRef;
    public rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Static accessor the subscribers use to read the listener at the moment a result arrives, so
     * a listener replaced after subscribing is still the one called.
     */
    public static VisitorCallback getListener(VisitorModel model) {
        return model.listener;
    }

    public interface VisitorCallback {
        void onSaved(VisitorSaveV2ResponseData data);

        void onError(int code);

        void onDeleted(VisitorDeleteResponseData data);
    }

    public VisitorModel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false,
                "1288cfe4063f789276591ab2cc086a9f", 6917529027641081856L,
                new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "1288cfe4063f789276591ab2cc086a9f", new Class[]{Context.class},
                    Void.TYPE);
            return;
        }
        this.contextRef = new WeakReference<>(context);
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }
}
