/*
 * Connects shelf data and user actions to ShelfView. Data is received only once setBlock has
 * subscribed a ShelfDataCallback for TravelJJNewShelfData, and each delivery goes through
 * updateShelfData into the view's ShelfModel. In the other direction, ShelfView sends a
 * ShelfAction after a calendar day is picked. onEvent turns that action's bundle into a trip list
 * deep link and opens it through TravelNavigator.
 */
package com.meituan.android.travel.hoteltrip.newshelf.block;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.hoteltrip.newshelf.action.ShelfAction;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ShelfPresenter extends BasePresenter<ShelfView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ShelfPresenter(Context context, ShelfView shelfView) {
        super(context, shelfView);
        // Unlike the other guarded methods, nothing follows the dispatch here, because super has
        // already run and the constructor has no further body.
        if (PatchProxy.isSupport(new Object[]{context, shelfView}, this, changeQuickRedirect, false, "d44102ee8d27281ae8236eec7e33a2f9", 6917529027641081856L, new Class[]{Context.class, ShelfView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, shelfView}, this, changeQuickRedirect, false, "d44102ee8d27281ae8236eec7e33a2f9", new Class[]{Context.class, ShelfView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "131856feeb150b1f2cfded8065844285", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "131856feeb150b1f2cfded8065844285", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Every TravelJJNewShelfData published for this type is routed to updateShelfData with
        // this presenter.
        subscribeType(TravelJJNewShelfData.class, ShelfDataCallback.create(this));
    }

    // Marks the view's model as pending and stores the newly loaded shelf data.
    public static void updateShelfData(ShelfPresenter shelfPresenter, TravelJJNewShelfData travelJJNewShelfData) {
        // This is static so ShelfDataCallback can call it with the presenter passed explicitly.
        // The flag tells ShelfView.onViewReady to apply the value once. A null value is stored as
        // is and later hides the view.
        if (PatchProxy.isSupport(new Object[]{shelfPresenter, travelJJNewShelfData}, null, changeQuickRedirect, true, "9de2ae655656671c425a4de86131c358", 4611686018427387904L, new Class[]{ShelfPresenter.class, TravelJJNewShelfData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{shelfPresenter, travelJJNewShelfData}, null, changeQuickRedirect, true, "9de2ae655656671c425a4de86131c358", new Class[]{ShelfPresenter.class, TravelJJNewShelfData.class}, Void.TYPE);
            return;
        }
        ((ShelfModel) shelfPresenter.getView().getModel()).dataPending = true;
        ((ShelfModel) shelfPresenter.getView().getModel()).setValue(travelJJNewShelfData);
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d76c9468a46652063e373675ab6b1339", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d76c9468a46652063e373675ab6b1339", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof ShelfAction) {
            // Only ShelfAction events are handled here; any other object is ignored.
            ShelfAction shelfAction = (ShelfAction) obj;
            Context context = getContext();
            Bundle bundle = shelfAction.bundle;
            // The link is opened only when a context exists and both poiId and date are non-empty
            // strings. Otherwise the action is dropped without any feedback.
            if (PatchProxy.isSupport(new Object[]{context, bundle}, this, changeQuickRedirect, false, "cd89c0c9c0a919ab357925d366a98ac7", 4611686018427387904L, new Class[]{Context.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, bundle}, this, changeQuickRedirect, false, "cd89c0c9c0a919ab357925d366a98ac7", new Class[]{Context.class, Bundle.class}, Void.TYPE);
            } else if (context != null && !TextUtils.isEmpty(bundle.getString("poiId")) && !TextUtils.isEmpty(bundle.getString("date"))) {
                // Opens the trip list for the chosen poi and start date.
                StringBuilder sb = new StringBuilder("imeituan://www.meituan.com/trip/list?");
                sb.append("cateId=");
                // cateId is a fixed value and is not taken from the bundle.
                sb.append(20175L);
                sb.append("&");
                sb.append("poiId=");
                sb.append(bundle.getString("poiId"));
                sb.append("&");
                sb.append("startDate=");
                sb.append(bundle.getString("date"));
                sb.append("&");
                sb.append("type=");
                // getInt gives 0 when type is absent; the ShelfView day listener puts 1.
                sb.append(bundle.getInt("type"));
                // poiName is optional and appended last. For example, poiId 42, a date d and type
                // 1 with no name give a query ending poiId=42&startDate=d&type=1.
                if (!TextUtils.isEmpty(bundle.getString("poiName"))) {
                    sb.append("&");
                    sb.append("poiName=");
                    sb.append(bundle.getString("poiName"));
                }
                // The built string is handed to TravelNavigator; nothing is returned or stored
                // here.
                TravelNavigator.openLink(context, sb.toString());
            }
        }
    }
}
