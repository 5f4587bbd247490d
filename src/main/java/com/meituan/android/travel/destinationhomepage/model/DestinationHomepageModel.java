/*
 * Loads the modules of a destination home page for one city and gathers their results into one
 * holder that is handed to the page. loadCityInfo sends a view event, clears homepageModulesData
 * and requests the module list. Given a module list, loadModules requests the title bar, an
 * optional buoy module and then each listed module through loadModule. loadModule picks a backend
 * call by module name, marks the module pending in moduleLoadStatus and registers it with
 * homepageModulesData. Results reach setModuleResult, which stores them and calls setData once the
 * holder reports header data or a matched load count. Nearly every method first runs a PatchProxy
 * guard: if a replacement is registered on changeQuickRedirect, it is dispatched and the body is
 * skipped.
 */
package com.meituan.android.travel.destinationhomepage.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.block.hotcity.HotCityConfig;
import com.meituan.android.travel.block.hotcity.TravelHotCityModel;
import com.meituan.android.travel.destinationhomepage.HomepageModulesData;
import com.meituan.android.travel.destinationhomepage.TravelDestinationHomepageBaseFragment;
import com.meituan.android.travel.destinationhomepage.data.HomepageModulesHolder;
import com.meituan.android.travel.destinationhomepage.data.MapItemData;
import com.meituan.android.travel.destinationhomepage.retrofit.DestinationHomepageApi;
import com.meituan.android.travel.destinationhomepage.retrofit.DestinationHomepageServiceFactory;
import com.meituan.android.travel.destinationhomepage.retrofit.PopularRankApi;
import com.meituan.android.travel.destinationhomepage.retrofit.data.TravelDestinationHomepageModulesData;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.qa.DetailQaApi;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.MgeEventBuilder;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.TravelNumberUtils;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Page model tied to one fragment. It keeps per-module load flags and the current page's module
 * holder, and it delivers the holder through the inherited setData. Most callbacks observe on the
 * main thread and are wrapped with the host's avoidStateLoss transformer.
 */
public class DestinationHomepageModel extends RipperModel {
    /**
     * Patch hook read by every PatchProxy.isSupport guard in this class; while no replacement is
     * registered, the original bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected Context context;
    /**
     * City requested by this model. getCityId falls back to a default city when this is null or
     * empty, so read it through getCityId when building requests.
     */
    public String cityId;
    private TravelDestinationHomepageBaseFragment fragment;
    /**
     * Holder for the current page's modules and results. loadCityInfo sets it to null, and
     * setModuleResult drops any result that arrives while it is null. Every loadModule branch and
     * loadBanner call addLoadedModule on it, so it must be non-null before modules are loaded.
     */
    protected HomepageModulesData homepageModulesData;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler mainHandler;
    /**
     * Per-module load flag: false when a request starts, and true once loadBanner's callbacks
     * finish. Most branches key it by moduleParam, while HighLight, Traffic and Banner key it by
     * moduleName. A repeated key overwrites the earlier flag, as HashMap does.
     */
    public Map<String, Boolean> moduleLoadStatus;
    /**
     * Map module payload; the MapSearch branch resets it to null before each map request.
     */
    protected MapItemData mapItemData;
    private int state;

    /**
     * ripperBlock is both passed to the RipperModel constructor as the block and kept as the
     * fragment, so it must be a TravelDestinationHomepageBaseFragment.
     */
    public DestinationHomepageModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        // Guard pattern used throughout: isSupport asks whether a replacement exists for this
        // signature; if it does, accessDispatch runs it with the same arguments and the normal
        // setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "fcc15d0ae051bf76fd17bd6d6632a775", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "fcc15d0ae051bf76fd17bd6d6632a775", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.state = 1;
        this.context = context;
        // The cast throws ClassCastException for any other RipperBlock type, so the constructor
        // fails early instead of at first use.
        this.fragment = (TravelDestinationHomepageBaseFragment) ripperBlock;
        // Starts empty; entries appear only when loadModule or loadBanner begins a request.
        this.moduleLoadStatus = new HashMap();
        // The Looper is fixed here, so postReady always posts to the main thread even if it is
        // called from an I/O callback.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Static accessor that takes the model explicitly and returns its private fragment field
     * unchanged.
     */
    public static TravelDestinationHomepageBaseFragment getFragment(DestinationHomepageModel destinationHomepageModel) {
        return destinationHomepageModel.fragment;
    }

    /**
     * Always returns false and reads nothing from the bundle, so no saved state is restored by
     * this model.
     */
    public final boolean restoreState(Bundle bundle) {
        return false;
    }

    /**
     * Posts a PostReadyRunnable for the given model to the main-thread handler; the runnable runs
     * later, not inside this call.
     */
    public static void postReady(DestinationHomepageModel destinationHomepageModel) {
        if (PatchProxy.isSupport(new Object[0], destinationHomepageModel, changeQuickRedirect, false, "6ac7ceacdf99799e979c3b0e31a26442", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], destinationHomepageModel, changeQuickRedirect, false, "6ac7ceacdf99799e979c3b0e31a26442", new Class[0], Void.TYPE);
        } else {
            destinationHomepageModel.mainHandler.post(new PostReadyRunnable(destinationHomepageModel));
        }
    }

    /**
     * Fans out requests for one module list: title bar first, then the buoy module if present,
     * then every entry of destModules in list order. destModules must be non-null; an empty list
     * starts no module requests. The first guard replaces the whole method; the later guards each
     * replace only one step.
     */
    public static void loadModules(DestinationHomepageModel destinationHomepageModel, TravelDestinationHomepageModulesData travelDestinationHomepageModulesData) {
        if (PatchProxy.isSupport(new Object[]{travelDestinationHomepageModulesData}, destinationHomepageModel, changeQuickRedirect, false, "245a15a2779e43a120404edc74088d63", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelDestinationHomepageModulesData}, destinationHomepageModel, changeQuickRedirect, false, "245a15a2779e43a120404edc74088d63", new Class[]{TravelDestinationHomepageModulesData.class}, Void.TYPE);
            return;
        }
        // This guard covers only the title bar request; when it dispatches, the buoy and module
        // steps below still run.
        if (PatchProxy.isSupport(new Object[0], destinationHomepageModel, changeQuickRedirect, false, "4bbc49710969a15abc8234f80adf87fd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], destinationHomepageModel, changeQuickRedirect, false, "4bbc49710969a15abc8234f80adf87fd", new Class[0], Void.TYPE);
        } else {
            // Title bar data is observed on the main thread and goes to TitleBarAction or
            // TitleBarErrorAction. It does not touch moduleLoadStatus or homepageModulesData.
            DestinationHomepageApi.getTitleBarData(destinationHomepageModel.context, destinationHomepageModel.getCityId()).observeOn(AndroidSchedulers.mainThread()).compose(destinationHomepageModel.host.avoidStateLoss()).subscribe(new TitleBarAction(destinationHomepageModel), new TitleBarErrorAction(destinationHomepageModel));
        }
        // The buoy request starts only when buoyModuleInfo exists and its moduleName equals
        // "BuoyModule", ignoring case. For example, "buoymodule" passes, while a null
        // buoyModuleInfo or the name "Buoy" skips the step.
        if (!(travelDestinationHomepageModulesData.buoyModuleInfo == null || !"BuoyModule".equalsIgnoreCase(travelDestinationHomepageModulesData.buoyModuleInfo.moduleName))) {
            TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData = travelDestinationHomepageModulesData.buoyModuleInfo;
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, destinationHomepageModel, changeQuickRedirect, false, "8e4bdde990429d3b06a6cd8fb6a7a04e", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, destinationHomepageModel, changeQuickRedirect, false, "8e4bdde990429d3b06a6cd8fb6a7a04e", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
            } else {
                // The buoy is registered with the holder but, unlike the loadModule branches, gets
                // no moduleLoadStatus entry.
                destinationHomepageModel.homepageModulesData.addLoadedModule(moduleInfoData);
                // The float-ads request is subscribed on the I/O scheduler and observed on the
                // main thread; MiddleBooth uses the same endpoint.
                DestinationHomepageApi.getFloatAds(destinationHomepageModel.context, destinationHomepageModel.getCityId(), moduleInfoData.moduleParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(destinationHomepageModel.host.avoidStateLoss()).subscribe(new BuoyModuleAction(destinationHomepageModel, moduleInfoData), new BuoyModuleErrorAction(destinationHomepageModel, moduleInfoData));
            }
        }
        // Each entry goes through loadModule, which ignores names it does not recognise.
        for (TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData : travelDestinationHomepageModulesData.destModules) {
            destinationHomepageModel.loadModule(moduleInfoData);
        }
    }

    /**
     * Returns cityId when it is non-empty, otherwise CollectionUtils2.getDefaultCityId(context).
     * For example, cityId "" or null yields the default city, while "10" yields "10". Every
     * request in this class builds its city argument through this method.
     */
    public final String getCityId() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e1c19476898a1256a511b9e61e805d3", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e1c19476898a1256a511b9e61e805d3", new Class[0], String.class) : !TextUtils.isEmpty(this.cityId) ? this.cityId : CollectionUtils2.getDefaultCityId(this.context);
    }

    /**
     * Starts a full reload for the current city: sends an analytics view event, discards the old
     * module holder and requests the module list. The request has no observeOn, so its actions run
     * on whatever thread the returned Observable emits on.
     */
    public final void loadCityInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33e4064af37376d650b8e812d66657bf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33e4064af37376d650b8e812d66657bf", new Class[0], Void.TYPE);
            return;
        }
        // The view event fills these builder fields with fixed values; only the custom
        // destination_city value varies.
        MgeEventBuilder mgeEventBuilder = new MgeEventBuilder();
        mgeEventBuilder.valBid = "b_xsrQY";
        mgeEventBuilder.elementId = "destination";
        mgeEventBuilder.eventType = "view";
        mgeEventBuilder.valAct = "destination_load";
        // Uses the raw cityId field, not getCityId, so an empty cityId is reported as is rather
        // than as the default city.
        mgeEventBuilder.addCustom("destination_city", this.cityId).send();
        // Clearing the holder before the new request makes setModuleResult drop any late result
        // from the previous load until a new holder is set.
        this.homepageModulesData = null;
        // This second guard covers only the module-list request; the event and the null reset
        // above have already happened.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "241539fa74f7a6f636be196754503f0d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "241539fa74f7a6f636be196754503f0d", new Class[0], Void.TYPE);
            return;
        }
        // The module list goes to HomepageModulesAction, and failures go to
        // HomepageModulesErrorAction.
        DestinationHomepageApi.getHomepageModules(this.context, getCityId()).subscribe(new HomepageModulesAction(this), new HomepageModulesErrorAction(this));
    }

    /**
     * Routes one module to its request by moduleName, compared case-insensitively. A name with no
     * branch adds no status entry, is not registered and starts no request. Each branch has its
     * own guard that can replace just that branch.
     */
    public void loadModule(TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "669d3464bd1b958e4099b996e35d8634", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "669d3464bd1b958e4099b996e35d8634", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
        } else if ("TravelShelf".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c96d91e8f081b348da31be9ac2287cb4", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c96d91e8f081b348da31be9ac2287cb4", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Shelf data passes through TravelShelfMapper before being observed on the main
            // thread, so TravelShelfAction receives the mapped value.
            DestinationHomepageApi.getShelfData(this.context, getCityId(), moduleInfoData.moduleParam).map(new TravelShelfMapper(this)).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new TravelShelfAction(this, moduleInfoData), new TravelShelfErrorAction(this, moduleInfoData));
        } else if ("SpecialityShelf".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "f7f1789d1dad8b0034751e334ec267b6", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "f7f1789d1dad8b0034751e334ec267b6", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Speciality shelf response goes to SpecialityShelfAction without a mapping step.
            DestinationHomepageApi.getSpecialityShelf(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new SpecialityShelfAction(this, moduleInfoData), new SpecialityShelfErrorAction(this, moduleInfoData));
        } else if ("HotelShelf".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "1fd4d95bb0d8bd71b064d3a8e6b83c30", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "1fd4d95bb0d8bd71b064d3a8e6b83c30", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Hotel shelf response is transformed by HotelShelfMapper before it is delivered on
            // the main thread.
            DestinationHomepageApi.getHotelShelf(this.context, getCityId(), moduleInfoData.moduleParam).map(new HotelShelfMapper(this)).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new HotelShelfAction(this, moduleInfoData), new HotelShelfErrorAction(this, moduleInfoData));
        } else if ("FoodShelf".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "705cd7dec17431a164fb117a348bb009", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "705cd7dec17431a164fb117a348bb009", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Food shelf request uses the module's moduleParam together with the resolved city.
            DestinationHomepageApi.getFoodShelf(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new FoodShelfAction(this, moduleInfoData), new FoodShelfErrorAction(this, moduleInfoData));
        } else if ("OfficialStrategy".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "e7ad9ff64658c4360151fcc9e0923bcc", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "e7ad9ff64658c4360151fcc9e0923bcc", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Official strategy data is requested per city and moduleParam; failures go to
            // OfficialStrategyErrorAction.
            DestinationHomepageApi.getOfficialStrategy(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new OfficialStrategyAction(this, moduleInfoData), new OfficialStrategyErrorAction(this, moduleInfoData));
        } else if ("OfficialPromiseFooter".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "9d754d1862c7a0f9a5eef9f9bff6d329", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "9d754d1862c7a0f9a5eef9f9bff6d329", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Footer request for the OfficialPromiseFooter module, delivered to
            // OfficialFooterAction.
            DestinationHomepageApi.getOfficialFooter(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new OfficialFooterAction(this, moduleInfoData), new OfficialFooterErrorAction(this, moduleInfoData));
        } else if ("HeaderAndCategory".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "4f378f29e442a7ed1abf10bb3f956c62", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "4f378f29e442a7ed1abf10bb3f956c62", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // HeaderAndCategory uses its own combined endpoint instead of the separate Header and
            // Category requests below.
            DestinationHomepageApi.getHeaderAndCategory(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new HeaderAndCategoryAction(this, moduleInfoData), new HeaderAndCategoryErrorAction(this, moduleInfoData));
        } else if ("OrdinaryStrategy".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "a7ab654fb8c7074a22a99559c823b21c", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "a7ab654fb8c7074a22a99559c823b21c", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // OrdinaryStrategy loads through getStrategyData and reports to OrdinaryStrategyAction
            // or OrdinaryStrategyErrorAction.
            DestinationHomepageApi.getStrategyData(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new OrdinaryStrategyAction(this, moduleInfoData), new OrdinaryStrategyErrorAction(this, moduleInfoData));
        } else if ("TravelNote".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "2d096ea6fbb06117cc55112023711fd6", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "2d096ea6fbb06117cc55112023711fd6", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // The three string literals are passed to getDestinationTravels2 unchanged, ahead of
            // the city and moduleParam.
            DestinationHomepageApi.getDestinationTravels2(this.context, "DestinationHomePage", "0", "3", getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new TravelNoteAction(this, moduleInfoData), new TravelNoteErrorAction(this, moduleInfoData));
        } else if ("Header".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "9a4f834cd44a2ef639d5ff0490bc1cf9", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "9a4f834cd44a2ef639d5ff0490bc1cf9", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // The banners request for the Header module passes the literal 1 along with the city
            // and moduleParam.
            DestinationHomepageApi.getDestinationBanners(this.context, getCityId(), 1, moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new HeaderAction(this, moduleInfoData), new HeaderErrorAction(this, moduleInfoData));
        } else if ("Category".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "8be523d692cbc19190c510438bc2be6f", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "8be523d692cbc19190c510438bc2be6f", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Values are copied to locals so the same arguments feed both the guarded and the
            // direct path of the category service call below.
            Context categoryContext = this.context;
            String currentCityId = getCityId();
            // If the factory method has a registered replacement, its Observable is used.
            // Otherwise the free tour service is queried with the city, the located city as a
            // string, moduleParam and "mt" on the I/O scheduler. Either way the result goes
            // through CategoryMapper.
            String moduleParam = moduleInfoData.moduleParam;
            (PatchProxy.isSupport(new Object[]{categoryContext, currentCityId, moduleParam}, null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "ee1aac8c5fd455c0bc05e451ada869bc", 4611686018427387904L, new Class[]{Context.class, String.class, String.class}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{categoryContext, currentCityId, moduleParam}, null, DestinationHomepageServiceFactory.changeQuickRedirect, true, "ee1aac8c5fd455c0bc05e451ada869bc", new Class[]{Context.class, String.class, String.class}, Observable.class) : DestinationHomepageServiceFactory.getFreeTourService().getDestinationCategory(currentCityId, String.valueOf(CollectionUtils2.getLocateCityId(categoryContext)), moduleParam, "mt").subscribeOn(Schedulers.io())).map(new CategoryMapper(this)).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new CategoryAction(this, moduleInfoData), new CategoryErrorAction(this, moduleInfoData));
        } else if ("MapSearch".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "a16d31e8c5917a4e4b3c761719216449", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "a16d31e8c5917a4e4b3c761719216449", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Reset before the request, so mapItemData stays null until something stores a new map
            // result.
            this.mapItemData = null;
            // The map request takes only the city; moduleParam is used only as the status key.
            DestinationHomepageApi.getMapModuleData(this.context, getCityId()).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new MapSearchAction(this, moduleInfoData), new MapSearchErrorAction(this, moduleInfoData));
        } else if ("MiddleBooth".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "f860918c9defd708b0fccfa6f17a66c0", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "f860918c9defd708b0fccfa6f17a66c0", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Same float-ads endpoint as the buoy, but results go to MiddleBoothAction and the
            // module gets a status entry.
            DestinationHomepageApi.getFloatAds(this.context, getCityId(), moduleInfoData.moduleParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new MiddleBoothAction(this, moduleInfoData), new MiddleBoothErrorAction(this, moduleInfoData));
        } else if ("Quora".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "eed956ac73de6c65f12ab5c67712052c", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "eed956ac73de6c65f12ab5c67712052c", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // The city id is parsed to a long with 0L passed as the default for
            // parseLongOrDefault.
            long cityIdValue = TravelNumberUtils.parseLongOrDefault(getCityId(), 0L);
            (PatchProxy.isSupport(new Object[]{new Integer(100), new Long(cityIdValue)}, null, DetailQaApi.changeQuickRedirect, true, "59325f50194fcc35c131d9ce372a6002", 4611686018427387904L, new Class[]{Integer.TYPE, Long.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(100), new Long(cityIdValue)}, null, DetailQaApi.changeQuickRedirect, true, "59325f50194fcc35c131d9ce372a6002", new Class[]{Integer.TYPE, Long.TYPE}, Observable.class) : DetailQaApi.getService().getQaResponse(100, cityIdValue, 3, "mt").map(response -> response != null ? response.data : null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new QuoraAction(this, moduleInfoData), new QuoraErrorAction(this, moduleInfoData));
        } else if ("RichButton".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c16c00f74c43d5ff79530c82024575fb", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c16c00f74c43d5ff79530c82024575fb", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // getCityId is passed as both of the first two arguments of getHotRecommend, followed
            // by moduleParam.
            DestinationHomepageApi.getHotRecommend(getCityId(), getCityId(), moduleInfoData.moduleParam).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new RichButtonAction(this, moduleInfoData), new RichButtonErrorAction(this, moduleInfoData));
        } else if ("CoreSceneRank".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "efb5f76e8029d5847cbb83f7d5f52a18", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "efb5f76e8029d5847cbb83f7d5f52a18", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Rank data goes to ModuleRankGroupAction, and errors go to the generic
            // ModuleLoadErrorAction.
            DestinationHomepageApi.getRankData(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new ModuleRankGroupAction(this, moduleInfoData), new ModuleLoadErrorAction(this, moduleInfoData));
        } else if ("PopularRank".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "30e85241ab39252909fc817b23e62c9e", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "30e85241ab39252909fc817b23e62c9e", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // avoidStateLoss is composed before observeOn here, the reverse of the other branches,
            // so PopularRankMapper's output is wrapped first and then moved to the main thread.
            PopularRankApi.getPopularRankData(this.context, getCityId(), "1", moduleInfoData.moduleParam).map(new PopularRankMapper(this)).compose(this.host.avoidStateLoss()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PopularRankAction(this, moduleInfoData), new PopularRankErrorAction(this, moduleInfoData));
        } else if ("NearDestRecommendSingle".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "4025fef210ba1bd9be90ef75af1f7601", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "4025fef210ba1bd9be90ef75af1f7601", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            // The located city id is read as a number and narrowed to int; the destination id
            // comes from TravelCompatUtils.getLong applied to the resolved city.
            int locateCityId = (int) GeoLocatorFactory.createLocator(this.context).getLocateCityId();
            long parseLong = TravelCompatUtils.getLong(getCityId());
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Both ids feed fetchSurroundingDest with the literal 1; results go to
            // ModuleTripDataAction.
            TripHomepageClient.fetchSurroundingDest(parseLong, locateCityId, 1).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new ModuleTripDataAction(this, moduleInfoData), new NearDestErrorAction(this, moduleInfoData));
        } else if ("HotDest".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "d1d68bebac0e6c48983baf22bdaacc35", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "d1d68bebac0e6c48983baf22bdaacc35", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Hot cities use a callback instead of a subscription; the avoidStateLoss transformer
            // is passed in for requestHotCities to apply.
            TravelHotCityModel.requestHotCities(getCityId(), HotCityConfig.PageType.DESTINATION_HOME_PAGE, this.host.avoidStateLoss(), new HotDestCallback(this, moduleInfoData));
        } else if ("Banner".equalsIgnoreCase(moduleInfoData.moduleName)) {
            // Banner has no guard of its own here; loadBanner carries its own guard and does the
            // status and registration work.
            loadBanner(moduleInfoData);
        } else if ("HighLight".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "335c0688f4782eb1f1fd7c2e357c5b68", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "335c0688f4782eb1f1fd7c2e357c5b68", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            // Keyed by moduleName rather than moduleParam, so two HighLight modules share one
            // status entry.
            this.moduleLoadStatus.put(moduleInfoData.moduleName, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Errors go to the generic ModuleErrorAction instead of a HighLight-specific handler.
            DestinationHomepageApi.getHighLightData2(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new HighLightAction(this, moduleInfoData), new ModuleErrorAction(this, moduleInfoData));
        } else if ("TravelSchedule".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "907676a4a23bb58373ed6fa980e6ed25", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "907676a4a23bb58373ed6fa980e6ed25", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            this.moduleLoadStatus.put(moduleInfoData.moduleParam, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            // Journey data for TravelSchedule goes to ModuleJourneyAction, and failures to
            // TravelScheduleErrorAction.
            DestinationHomepageApi.getJourneyData2(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new ModuleJourneyAction(this, moduleInfoData), new TravelScheduleErrorAction(this, moduleInfoData));
        } else if ("Traffic".equalsIgnoreCase(moduleInfoData.moduleName)) {
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "d7e9078a8e4a62e1169eb598503d26c1", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "d7e9078a8e4a62e1169eb598503d26c1", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
                return;
            }
            // Traffic is also keyed by moduleName, like HighLight and Banner.
            this.moduleLoadStatus.put(moduleInfoData.moduleName, false);
            this.homepageModulesData.addLoadedModule(moduleInfoData);
            DestinationHomepageApi.getTrafficData2(this.context, getCityId(), moduleInfoData.moduleParam).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new TrafficAction(this, moduleInfoData), new TrafficErrorAction(this, moduleInfoData));
        }
    }

    /**
     * Requests trip banners for the resolved city and the located city with the literal 1. Both
     * outcomes are handled inline: the status flips from false to true, and the banners or the
     * Throwable are passed to setModuleResult.
     */
    public final void loadBanner(TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData) {
        if (PatchProxy.isSupport(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c7fc5dce35643c9007427a85952a93a3", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleInfoData}, this, changeQuickRedirect, false, "c7fc5dce35643c9007427a85952a93a3", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Void.TYPE);
            return;
        }
        // The status key is moduleName; the inline callbacks below set the same key to true.
        this.moduleLoadStatus.put(moduleInfoData.moduleName, false);
        this.homepageModulesData.addLoadedModule(moduleInfoData);
        DestinationHomepageApi.getTripBanners(getCityId(), CollectionUtils2.getLocateCityId(this.context), 1).observeOn(AndroidSchedulers.mainThread()).compose(this.host.avoidStateLoss()).subscribe(new Action1<TripHomePageBanners>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(TripHomePageBanners tripHomePageBanners) {
                TripHomePageBanners tripHomePageBanners2 = tripHomePageBanners;
                if (PatchProxy.isSupport(new Object[]{tripHomePageBanners2}, this, changeQuickRedirect, false, "0222004f666096b0db3b766fe0963053", 4611686018427387904L, new Class[]{TripHomePageBanners.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{tripHomePageBanners2}, this, changeQuickRedirect, false, "0222004f666096b0db3b766fe0963053", new Class[]{TripHomePageBanners.class}, Void.TYPE);
                    return;
                }
                // The flag is set to true before the result is stored, so the page sees the module
                // as finished even if setModuleResult later drops the result.
                DestinationHomepageModel.this.moduleLoadStatus.put(moduleInfoData.moduleName, true);
                // The banners object becomes this module's result in the holder.
                DestinationHomepageModel.this.setModuleResult(moduleInfoData, tripHomePageBanners2);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "c70375e83765fd5a7440a0dc4fbba497", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c70375e83765fd5a7440a0dc4fbba497", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // A failure also counts as finished, and the Throwable itself is stored as the
                // result, so consumers of moduleResults must handle either type.
                DestinationHomepageModel.this.moduleLoadStatus.put(moduleInfoData.moduleName, true);
                DestinationHomepageModel.this.setModuleResult(moduleInfoData, th);
            }
        });
    }

    /**
     * Stores one module's outcome, which may be data or a Throwable, in the current holder and may
     * publish the holder. Nothing happens when the holder is null or does not contain the module.
     * Assigning homepageModulesData to a HomepageModulesHolder variable compiles, so
     * HomepageModulesData is a HomepageModulesHolder.
     */
    public final void setModuleResult(TravelDestinationHomepageModulesData.ModuleInfoData moduleInfoData, Object obj) {
        if (PatchProxy.isSupport(new Object[]{moduleInfoData, obj}, this, changeQuickRedirect, false, "dfbd5006bc17bd40620f45173a211a7c", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{moduleInfoData, obj}, this, changeQuickRedirect, false, "dfbd5006bc17bd40620f45173a211a7c", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class, Object.class}, Void.TYPE);
        } else if (this.homepageModulesData != null) {
            HomepageModulesHolder modulesHolder = this.homepageModulesData;
            // Only store results for modules that belong to the current page data
            if (PatchProxy.isSupport(new Object[]{moduleInfoData}, modulesHolder, HomepageModulesHolder.changeQuickRedirect, false, "15811bd902af200b9ff6f48400445719", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{moduleInfoData}, modulesHolder, HomepageModulesHolder.changeQuickRedirect, false, "15811bd902af200b9ff6f48400445719", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class}, Boolean.TYPE)).booleanValue() : modulesHolder.modulesData != null ? modulesHolder.modulesData.contianModuleInfo(moduleInfoData) : false) {
                // A second local for the same holder, used by the guarded store step.
                HomepageModulesHolder resultHolder = this.homepageModulesData;
                if (PatchProxy.isSupport(new Object[]{moduleInfoData, obj}, resultHolder, HomepageModulesHolder.changeQuickRedirect, false, "4f5e08711dab36911adac36728747e71", 4611686018427387904L, new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{moduleInfoData, obj}, resultHolder, HomepageModulesHolder.changeQuickRedirect, false, "4f5e08711dab36911adac36728747e71", new Class[]{TravelDestinationHomepageModulesData.ModuleInfoData.class, Object.class}, Void.TYPE);
                } else {
                    // The module's isBroadCast is cleared whenever a new result is stored for it.
                    moduleInfoData.isBroadCast = false;
                    // Keyed by the ModuleInfoData object; storing again for the same key replaces
                    // the earlier outcome.
                    resultHolder.moduleResults.put(moduleInfoData, obj);
                }
                // Publishes as soon as header data exists or the holder reports a matched load
                // count. Until one of these holds, results accumulate without being passed to
                // setData.
                if (this.homepageModulesData.hasHeaderData() || this.homepageModulesData.isLoadCountMatched()) {
                    notifyIfReady();
                }
            }
        }
    }

    /**
     * Hands the current holder to setData; the only caller shown is setModuleResult.
     */
    public final void notifyIfReady() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58d21e788fc73b46f023d4b8e6d1ca97", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58d21e788fc73b46f023d4b8e6d1ca97", new Class[0], Void.TYPE);
        } else {
            // The holder object itself is passed, so later stores into the same holder change what
            // was already delivered.
            setData(this.homepageModulesData);
        }
    }
}
