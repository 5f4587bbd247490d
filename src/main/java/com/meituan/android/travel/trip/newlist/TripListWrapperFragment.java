/*
 * Runs the trip list screen: it wires parsers, data models, tasks and data-to-signal bindings into
 * the base fragment's dataCenter, model, router and taskManager, and publishes each lifecycle
 * callback into the model as a TaskSignal. The filter panel, the external filter header and the
 * float ad block are built on the inflated layout, and the list itself lives in a child
 * TripListFragment. Scroll callbacks from the scroll_state service slide the external header up or
 * back by headerOffset. Pull-to-refresh and main-list results keep that header and the list's
 * empty header in step. Location fixes and picker results are written into dataCenter extras and
 * followed by a /list/refresh signal.
 */
package com.meituan.android.travel.trip.newlist;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.util.UriUtils;

import com.meituan.android.common.locate.LocationLoaderFactory;
import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.ripper2.service.ScrollStateService;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.DataParser;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.singleton.LocationLoaderFactorySingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.poilist.bean.PoiListShareBean;
import com.meituan.android.travel.trip.list.poilist.request.AdConfigRetrofit;
import com.meituan.android.travel.trip.list.toolbar.bean.PoiFilterData;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newlist.block.TripListActionBar;
import com.meituan.android.travel.trip.newlist.block.TripListFloatAdBlock;
import com.meituan.android.travel.trip.newlist.data.IntValue;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.filter.FilterPanel;
import com.meituan.android.travel.trip.newlist.filter.TripFilterPresenter;
import com.meituan.android.travel.trip.newlist.model.AreaDataModel;
import com.meituan.android.travel.trip.newlist.model.CategoryDataModel;
import com.meituan.android.travel.trip.newlist.model.DealHotPlaceModel;
import com.meituan.android.travel.trip.newlist.model.ExternalFilterModel;
import com.meituan.android.travel.trip.newlist.model.FilterDataModel;
import com.meituan.android.travel.trip.newlist.model.PoiAdDataModel;
import com.meituan.android.travel.trip.newlist.model.PoiFloatAdModel;
import com.meituan.android.travel.trip.newlist.model.PoiListModel;
import com.meituan.android.travel.trip.newlist.model.ShareDataModel;
import com.meituan.android.travel.trip.newlist.model.SortDataModel;
import com.meituan.android.travel.trip.newlist.model.StyleTemplateModel;
import com.meituan.android.travel.trip.newlist.model.TripDealListModel;
import com.meituan.android.travel.trip.newlist.model.YellowBarModel;
import com.meituan.android.travel.trip.newlist.parser.AllPageParser;
import com.meituan.android.travel.trip.newlist.parser.AreaParser;
import com.meituan.android.travel.trip.newlist.parser.CategoryParser;
import com.meituan.android.travel.trip.newlist.parser.DealAdParser;
import com.meituan.android.travel.trip.newlist.parser.ExternalParser;
import com.meituan.android.travel.trip.newlist.parser.FloatAdParser;
import com.meituan.android.travel.trip.newlist.parser.HotPlaceParser;
import com.meituan.android.travel.trip.newlist.parser.PoiAdParser;
import com.meituan.android.travel.trip.newlist.parser.ShareParser;
import com.meituan.android.travel.trip.newlist.parser.ShortListFilter;
import com.meituan.android.travel.trip.newlist.parser.SortParser;
import com.meituan.android.travel.trip.newlist.parser.TemplateParser;
import com.meituan.android.travel.trip.newlist.parser.YellowBarParser;
import com.meituan.android.travel.trip.newlist.task.ActionBarTask;
import com.meituan.android.travel.trip.newlist.task.ExternalFilterTask;
import com.meituan.android.travel.trip.newlist.task.FilterTask;
import com.meituan.android.travel.trip.newlist.task.FloatAdLoadedTask;
import com.meituan.android.travel.trip.newlist.task.LifecycleTask;
import com.meituan.android.travel.trip.newlist.task.ListTask;
import com.meituan.android.travel.trip.newlist.task.TemplateTask;
import com.meituan.android.travel.trip.newlist.task.TripListClickTask;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.android.travel.trip.newlist.utils.TripListTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.ShareActivity;
import com.sankuai.android.share.ShareUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment that owns the header-hiding state shared by handleScroll, dispatchScrollState, the
 * framework signal observer and updateHeaderVisibility. The init overrides register, under
 * matching string keys, the parsers (buildDataCenterMap), models (initServices), task classes
 * (initTasks), signal bindings (initActions), observers (onLateInit) and routing services
 * (onExtraInit).
 */
public class TripListWrapperFragment extends TendonBaseFragment {
    /**
     * Passed to PatchProxy.isSupport at the top of most methods here. When isSupport returns true,
     * the call goes to PatchProxy.accessDispatch instead, and the normal body is skipped or its
     * dispatched value is returned.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One handler shared by every instance, used only to post and cancel hideHeaderRunnable. It is
     * built with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that initialises the class.
     */
    private static Handler mainHandler;

    static {
        // Same gating as in the methods: mainHandler is created only when no redirect is reported
        // for the static initialiser.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "741aad0e36a3332e4030a19078f82c4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "741aad0e36a3332e4030a19078f82c4e", new Class[0], Void.TYPE);
        } else {
            mainHandler = new Handler();
        }
    }

    /**
     * Created in onCreateView from the host's support action bar.
     */
    private TripListActionBar actionBar;
    /**
     * Float ad block bound to list_fragment_container. dispatchScrollState shrinks its seenWidget
     * when scrolling stops and enlarges it when scrolling starts.
     */
    private TripListFloatAdBlock listContainerBlock;
    /**
     * Filter panel bound to list_filter_container in onViewCreated.
     */
    private FilterPanel filterBlock;
    /**
     * Presenter built on list_extenal_container, the same view that externalContainer later points
     * at.
     */
    private TripFilterPresenter externalFilterBlock;
    /**
     * The header view that is shown or hidden by the showExternal observer and translated
     * vertically on scroll and pull-to-refresh.
     */
    private View externalContainer;
    /**
     * True when the header is currently shifted up by headerOffset, or has been marked hidden.
     * handleScroll compares it with isScrollingDown so an animation to the same position is not
     * started twice.
     */
    private boolean isHeaderHidden;
    /**
     * Last scroll value accepted by handleScroll. A repeated value is ignored, and any change is
     * compared against it to decide the direction.
     */
    private int lastScrollPosition;
    /**
     * Created in onCreate. It is started by the loader_locate observer or the retry dialog button,
     * stopped after the first non-null fix in the onCreate listener, and stopped again in
     * onDestroy.
     */
    private Loader<Location> locationLoader;
    /**
     * Direction of the most recent scroll change: true when the value grew. hideHeaderRunnable
     * resets it to false.
     */
    private boolean isScrollingDown;
    /**
     * Vertical shift in pixels used to hide the header: 46 dp converted by DisplayUtils.dpToPx
     * while showExternal is true, otherwise 0. For example, about 138 px at density 3.
     */
    private int headerOffset;
    /**
     * Set when a /list/pull_to_refresh signal arrives with the header visible, and cleared when
     * the next /list/parse_main_list_result arrives. While it is set, updateHeaderVisibility
     * leaves the translation and header data alone.
     */
    private boolean isPullRefreshing;
    private LocationLoaderFactory locationLoaderFactory;
    /**
     * Posted 1000 ms after scrolling goes idle. When run, it animates the header back to
     * translation 0 rather than hiding it.
     */
    private Runnable hideHeaderRunnable;

    /**
     * Public no-argument constructor, which Android needs to recreate the fragment; setup
     * arguments are attached through newInstance instead. Fields start with the header shown, no
     * pull refresh and no scroll direction, and the location loader factory comes from the shared
     * singleton.
     */
    public TripListWrapperFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4ae533e5be1c5d20c3c40fbcb18b80b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4ae533e5be1c5d20c3c40fbcb18b80b", new Class[0], Void.TYPE);
            return;
        }
        this.isScrollingDown = false;
        this.headerOffset = 0;
        this.isPullRefreshing = false;
        this.locationLoaderFactory = LocationLoaderFactorySingleton.getInstance();
        this.hideHeaderRunnable = new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edd6da4ff950bb65680f0ef1e8ba2777", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edd6da4ff950bb65680f0ef1e8ba2777", new Class[0], Void.TYPE);
                } else if (TripListWrapperFragment.this.isAdded()) {
                    // isScrollingDown is cleared first and then copied into isHeaderHidden, so
                    // both read false once the header is back. The next downward scroll in
                    // handleScroll then sees a mismatch and hides the header again.
                    TripListWrapperFragment.this.isScrollingDown = false;
                    if (TripListWrapperFragment.this.isHeaderHidden) {
                        // Same decelerating animation as handleScroll uses, here targeting
                        // translation 0 so the header slides fully back into view.
                        TripListWrapperFragment.this.externalContainer.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                        TripListWrapperFragment.this.isHeaderHidden = TripListWrapperFragment.this.isScrollingDown;
                    }
                }
            }
        };
    }

    /**
     * Called from the scroll_state listener with a value it reports for a RecyclerView. The method
     * does nothing while the header is missing, not VISIBLE, or the value has not changed.
     * Example: lastScrollPosition 100 and i 140 means scrolling down; with the header shown, it
     * animates to -headerOffset (say -138), sets isHeaderHidden, and stores 140. A later 150 is
     * still downward, so no new animation starts.
     */
    public static void handleScroll(TripListWrapperFragment tripListWrapperFragment, int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, tripListWrapperFragment, changeQuickRedirect, false, "45403f5dc1f89242893a907e3383ff3b", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, tripListWrapperFragment, changeQuickRedirect, false, "45403f5dc1f89242893a907e3383ff3b", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (tripListWrapperFragment.externalContainer != null && tripListWrapperFragment.externalContainer.getVisibility() == View.VISIBLE && tripListWrapperFragment.lastScrollPosition != i) {
            // Direction is derived only from comparing the new value with the previous one. Equal
            // values were already filtered out above.
            if (tripListWrapperFragment.lastScrollPosition < i) {
                tripListWrapperFragment.isScrollingDown = true;
            } else {
                tripListWrapperFragment.isScrollingDown = false;
            }
            // An animation starts only when the header's state disagrees with the scroll
            // direction. Continued scrolling in one direction therefore does not restart it.
            if (tripListWrapperFragment.isHeaderHidden != tripListWrapperFragment.isScrollingDown) {
                // A negative translation moves the header up by headerOffset, off the top of its
                // container; 0 restores it.
                tripListWrapperFragment.externalContainer.animate().translationY(tripListWrapperFragment.isScrollingDown ? -tripListWrapperFragment.headerOffset : 0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
                tripListWrapperFragment.isHeaderHidden = tripListWrapperFragment.isScrollingDown;
            }
            // Stored whether or not an animation ran, so the next call compares against the latest
            // value.
            tripListWrapperFragment.lastScrollPosition = i;
        }
    }

    /**
     * Static entry used by the framework signal observer in onLateInit; it forwards to the private
     * setHeaderData.
     */
    public static void postHeaderData(TripListWrapperFragment tripListWrapperFragment, IntValue intValue) {
        tripListWrapperFragment.setHeaderData(intValue);
    }

    /**
     * i follows RecyclerView scroll states, since the caller passes only RecyclerView events: 0 is
     * idle, 1 is dragging and 2 is settling. Idle schedules hideHeaderRunnable after 1000 ms (only
     * if the header is VISIBLE) and shrinks the float ad widget. Dragging or settling cancels any
     * pending runnable, so the header does not jump back mid-scroll, and enlarges the widget. Any
     * other value is ignored.
     */
    public static void dispatchScrollState(TripListWrapperFragment tripListWrapperFragment, int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, tripListWrapperFragment, changeQuickRedirect, false, "9e942a02e6cc81aed86536c95b7700e8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, tripListWrapperFragment, changeQuickRedirect, false, "9e942a02e6cc81aed86536c95b7700e8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 0) {
            if (tripListWrapperFragment.externalContainer.getVisibility() == View.VISIBLE) {
                mainHandler.postDelayed(tripListWrapperFragment.hideHeaderRunnable, 1000L);
            }
            // Scrolling stopped: let the float ad react
            TripListFloatAdBlock block = tripListWrapperFragment.listContainerBlock;
            // This step is guarded by the float ad block's own PatchProxy check. Otherwise, its
            // seenWidget is shrunk only if it exists.
            if (PatchProxy.isSupport(new Object[0], block, TripListFloatAdBlock.changeQuickRedirect, false, "14fd654bbe7f8b45b7631b3d01213261", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, TripListFloatAdBlock.changeQuickRedirect, false, "14fd654bbe7f8b45b7631b3d01213261", new Class[0], Void.TYPE);
            } else if (block.seenWidget != null) {
                block.seenWidget.shrink();
            }
        } else if (i == 1 || i == 2) {
            // removeCallbacks drops every pending post of this runnable on the shared handler,
            // including ones queued by several earlier idle states.
            mainHandler.removeCallbacks(tripListWrapperFragment.hideHeaderRunnable);
            // Scrolling started: let the float ad react
            TripListFloatAdBlock block = tripListWrapperFragment.listContainerBlock;
            // As in the idle branch, the float ad block's own redirect may take over. Otherwise,
            // an existing seenWidget is enlarged.
            if (PatchProxy.isSupport(new Object[0], block, TripListFloatAdBlock.changeQuickRedirect, false, "6ab67c3f6a8fff1545bd61c72085335e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], block, TripListFloatAdBlock.changeQuickRedirect, false, "6ab67c3f6a8fff1545bd61c72085335e", new Class[0], Void.TYPE);
            } else if (block.seenWidget != null) {
                block.seenWidget.enlarge();
            }
        }
    }

    /**
     * Sends /list/refresh through the dispatcher. If the dispatcher is not available yet, nothing
     * happens. Location callbacks use this to reload the list once a position is known.
     */
    public static void requestListRefresh(TripListWrapperFragment tripListWrapperFragment) {
        if (PatchProxy.isSupport(new Object[0], tripListWrapperFragment, changeQuickRedirect, false, "ebd2ed7149250a80dd96019a0ddb138d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], tripListWrapperFragment, changeQuickRedirect, false, "ebd2ed7149250a80dd96019a0ddb138d", new Class[0], Void.TYPE);
        } else if (tripListWrapperFragment.getDispatcher() != null) {
            tripListWrapperFragment.getDispatcher().sendSignal(new TaskSignal("/list/refresh"));
        }
    }

    /**
     * The bundle becomes the fragment's arguments, which onCreate later forwards inside the
     * /lifecycle/oncreate signal.
     */
    public static TripListWrapperFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "8b86e37198410b148ed5511d377c3ea5", 4611686018427387904L, new Class[]{Bundle.class}, TripListWrapperFragment.class)) {
            return (TripListWrapperFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "8b86e37198410b148ed5511d377c3ea5", new Class[]{Bundle.class}, TripListWrapperFragment.class);
        }
        TripListWrapperFragment tripListWrapperFragment = new TripListWrapperFragment();
        tripListWrapperFragment.setArguments(bundle);
        return tripListWrapperFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "e6b7a6617fa11556958f5e26e567c1a7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "e6b7a6617fa11556958f5e26e567c1a7", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        // After the base onCreate, the location loader is set up behind its own redirect check,
        // and then the creation signal is published.
        super.onCreate(bundle);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3bbe4afebffea426adc809693e803f4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3bbe4afebffea426adc809693e803f4e", new Class[0], Void.TYPE);
        } else {
            // The loader is given the application context, so it holds no reference to the hosting
            // activity.
            this.locationLoader = this.locationLoaderFactory.createLocationLoader(getContext().getApplicationContext(), LocationLoaderFactory.LoadStrategy.normal);
            // Listener id 0. On a non-null fix, it stores "latitude,longitude" as current_location
            // (for example 39.9 and 116.4 give "39.9,116.4"), requests a list refresh, and stops
            // loading, so each startLoading yields at most one refresh from this listener. A null
            // location is ignored here.
            this.locationLoader.registerListener(0, new Loader.OnLoadCompleteListener<Location>() {
                @Override
                public final void onLoadComplete(Loader<Location> loader, Location location) {
                    if (location != null) {
                        dataCenter.setExtraData("current_location", location.getLatitude() + "," + location.getLongitude());
                        requestListRefresh(TripListWrapperFragment.this);
                        TripListWrapperFragment.this.locationLoader.stopLoading();
                    }
                }
            });
        }
        // Each lifecycle callback stores its TaskSignal in the model under the signal's own key.
        // This one carries the fragment arguments so later handlers can read the launch
        // parameters.
        TaskSignal taskSignal = new TaskSignal("/lifecycle/oncreate", getArguments());
        model.setData(taskSignal.key, taskSignal);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "7d4d497451d09742c73b35832eac2467", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "7d4d497451d09742c73b35832eac2467", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // The action bar wrapper needs the host to be an AppCompatActivity; any other host fails
        // the cast here.
        this.actionBar = new TripListActionBar(this, getContext(), ((AppCompatActivity) getActivity()).getSupportActionBar());
        return layoutInflater.inflate(R.layout.trip_travel__tendon_list_fragment_layout, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2d8711ab623d5f0561231400a2ed70b2", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "2d8711ab623d5f0561231400a2ed70b2", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        // Each block is bound to a container inside the inflated layout, so these ids must exist
        // in trip_travel__tendon_list_fragment_layout.
        this.filterBlock = new FilterPanel(this, getContext(), (ViewGroup) view.findViewById(R.id.list_filter_container));
        this.externalFilterBlock = new TripFilterPresenter(this, getContext(), (ViewGroup) view.findViewById(R.id.list_extenal_container));
        this.listContainerBlock = new TripListFloatAdBlock(this, getContext(), (FrameLayout) view.findViewById(R.id.list_fragment_container));
        // This is the same view that externalFilterBlock was built on. It starts GONE and only
        // becomes visible when "showExternal" is true.
        this.externalContainer = view.findViewById(R.id.list_extenal_container);
        this.externalContainer.setVisibility(View.GONE);
        // The list is a child fragment placed into list_content. replace puts in a new
        // TripListFragment each time the view is created, swapping out any fragment already in
        // that container.
        TripListFragment tripListFragment = new TripListFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.list_content, tripListFragment).commit();
        // Unlike the onCreate signal, this one carries the saved-state bundle, which is null on a
        // first launch.
        TaskSignal taskSignal = new TaskSignal("/lifecycle/onviewcreated", bundle);
        model.setData(taskSignal.key, taskSignal);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "066c227df3ce46411fc0756f601e1bbe", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "066c227df3ce46411fc0756f601e1bbe", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        TaskSignal taskSignal = new TaskSignal("/lifecycle/onactivitycreated", bundle);
        model.setData(taskSignal.key, taskSignal);
    }

    /**
     * Handles two request codes. Code 0 returns a picked place. Code 2 is the map point picker
     * launched by PickPointClickListener. -1 is Activity.RESULT_OK. Other codes are passed to the
     * base class only.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "3cefe330b59bca3eacb403d57ce389d0", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "3cefe330b59bca3eacb403d57ce389d0", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 0) {
            if (i2 == -1 && intent != null) {
                // The "place" extra, dataCenter and model must all be present. list_pageStatus,
                // list_pageConfig and titleConfig are then read and used without null checks, so
                // they must already be set in dataCenter.
                if (intent.getSerializableExtra("place") != null && this.dataCenter != null && this.model != null) {
                    RequestTypes.RequestType requestType = (RequestTypes.RequestType) intent.getSerializableExtra("type");
                    Serializable serializableExtra = intent.getSerializableExtra("place");
                    PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
                    TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
                    TabListState tabListState = (TabListState) this.dataCenter.getExtraData("titleConfig");
                    // FROM with a Place updates the departure place and puts its city name into
                    // the title tab state. TO with a PoiOrPlace sets the destination. Any other
                    // combination changes no field but still rewrites list_pageStatus and
                    // refreshes.
                    if (RequestTypes.RequestType.FROM == requestType && (serializableExtra instanceof Place)) {
                        placeInfo.place = (Place) serializableExtra;
                        tabListState.defaultTabName = ((Place) serializableExtra).cityName;
                        this.dataCenter.setExtraData("titleConfig", tabListState);
                        // Only the to-city page style reloads hot places. The current category
                        // comes from the default filter status and the filter:cate node under
                        // root:filter, and is loaded together with the new departure cityId.
                        if (TripListHelper.isToCityPage(placeInfo.style)) {
                            Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
                            TripListCategory fillCategoryFromSelection = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, FilterUtils.findNode((FilterNode) this.dataCenter.getFilterData().get("root:filter"), "filter:cate"), defaultFilterStatus);
                            Bundle bundle = new Bundle();
                            bundle.putLong("cateId", fillCategoryFromSelection.id);
                            bundle.putLong("fromCityId", placeInfo.place.cityId);
                            this.model.loadData("deal_hot_place_data", bundle);
                        }
                    } else if (requestType == RequestTypes.RequestType.TO && (serializableExtra instanceof PoiOrPlace)) {
                        placeInfo.poiOrPlace = (PoiOrPlace) serializableExtra;
                    }
                    this.dataCenter.setExtraData("list_pageStatus", placeInfo);
                    // The refresh goes through model.sendSignal here, while requestListRefresh
                    // uses the dispatcher.
                    this.model.sendSignal(new TaskSignal("/list/refresh"));
                }
            }
        } else if (i == 2) {
            if (i2 == -1 && intent != null) {
                Bundle extras = intent.getExtras();
                // A successful pick must carry both lat and lng. The pair is stored as "lat,lng"
                // in current_location, the list refreshes, and the method returns before the sort
                // reset below.
                if (this.dataCenter != null && extras != null && extras.containsKey("lat") && extras.containsKey("lng")) {
                    Double valueOf = Double.valueOf(extras.getDouble("lat"));
                    Double valueOf2 = Double.valueOf(extras.getDouble("lng"));
                    if (valueOf != null && valueOf2 != null) {
                        this.dataCenter.setExtraData("current_location", valueOf + "," + valueOf2);
                        this.model.sendSignal(new TaskSignal("/list/refresh"));
                        return;
                    }
                }
            }
            // Reached for code 2 whenever the point pick did not produce coordinates, such as a
            // cancel (result 0), a missing intent or missing keys. In that case /filter/sort_reset
            // is sent.
            if (getDispatcher() != null) {
                getDispatcher().sendSignal(new TaskSignal("/filter/sort_reset"));
            }
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db9543889e8f4be15dac62d7d4121c11", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db9543889e8f4be15dac62d7d4121c11", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Published with no bundle, unlike the creation-time signals.
        TaskSignal taskSignal = new TaskSignal("/lifecycle/onstart");
        model.setData(taskSignal.key, taskSignal);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a8e55595f8696c13ac94e6eaa255a30", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a8e55595f8696c13ac94e6eaa255a30", new Class[0], Void.TYPE);
            return;
        }
        // The current category is derived the same way as in onActivityResult. This needs
        // list_pageConfig and the root:filter tree to exist by the time the fragment stops.
        super.onStop();
        Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
        TripListCategory fillCategoryFromSelection = TripListFilterUtils.fillCategoryFromSelection(((TripListQuery) this.dataCenter.getExtraData("list_pageConfig")).category, FilterUtils.findNode((FilterNode) this.dataCenter.getFilterData().get("root:filter"), "filter:cate"), defaultFilterStatus);
        // The same category id string is sent with both the POI list and the deal list reports.
        // The POI report is followed by clearing the POI and filiation id sets, and the deal
        // report by clearing the deal id set.
        TripListTracker.trackPoiListView(String.valueOf(TripListHelper.getCategoryId(fillCategoryFromSelection)));
        TripListTracker.clearPoiIds();
        TripListTracker.clearFiliationPoiIds();
        TripListTracker.trackDealListView(String.valueOf(TripListHelper.getCategoryId(fillCategoryFromSelection)));
        TripListTracker.clearDealIds();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loader in case a start from loader_locate or the retry button never got a
        // non-null fix.
        if (this.locationLoader != null) {
            this.locationLoader.stopLoading();
        }
    }

    /**
     * Maps each data key to its parser. The 13 keys here are exactly the keys bound to signals in
     * initActions. A new data source needs an entry in both places, and onActivityResult loads
     * deal_hot_place_data by the same key.
     */
    @Override
    public final Map<String, DataParser> buildDataCenterMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f62e2da96c220169eac39452eb0a271", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f62e2da96c220169eac39452eb0a271", new Class[0], Map.class);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("style_template", new TemplateParser());
        hashMap.put("category_data", new CategoryParser());
        hashMap.put("area_data", new AreaParser());
        hashMap.put("sort_data", new SortParser());
        hashMap.put("deal_ad_data", new DealAdParser());
        hashMap.put("poi_ad_data", new PoiAdParser());
        hashMap.put("external_filter_data", new ExternalParser());
        hashMap.put("share_data", new ShareParser());
        hashMap.put("yellow_bar_data", new YellowBarParser());
        hashMap.put("deal_hot_place_data", new HotPlaceParser());
        hashMap.put("poi_list_data", new AllPageParser());
        hashMap.put("deal_list_data", new ShortListFilter());
        hashMap.put("poi_float_ad_data", new FloatAdParser());
        return hashMap;
    }

    @Override
    public final void initServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fc588ab8ffb31acba0bed063cd4e18a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fc588ab8ffb31acba0bed063cd4e18a", new Class[0], Void.TYPE);
            return;
        }
        // Adds 13 data models to the model. Some need a Context, and TripDealListModel also takes
        // the fragment's Resources, so this must run while the fragment is attached.
        this.model.addModel(new StyleTemplateModel(getContext(), this));
        this.model.addModel(new CategoryDataModel(this));
        this.model.addModel(new AreaDataModel(this));
        this.model.addModel(new SortDataModel(getContext(), this));
        this.model.addModel(new PoiAdDataModel(this));
        this.model.addModel(new FilterDataModel(this));
        this.model.addModel(new ExternalFilterModel(this));
        this.model.addModel(new ShareDataModel(getContext(), this));
        this.model.addModel(new YellowBarModel(this));
        this.model.addModel(new DealHotPlaceModel(this));
        this.model.addModel(new PoiListModel(this));
        this.model.addModel(new TripDealListModel(this, getResources()));
        this.model.addModel(new PoiFloatAdModel(this));
    }

    @Override
    public final void initTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f70a3ac433f838f3987af2dc5908577b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f70a3ac433f838f3987af2dc5908577b", new Class[0], Void.TYPE);
            return;
        }
        // Eight task classes are registered by class object with the router, which handles the
        // route paths the signals in this class use.
        this.router.registerTask(FilterTask.class);
        this.router.registerTask(ExternalFilterTask.class);
        this.router.registerTask(LifecycleTask.class);
        this.router.registerTask(TemplateTask.class);
        this.router.registerTask(ActionBarTask.class);
        this.router.registerTask(ListTask.class);
        this.router.registerTask(FloatAdLoadedTask.class);
        this.router.registerTask(TripListClickTask.class);
    }

    @Override
    public final void initActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b293aafeef853c2eff1dc8f7cbab29c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b293aafeef853c2eff1dc8f7cbab29c", new Class[0], Void.TYPE);
            return;
        }
        // Each binding sends the given TaskSignal when data of the stated class arrives under the
        // key. Two keys share /list/parse_header_result (yellow bar and hot places), and
        // setHeaderData also sends that path. The two list keys share
        // /list/parse_main_list_result, which the observer in onLateInit uses to end a pull
        // refresh.
        this.taskManager.bindSignal("style_template", Map.class, new TaskSignal("/template/parse_result"));
        this.taskManager.bindSignal("category_data", List.class, new TaskSignal("/filter/category_loaded"));
        this.taskManager.bindSignal("area_data", List.class, new TaskSignal("/filter/area_loaded"));
        this.taskManager.bindSignal("sort_data", List.class, new TaskSignal("/filter/sort_loaded"));
        this.taskManager.bindSignal("poi_ad_data", PoiFilterData.class, new TaskSignal("/filter/poiad_loaded"));
        this.taskManager.bindSignal("deal_ad_data", List.class, new TaskSignal("/filter/dealad_loaded"));
        this.taskManager.bindSignal("external_filter_data", List.class, new TaskSignal("/external_filter/load_finish"));
        this.taskManager.bindSignal("share_data", PoiListShareBean.class, new TaskSignal("/actionbar/share_loaded"));
        this.taskManager.bindSignal("yellow_bar_data", AdConfigRetrofit.AdConfigResponse.class, new TaskSignal("/list/parse_header_result"));
        this.taskManager.bindSignal("deal_hot_place_data", List.class, new TaskSignal("/list/parse_header_result"));
        this.taskManager.bindSignal("poi_list_data", ListOriginData.class, new TaskSignal("/list/parse_main_list_result"));
        this.taskManager.bindSignal("deal_list_data", ListOriginData.class, new TaskSignal("/list/parse_main_list_result"));
        this.taskManager.bindSignal("poi_float_ad_data", List.class, new TaskSignal("/expand/float_ad_loaded"));
    }

    @Override
    public final void onLateInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b58f53d9c1f3a74dcb8e1ca025b1071", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b58f53d9c1f3a74dcb8e1ca025b1071", new Class[0], Void.TYPE);
            return;
        }
        // The value posted under loader_locate is ignored; any change just starts the location
        // loader.
        this.model.observe("loader_locate", Object.class, data -> startLocationLoading(this, data));
        // A Boolean under showExternal shows or hides the external header and sets headerOffset.
        this.model.observe("showExternal", Boolean.class, data -> updateHeaderVisibility(this, data));
        getDispatcher().observe("framework_task_signal", TaskSignal.class, new DataObserver<TaskSignal>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(TaskSignal taskSignal) {
                if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "09bec28cfcfb44eb1235352028479481", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "09bec28cfcfb44eb1235352028479481", new Class[]{TaskSignal.class}, Void.TYPE);
                } else if (TextUtils.equals(taskSignal.routePath, "/list/pull_to_refresh")) {
                    // The isPullRefreshing check keeps repeated pull signals from reapplying the
                    // offset before the list result arrives.
                    if (!TripListWrapperFragment.this.isPullRefreshing && TripListWrapperFragment.this.externalContainer != null && TripListWrapperFragment.this.externalContainer.getVisibility() == View.VISIBLE) {
                        TripListWrapperFragment.this.externalContainer.setTranslationY(-TripListWrapperFragment.this.headerOffset);
                        TripListWrapperFragment.postHeaderData(TripListWrapperFragment.this, new IntValue(0));
                        TripListWrapperFragment.this.isHeaderHidden = true;
                        TripListWrapperFragment.this.isPullRefreshing = true;
                    }
                } else if (TextUtils.equals(taskSignal.routePath, "/list/parse_main_list_result") && TripListWrapperFragment.this.isPullRefreshing && TripListWrapperFragment.this.externalContainer != null && TripListWrapperFragment.this.externalContainer.getVisibility() == View.VISIBLE) {
                    TripListWrapperFragment.this.externalContainer.setTranslationY(0.0f);
                    TripListWrapperFragment.postHeaderData(TripListWrapperFragment.this, new IntValue(TripListWrapperFragment.this.headerOffset));
                    TripListWrapperFragment.this.isPullRefreshing = false;
                    TripListWrapperFragment.this.isHeaderHidden = false;
                }
            }
        });
    }

    @Override
    public final void onExtraInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef3963e7b69ea6aae627667a75c99b02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef3963e7b69ea6aae627667a75c99b02", new Class[0], Void.TYPE);
            return;
        }
        // Four services are registered by name. Each callback routes into this fragment, so
        // navigation, closing, sharing and scroll events from models or tasks end up here.
        this.model.registerService("intent", new IntentRouterService());
        this.model.getService("intent", IntentRouterService.class).setCallback(new IntentRouterService.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handle(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "bac0c9b644161c7fb7026467bafb2f67", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "bac0c9b644161c7fb7026467bafb2f67", new Class[]{Intent.class}, Void.TYPE);
                } else {
                    TripListWrapperFragment.this.startActivity(intent);
                }
            }

            @Override
            public final void handleForResult(Intent intent, int i) {
                if (PatchProxy.isSupport(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, "e604aa8f5441fd2b2773a95e406ae5fc", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, "e604aa8f5441fd2b2773a95e406ae5fc", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Started through the fragment, so the result comes back to this fragment's
                    // onActivityResult, where codes 0 and 2 are handled.
                    TripListWrapperFragment.this.startActivityForResult(intent, i);
                }
            }
        });
        this.model.registerService("close_page", new IntentRouterService());
        this.model.getService("close_page", IntentRouterService.class).setCallback(new IntentRouterService.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handle(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "0f839b42a9e208273e94a6cd6af6393e", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "0f839b42a9e208273e94a6cd6af6393e", new Class[]{Intent.class}, Void.TYPE);
                } else {
                    // The intent is ignored; any request to this service finishes the hosting
                    // activity. Its handleForResult does nothing.
                    TripListWrapperFragment.this.getActivity().finish();
                }
            }

            @Override
            public final void handleForResult(Intent intent, int i) {
            }
        });
        this.model.registerService("share_press", new IntentRouterService());
        this.model.getService("share_press", IntentRouterService.class).setCallback(new IntentRouterService.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handle(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "b154b6896426a4dfaa0cd0f537e3cd81", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "b154b6896426a4dfaa0cd0f537e3cd81", new Class[]{Intent.class}, Void.TYPE);
                    return;
                }
                // setClass replaces any component already in the intent, so the share always opens
                // ShareActivity with the intent's extras.
                intent.setClass(TripListWrapperFragment.this.getActivity(), ShareActivity.class);
                ShareUtils.startShare(TripListWrapperFragment.this.getActivity(), intent);
            }

            @Override
            public final void handleForResult(Intent intent, int i) {
            }
        });
        this.model.registerService("scroll_state", new ScrollStateService());
        // Only RecyclerView events are forwarded, which is why dispatchScrollState can treat 0, 1
        // and 2 as RecyclerView scroll states.
        this.model.getService("scroll_state", ScrollStateService.class).setScrollListener(new ScrollStateService.ScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(View view, int i) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "7e3eb1f5ee5ded9e836464eb37d44500", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "7e3eb1f5ee5ded9e836464eb37d44500", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                } else if (view != null && (view instanceof RecyclerView)) {
                    TripListWrapperFragment.handleScroll(TripListWrapperFragment.this, i);
                }
            }

            @Override
            public final void onScrollStateChanged(View view, int i) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "f4f4ccc489e5c79e1213dc2c362f50f6", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "f4f4ccc489e5c79e1213dc2c362f50f6", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                } else if (view != null && (view instanceof RecyclerView)) {
                    TripListWrapperFragment.dispatchScrollState(TripListWrapperFragment.this, i);
                }
            }
        });
    }

    /**
     * The second argument is not used. It is called from the loader_locate observer with the
     * posted value and from RetryLocateClickListener with null, and does nothing if the loader was
     * never created.
     */
    public static void startLocationLoading(TripListWrapperFragment tripListWrapperFragment, Object obj) {
        if (PatchProxy.isSupport(new Object[]{tripListWrapperFragment, obj}, null, changeQuickRedirect, true, "632eba997d0fcbb75d854df9502883f9", 4611686018427387904L, new Class[]{TripListWrapperFragment.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripListWrapperFragment, obj}, null, changeQuickRedirect, true, "632eba997d0fcbb75d854df9502883f9", new Class[]{TripListWrapperFragment.class, Object.class}, Void.TYPE);
        } else if (tripListWrapperFragment.locationLoader != null) {
            tripListWrapperFragment.locationLoader.startLoading();
        }
    }

    /**
     * true gives headerOffset 46 dp in pixels and VISIBLE; false gives 0 and GONE; null is
     * ignored. Outside a pull refresh, it resets the translation, posts headerOffset as the empty
     * header height (for example about 92 px at density 2), and sets isHeaderHidden to the
     * opposite of the flag. During a refresh, the end-of-refresh branch in onLateInit posts the
     * new offset later.
     */
    public static void updateHeaderVisibility(TripListWrapperFragment tripListWrapperFragment, Boolean bool) {
        if (PatchProxy.isSupport(new Object[]{tripListWrapperFragment, bool}, null, changeQuickRedirect, true, "83345cc18252fb2fea714f4a927bdf37", 4611686018427387904L, new Class[]{TripListWrapperFragment.class, Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripListWrapperFragment, bool}, null, changeQuickRedirect, true, "83345cc18252fb2fea714f4a927bdf37", new Class[]{TripListWrapperFragment.class, Boolean.class}, Void.TYPE);
        } else if (bool != null && tripListWrapperFragment.externalContainer != null) {
            tripListWrapperFragment.headerOffset = bool.booleanValue() ? DisplayUtils.dpToPx(tripListWrapperFragment.getContext(), 46.0f) : 0;
            tripListWrapperFragment.externalContainer.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            if (!tripListWrapperFragment.isPullRefreshing) {
                tripListWrapperFragment.externalContainer.setTranslationY(0.0f);
                tripListWrapperFragment.setHeaderData(new IntValue(tripListWrapperFragment.headerOffset));
                tripListWrapperFragment.isHeaderHidden = !bool.booleanValue();
            }
        }
    }

    /**
     * Stores the height under empty_header_origin_data before sending /list/parse_header_result
     * with the same IntValue. Handlers of that signal can therefore read the value from dataCenter
     * as well as from the signal.
     */
    private void setHeaderData(IntValue intValue) {
        if (PatchProxy.isSupport(new Object[]{intValue}, this, changeQuickRedirect, false, "6ed1b10e69c620a8178b2c2f8a099f2d", 4611686018427387904L, new Class[]{IntValue.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intValue}, this, changeQuickRedirect, false, "6ed1b10e69c620a8178b2c2f8a099f2d", new Class[]{IntValue.class}, Void.TYPE);
            return;
        }
        this.dataCenter.setExtraData("empty_header_origin_data", intValue);
        this.model.sendSignal(new TaskSignal("/list/parse_header_result", intValue));
    }

    /**
     * Location listener with failure handling. A null fix opens a dialog whose buttons reset the
     * sort, open the map point picker, or retry. A non-null fix is stored as current_location and
     * triggers a refresh on the main thread. Unlike the listener in onCreate, it does not stop the
     * loader.
     */
    public static class LocationCompleteListener implements Loader.OnLoadCompleteListener<Location> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripListWrapperFragment fragment;

        public LocationCompleteListener(TripListWrapperFragment tripListWrapperFragment) {
            this.fragment = tripListWrapperFragment;
        }

        public void onLoadComplete(Loader<Location> loader, Location location) {
            if (PatchProxy.isSupport(new Object[]{loader, location}, this, changeQuickRedirect, false, "867cf1ee0f286652c1e206ff5db0389f", 4611686018427387904L, new Class[]{Loader.class, Location.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{loader, location}, this, changeQuickRedirect, false, "867cf1ee0f286652c1e206ff5db0389f", new Class[]{Loader.class, Location.class}, Void.TYPE);
            } else if (this.fragment.isAdded()) {
                if (location == null) {
                    // Location failed: offer to cancel, pick a point on the map, or retry
                    TripListWrapperFragment listFragment = this.fragment;
                    if (PatchProxy.isSupport(new Object[0], listFragment, TripListWrapperFragment.changeQuickRedirect, false, "c85bcdd450500db2d53b34d808de244e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], listFragment, TripListWrapperFragment.changeQuickRedirect, false, "c85bcdd450500db2d53b34d808de244e", new Class[0], Void.TYPE);
                    } else {
                        FragmentActivity activity = listFragment.getActivity();
                        // No dialog is built for a missing or finishing activity, where showing
                        // one could not attach to a live window.
                        if (activity != null && !activity.isFinishing()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(R.string.locate_error_title);
                            builder.setMessage(R.string.locate_error_message);
                            // Negative button: sends /filter/sort_reset through
                            // ResetSortClickListener.
                            builder.setNegativeButton("\u53d6\u6d88", new ResetSortClickListener(listFragment));
                            // The map point button is added only when BaseConfig.isMapValid is
                            // true, so without it the dialog has just two buttons.
                            if (BaseConfig.isMapValid) {
                                builder.setNeutralButton("\u9009\u62e9\u4f4d\u7f6e", new PickPointClickListener(listFragment, activity));
                            }
                            // Positive button: starts the location loader again through
                            // RetryLocateClickListener.
                            builder.setPositiveButton("\u518d\u8bd5\u4e00\u4e0b", new RetryLocateClickListener(listFragment, activity));
                            builder.show();
                        }
                    }
                } else {
                    // The location is stored only when dataCenter exists, but the refresh below is
                    // requested in either case.
                    if (this.fragment.dataCenter != null) {
                        this.fragment.dataCenter.setExtraData("current_location", String.valueOf(location.getLatitude()) + "," + location.getLongitude());
                    }
                    // On the main thread requestListRefresh is called directly. From any other thread it is
                    // posted to the main looper instead.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        TripListWrapperFragment.requestListRefresh(this.fragment);
                    } else {
                        new Handler(Looper.getMainLooper()).post(LocationReloadRunnable.create(this));
                    }
                }
            }
        }

        /**
         * Static helper that refreshes the list of the listener's fragment by sending
         * /list/refresh through requestListRefresh.
         */
        public static void reloadOnMainThread(LocationCompleteListener locationListener) {
            if (PatchProxy.isSupport(new Object[]{locationListener}, null, changeQuickRedirect, true, "9ccd3ce57a1e9afb3f6d33038d6f4ba3", 4611686018427387904L, new Class[]{LocationCompleteListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{locationListener}, null, changeQuickRedirect, true, "9ccd3ce57a1e9afb3f6d33038d6f4ba3", new Class[]{LocationCompleteListener.class}, Void.TYPE);
            } else {
                TripListWrapperFragment.requestListRefresh(locationListener.fragment);
            }
        }
    }

    /**
     * Dialog button that restarts location loading, but only while the captured activity is still
     * alive. AlertDialog buttons dismiss the dialog by themselves.
     */
    public static final class RetryLocateClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripListWrapperFragment fragment;

        public final FragmentActivity activity;

        public RetryLocateClickListener(TripListWrapperFragment tripListWrapperFragment, FragmentActivity fragmentActivity) {
            this.fragment = tripListWrapperFragment;
            this.activity = fragmentActivity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "1387898ebf58a6fa0c920718268b3242", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "1387898ebf58a6fa0c920718268b3242", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else if (this.activity != null && !this.activity.isFinishing()) {
                // null fills the unused value parameter of startLocationLoading.
                TripListWrapperFragment.startLocationLoading(this.fragment, null);
            }
        }
    }

    /**
     * Dialog button that sends /filter/sort_reset, the same signal onActivityResult sends when a
     * map point pick fails.
     */
    public static final class ResetSortClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripListWrapperFragment fragment;

        public ResetSortClickListener(TripListWrapperFragment tripListWrapperFragment) {
            this.fragment = tripListWrapperFragment;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "79afa5f45c32997762026cd6843bc3a8", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "79afa5f45c32997762026cd6843bc3a8", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            } else if (this.fragment.getDispatcher() != null) {
                this.fragment.getDispatcher().sendSignal(new TaskSignal("/filter/sort_reset"));
            }
        }
    }

    /**
     * Dialog button that dismisses the dialog and opens the map/selectpoint page for a result. It
     * uses request code 2, which onActivityResult reads back as lat and lng extras.
     */
    public static final class PickPointClickListener implements DialogInterface.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TripListWrapperFragment fragment;

        public final FragmentActivity activity;

        public PickPointClickListener(TripListWrapperFragment tripListWrapperFragment, FragmentActivity fragmentActivity) {
            this.fragment = tripListWrapperFragment;
            this.activity = fragmentActivity;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            if (PatchProxy.isSupport(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "cc38a9b6adb57c92d70c9eaa72075274", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dialog, Integer.valueOf(which)}, this, changeQuickRedirect, false, "cc38a9b6adb57c92d70c9eaa72075274", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            // Dismissed explicitly before the new activity starts, and only when a dialog is
            // passed in.
            if (dialog != null) {
                dialog.dismiss();
            }
            if (this.activity != null && !this.activity.isFinishing()) {
                Intent intent = new UriUtils.Builder("map/selectpoint").toIntent();
                // The select_point_for_route flag is sent along with the picker intent.
                intent.putExtra("select_point_for_route", true);
                // Started from the fragment rather than the activity, so the result reaches this
                // fragment's onActivityResult under code 2.
                this.fragment.startActivityForResult(intent, 2);
            }
        }
    }
}
