/*
 * Registers the travel module's native bridges and custom views with the React Native host through
 * MRNReactPackageInterface. getPackages returns a one-element immutable list holding an anonymous
 * ReactPackage. React Native calls that package's two factory methods with the application context
 * to get native modules and view managers. Each factory call builds new instances, so modules that
 * take the context are bound to the context passed in that call. All returned lists are Guava
 * immutable copies, so callers cannot add or remove entries.
 */
package com.meituan.android.travel.mrn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.shell.MRNReactPackageInterface;
import com.meituan.android.react.common.viewmanager.RCTTextViewManager;
import com.meituan.android.travel.mrn.component.comment.CommentManager;
import com.meituan.android.travel.mrn.component.guarantee.ServiceGuaranteeViewManager;
import com.meituan.android.travel.mrn.component.menu.CommonMenuViewManager;
import com.meituan.android.travel.mrn.component.mppluscomment.MpPlusCommentManager;
import com.meituan.android.travel.mrn.component.ptr.PullToRefreshScrollViewManager;
import com.meituan.android.travel.mrn.component.recommend.RecommendSuggestionManager;
import com.meituan.android.travel.mrn.component.recommend.RelationSuggestionManager;
import com.meituan.android.travel.mrn.module.AlbumsBridge;
import com.meituan.android.travel.mrn.module.BearSeekBridge;
import com.meituan.android.travel.mrn.module.BroadcastBridge;
import com.meituan.android.travel.mrn.module.BrowsedCityBridge;
import com.meituan.android.travel.mrn.module.FavoriteBridge;
import com.meituan.android.travel.mrn.module.GuaranteeBridge;
import com.meituan.android.travel.mrn.module.LifeCycleBridge;
import com.meituan.android.travel.mrn.module.TravelPermissionBridge;
import com.meituan.android.travel.mrn.module.TravelPhoneBridge;
import com.meituan.android.travel.mrn.module.TravelPriceCalendarBridge;
import com.meituan.android.travel.mrn.module.TravelShareBridge;
import com.meituan.android.travel.mrn.module.TravelStatusBarBridge;
import com.meituan.android.travel.mrn.module.TravelStidBridge;
import com.meituan.android.travel.mrn.module.TravelViewedBridgeModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class TravelMrnReactPackage implements MRNReactPackageInterface {

    /**
     * Hook checked by each PatchProxy.isSupport call in this class; when a check succeeds, the
     * method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelMrnReactPackage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfeea5d9c5f49f753bc938cb278a4db4", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfeea5d9c5f49f753bc938cb278a4db4", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final List<ReactPackage> getPackages() {
        // A new anonymous package is created on each call, so repeated calls return distinct
        // package objects.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6a024c0450f12ba29736f8fe9bdc8a0", 4611686018427387904L, new Class[0], List.class) ? (List<ReactPackage>)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6a024c0450f12ba29736f8fe9bdc8a0", new Class[0], List.class) : com.google.common.collect.ImmutableList.copyOf(new ReactPackage[]{new ReactPackage() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<NativeModule> createNativeModules(final ReactApplicationContext reactContext) {
                // Fourteen bridges, each built with reactContext; the names JavaScript uses to
                // reach them are defined by the bridge classes themselves.
                return PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "51d0b957be3dd3b0fbc1f5290560a581", 4611686018427387904L, new Class[]{ReactApplicationContext.class}, List.class) ? (List<NativeModule>)PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "51d0b957be3dd3b0fbc1f5290560a581", new Class[]{ReactApplicationContext.class}, List.class) : com.google.common.collect.ImmutableList.copyOf(new NativeModule[]{new TravelPhoneBridge(reactContext), new TravelShareBridge(reactContext), new FavoriteBridge(reactContext), new BroadcastBridge(reactContext), new BearSeekBridge(reactContext), new TravelStidBridge(reactContext), new LifeCycleBridge(reactContext), new TravelPriceCalendarBridge(reactContext), new TravelViewedBridgeModule(reactContext), new GuaranteeBridge(reactContext), new AlbumsBridge(reactContext), new TravelPermissionBridge(reactContext), new BrowsedCityBridge(reactContext), new TravelStatusBarBridge(reactContext)});
            }

            @Override
            public List<ViewManager> createViewManagers(final ReactApplicationContext reactContext) {
                // Eight view managers, of which only the two suggestion managers take the context;
                // the last is an inline RCTTextViewManager subclass.
                return PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "6fc97f81250d5438c54414896ba96686", 4611686018427387904L, new Class[]{ReactApplicationContext.class}, List.class) ? (List<ViewManager>)PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "6fc97f81250d5438c54414896ba96686", new Class[]{ReactApplicationContext.class}, List.class) : com.google.common.collect.ImmutableList.copyOf(new ViewManager[]{new PullToRefreshScrollViewManager(), new CommonMenuViewManager(), new CommentManager(), new RelationSuggestionManager(reactContext), new RecommendSuggestionManager(reactContext), new ServiceGuaranteeViewManager(), new MpPlusCommentManager(), new RCTTextViewManager() {
                    // Overriding getName registers this text manager under "TravelText", the name
                    // JavaScript components use to render it, instead of the name the base class
                    // reports.
                    @Override
                    public String getName() {
                        return "TravelText";
                    }
                }});
            }
        }});
    }
}
