/*
 * Keeps the info bubble's InfoBubbleModel in step with what happens on the map. setBlock
 * subscribes six handlers: the scenic response fills itemCells by itemId, a MarkerSelectionEvent
 * shows the bubble at its marker, and map clicks, coordinate events and map drags hide it. Values
 * posted under the MapZoomEvent key store a Location. Each static handler takes the presenter as
 * an argument and reaches the model through getView().getModel(), so that model must be an
 * InfoBubbleModel by the time events arrive.
 */
package com.meituan.android.travel.scenicmap.block.infobubble;

import android.content.Context;
import android.location.Location;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.scenicmap.block.scenic.TravelScenicResponse;
import com.meituan.android.travel.scenicmap.event.CoordinateEvent;
import com.meituan.android.travel.scenicmap.event.MapClickEvent;
import com.meituan.android.travel.scenicmap.event.MapDragEvent;
import com.meituan.android.travel.scenicmap.event.MapZoomEvent;
import com.meituan.android.travel.scenicmap.event.MarkerSelectionEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class InfoBubblePresenter extends BasePresenter<InfoBubbleBlock> {
    /**
     * Redirect slot for this class's PatchProxy checks; the nested LocationAction has its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Generic events are ignored here; the bubble reacts only to the keys subscribed in setBlock.
     */
    @Override
    public final void onEvent(Object obj) {
    }

    public InfoBubblePresenter(Context context, InfoBubbleBlock infoBubbleBlock) {
        // super must run first, as Java requires; the patch check comes after it and, with no code
        // following, has no body to skip.
        super(context, infoBubbleBlock);
        if (PatchProxy.isSupport(new Object[]{context, infoBubbleBlock}, this, changeQuickRedirect, false, "1bc7ccd040d48c0b64b204a2de9a6334", 6917529027641081856L, new Class[]{Context.class, InfoBubbleBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, infoBubbleBlock}, this, changeQuickRedirect, false, "1bc7ccd040d48c0b64b204a2de9a6334", new Class[]{Context.class, InfoBubbleBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "eb15c5f2c0b99b6decad125c57d42d30", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "eb15c5f2c0b99b6decad125c57d42d30", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base block is attached first. The second PatchProxy check can take over the whole
        // subscription step and return before any of the six subscriptions below is registered.
        super.setBlock(ripperBlock2);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98cca2f71d3f6227ee0a99afdd90ee64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98cca2f71d3f6227ee0a99afdd90ee64", new Class[0], Void.TYPE);
            return;
        }
        // Each key is derived from an event class and paired with the type the handler receives;
        // each handler forwards to a static method below, passing this presenter.
        subscribeKey(Event.getKey(TravelScenicResponse.class), TravelScenicResponse.class, InfoBubbleResponseAction.create(this));
        subscribeKey(Event.getKey(MarkerSelectionEvent.class), MarkerSelectionEvent.class, InfoBubbleNoticeAction.create(this));
        subscribeKey(Event.getKey(MapClickEvent.class), MapClickEvent.class, InfoBubbleMapClickAction.create(this));
        subscribeKey(Event.getKey(CoordinateEvent.class), CoordinateEvent.class, InfoBubbleCoordinateAction.create(this));
        subscribeKey(Event.getKey(MapDragEvent.class), MapDragEvent.class, InfoBubbleMapDragAction.create(this));
        // Here the key comes from MapZoomEvent but the payload type is Location, so values posted
        // under the zoom key reach LocationAction as Location objects.
        subscribeKey(Event.getKey(MapZoomEvent.class), Location.class, new LocationAction(this));
    }

    /**
     * Copies every non-null item cell into itemCells, keyed by itemId. Tab cells go in first and
     * resident items after them, so a resident item with a matching id replaces the tab cell: tab
     * item 7 followed by resident item 7 keeps the resident one. Nothing here clears itemCells, so
     * cells from an earlier response stay until a later response reuses their id.
     */
    public static void applyScenicResponse(InfoBubblePresenter infoBubblePresenter, TravelScenicResponse travelScenicResponse) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter, travelScenicResponse}, null, changeQuickRedirect, true, "cb6e23ce67112fc3941935e6b2f0855a", 4611686018427387904L, new Class[]{InfoBubblePresenter.class, TravelScenicResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubblePresenter, travelScenicResponse}, null, changeQuickRedirect, true, "cb6e23ce67112fc3941935e6b2f0855a", new Class[]{InfoBubblePresenter.class, TravelScenicResponse.class}, Void.TYPE);
            return;
        }
        InfoBubbleModel infoBubbleModel = (InfoBubbleModel) infoBubblePresenter.getView().getModel();
        // This second check uses InfoBubbleModel's own redirect, with the model as receiver; when
        // it reports a replacement, the copy below is skipped.
        if (PatchProxy.isSupport(new Object[]{travelScenicResponse}, infoBubbleModel, InfoBubbleModel.changeQuickRedirect, false, "649a4b98880474a71508a48cb0ff9fcc", 4611686018427387904L, new Class[]{TravelScenicResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelScenicResponse}, infoBubbleModel, InfoBubbleModel.changeQuickRedirect, false, "649a4b98880474a71508a48cb0ff9fcc", new Class[]{TravelScenicResponse.class}, Void.TYPE);
        } else if (travelScenicResponse != null && travelScenicResponse.data != null) {
            for (TravelScenicResponse.Data.ItemTabVOData itemTabVOData : travelScenicResponse.data.itemTabVOList) {
                if (itemTabVOData != null) {
                    for (TravelScenicResponse.Data.ItemCellVOData itemCellVOData : itemTabVOData.itemCellVOList) {
                        if (itemCellVOData != null) {
                            infoBubbleModel.itemCells.put(itemCellVOData.itemId, itemCellVOData);
                        }
                    }
                }
            }
            for (TravelScenicResponse.Data.ItemCellVOData itemCellVOData2 : travelScenicResponse.data.residentItemList) {
                if (itemCellVOData2 != null) {
                    infoBubbleModel.itemCells.put(itemCellVOData2.itemId, itemCellVOData2);
                }
            }
        }
    }

    /**
     * Shows the bubble for the chosen marker. It marks the model visible with an update pending,
     * and copies the index, the marker as anchorPoint and selected as routeType. A positive total
     * becomes bubbleOffset, so total 80 gives 80, while total 0 or -3 gives 114.
     */
    public static void applyScenicEvent(InfoBubblePresenter infoBubblePresenter, MarkerSelectionEvent markerSelectionEvent) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter, markerSelectionEvent}, null, changeQuickRedirect, true, "e9f30501a378426ec515feb7eb4092a0", 4611686018427387904L, new Class[]{InfoBubblePresenter.class, MarkerSelectionEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubblePresenter, markerSelectionEvent}, null, changeQuickRedirect, true, "e9f30501a378426ec515feb7eb4092a0", new Class[]{InfoBubblePresenter.class, MarkerSelectionEvent.class}, Void.TYPE);
            return;
        }
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).visible = true;
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).selectedIndex = markerSelectionEvent.index;
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).anchorPoint = markerSelectionEvent.marker;
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).pendingUpdate = true;
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).routeType = markerSelectionEvent.selected;
        if (markerSelectionEvent.total > 0) {
            ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).bubbleOffset = markerSelectionEvent.total;
        } else {
            // Default offset when the event carries none
            ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).bubbleOffset = 114;
        }
    }

    /**
     * Hides the bubble without reading the click. The other model fields keep their values until
     * the next MarkerSelectionEvent overwrites them.
     */
    public static void hideBubbleOnMapClick(InfoBubblePresenter infoBubblePresenter, MapClickEvent mapClickEvent) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter, mapClickEvent}, null, changeQuickRedirect, true, "f4239a76d3404f5cc0d18a92a43c5bdc", 4611686018427387904L, new Class[]{InfoBubblePresenter.class, MapClickEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubblePresenter, mapClickEvent}, null, changeQuickRedirect, true, "f4239a76d3404f5cc0d18a92a43c5bdc", new Class[]{InfoBubblePresenter.class, MapClickEvent.class}, Void.TYPE);
            return;
        }
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).visible = false;
    }

    /**
     * Has the same effect as a map click: any CoordinateEvent hides the bubble, whatever it holds.
     */
    public static void hideBubbleOnCoordinate(InfoBubblePresenter infoBubblePresenter, CoordinateEvent coordinateEvent) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter, coordinateEvent}, null, changeQuickRedirect, true, "840c2afac4a81f5a640ff6c32352454d", 4611686018427387904L, new Class[]{InfoBubblePresenter.class, CoordinateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubblePresenter, coordinateEvent}, null, changeQuickRedirect, true, "840c2afac4a81f5a640ff6c32352454d", new Class[]{InfoBubblePresenter.class, CoordinateEvent.class}, Void.TYPE);
            return;
        }
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).visible = false;
    }

    /**
     * A map drag hides the bubble too; the event is not inspected, and the selection fields are
     * left as they were.
     */
    public static void hideBubbleOnMapDrag(InfoBubblePresenter infoBubblePresenter, MapDragEvent mapDragEvent) {
        if (PatchProxy.isSupport(new Object[]{infoBubblePresenter, mapDragEvent}, null, changeQuickRedirect, true, "41c821a577620dcdc3994eb906d8272a", 4611686018427387904L, new Class[]{InfoBubblePresenter.class, MapDragEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{infoBubblePresenter, mapDragEvent}, null, changeQuickRedirect, true, "41c821a577620dcdc3994eb906d8272a", new Class[]{InfoBubblePresenter.class, MapDragEvent.class}, Void.TYPE);
            return;
        }
        ((InfoBubbleModel) infoBubblePresenter.getView().getModel()).visible = false;
    }

    // Stores the latest location into the bubble model
    private static final class LocationAction implements Action1<Location> {
        /**
         * Separate redirect slot for this nested class, checked before call stores the location.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Owning presenter, captured when setBlock subscribes this action.
         */
        private final InfoBubblePresenter presenter;

        LocationAction(InfoBubblePresenter presenter) {
            this.presenter = presenter;
        }

        /**
         * Only the most recent location is kept: each call overwrites the previous one, and a null
         * location is stored as is.
         */
        @Override
        public final void call(Location location) {
            if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, false, "9c64d7a937f5108e319f6e8e63836074", 4611686018427387904L, new Class[]{Location.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, false, "9c64d7a937f5108e319f6e8e63836074", new Class[]{Location.class}, Void.TYPE);
                return;
            }
            ((InfoBubbleModel) presenter.getView().getModel()).location = location;
        }
    }
}
