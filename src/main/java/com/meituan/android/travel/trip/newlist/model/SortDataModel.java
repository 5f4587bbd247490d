/*
 * Loads the sort options for a trip category and publishes them through BaseModel's setData.
 * loadData reads the category type, category id and tab id from the bundle, then requests the sort
 * list from TripListToolBarApi. The reply is parsed with SortListParser and handled on the Android
 * main thread. An empty result or any error is replaced by the local list from
 * TripListToolBarApi.getSortList, built from the Context's resources, but only when a Context was
 * given. cancel stops the latest request, and compareArgs compares bundles with
 * BundleUtils.isDifferent.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.toolbar.rx.SortListParser;
import com.meituan.android.travel.trip.list.toolbar.rx.TripListToolBarApi;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class SortDataModel extends BaseModel<List<TravelSortAndStarBean>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to reach resources for the local sort list. When it is null, both local fallbacks
     * are skipped.
     */
    private Context context;
    /**
     * Subscription of the latest request; cancel reads it.
     */
    private rx.Subscription subscription;

    /**
     * Stores the Context only when no patch handles the constructor. In the patched case the field
     * stays null, and the local fallbacks are then skipped.
     */
    public SortDataModel(Context context, Lifecycle lifecycle) {
        super("sort_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{context, lifecycle}, this, changeQuickRedirect, false, "d03fed17c39f2ae023c31e0d77f4c972", 6917529027641081856L, new Class[]{Context.class, Lifecycle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, lifecycle}, this, changeQuickRedirect, false, "d03fed17c39f2ae023c31e0d77f4c972", new Class[]{Context.class, Lifecycle.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * A null bundle sends no request and leaves the data unchanged.
     */
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "02b80b08e1a63669ea55e1640213bf30", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "02b80b08e1a63669ea55e1640213bf30", new Class[]{Bundle.class}, Void.TYPE);
        } else if (bundle != null) {
            // Missing keys read as Bundle's defaults: 0 for cateType and cateId, and null for
            // tab_id.
            int i = bundle.getInt("cateType");
            long j = bundle.getLong("cateId");
            String cateParam = bundle.getString("tab_id");
            // Example: with no tab_id and cateId 42 the request parameter is "42"; with tab_id
            // "hot" and cateId 42 it is "hot". With both keys missing it becomes "0".
            if (PatchProxy.isSupport(new Object[]{new Long(j), cateParam}, null, TripListHelper.changeQuickRedirect, true, "501904b5b9e1c75797dd5b2ce96d896d", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, String.class)) {
                cateParam = (String) PatchProxy.accessDispatch(new Object[]{new Long(j), cateParam}, null, TripListHelper.changeQuickRedirect, true, "501904b5b9e1c75797dd5b2ce96d896d", new Class[]{Long.TYPE, String.class}, String.class);
            } else if (TextUtils.isEmpty(cateParam)) {
                // Without a tab id the category id is used instead.
                cateParam = String.valueOf(j);
            }
            // observeOn puts both callbacks on the main thread, so setData runs there.
            this.subscription = (PatchProxy.isSupport(new Object[]{cateParam, new Integer(i)}, null, TripListToolBarApi.changeQuickRedirect, true, "8a5a4b5798109bcee321ad6bcc4b79ee", 4611686018427387904L, new Class[]{String.class, Integer.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{cateParam, new Integer(i)}, null, TripListToolBarApi.changeQuickRedirect, true, "8a5a4b5798109bcee321ad6bcc4b79ee", new Class[]{String.class, Integer.TYPE}, rx.Observable.class) : TripListToolBarApi.getService().getSortListResponse(cateParam, i).map(SortListParser.getInstance())).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TravelSortAndStarBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<TravelSortAndStarBean> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "d90fb8bd9bc17f4a5607e2e65e0fff7b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "d90fb8bd9bc17f4a5607e2e65e0fff7b", new Class[]{List.class}, Void.TYPE);
                        return;
                    }
                    // If the list is empty but no Context is available, the empty list is stored
                    // unchanged.
                    List list2 = list;
                    // An empty response falls back to the local sort list.
                    if (TravelCompatUtils.isCollectionEmpty(list) && SortDataModel.this.context != null) {
                        list2 = TripListToolBarApi.getSortList(SortDataModel.this.context.getResources());
                    }
                    SortDataModel.this.setData(list2);
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "a2c7c757f00efae3dcfeb30aa5698a30", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "a2c7c757f00efae3dcfeb30aa5698a30", new Class[]{Throwable.class}, Void.TYPE);
                    } else if (SortDataModel.this.context != null) {
                        SortDataModel.this.setData(TripListToolBarApi.getSortList(SortDataModel.this.context.getResources()));
                    }
                }
            });
        }
    }

    /**
     * Accepts any pair of bundles, including nulls, without reading them.
     */
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        return true;
    }

    /**
     * Stops a request only when one exists and is still subscribed, so a repeated call does
     * nothing.
     */
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb82532565d8ec32bde9b3236b1f5cc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb82532565d8ec32bde9b3236b1f5cc8", new Class[0], Void.TYPE);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Unlike checkArgs, this result depends on the two bundles' contents through
     * BundleUtils.isDifferent.
     */
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "a2a47e36928326202edc7a28c1e8868c", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "a2a47e36928326202edc7a28c1e8868c", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isDifferent(bundle, bundle2);
    }
}
