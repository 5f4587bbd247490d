package com.meituan.android.travel.poidetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.travel.destinationhomepage.block.header.DestHeaderBlock;
import com.meituan.android.travel.poidetail.bean.MotorModuleDynamicConfigData;
import com.meituan.android.travel.poidetail.bean.ScenicAreaHeadData;
import com.meituan.android.travel.poidetail.bean.TravelScenicUltimateVerifyData;
import com.meituan.android.travel.poidetail.retrofit.IScenicAreaRetrofitService;
import com.meituan.android.travel.poidetail.retrofit.ScenicVerifyRequests;
import com.meituan.android.travel.poidetail.view.MotorModuleGoodsListView;
import com.meituan.android.travel.poidetail.view.MotorModuleImageTextView;
import com.meituan.android.travel.poidetail.view.MotorModuleRollingListView;
import com.meituan.android.travel.poidetail.view.MotorModuleTabView;
import com.meituan.android.travel.poidetail.view.ScenicAreaFooterView;
import com.meituan.android.travel.poidetail.view.ScenicAreaHeadView;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * State of the poi detail page that the verify call decides: whether the page is a scenic-ultimate
 * page, and for one its head view, footer view and module sections ("1" to "5"). The page asks
 * for the verify data (VerifyAnswerHandler takes the answer, VerifyFailureHandler a failure)
 * and is told through onVerifyDataLoaded; the other hooks are the head view's taps.
 */
public class PoiDetailPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Module sections are keyed by their place in the dynamic config, "1" for the first.
     */
    private static final int SECTION_COUNT = 5;

    public final Context context;
    public final String poiId;
    public final String cityId;
    public boolean loaded;
    public TravelScenicUltimateVerifyData verifyData;
    public ScenicAreaHeadData scenicInfo;
    public ScenicAreaHeadView headView;
    public ScenicAreaFooterView scenicFooterView;
    /**
     * Modules already asked for, so a second config does not request them again.
     */
    public final Set<String> loadedModules = new HashSet<>();
    public final Map<String, ViewGroup> sectionViews = new HashMap<>();
    /**
     * Applied to the verify call; it hands the answers on as they come.
     */
    public final Observable.Transformer lifecycleTransformer = new Observable.Transformer() {
        @Override
        public Object call(Object observable) {
            return observable;
        }
    };

    public PoiDetailPresenter(Context context, String poiId, String cityId) {
        this.context = context;
        this.poiId = poiId;
        this.cityId = cityId;
    }

    /**
     * Called once the verify data is in (or failed, then verifyData stays null).
     */
    public void onVerifyDataLoaded() {
    }

    public void onEnterFullScreen(View view) {
    }

    public void onExitFullScreen(View view) {
    }

    public void onMapClick() {
    }

    /**
     * A scenic-ultimate page: builds the head and footer views and asks for their data and for
     * the module config, each module filling the section of its place.
     */
    final void loadScenicViews() {
        IScenicAreaRetrofitService service = ScenicVerifyRequests.getService();
        String selectedCityId = String.valueOf(com.meituan.android.travel.utils.CollectionUtils2.getSelectedCityId(context));
        headView = new ScenicAreaHeadView(context);
        headView.setPoiId(poiId);
        headView.setOnChangeScreenListener(new DestHeaderBlock.FullScreenListener() {
            @Override
            public void onExpand(View root) {
                onEnterFullScreen(root);
            }

            @Override
            public void onRestore(View root) {
                onExitFullScreen(root);
            }
        });
        headView.setOnAddressClickListener(new ScenicAreaHeadView.OnAddressClickListener() {
            @Override
            public void onAddressClick() {
                onMapClick();
            }
        });
        scenicFooterView = new ScenicAreaFooterView(context);
        scenicFooterView.setVisibility(View.GONE);
        subscribe(service.getScenicAreaHeadData(poiId, cityId, selectedCityId, "mt"), data -> {
            scenicInfo = data;
            if (data != null) {
                headView.setData(data);
            }
        });
        subscribe(service.getFooterViewData(poiId, cityId, selectedCityId, "mt"), data -> {
            if (data != null) {
                scenicFooterView.setData(data);
                scenicFooterView.setVisibility(View.VISIBLE);
            }
        });
        subscribe(service.getMotorModuleDynamicConfigData(poiId, cityId, selectedCityId, "mt", 1), configs -> {
            if (configs == null) {
                return;
            }
            int index = 0;
            for (MotorModuleDynamicConfigData config : configs) {
                if (config == null || config.modules == null) {
                    continue;
                }
                for (MotorModuleDynamicConfigData.ModuleItem module : config.modules) {
                    if (index >= SECTION_COUNT) {
                        return;
                    }
                    if (module != null && loadModule(service, selectedCityId, module, String.valueOf(index + 1))) {
                        index++;
                    }
                }
            }
        });
    }

    /**
     * Returns false for a module this page does not know, which then takes no section.
     */
    private boolean loadModule(IScenicAreaRetrofitService service, String selectedCityId,
            MotorModuleDynamicConfigData.ModuleItem module, String key) {
        String name = module.moduleName == null ? "" : module.moduleName.toLowerCase();
        String moduleKey = module.moduleName + "_" + module.moduleParam;
        if (!loadedModules.add(moduleKey)) {
            return false;
        }
        switch (name) {
            case "tabs": {
                MotorModuleTabView view = new MotorModuleTabView(context);
                sectionViews.put(key, view);
                subscribe(service.getMotorModuleTabListData(poiId, cityId, selectedCityId, "mt", module.moduleParam), data -> {
                    if (data != null) {
                        view.setData(data);
                    }
                });
                return true;
            }
            case "products": {
                MotorModuleGoodsListView view = new MotorModuleGoodsListView(context);
                sectionViews.put(key, view);
                subscribe(service.getMotorModuleGoodsListData(poiId, cityId, selectedCityId, "mt", module.moduleParam), data -> {
                    if (data != null) {
                        view.setData(data);
                    }
                });
                return true;
            }
            case "imagetext": {
                MotorModuleImageTextView view = new MotorModuleImageTextView(context);
                sectionViews.put(key, view);
                subscribe(service.getMotorModuleImageTextData(poiId, cityId, selectedCityId, "mt", module.moduleParam), data -> {
                    if (data != null) {
                        view.setData(data);
                    }
                });
                return true;
            }
            case "grid": {
                MotorModuleRollingListView view = new MotorModuleRollingListView(context);
                sectionViews.put(key, view);
                subscribe(service.getMotorModuleRollingListData(poiId, cityId, selectedCityId, "mt", module.moduleParam), data -> {
                    if (data != null) {
                        view.setData(data);
                    }
                });
                return true;
            }
            default:
                loadedModules.remove(moduleKey);
                return false;
        }
    }

    /**
     * A failed module request leaves its view empty.
     */
    private <T> void subscribe(Observable<T> observable, Action1<T> onData) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onData, throwable -> { });
    }

    /**
     * The verify answer: kept on the presenter; a scenic-ultimate answer for a page that is no
     * flagship page builds the scenic views; then the page is told.
     */
    public static final class VerifyAnswerHandler implements Action1<TravelScenicUltimateVerifyData> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailPresenter presenter;
        public final boolean isFlagship;

        public VerifyAnswerHandler(PoiDetailPresenter presenter, boolean isFlagship) {
            this.presenter = presenter;
            this.isFlagship = isFlagship;
        }

        @Override
        public void call(TravelScenicUltimateVerifyData data) {
            presenter.verifyData = data;
            presenter.loaded = true;
            if (data != null && data.isScenicUltimate && !isFlagship) {
                presenter.loadScenicViews();
            }
            presenter.onVerifyDataLoaded();
        }
    }

    /**
     * A failed verify call: the page goes on as a regular page, without verify data.
     */
    public static final class VerifyFailureHandler implements Action1<Throwable> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final PoiDetailPresenter presenter;

        public VerifyFailureHandler(PoiDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void call(Throwable throwable) {
            presenter.verifyData = null;
            presenter.loaded = true;
            presenter.onVerifyDataLoaded();
        }
    }
}
