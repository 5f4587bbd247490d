/*
 * Drives the scenic map search. It owns a ScenicMapSearchModel tied to the
 * TravelScenicSearchResponse event key. setBlock puts that model on the whiteboard and subscribes
 * to the same key, storing every delivered response on the view's searchResponse field. onEvent
 * takes a search string, copies it into the model together with the presenter's keyword and
 * coordinates, and asks the whiteboard for data under that key, so results reach the view through
 * the subscription. setBlock is where the model that onEvent's request refers to gets registered.
 */
package com.meituan.android.travel.scenicmap.block.search;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScenicSearchPresenter extends BasePresenter<ScenicMapSearchBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ScenicMapSearchModel model;
    /**
     * ScenicSearchBlock sets this before the presenter is wrapped. On each search it is copied
     * into the model's cityId, not its keyword.
     */
    String keyword;
    double latitude;
    double longitude;

    public ScenicSearchPresenter(Context context, ScenicMapSearchBlock view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "e0bc3f6e6c31e61bfdcae61c52f49a9a", 6917529027641081856L, new Class[]{Context.class, ScenicMapSearchBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "e0bc3f6e6c31e61bfdcae61c52f49a9a", new Class[]{Context.class, ScenicMapSearchBlock.class}, Void.TYPE);
        } else {
            // The model is built with the same key that setBlock subscribes to and onEvent
            // requests.
            this.model = new ScenicMapSearchModel(context, Event.getKey(TravelScenicSearchResponse.class), null);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "eea61677da0dab8c59b027ce854138c3", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "eea61677da0dab8c59b027ce854138c3", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // super.setBlock runs first, before the whiteboard is resolved for putModel and
        // subscribeKey.
        super.setBlock(block);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4c85213b2439e280cee1d2d032399d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4c85213b2439e280cee1d2d032399d5", new Class[0], Void.TYPE);
        } else {
            resolveWhiteBoard().putModel(this.model);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cacaf726312bda9a447d2bdb57f57196", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cacaf726312bda9a447d2bdb57f57196", new Class[0], Void.TYPE);
        } else {
            subscribeKey(Event.getKey(TravelScenicSearchResponse.class), TravelScenicSearchResponse.class, new Action1<TravelScenicSearchResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TravelScenicSearchResponse travelScenicSearchResponse) {
                    TravelScenicSearchResponse travelScenicSearchResponse2 = travelScenicSearchResponse;
                    if (PatchProxy.isSupport(new Object[]{travelScenicSearchResponse2}, this, changeQuickRedirect, false, "4cd812037e43585e6e2603de1d6bcd2e", 4611686018427387904L, new Class[]{TravelScenicSearchResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelScenicSearchResponse2}, this, changeQuickRedirect, false, "4cd812037e43585e6e2603de1d6bcd2e", new Class[]{TravelScenicSearchResponse.class}, Void.TYPE);
                    } else {
                        // Only stores the response on the view; nothing here refreshes its
                        // display.
                        ScenicSearchPresenter.this.getView().searchResponse = travelScenicSearchResponse2;
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "98e1cf9cb0448113359b95f9d72707fe", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "98e1cf9cb0448113359b95f9d72707fe", new Class[]{Object.class}, Void.TYPE);
        } else if (data instanceof String) {
            ScenicMapSearchModel model = this.model;
            String keyword = this.keyword;
            String searchText = (String) data;
            double latitude = this.latitude;
            double longitude = this.longitude;
            if (PatchProxy.isSupport(new Object[]{keyword, searchText, new Double(latitude), new Double(longitude)}, model, ScenicMapSearchModel.changeQuickRedirect, false, "a31e794dbc7ec77be206b053d97b8192", 4611686018427387904L, new Class[]{String.class, String.class, Double.TYPE, Double.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{keyword, searchText, new Double(latitude), new Double(longitude)}, model, ScenicMapSearchModel.changeQuickRedirect, false, "a31e794dbc7ec77be206b053d97b8192", new Class[]{String.class, String.class, Double.TYPE, Double.TYPE}, Void.TYPE);
            } else {
                // The model fields are set before requestData so the request carries this search's
                // text and location.
                model.cityId = keyword;
                model.keyword = searchText;
                model.latitude = latitude;
                model.longitude = longitude;
            }
            // The response arrives later through the subscription made in setBlock, not as a
            // return value.
            resolveWhiteBoard().requestData(Event.getKey(TravelScenicSearchResponse.class));
        }
    }
}
