/*
 * Drives the destination block. setBlock registers a DestinationModel on the white board and
 * subscribes two callbacks. When TripHomeLoadEvent data arrives, applyCityParams stores the city
 * id on that model and requests data for the Destination key. When Destination data arrives,
 * applyDestinations puts its district list into the block's DistrictListModel and sets the loaded
 * flag that DestinationBlock.onViewReady reads. onEvent handles DistrictItem events sent by the
 * block: it reports each click and starts an activity for the district's uri.
 */
package com.meituan.android.travel.homepage.block.destination;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.DestinationModel;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.android.travel.utils.MeituanUriHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationPresenter extends BasePresenter<DestinationBlock> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to the DestinationModel that setBlock creates.
     */
    public RipperBlock blockHost;


    public DestinationPresenter(Context context, DestinationBlock view, RipperBlock blockHost) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, blockHost}, this, changeQuickRedirect, false, "68850042e1149b2e9a1abe022fab5acd", 6917529027641081856L, new Class[]{Context.class, DestinationBlock.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, blockHost}, this, changeQuickRedirect, false, "68850042e1149b2e9a1abe022fab5acd", new Class[]{Context.class, DestinationBlock.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.blockHost = blockHost;
    }

    @Override
    public final void onEvent(Object params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "2353c743f7ba55c7c7de838f8b78ae83", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "2353c743f7ba55c7c7de838f8b78ae83", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Null values and any event that is not a DistrictItem are ignored.
        if (params != null && params instanceof DistrictItem) {
            DistrictItem districtItem = (DistrictItem) params;
            String uri = districtItem.district.uri;
            // A null or empty uri skips both the tracking reports and the navigation, so tapping a
            // district without a link has no effect.
            if (!TextUtils.isEmpty(uri)) {

                HomepageEventTracker.reportDestinationTag(districtItem.district);

                // The app info string is read from the white board under appInfoKey at the moment
                // of the click, not earlier.
                HomepageEventTracker.reportDestinationClick(resolveWhiteBoard().getValue("appInfoKey", String.class), districtItem.district);

                Uri destinationUri = Uri.parse(uri);
                Intent intent = new MeituanUriHelper.UriIntentBuilder(destinationUri).buildIntent();
                getContext().startActivity(intent);
            }

        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "d49da6372bffb6e638f0b30dcadbda29", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "d49da6372bffb6e638f0b30dcadbda29", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(block);
        // The model is registered under the Destination key, the same key that applyCityParams
        // later passes to requestData.
        DestinationModel model = new DestinationModel(Event.getKey(Destination.class), blockHost);
        ((BaseLoadModel) model).whiteBoard = resolveWhiteBoard();
        whiteBoard.putModel(model);

        // The first callback also holds the model created above, so every city update lands on
        // that one instance.
        subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, CommonParamsCallback.create(this, model));
        subscribeKey(Event.getKey(Destination.class), Destination.class, DestinationCallback.create(this));
    }

    public static void applyCityParams(DestinationPresenter presenter, DestinationModel model, CommonParamsData paramsData) {
        if (PatchProxy.isSupport(new Object[]{presenter, model, paramsData}, null, changeQuickRedirect, true, "849e84c2d6ec60e5b88cbced533d2d1a", 4611686018427387904L, new Class[]{DestinationPresenter.class, DestinationModel.class, CommonParamsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, model, paramsData}, null, changeQuickRedirect, true, "849e84c2d6ec60e5b88cbced533d2d1a", new Class[]{DestinationPresenter.class, DestinationModel.class, CommonParamsData.class}, Void.TYPE);
            return;
        }
        // A null params value leaves the city id unchanged and requests nothing. Otherwise, a
        // cityId of 10, for example, is stored on the model, and data is requested for the
        // Destination key, which is the key DestinationCallback is subscribed to.
        if (paramsData != null) {
            long cityId = paramsData.cityId;
            //更新DestinationModel中存储的cityId
            if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, model, DestinationModel.changeQuickRedirect, false, "4bf41e5f0856d5f03bdc538593023f3e", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, model, DestinationModel.changeQuickRedirect, false, "4bf41e5f0856d5f03bdc538593023f3e", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                model.cityId = cityId;
            }
            presenter.whiteBoard.requestData(Event.getKey(Destination.class));
        }

    }

    public static void applyDestinations(DestinationPresenter presenter, Destination destinations) {
        if (PatchProxy.isSupport(new Object[]{presenter, destinations}, null, changeQuickRedirect, true, "8d1697d6819312fcf78d84c9518e76e3", 4611686018427387904L, new Class[]{DestinationPresenter.class, Destination.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{presenter, destinations}, null, changeQuickRedirect, true, "8d1697d6819312fcf78d84c9518e76e3", new Class[]{DestinationPresenter.class, Destination.class}, Void.TYPE);
            return;
        }
        // A null Destination changes neither the flag nor the value. The flag is set before the
        // value, so anything that reads the model after setValue already sees loaded as true.
        if (destinations != null) {
            ((DistrictListModel) presenter.getView().getModel()).loaded = true;
            ((DistrictListModel) presenter.getView().getModel()).setValue(destinations.districtList);
        }
    }

}
