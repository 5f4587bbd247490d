/*
 * Drives the bee block by listening on the block's event bus, keeping a request model current,
 * feeding loaded data into the block's view model, and turning user actions into tracking calls
 * and URI jumps. setBlock has to run before anything else happens, because it registers both
 * subscriptions. The first non-null TimeRangeEvent creates the request model and puts it on the
 * whiteboard, and every later event only rewrites its fields. Arriving TravelPoiBeeHiveData marks
 * the view model for refresh and hands it the data. onEvent branches on the runtime type of each
 * action, and a fragment DESTROY releases the view.
 */
package com.meituan.android.travel.poidetail.block.bee;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.poidetail.PoiDetailTracker;
import com.meituan.android.travel.poidetail.block.bee.action.BooleanFlagAction;
import com.meituan.android.travel.poidetail.block.bee.action.EmptyStringAction;
import com.meituan.android.travel.poidetail.block.bee.action.ItemAction;
import com.meituan.android.travel.poidetail.block.bee.action.PositionAction;
import com.meituan.android.travel.poidetail.block.bee.action.StringAction;
import com.meituan.android.travel.poidetail.block.bee.bean.TravelPoiBeeHiveData;
import com.meituan.android.travel.poidetail.block.bee.model.TimeRangeEvent;
import com.meituan.android.travel.poidetail.block.bee.model.TravelPoiBeeHiveModel;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.poidetail.event.PoiDetailSimpleEvent;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailBeePresenter extends BasePresenter<PoiDetailBeeBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first non-null TimeRangeEvent, so nothing is put on the whiteboard
     * before a time range arrives. After that the same instance is reused for the presenter's
     * lifetime.
     */
    private TravelPoiBeeHiveModel beeData;

    public PoiDetailBeePresenter(Context context, PoiDetailBeeBlock poiDetailBeeBlock) {
        super(context, poiDetailBeeBlock);
        if (PatchProxy.isSupport(new Object[]{context, poiDetailBeeBlock}, this, changeQuickRedirect, false, "f253ca05467eae2354a331de517f42d4", 6917529027641081856L, new Class[]{Context.class, PoiDetailBeeBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poiDetailBeeBlock}, this, changeQuickRedirect, false, "f253ca05467eae2354a331de517f42d4", new Class[]{Context.class, PoiDetailBeeBlock.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        // Captured by the anonymous subscriber below and passed to the model constructor when the
        // model is first created.
        RipperBlock ripperBlock = ripperBlock2;
        // If a patched version runs, the method returns here, so neither super.setBlock nor the
        // two subscriptions below take effect.
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "2ea3c25575a35c4216da8bf434ae3a57", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "2ea3c25575a35c4216da8bf434ae3a57", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setup runs before either subscription is registered.
        super.setBlock(ripperBlock2);
        // Lazily creates the request model on the first time range and keeps its parameters up to date
        subscribeKey(Event.getKey(TimeRangeEvent.class), TimeRangeEvent.class, new Action1<TimeRangeEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TimeRangeEvent timeRangeEvent) {
                if (PatchProxy.isSupport(new Object[]{timeRangeEvent}, this, changeQuickRedirect, false, "367bde51e0438168a46229665c0fc9b4", 4611686018427387904L, new Class[]{TimeRangeEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{timeRangeEvent}, this, changeQuickRedirect, false, "367bde51e0438168a46229665c0fc9b4", new Class[]{TimeRangeEvent.class}, Void.TYPE);
                } else if (timeRangeEvent != null) {
                    // The null check limits creation and putModel to the first event. Later events
                    // mutate the instance that is already on the whiteboard.
                    if (PoiDetailBeePresenter.this.beeData == null) {
                        PoiDetailBeePresenter.this.beeData = new TravelPoiBeeHiveModel(Event.getKey(TravelPoiBeeHiveData.class), ripperBlock);
                        PoiDetailBeePresenter.this.resolveWhiteBoard().putModel(PoiDetailBeePresenter.this.beeData);
                    }
                    TravelPoiBeeHiveModel poiIdModel = PoiDetailBeePresenter.this.beeData;
                    long startTime = timeRangeEvent.startTime;
                    // Each of these two fields is first offered to the model's own patch hook.
                    // Only when no replacement exists is the field written directly.
                    if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, poiIdModel, TravelPoiBeeHiveModel.changeQuickRedirect, false, "4af9cf8691b1dd2624560661efd58338", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, poiIdModel, TravelPoiBeeHiveModel.changeQuickRedirect, false, "4af9cf8691b1dd2624560661efd58338", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        poiIdModel.poiId = startTime;
                    }
                    TravelPoiBeeHiveModel cityIdModel = PoiDetailBeePresenter.this.beeData;
                    long endTime = timeRangeEvent.endTime;
                    if (PatchProxy.isSupport(new Object[]{new Long(endTime)}, cityIdModel, TravelPoiBeeHiveModel.changeQuickRedirect, false, "610fe2ddf6760e710e1d568b9bb3b619", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Long(endTime)}, cityIdModel, TravelPoiBeeHiveModel.changeQuickRedirect, false, "610fe2ddf6760e710e1d568b9bb3b619", new Class[]{Long.TYPE}, Void.TYPE);
                    } else {
                        cityIdModel.cityId = endTime;
                    }
                    // sortType and keyword are written directly with no patch hook. The keyword is
                    // read from the context again on every event, so it follows the current
                    // context value.
                    PoiDetailBeePresenter.this.beeData.sortType = timeRangeEvent.count;
                    PoiDetailBeePresenter.this.beeData.keyword = String.valueOf(CollectionUtils2.getKeyword(PoiDetailBeePresenter.this.getContext()));
                }
            }
        });
        subscribeType(TravelPoiBeeHiveData.class, new Action1<TravelPoiBeeHiveData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelPoiBeeHiveData travelPoiBeeHiveData) {
                if (PatchProxy.isSupport(new Object[]{travelPoiBeeHiveData}, this, changeQuickRedirect, false, "a65737e7ba8de307f33ea1f8d5b14772", 4611686018427387904L, new Class[]{TravelPoiBeeHiveData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelPoiBeeHiveData}, this, changeQuickRedirect, false, "a65737e7ba8de307f33ea1f8d5b14772", new Class[]{TravelPoiBeeHiveData.class}, Void.TYPE);
                    return;
                }
                // The block view's model must be a BeeHiveModel, otherwise this cast throws
                // ClassCastException.
                BeeHiveModel model = (BeeHiveModel) PoiDetailBeePresenter.this.getView().getModel();
                // The refresh flag is set before the new data is stored, so it is already true
                // once setData has run.
                model.needsRefresh = true;
                Long l = PoiDetailBeePresenter.this.resolveWhiteBoard().getValue("poiId", Long.class);
                // The title comes from the whiteboard's poiId. For example, 12345L gives "12345",
                // and a missing value gives an empty string instead of null.
                model.title = l != null ? String.valueOf(l) : "";
                model.setData(travelPoiBeeHiveData);
            }
        });
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "de13dc041f66dcbae50c2096f38b78b5", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "de13dc041f66dcbae50c2096f38b78b5", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            ItemAction.Item item;
            if (obj instanceof ItemAction) {
                item = ((ItemAction) obj).item;
                // The item is only acted on when its title is non-empty, because the title is the
                // URI that gets opened.
                if (item != null && !TextUtils.isEmpty(item.title)) {
                    // Either condition posts true under the PoiDetailSimpleEvent key before the
                    // jump. For example, count 3 with startIndex 2 posts it, while count 3 with
                    // startIndex 1 does not.
                    if (item.count == -1 || item.startIndex == 2) {
                        resolveWhiteBoard().putValue(Event.getKey(PoiDetailSimpleEvent.class), Boolean.valueOf(true));
                    }
                    // The cell tag is updated before the click is reported, and both happen before
                    // the URI is started.
                    PoiDetailTracker.updateBeeCellTag(item);
                    PoiDetailTracker.sendBeeItemClick(item);
                    CollectionUtils2.startUri(getContext(), item.title);
                }
            } else if (obj instanceof StringAction) {
                String str = ((StringAction) obj).text;
                if (!TextUtils.isEmpty(str)) {
                    // Unlike the item branch, any non-empty text always posts the simple-event
                    // flag before the tracking calls and the jump.
                    resolveWhiteBoard().putValue(Event.getKey(PoiDetailSimpleEvent.class), Boolean.valueOf(true));
                    PoiDetailTracker.updateTravelAllTag();
                    PoiDetailTracker.sendTravelAllClick();
                    CollectionUtils2.startUri(getContext(), str);
                }
            } else if (obj instanceof BooleanFlagAction) {
                PoiDetailTracker.sendTravelAllView();
                BooleanFlagAction booleanFlagAction = (BooleanFlagAction) obj;
                // The view report above is sent in both cases. The exposure report is sent only
                // when the flag is false, and the flag is read through its patch hook first.
                if (!(PatchProxy.isSupport(new Object[0], booleanFlagAction, BooleanFlagAction.changeQuickRedirect, false, "5aca6ea83493cb2d6dadd230c5d7b4ac", 4611686018427387904L, new Class[0], Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[0], booleanFlagAction, BooleanFlagAction.changeQuickRedirect, false, "5aca6ea83493cb2d6dadd230c5d7b4ac", new Class[0], Boolean.class) : booleanFlagAction.enabled)) {
                    PoiDetailTracker.sendTravelExposure();
                }
            } else if (obj instanceof EmptyStringAction) {
                PoiDetailTracker.sendTravelModelView();
            } else if (obj instanceof PositionAction) {
                // A PositionAction only reports the clicked position and starts no navigation.
                PoiDetailTracker.sendBeeCellClick(((PositionAction) obj).position);
            } else if (obj instanceof ShelfScrollEvent) {
                // Forwarded to the shelf block under its own key
                postKeyedEvent(Event.getKey(ShelfScrollEvent.class), obj);
            }
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent lifecycleEvent) {
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "e387cf9aa3eb01afbedf27f5ea514d5a", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "e387cf9aa3eb01afbedf27f5ea514d5a", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base handler sees every lifecycle event. Only DESTROY also releases the view, and it
        // does so after the base handler has run.
        super.onLifecycleEvent(lifecycleEvent);
        if (lifecycleEvent == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            getView().release();
        }
    }
}
