/*
 * Reacts to events on the destination map's POI and filter block, either by marking the shared
 * PoiAndFilterModel for refresh or by posting map events, sending analytics and toggling a POI's
 * favorite state. setBlock registers subscriptions that each set needRefresh plus one field of the
 * model's PoiFilterState, and onEvent dispatches user actions by their runtime type. A favorite
 * toggle needs a logged-in user: when signed out it waits in PoiFavoriteLoginCallback until
 * handleLoginResult resumes it. The favorite request runs off the main thread, and its result is
 * applied on the main thread. On success it posts the keyed refresh event that this same presenter
 * subscribes to.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.data.TravelFavoriteData;
import com.meituan.android.travel.destinationmap.TravelDestinationMapActivity;
import com.meituan.android.travel.destinationmap.action.HotScenePoiAction;
import com.meituan.android.travel.destinationmap.action.MapClearAction;
import com.meituan.android.travel.destinationmap.action.MapInitAction;
import com.meituan.android.travel.destinationmap.action.MapToggleAction;
import com.meituan.android.travel.destinationmap.action.PoiListAction;
import com.meituan.android.travel.destinationmap.action.PoiSelectionAction;
import com.meituan.android.travel.destinationmap.event.FilterVisibilityEvent;
import com.meituan.android.travel.destinationmap.event.MapLoadedEvent;
import com.meituan.android.travel.destinationmap.event.MapRefreshEvent;
import com.meituan.android.travel.destinationmap.event.MapStateChangeEvent;
import com.meituan.android.travel.destinationmap.event.PoiDeselectEvent;
import com.meituan.android.travel.destinationmap.event.PoiSelectEvent;
import com.meituan.android.travel.destinationmap.retrofit.ITravelDestinationMapService;
import com.meituan.android.travel.destinationmap.retrofit.MapRetrofitUtils;
import com.meituan.android.travel.hotscenepoilist.view.HotScenePoiView;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.IconLabelView;
import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.hotel.android.compat.passport.PassportAccount;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method body here is guarded the same way: when PatchProxy.isSupport reports a redirect for
 * that method, accessDispatch runs in its place and the local logic below it is skipped.
 */
public class PoiAndFilterPresenter extends BasePresenter<PoiFilterBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Attached as the destination_city custom field to each of the three analytics events that
     * onEvent sends.
     */
    private String destinationCity;
    private RipperBlock2 block;

    public PoiAndFilterPresenter(Context context, PoiFilterBlock block, String str) {
        super(context, block);
        // super runs before the guard, so the block is attached even when a redirect replaces the
        // body; in that case only the city assignment is skipped.
        if (PatchProxy.isSupport(new Object[]{context, block, str}, this, changeQuickRedirect, false, "d34315ab93bdb7c9da8818aa96e26d69", 6917529027641081856L, new Class[]{Context.class, PoiFilterBlock.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, block, str}, this, changeQuickRedirect, false, "d34315ab93bdb7c9da8818aa96e26d69", new Class[]{Context.class, PoiFilterBlock.class, String.class}, Void.TYPE);
        } else {
            this.destinationCity = str;
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "9d7f384cf25354d5b7c34b336b56439d", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "9d7f384cf25354d5b7c34b336b56439d", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock);
        this.block = ripperBlock;
        // Search results of type TravelDestinationMapSearchData are routed through
        // PoiSearchDataAction into applySearchData, which stores them in the model.
        subscribeType(TravelDestinationMapSearchData.class, PoiSearchDataAction.create(this));
        subscribeType(PoiDeselectEvent.class, new rx.functions.Action1<PoiDeselectEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(PoiDeselectEvent poiDeselectEvent) {
                if (PatchProxy.isSupport(new Object[]{poiDeselectEvent}, this, changeQuickRedirect, false, "f42afdf44aaee044c0fe9dde93d3bcab", 4611686018427387904L, new Class[]{PoiDeselectEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiDeselectEvent}, this, changeQuickRedirect, false, "f42afdf44aaee044c0fe9dde93d3bcab", new Class[]{PoiDeselectEvent.class}, Void.TYPE);
                    return;
                }
                // Each handler here has the same shape: read the block's model, set needRefresh,
                // then mark one field of PoiFilterState; the cast requires the view's model to be
                // a PoiAndFilterModel.
                PoiAndFilterModel model = (PoiAndFilterModel) PoiAndFilterPresenter.this.getView().getModel();
                model.needRefresh = true;
                model.getValue().flagOne = true;
            }
        });

        subscribeType(MapRefreshEvent.class, new rx.functions.Action1<MapRefreshEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(MapRefreshEvent mapRefreshEvent) {
                if (PatchProxy.isSupport(new Object[]{mapRefreshEvent}, this, changeQuickRedirect, false, "156c4e5d3ca648fdd83971194abd0bc7", 4611686018427387904L, new Class[]{MapRefreshEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mapRefreshEvent}, this, changeQuickRedirect, false, "156c4e5d3ca648fdd83971194abd0bc7", new Class[]{MapRefreshEvent.class}, Void.TYPE);
                    return;
                }
                // A map refresh sets flagTwo where a deselect sets flagOne, so the block can tell
                // which source asked for the refresh, not only that one did.
                PoiAndFilterModel model = (PoiAndFilterModel) PoiAndFilterPresenter.this.getView().getModel();
                model.needRefresh = true;
                model.getValue().flagTwo = true;
            }
        });
        subscribeKey("refresh_filter_type_key", String.class, new rx.functions.Action1<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(String str) {
                if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "b52e77727768e0170d9ae0e75345bb4b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "b52e77727768e0170d9ae0e75345bb4b", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                PoiAndFilterModel model = (PoiAndFilterModel) PoiAndFilterPresenter.this.getView().getModel();
                model.needRefresh = true;
                // The String payload of this key becomes the state's title, replacing any earlier
                // title.
                model.getValue().title = str;
            }
        });
        // toggleFavorite posts this key with a null payload after a successful response, so every
        // favorite change marks flagFour and forces a refresh.
        subscribeKey("refresh_poi_list_event_key", Object.class, new rx.functions.Action1<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Object obj) {
                if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "b1245062880656f3c5a365e38eaa0fb2", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "b1245062880656f3c5a365e38eaa0fb2", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                PoiAndFilterModel model = (PoiAndFilterModel) PoiAndFilterPresenter.this.getView().getModel();
                model.needRefresh = true;
                model.getValue().flagFour = true;
            }
        });
    }

    /**
     * Used by PoiSearchDataAction; the latest search data replaces the stored reference rather
     * than being merged with it, and flagThree records that search data changed.
     */
    public static void applySearchData(PoiAndFilterPresenter poiAndFilterPresenter, TravelDestinationMapSearchData travelDestinationMapSearchData) {
        if (PatchProxy.isSupport(new Object[]{poiAndFilterPresenter, travelDestinationMapSearchData}, null, changeQuickRedirect, true, "8d6a3821ae5ccf161cfc235322210eba", 4611686018427387904L, new Class[]{PoiAndFilterPresenter.class, TravelDestinationMapSearchData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiAndFilterPresenter, travelDestinationMapSearchData}, null, changeQuickRedirect, true, "8d6a3821ae5ccf161cfc235322210eba", new Class[]{PoiAndFilterPresenter.class, TravelDestinationMapSearchData.class}, Void.TYPE);
            return;
        }
        PoiAndFilterModel model = (PoiAndFilterModel) poiAndFilterPresenter.getView().getModel();
        model.needRefresh = true;
        PoiFilterState poiFilterState = model.getValue();
        poiFilterState.searchData = travelDestinationMapSearchData;
        poiFilterState.flagThree = true;
    }

    /**
     * A null event, or any type not listed below, passes through with no effect; only the first
     * matching instanceof branch runs.
     */
    @Override
    public final void onEvent(Object obj) {
        String title;
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "80b29ae4c2803f2d67824cd778d7664c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "80b29ae4c2803f2d67824cd778d7664c", new Class[]{Object.class}, Void.TYPE);
        } else if (obj != null) {
            if (obj instanceof PoiListAction) {
                PoiListAction poiListAction = (PoiListAction) obj;
                // Each action branch has its own redirect check, so one action's handling can be
                // replaced while the other branches still run locally.
                if (PatchProxy.isSupport(new Object[]{poiListAction}, this, changeQuickRedirect, false, "6ae1b870dc77d2785fc99c561db6d0a6", 4611686018427387904L, new Class[]{PoiListAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiListAction}, this, changeQuickRedirect, false, "6ae1b870dc77d2785fc99c561db6d0a6", new Class[]{PoiListAction.class}, Void.TYPE);
                } else {
                    postEvent(new MapLoadedEvent());
                    MgeEventBuilder mgeEvent = new MgeEventBuilder();
                    mgeEvent.valBid = "b_wAJon";
                    mgeEvent.elementId = "map_detail";
                    mgeEvent.valAct = "map_filter";
                    mgeEvent.eventType = "click";
                    // items is a raw List, and each element is cast to
                    // IconLabelView.SelectedIconLabelData in the loop, so the action must carry
                    // only that type.
                    List items = poiListAction.items;
                    if (PatchProxy.isSupport(new Object[]{items}, this, changeQuickRedirect, false, "8365d9a4048b62f1b313a5bf325d0d78", 4611686018427387904L, new Class[]{List.class}, String.class)) {
                        title = (String) PatchProxy.accessDispatch(new Object[]{items}, this, changeQuickRedirect, false, "8365d9a4048b62f1b313a5bf325d0d78", new Class[]{List.class}, String.class);
                    } else {
                        // Join the types of all selected filter labels, "0" when none is selected
                        List selectedTypes = new ArrayList<>();
                        if (!CollectionUtils2.isCollectionEmpty(items)) {
                            for (IconLabelView.SelectedIconLabelData selectedIconLabelData : (List<IconLabelView.SelectedIconLabelData>) items) {
                                if (selectedIconLabelData.isSelected()) {
                                    selectedTypes.add(selectedIconLabelData.getType());
                                }
                            }
                        }
                        // For labels A (selected), B (not selected) and C (selected),
                        // selectedTypes holds the types of A and C, and joinItems combines them
                        // with ","; a null or empty items list, or one with nothing selected,
                        // yields "0".
                        title = !CollectionUtils2.isCollectionEmpty(selectedTypes) ? TravelCompatUtils.joinItems(selectedTypes, ",") : "0";
                    }
                    mgeEvent.addLabel("title", title).addCustom("destination_city", this.destinationCity).send();
                }
            } else if (obj instanceof PoiSelectionAction) {
                PoiSelectionAction poiSelectionAction = (PoiSelectionAction) obj;
                if (PatchProxy.isSupport(new Object[]{poiSelectionAction}, this, changeQuickRedirect, false, "8df7bd9ecd0d14a13a6f1ff5a4681360", 4611686018427387904L, new Class[]{PoiSelectionAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{poiSelectionAction}, this, changeQuickRedirect, false, "8df7bd9ecd0d14a13a6f1ff5a4681360", new Class[]{PoiSelectionAction.class}, Void.TYPE);
                    return;
                }
                // The analytics event is sent before the login check, so taps by signed-out users
                // are counted as well.
                MgeEventBuilder mgeEvent = new MgeEventBuilder();
                mgeEvent.valBid = "b_OldUR";
                mgeEvent.elementId = "map_detail";
                mgeEvent.valAct = "map_favor";
                mgeEvent.eventType = "click";
                mgeEvent.addCustom("destination_city", this.destinationCity).send();
                // Login is checked on every tap; when signed out, the action is kept in a
                // PoiFavoriteLoginCallback and the toggle runs only if that login later succeeds.
                PassportAccount account = PassportManager.getAccount(getContext());
                if (!account.isLoggedIn(getContext())) {
                    // getContext() must be a TravelDestinationMapActivity here, or the cast throws
                    // ClassCastException.
                    account.login((TravelDestinationMapActivity) getContext(), PoiFavoriteLoginCallback.create(this, poiSelectionAction));
                    return;
                }
                toggleFavorite(poiSelectionAction.poi);
            } else if (obj instanceof HotScenePoiAction) {
                HotScenePoiAction hotScenePoiAction = (HotScenePoiAction) obj;
                if (PatchProxy.isSupport(new Object[]{hotScenePoiAction}, this, changeQuickRedirect, false, "3569eb5ac1dc1dd5304b8d67a77ff860", 4611686018427387904L, new Class[]{HotScenePoiAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{hotScenePoiAction}, this, changeQuickRedirect, false, "3569eb5ac1dc1dd5304b8d67a77ff860", new Class[]{HotScenePoiAction.class}, Void.TYPE);
                } else if (hotScenePoiAction != null && hotScenePoiAction.hotScenePoi != null) {
                    HotScenePoiView.HotScenePoiData hotScenePoiData = hotScenePoiAction.hotScenePoi;
                    // The page opens before the analytics event is sent; shop_id, favorite and
                    // type all come from the same hotScenePoi.
                    TravelCompatUtils.openUrl(context, hotScenePoiData.getUri());
                    MgeEventBuilder mgeEvent = new MgeEventBuilder();
                    mgeEvent.valBid = "b_uyl4q";
                    mgeEvent.elementId = "map_detail";
                    mgeEvent.valAct = "map_poi";
                    mgeEvent.eventType = "click";
                    mgeEvent.addLabel("shop_id", hotScenePoiData.getID()).addLabel("favorite", Integer.valueOf(hotScenePoiData.getFavorite())).addLabel("type", hotScenePoiData.getType()).addCustom("destination_city", this.destinationCity).send();
                }
            } else if (obj instanceof MapInitAction) {
                MapInitAction mapInitAction = (MapInitAction) obj;
                if (PatchProxy.isSupport(new Object[]{mapInitAction}, this, changeQuickRedirect, false, "e9fb5617c820106b7f3426877a7f409f", 4611686018427387904L, new Class[]{MapInitAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mapInitAction}, this, changeQuickRedirect, false, "e9fb5617c820106b7f3426877a7f409f", new Class[]{MapInitAction.class}, Void.TYPE);
                } else {
                    // Init and clear post MapStateChangeEvent with opposite boolean pairs: (false,
                    // true) here and (true, false) for MapClearAction.
                    postEvent(new MapStateChangeEvent(false, true));
                }
            } else if (obj instanceof MapClearAction) {
                MapClearAction mapClearAction = (MapClearAction) obj;
                if (PatchProxy.isSupport(new Object[]{mapClearAction}, this, changeQuickRedirect, false, "b365c0117478530678df892cc3a06561", 4611686018427387904L, new Class[]{MapClearAction.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{mapClearAction}, this, changeQuickRedirect, false, "b365c0117478530678df892cc3a06561", new Class[]{MapClearAction.class}, Void.TYPE);
                } else {
                    postEvent(new MapStateChangeEvent(true, false));
                }
            } else if (obj instanceof MapToggleAction) {
                // getEnabled() returns a boxed Boolean that is unboxed here, so it must not be
                // null; its value is forwarded unchanged to FilterVisibilityEvent.
                postEvent(new FilterVisibilityEvent(((MapToggleAction) obj).getEnabled().booleanValue()));
            }
        }
    }

    /**
     * Called from PoiFavoriteLoginCallback when login finishes; a false result drops the pending
     * toggle without any message, and a true result toggles the POI carried by the saved action.
     */
    public static void handleLoginResult(PoiAndFilterPresenter poiAndFilterPresenter, PoiSelectionAction poiSelectionAction, boolean z) {
        if (PatchProxy.isSupport(new Object[]{poiAndFilterPresenter, poiSelectionAction, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "1dd4dcdb5f611be5ef81a3efad7704d7", 4611686018427387904L, new Class[]{PoiAndFilterPresenter.class, PoiSelectionAction.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiAndFilterPresenter, poiSelectionAction, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, "1dd4dcdb5f611be5ef81a3efad7704d7", new Class[]{PoiAndFilterPresenter.class, PoiSelectionAction.class, Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            poiAndFilterPresenter.toggleFavorite(poiSelectionAction.poi);
        }
    }

    /**
     * The success callback captures poi so it can write the server's answer back into that same
     * object.
     */
    private void toggleFavorite(final TravelDestinationMapSearchData.Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "661358d1727cbdd2d54f75e4773cda62", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "661358d1727cbdd2d54f75e4773cda62", new Class[]{TravelDestinationMapSearchData.Poi.class}, Void.TYPE);
            return;
        }
        String shopId = poi.shopId;
        // Request the opposite of the current favorite state
        int favoriteFlag;
        // A POI that is already a favorite gives favoriteFlag 0 and asks the service for false;
        // any other POI gives 1 and asks for true.
        if (!poi.isFavorite()) {
            favoriteFlag = 1;
        } else {
            favoriteFlag = 0;
        }
        rx.Observable favoriteResult;
        // The redirect check here uses MapRetrofitUtils' hook, not this class's, and the flag is
        // passed as a byte to match the boolean parameter type declared for it.
        if (PatchProxy.isSupport(new Object[]{shopId, new Byte((byte) favoriteFlag)}, null, MapRetrofitUtils.changeQuickRedirect, true, "3a60a681610e840bce0cf9f7365c2ea5", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, rx.Observable.class)) {
            favoriteResult = (rx.Observable) PatchProxy.accessDispatch(new Object[]{shopId, new Byte((byte) favoriteFlag)}, null, MapRetrofitUtils.changeQuickRedirect, true, "3a60a681610e840bce0cf9f7365c2ea5", new Class[]{String.class, Boolean.TYPE}, rx.Observable.class);
        } else {
            ITravelDestinationMapService service;
            if (PatchProxy.isSupport(new Object[0], null, MapRetrofitUtils.changeQuickRedirect, true, "0d929762bf9c682aeb39e0bec0e8052d", 4611686018427387904L, new Class[0], ITravelDestinationMapService.class)) {
                service = (ITravelDestinationMapService) PatchProxy.accessDispatch(new Object[0], null, MapRetrofitUtils.changeQuickRedirect, true, "0d929762bf9c682aeb39e0bec0e8052d", new Class[0], ITravelDestinationMapService.class);
            } else {
                // With no redirect, a new ITravelDestinationMapService is created on each toggle
                // from the Retrofit instance built for TravelHelper's context.
                service = RetrofitFactory.getRetrofit(TravelHelper.getContext()).create(ITravelDestinationMapService.class);
            }
            // favoriteFlag != 0 turns the int back into the boolean the service takes; the third
            // argument is always the fixed string "0".
            favoriteResult = service.getDestinationMapFavoriteResult(shopId, favoriteFlag != 0, "0");
        }
        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // which the toasts and the posted events need.
        favoriteResult.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.functions.Action1<TravelFavoriteData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TravelFavoriteData travelFavoriteData) {
                if (PatchProxy.isSupport(new Object[]{travelFavoriteData}, this, changeQuickRedirect, false, "c43820766f7e679418ad15439f2bd6fc", 4611686018427387904L, new Class[]{TravelFavoriteData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelFavoriteData}, this, changeQuickRedirect, false, "c43820766f7e679418ad15439f2bd6fc", new Class[]{TravelFavoriteData.class}, Void.TYPE);
                } else if (travelFavoriteData == null || !travelFavoriteData.success) {
                    PoiAndFilterPresenter.showNetworkError(PoiAndFilterPresenter.this);
                } else {
                    // The favorite value stored is the one the server returned, not the one
                    // requested, so the UI follows the server's answer.
                    poi.setFavorite(travelFavoriteData.favorite);
                    // The null-payload keyed event reaches the refresh_poi_list_event_key
                    // subscription in setBlock, which sets needRefresh and flagFour;
                    // PoiSelectEvent then carries the updated poi.
                    PoiAndFilterPresenter.this.postKeyedEvent("refresh_poi_list_event_key", null);
                    PoiAndFilterPresenter.this.postEvent(new PoiSelectEvent(poi));
                    // The toast text depends on the new favorite value, with one string for
                    // favorited and another for not favorited; the context must be an Activity for
                    // this cast.
                    TravelCompatUtils.showToast((Activity) PoiAndFilterPresenter.this.context, travelFavoriteData.favorite ? "\u5df2\u6536\u85cf" : "\u5df2\u53d6\u6d88\u6536\u85cf", true);
                    // shopId is converted to an int by TravelCompatUtils.getInt; trackEvent is
                    // called when the POI is now a favorite and trackLaunch otherwise.
                    int poiId = TravelCompatUtils.getInt(poi.shopId);
                    if (travelFavoriteData.favorite) {
                        TravelHelper.trackEvent(poiId);
                    } else {
                        TravelHelper.trackLaunch(poiId);
                    }
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "fefc301f5a3005ab024abdca4ca372ff", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "fefc301f5a3005ab024abdca4ca372ff", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Any error emitted by the request shows the same toast as an unsuccessful
                    // response, and the poi is left unchanged.
                    PoiAndFilterPresenter.showNetworkError(PoiAndFilterPresenter.this);
                }
            }
        });
    }

    /**
     * Takes the presenter as a parameter; its context is cast to Activity, so the presenter must
     * have been built with an Activity context.
     */
    public static void showNetworkError(PoiAndFilterPresenter poiAndFilterPresenter) {
        if (PatchProxy.isSupport(new Object[0], poiAndFilterPresenter, changeQuickRedirect, false, "f093c1dfaccb889e393863f539029b87", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], poiAndFilterPresenter, changeQuickRedirect, false, "f093c1dfaccb889e393863f539029b87", new Class[0], Void.TYPE);
        } else {
            TravelCompatUtils.showToast((Activity) poiAndFilterPresenter.context, "\u7f51\u7edc\u4e0d\u7ed9\u529b", true);
        }
    }
}
