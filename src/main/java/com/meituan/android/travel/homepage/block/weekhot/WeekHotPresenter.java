/*
 * Loads the weekly hot recommendations for WeekHotBlock and turns POI clicks into navigation.
 * setBlock registers a HotRecommendBlock request on the whiteboard. It fetches again with the city
 * id whenever a TripHomeLoadEvent carries CommonParamsData, and copies each non-null
 * TripHotRecommend result into the block's model with needsRefresh raised. onEvent receives the
 * TripHotPoiAction sent by the block's click listener and reports the click. It then opens the
 * POI's redirect URL or uri through TravelNavigator, or falls back to gotoPoi's native POI intent
 * when both are empty.
 */
package com.meituan.android.travel.homepage.block.weekhot;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.base.util.IntentHelper;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.bean.TripHotPoi;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.HotRecommendBlock;
import com.meituan.android.travel.trip.bean.TripHotRecommend;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.GsonProvider;
import com.sankuai.meituan.model.dao.Poi;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Presenter
 */
public final class WeekHotPresenter extends BasePresenter<WeekHotBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read when setBlock runs but not assigned in this class, so it must be set before setBlock;
     * otherwise the first setRequest gets null.
     */
    public String requestUrl;
    /**
     * RipperBlock taken from the constructor and handed to the HotRecommendBlock that setBlock
     * builds.
     */
    private RipperBlock block9;
    public WeekHotPresenter(Context context, WeekHotBlock view, RipperBlock b) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, b}, this, changeQuickRedirect, false, "57640d6de8682f4d025bc5db1b8d9df3", 6917529027641081856L, new Class[]{Context.class, WeekHotBlock .class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, b}, this, changeQuickRedirect, false, "57640d6de8682f4d025bc5db1b8d9df3", new Class[]{Context.class, WeekHotBlock .class, RipperBlock.class}, Void.TYPE);
        } else {
            block9 = b;
        }
    }

    @Override
    public void setBlock(RipperBlock2 eventModel) {
        if (PatchProxy.isSupport(new Object[]{eventModel}, this, changeQuickRedirect, false, "1543f564e65e4220c431363c6221c44c", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventModel}, this, changeQuickRedirect, false, "1543f564e65e4220c431363c6221c44c", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(eventModel);
        // The request is keyed on TripHotRecommend's event key, the same key that the result
        // subscription listens on and that requestData asks for.
        final HotRecommendBlock recommendBlock = new HotRecommendBlock(Event.getKey(TripHotRecommend.class),block9);
        final Map<String, String> params = new HashMap<>();
        // Asks for up to 9 hot POIs starting at offset 0; lowerLimit 4 matches
        // WeekHotModel.isShowInList, which hides the block when there are fewer than four.
        params.put("limit" , "9");
        params.put("offset","0");
        params.put("lowerLimit","4");
        params.put("configType", "1");
        params.put("ste", "_btripdjrm");
        params.put("useDirectUrl", "1");
        recommendBlock.setRequest(requestUrl,params);
        recommendBlock.eventModel = this.resolveWhiteBoard();
        whiteBoard.putModel(recommendBlock);

        // Each home load event with non-null CommonParamsData triggers a fresh fetch; a null
        // payload is ignored and no request is made.
        subscribeKey(Event.getKey(TripHomeLoadEvent.class),CommonParamsData.class,new Action1<CommonParamsData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(CommonParamsData commonParamsData) {
                if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "583e5cb63114f2e89f509baf49e16fe5", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "583e5cb63114f2e89f509baf49e16fe5", new Class[]{CommonParamsData.class}, Void.TYPE);
                } else if (commonParamsData != null) {
                    // The params map built in setBlock is reused, so every reload sends the same
                    // query values and only the first argument changes to the city id.
                    recommendBlock.setRequest(String.valueOf(commonParamsData.cityId), params);
                    whiteBoard.requestData(Event.getKey(TripHotRecommend.class));
                }
            }


        });

        // needsRefresh is raised before setValue, so the model is already marked for rebinding
        // when it takes the new value; a null result leaves the previous data in place.
        subscribeKey(Event.getKey(TripHotRecommend.class), TripHotRecommend.class, new Action1<TripHotRecommend>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(TripHotRecommend s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "2654b8e541ee0e0337af28c26fbd2683", 4611686018427387904L, new Class[]{TripHotRecommend.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "2654b8e541ee0e0337af28c26fbd2683", new Class[]{TripHotRecommend.class}, Void.TYPE);
                } else if (s != null) {
                    ((WeekHotModel) getView().getModel()).needsRefresh = true;
                    ((WeekHotModel) getView().getModel()).setValue(s);
                }
            }
        });

    }

    @Override
    public void onEvent(Object event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "03a7fc6bddd75e12e0e633b8cb78a86c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "03a7fc6bddd75e12e0e633b8cb78a86c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // Only TripHotPoiAction is handled; any other event object, and null, is ignored.
        if(event!=null && event instanceof TripHotPoiAction) {
            // The click is reported before any navigation is attempted.
            HomepageEventTracker.reportTag("hot_poi");
            TripHotPoi poi =  ((TripHotPoiAction) event).poi;
            String redirectUrl;

            // The redirect URL wins over the uri; for example, an empty redirect URL with a
            // non-empty uri opens the uri, and if both are empty the native POI page opens.
            if(TextUtils.isEmpty(poi.getRedirectUrl())){
                redirectUrl = poi.getUri();
            }else{
                redirectUrl = poi.getRedirectUrl();
            }
            if(TextUtils.isEmpty(redirectUrl)){
                gotoPoi(context,poi);
            } else {
                // A minimal Poi with only id, stid, front image and the travel show type feeds
                // both the query params and the JSON extra.
                Poi merchant = new Poi();
                merchant.setId(poi.getId());
                merchant.setStid(poi.getStid());
                merchant.setFrontImg(poi.getFrontImg());

                merchant.setShowType("travel");
                // Query parameters describing the merchant for the target page
                Map<String, String> params;
                // The query map comes from a redirect on TravelNavigator's static hook when
                // isSupport allows it; otherwise it is built inline below.
                if (PatchProxy.isSupport(new Object[]{merchant, "travel"}, null, TravelNavigator.changeQuickRedirect, true, "6c91f97ca82a3b7bf2853ffd1d549ef2", 4611686018427387904L, new Class[]{Poi.class, String.class}, Map.class)) {
                    params = (Map<String, String>) PatchProxy.accessDispatch(new Object[]{merchant, "travel"}, null, TravelNavigator.changeQuickRedirect, true, "6c91f97ca82a3b7bf2853ffd1d549ef2", new Class[]{Poi.class, String.class}, Map.class);
                } else {
                    // The type literal is always "travel", so of the four type checks only the
                    // travel one matches and adds travel=true; the cinema, hotel and mall entries
                    // are never added.
                    params = new HashMap<>();
                    params.put("id", String.valueOf(merchant.getId()));
                    params.put("ct_poi", merchant.getCtPoi());
                    params.put("id", String.valueOf(merchant.getId()));
                    if (!TextUtils.isEmpty(merchant.getChannel())) {
                        params.put("channel", merchant.getChannel());
                    }
                    params.put("showtype", "travel");
                    if (TextUtils.equals("cinema", "travel")) {
                        params.put("cinema", "true");
                    }
                    if (TextUtils.equals("hotel", "travel")) {
                        params.put("hotel", "true");
                    }
                    if (TextUtils.equals("travel", "travel")) {
                        params.put("travel", "true");
                    }
                    if (TextUtils.equals("mall", "travel")) {
                        params.put("shopping_center_id", String.valueOf(merchant.getId()));
                        params.put("shopping_center_name", merchant.getName());
                        params.put("shopping_center_cate_id", "-1");
                        params.put("ct_poi", merchant.getCtPoi());
                    }
                }
                // Extras carry the Poi serialized to JSON by the shared Gson instance, plus the
                // channel when it is non-empty.
                Map<String, String> extras = new HashMap<>();
                extras.put("merchant",GsonProvider.getInstance().get().toJson(merchant));
                if(!TextUtils.isEmpty(merchant.getChannel())) {
                    extras.put("channel", merchant.getChannel());
                }
                TravelNavigator.openUrlWithParamsAndExtras(getContext(),redirectUrl,params,extras);
            }
        }
    }

    /**
     * Opens the native POI page through IntentHelper's POI intent builder with the travel type,
     * using the same minimal Poi fields as the URL path; both context and poi are dereferenced, so
     * neither may be null.
     */
    public static void gotoPoi(Context context, TripHotPoi poi) {
        if (PatchProxy.isSupport(new Object[]{context, poi}, null, changeQuickRedirect, true, "f81bba8c71217a1b96dcdaa3d9768000", 4611686018427387904L, new Class[]{Context.class, TripHotPoi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poi}, null, changeQuickRedirect, true, "f81bba8c71217a1b96dcdaa3d9768000", new Class[]{Context.class, TripHotPoi.class}, Void.TYPE);
            return;
        }
        Poi merchant = new Poi();
        merchant.setId(poi.getId());
        merchant.setStid(poi.getStid());
        merchant.setFrontImg(poi.getFrontImg());

        merchant.setShowType("travel");

        context.startActivity(IntentHelper.poiIntents.buildPoiIntent(merchant, "travel"));
    }

}
