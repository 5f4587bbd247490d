/*
 * Presents the surrounding-destination block: it turns clicks from SurroundingView into URI
 * navigation and, on the trip homepage, keeps a SurroundingAreaBlock request model tied to one
 * city. The constructor seeds that model with the locator's current city. setBlock must run next,
 * so the model is bound to the whiteboard and a listener for the TripHomeLoadEvent key is
 * registered. Each such event hands its CommonParamsData to updateCity, which rewrites the city
 * and asks the whiteboard for SurroundingAreaData again. Other activity types get only the click
 * handling.
 */
package com.meituan.android.travel.homepage.block.surrounding;

import android.content.Context;
import com.meituan.android.travel.utils.CollectionUtils2;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.block.surrounding.action.SurroundingDistrictAction;
import com.meituan.android.travel.homepage.block.surrounding.action.SurroundingTextAction;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.SurroundingAreaBlock;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SurroundingBlock extends SurroundingDestPresenter {
    /**
     * Patch hook checked at the top of every method here: when PatchProxy.isSupport reports a
     * patch, the call goes through accessDispatch and the body after the check does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created only for ActivityType.TRIP_HOMEPAGE and null for every other type, so each use below
     * sits under that same type check or is reached only through the subscription made under it.
     */
    private SurroundingAreaBlock requestModel;

    /**
     * Static so the load-event listener can pass the block in; it relies on requestModel existing,
     * which holds because the listener is only registered on the trip homepage. Null data is
     * ignored. Otherwise the city id is overwritten, requestType is set back to 1 and
     * SurroundingAreaData is requested again; e.g. a load event carrying city 10 after one
     * carrying city 1 leaves the model on city 10 before the second request.
     */
    public static void updateCity(SurroundingBlock block, CommonParamsData data) {
        if (PatchProxy.isSupport(new Object[]{data}, block, changeQuickRedirect, false, "1d8a46cb7c75ca31e9d50e3cf50c900d", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, block, changeQuickRedirect, false, "1d8a46cb7c75ca31e9d50e3cf50c900d", new Class[]{CommonParamsData.class}, Void.TYPE);
        } else if (data != null) {
            block.requestModel.setCityId(data.cityId);
            block.requestModel.requestType = 1;
            block.resolveWhiteBoard().requestData(Event.getKey(SurroundingAreaData.class));
        }
    }

    /**
     * Convenience constructor that passes the SurroundingAreaData event key, the same key the
     * request model is built with and updateCity requests.
     */
    public SurroundingBlock(Context context, SurroundingView surroundingView, RipperBlock ripperBlock, ActivityType activityType) {
        this(context, surroundingView, ripperBlock, Event.getKey(SurroundingAreaData.class), activityType);
        if (PatchProxy.isSupport(new Object[]{context, surroundingView, ripperBlock, activityType}, this, changeQuickRedirect, false, "98f6095c6fc73787a5975d7bb155b004", 6917529027641081856L, new Class[]{Context.class, SurroundingView.class, RipperBlock.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, surroundingView, ripperBlock, activityType}, this, changeQuickRedirect, false, "98f6095c6fc73787a5975d7bb155b004", new Class[]{Context.class, SurroundingView.class, RipperBlock.class, ActivityType.class}, Void.TYPE);
        }
    }

    /**
     * The superclass is built first, since the request model below is made from the inherited
     * context and block fields. Only on the trip homepage is the model then created and seeded
     * with GeoLocatorFactory's current city id and requestType 1, so there is a city to load
     * before any TripHomeLoadEvent arrives.
     */
    public SurroundingBlock(Context context, SurroundingView surroundingView, RipperBlock ripperBlock, String eventKey, ActivityType activityType) {
        super(context, surroundingView, ripperBlock, eventKey, activityType);
        if (PatchProxy.isSupport(new Object[]{context, surroundingView, ripperBlock, eventKey, activityType}, this, changeQuickRedirect, false, "80f39274e35e0bce9d78ad400ebf6527", 6917529027641081856L, new Class[]{Context.class, SurroundingView.class, RipperBlock.class, String.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, surroundingView, ripperBlock, eventKey, activityType}, this, changeQuickRedirect, false, "80f39274e35e0bce9d78ad400ebf6527", new Class[]{Context.class, SurroundingView.class, RipperBlock.class, String.class, ActivityType.class}, Void.TYPE);
        } else if (activityType == ActivityType.TRIP_HOMEPAGE) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65e8dc9d554918a2d5bf4322300062b5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65e8dc9d554918a2d5bf4322300062b5", new Class[0], Void.TYPE);
                return;
            }
            this.requestModel = new SurroundingAreaBlock(this.context, Event.getKey(SurroundingAreaData.class), this.block);
            this.requestModel.setCityId(GeoLocatorFactory.getInstance(this.context).getCityId());
            this.requestModel.requestType = 1;
        }
    }

    /**
     * Calls the superclass first so the container is attached before resolveWhiteBoard is used
     * here. On the trip homepage it then binds the request model to the whiteboard, registers it,
     * and subscribes to TripHomeLoadEvent payloads of type CommonParamsData.
     */
    @Override
    public final void setBlock(RipperBlock2 container) {
        if (PatchProxy.isSupport(new Object[]{container}, this, changeQuickRedirect, false, "8336788661952054b7aeddd6261b2826", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{container}, this, changeQuickRedirect, false, "8336788661952054b7aeddd6261b2826", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(container);
        if (this.activityType == ActivityType.TRIP_HOMEPAGE) {
            ((BaseLoadModel) this.requestModel).eventModel = resolveWhiteBoard();
            resolveWhiteBoard().putModel(this.requestModel);
            // Each load event re-targets the request model at the event's city through updateCity.
            subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CommonParamsData commonParamsData) {
                    if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "35919f7b89a354d7086d465de40fa933", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "35919f7b89a354d7086d465de40fa933", new Class[]{CommonParamsData.class}, Void.TYPE);
                        return;
                    }
                    SurroundingBlock.updateCity(SurroundingBlock.this, commonParamsData);
                }
            });
        }
    }

    /**
     * Receives the actions built by SurroundingView's click listeners. Null and any object of
     * another type are ignored; a district action opens its district's URI, and a text action
     * opens its text string as a URI, both through CollectionUtils2.openUri with this presenter's
     * context.
     */
    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ef57c1c6c2158910ff17b2d899a0b51e", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ef57c1c6c2158910ff17b2d899a0b51e", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof SurroundingDistrictAction) {
                CollectionUtils2.openUri(getContext(), ((SurroundingDistrictAction) obj).district.getUri());
            } else if (obj instanceof SurroundingTextAction) {
                CollectionUtils2.openUri(getContext(), ((SurroundingTextAction) obj).text);
            }
        }
    }
}
