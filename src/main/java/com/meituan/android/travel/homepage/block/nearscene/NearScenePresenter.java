/*
 * Presenter for the nearby-scene block. setBlock registers a data model on the white board and
 * listens for the homepage load event. That event copies the selected and located city ids into
 * the model and requests data. The loaded NearSceneDataBean is handed to the view's model with a
 * refresh flag. Scene clicks are reported, given a mypos query parameter if one is missing, and
 * opened. Fragment pause, resume and destroy stop, restart or tear down the view's rotation.
 */
package com.meituan.android.travel.homepage.block.nearscene;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.singleton.CityControllerProvider;
import com.meituan.android.singleton.LocationHolder;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.NearSceneAction;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.homepage.model.NearSceneDataModel;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNavigator;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Action1;

/**
 * 附近玩乐展示区domain
 */
public final class NearScenePresenter extends BasePresenter<NearSceneBlock> {

    private long cityId;
    private long locateCityId;
    private RipperBlock block6;

    /**
     * block6 is kept only so setBlock can hand it to the data model it creates.
     */
    public NearScenePresenter(Context context, NearSceneBlock view, RipperBlock block6) {
        super(context, view);
        this.block6 = block6;
    }

    @Override
    public void setBlock(RipperBlock2 block){
        super.setBlock(block);
        //配置dataModel
        NearSceneDataModel model = new NearSceneDataModel(Event.getKey(NearSceneDataBean.class), this.block6);
        ((BaseLoadModel) model).eventModel = resolveWhiteBoard();
        whiteBoard.putModel(model);
        //配置事件
        subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
            @Override
            public void call(CommonParamsData commonParamsData) {
                if (commonParamsData != null) {
                    cityId = commonParamsData.cityId;
                    // The located city id is read fresh on every load event rather than taken from
                    // the params.
                    locateCityId = CityControllerProvider.getInstance().getLocateCityId();
                    model.locationId = locateCityId;
                    model.cityId = cityId;
                    // Asks the white board to load data under the same key the model was
                    // registered with.
                    whiteBoard.requestData(Event.getKey(NearSceneDataBean.class));
                }
            }
        });

        // Sets needsRefresh before the data so the view model treats this delivery as a change.
        subscribeType(NearSceneDataBean.class, new Action1<NearSceneDataBean>() {
            @Override
            public void call(NearSceneDataBean nearSceneDataBean) {
                ((NearSceneModel)getView().getModel()).needsRefresh = true;
                ((NearSceneModel)getView().getModel()).setData(nearSceneDataBean);
            }
        });


    }

    @Override
    public void onEvent(Object event) {
        if (event instanceof NearSceneAction) {
            NearSceneDataBean scene = ((NearSceneAction) event).sceneData;
            if (scene != null && !TextUtils.isEmpty(scene.getUrl())) {
                // Scene type 2 is reported as "where", and every other type as "nearby".
                HomepageEventTracker.reportTag(scene.getSceneType() == 2 ? "where" : "nearby");
                Uri uri = Uri.parse(scene.getUrl());
                String url = scene.getUrl();
                // A URL that already has a mypos value is opened unchanged.
                if (TextUtils.isEmpty(uri.getQueryParameter("mypos"))) {
                    Uri.Builder builder = uri.buildUpon();
                    // Location is optional; without a holder or a fix the URL is rebuilt without
                    // mypos. For example, a URL ending "?a=1" becomes "?a=1&mypos=" plus the
                    // location string when a fix exists.
                    Location location = LocationHolder.getInstance() != null ? LocationHolder.getInstance().getLocation() : null;
                    if (location != null) {
                        builder.appendQueryParameter("mypos", TravelCompatUtils.getLocationString(location));
                    }
                    url = builder.toString();
                }
                TravelNavigator.openUrl(context,url);
            }
        }
    }

    @Override
    public void onLifecycleEvent(FragmentEvent lifecycleEvent) {
        if (lifecycleEvent == FragmentEvent.PAUSE) {
            // 停止轮播
            NearSceneBlock view = getView();
            if (view.nearSceneView != null) {
                view.nearSceneView.pause();
            }
        }else if (lifecycleEvent == FragmentEvent.RESUME) {
            // 恢复轮播
            NearSceneBlock view = getView();
            if (view.nearSceneView != null) {
                view.nearSceneView.resume();
            }
        }else if (lifecycleEvent == FragmentEvent.DESTROY) {
            // 停止轮播并释放可见性检测器
            NearSceneBlock view = getView();
            // On destroy the tracker is released after stopping rotation, so its listener cannot
            // restart the switcher.
            if (view.nearSceneView != null) {
                NearSceneView nearSceneView = view.nearSceneView;
                nearSceneView.pause();
                if (nearSceneView.scrollHelper != null) {
                    nearSceneView.scrollHelper.release();
                }
            }
        }
    }



}
