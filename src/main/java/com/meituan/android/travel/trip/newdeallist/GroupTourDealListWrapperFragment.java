/*
 * Hosts the group-tour deal list page: a collapsing AppBarLayout header holds the cover image,
 * title, hot-sale, chart and filter blocks, and a child GroupTourDealListFragment shows the deals
 * below it. Setup is split across base-class hooks. buildDataCenterMap names a parser for six data
 * keys, initServices adds the models, and initTasks registers the tasks. initActions then binds
 * each data key and type to a TaskSignal path. Lifecycle callbacks publish TaskSignals into the
 * shared page model, and onActivityResult writes a newly picked place into the data center before
 * sending a list refresh. The app bar offset, RecyclerView scroll state and finger movement drive
 * the action bar alpha and pause or resume the chart block's GIFs.
 */
package com.meituan.android.travel.trip.newdeallist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.hplus.ripper2.model.DataObserver;
import com.meituan.android.hplus.ripper2.model.PageModel;
import com.meituan.android.hplus.ripper2.service.IntentRouterService;
import com.meituan.android.hplus.ripper2.service.ScrollStateService;
import com.meituan.android.hplus.tendon.list.TendonListHub;
import com.meituan.android.hplus.tendon.list.bean.TaskSignal;
import com.meituan.android.hplus.tendon.list.data.base.ListOriginData;
import com.meituan.android.hplus.tendon.list.data.datacenter.DataParser;
import com.meituan.android.hplus.tendon.list.filter.FilterItem;
import com.meituan.android.hplus.tendon.list.filter.FilterNode;
import com.meituan.android.hplus.tendon.list.filter.FilterUtils;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.newdeallist.block.GtyDealListHeaderBlock;
import com.meituan.android.travel.trip.newdeallist.block.TitleBlock;
import com.meituan.android.travel.trip.newdeallist.block.TopBarBlock;
import com.meituan.android.travel.trip.newdeallist.block.filter.GtyFilterToolbarBlock;
import com.meituan.android.travel.trip.newdeallist.block.gtyHotSale.HotSaleBlock;
import com.meituan.android.travel.trip.newdeallist.block.gtylistchart.GtyListChartController;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListChartData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHomepageData;
import com.meituan.android.travel.trip.newdeallist.data.GtyDealListHotSaleData;
import com.meituan.android.travel.trip.newdeallist.model.GtyDealListCategoryModel;
import com.meituan.android.travel.trip.newdeallist.model.GtyDealListChartModel;
import com.meituan.android.travel.trip.newdeallist.model.HomepageModel;
import com.meituan.android.travel.trip.newdeallist.model.HotSaleModel;
import com.meituan.android.travel.trip.newdeallist.task.ActionBarTask;
import com.meituan.android.travel.trip.newdeallist.task.AppBarTask;
import com.meituan.android.travel.trip.newdeallist.task.ClickTask;
import com.meituan.android.travel.trip.newdeallist.task.FilterTask;
import com.meituan.android.travel.trip.newdeallist.task.LifecycleTask;
import com.meituan.android.travel.trip.newdeallist.task.TemplateTask;
import com.meituan.android.travel.trip.newlist.TendonBaseFragment;
import com.meituan.android.travel.trip.newlist.data.PlaceInfo;
import com.meituan.android.travel.trip.newlist.data.TabListState;
import com.meituan.android.travel.trip.newlist.data.TripListQuery;
import com.meituan.android.travel.trip.newlist.model.DealHotPlaceModel;
import com.meituan.android.travel.trip.newlist.model.FilterDataModel;
import com.meituan.android.travel.trip.newlist.model.SortDataModel;
import com.meituan.android.travel.trip.newlist.model.StyleTemplateModel;
import com.meituan.android.travel.trip.newlist.model.TripDealListModel;
import com.meituan.android.travel.trip.newlist.parser.CategoryParser;
import com.meituan.android.travel.trip.newlist.parser.DealAdParser;
import com.meituan.android.travel.trip.newlist.parser.HotPlaceParser;
import com.meituan.android.travel.trip.newlist.parser.ShortListFilter;
import com.meituan.android.travel.trip.newlist.parser.SortParser;
import com.meituan.android.travel.trip.newlist.parser.TemplateParser;
import com.meituan.android.travel.trip.newlist.task.ListTask;
import com.meituan.android.travel.trip.newlist.utils.TripListFilterUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//新团单列表容器页面,包含单团列表
public class GroupTourDealListWrapperFragment extends TendonBaseFragment {

    /**
     * Each method in this class passes this field to PatchProxy.isSupport first. When that reports
     * true, the call goes to PatchProxy.accessDispatch and the method's own body is skipped. The
     * anonymous classes below each hold a field of the same name for their own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = GroupTourDealListWrapperFragment.class.getSimpleName();


    private AppBarLayout appBarLayout;//滚动框架

    /**
     * Its minimum height is set from the "updateMinHeight" value observed in onLateInit.
     */
    private LinearLayout stickContainer;//头位置置顶容器
    private FrameLayout titleContainer;//头标题容器
    private FrameLayout hotSaleContainer;//热门推荐容器
    private FrameLayout topImgContainer;//封面图容器
    /**
     * This is the only header block the fragment keeps a reference to. The scroll-state and touch
     * handlers need it later to pause and resume its GIFs, and it stays null until onViewCreated.
     */
    private GtyListChartController chartBlock;//list图表
    private FrameLayout specialContainer;//特别榜TAB容器
    private FrameLayout filterContainer;//过滤器容器

    /**
     * Stays null if onViewCreated ran with no host activity. Every use below checks for null
     * first.
     */
    private TopBarBlock actionBarBlock;//顶部action-bar

    /**
     * Holds the negated AppBarLayout vertical offset, which is the number of pixels the header has
     * collapsed. It is zero or more after the first offset callback.
     */
    private int scrollOffset;//偏移量

    /**
     * Starts scrollOffset at -1. No offset callback can store that value, because it only stores
     * the negated offset, which is never negative.
     */
    public GroupTourDealListWrapperFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "31759e640be34359670a8ccafe0ea6bd", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "31759e640be34359670a8ccafe0ea6bd", new Class[0], Void.TYPE);
            return;
        }
        this.scrollOffset = -1;
    }

    /**
     * The bundle becomes the fragment arguments. onCreate later reads them back through
     * getArguments and publishes them in the "/lifecycle/oncreate" signal.
     */
    public static GroupTourDealListWrapperFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "42744dd42228677ba068faad8e4a1f4a", 4611686018427387904L, new Class[]{Bundle.class}, GroupTourDealListWrapperFragment.class)) {
            return (GroupTourDealListWrapperFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "42744dd42228677ba068faad8e4a1f4a", new Class[]{Bundle.class}, GroupTourDealListWrapperFragment.class);
        }
        GroupTourDealListWrapperFragment newDealListWrapperFragment = new GroupTourDealListWrapperFragment();
        newDealListWrapperFragment.setArguments(bundle);
        return newDealListWrapperFragment;
    }

    /**
     * The state codes are RecyclerView scroll states. 0 (idle) resumes the chart GIFs, and 1
     * (dragging) or 2 (settling) pauses them. Any other value does nothing. A null chartBlock,
     * before onViewCreated, makes each case a no-op.
     */
    public static void dispatchScrollState(GroupTourDealListWrapperFragment fragment, int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, fragment, changeQuickRedirect, false, "6ef71e9627d55ee49e32603ec943769d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, fragment, changeQuickRedirect, false, "6ef71e9627d55ee49e32603ec943769d", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (i == 0) {
            if (fragment.chartBlock != null) {
                fragment.chartBlock.resumeGifs();
            }
        } else if (i == 1 || i == 2) {
            if (fragment.chartBlock != null) {
                fragment.chartBlock.pauseGifs();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "51b26472a243e03bb55ef4d3ffd39e90", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "51b26472a243e03bb55ef4d3ffd39e90", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        TaskSignal taskSignal = new TaskSignal("/lifecycle/oncreate", getArguments());
        this.model.setData(taskSignal.key, taskSignal);
    }

    @Override
    public final Map<String, DataParser> buildDataCenterMap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "095a2424a14ea6d61d54351afc69a188", 4611686018427387904L, new Class[0], Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "095a2424a14ea6d61d54351afc69a188", new Class[0], Map.class);
        }
        HashMap hashMap = new HashMap();
        hashMap.put("style_template", new TemplateParser());
        hashMap.put("deal_list_data", new ShortListFilter());
        hashMap.put("deal_hot_place_data", new HotPlaceParser());
        hashMap.put("deal_ad_data", new DealAdParser());
        hashMap.put("sort_data", new SortParser());
        hashMap.put("gty_category_key", new CategoryParser());
        return hashMap;
    }

    @Override
    public final void initServices() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eda4ebf1f2d46f268c39f2846168924a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eda4ebf1f2d46f268c39f2846168924a", new Class[0], Void.TYPE);
            return;
        }
        this.model.addModel(new StyleTemplateModel(getContext(), this));
        this.model.addModel(new HomepageModel(this));
        this.model.addModel(new HotSaleModel(this));
        this.model.addModel(new GtyDealListChartModel(this));
        this.model.addModel(new FilterDataModel(this));
        this.model.addModel(new SortDataModel(getContext(), this));
        this.model.addModel(new DealHotPlaceModel(this));
        this.model.addModel(new TripDealListModel(this, getResources()));
        this.model.addModel(new GtyDealListCategoryModel(this));
    }

    @Override
    public final void initTasks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b00afef57a9bba0611ee72778d032892", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b00afef57a9bba0611ee72778d032892", new Class[0], Void.TYPE);
            return;
        }
        this.router.registerTask(ActionBarTask.class);
        this.router.registerTask(AppBarTask.class);
        this.router.registerTask(FilterTask.class);
        this.router.registerTask(ClickTask.class);
        this.router.registerTask(LifecycleTask.class);
        this.router.registerTask(ListTask.class);
        this.router.registerTask(TemplateTask.class);
    }

    @Override
    public final void initActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bac04c3ec51bb228d2ce41902cb7aa0a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bac04c3ec51bb228d2ce41902cb7aa0a", new Class[0], Void.TYPE);
            return;
        }
        this.taskManager.bindSignal("style_template", Map.class, new TaskSignal("/template/parse_result"));
        this.taskManager.bindSignal("gty_list_homepage", GtyDealListHomepageData.class, new TaskSignal("/appbar/update_top_image"));
        this.taskManager.bindSignal("gty_list_hot_sale", GtyDealListHotSaleData.class, new TaskSignal("/appbar/update_hot_sale"));
        this.taskManager.bindSignal("gty_list_chart", GtyDealListChartData.class, new TaskSignal("/appbar/update_chart"));
        this.taskManager.bindSignal("deal_ad_data", List.class, new TaskSignal("/filter/dealad_loaded"));
        this.taskManager.bindSignal("sort_data", List.class, new TaskSignal("/filter/sort_loaded"));
        this.taskManager.bindSignal("deal_hot_place_data", List.class, new TaskSignal("/list/parse_header_result"));
        this.taskManager.bindSignal("deal_list_data", ListOriginData.class, new TaskSignal("/list/parse_main_list_result"));
        this.taskManager.bindSignal("gty_category_key", List.class, new TaskSignal("/filter/category_loaded"));
    }

    @Override
    public final void onLateInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53387941d04fe79edb6e5d471cae1af3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53387941d04fe79edb6e5d471cae1af3", new Class[0], Void.TYPE);
            return;
        }
        this.model.observe("updateMinHeight", Integer.class, new DataObserver<Integer>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(Integer obj) {
                Integer num = obj;
                if (PatchProxy.isSupport(new Object[]{num}, this, changeQuickRedirect, false, "633915cc65009a955d236c5cf33801ef", 4611686018427387904L, new Class[]{Integer.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{num}, this, changeQuickRedirect, false, "633915cc65009a955d236c5cf33801ef", new Class[]{Integer.class}, Void.TYPE);
                } else {
                    // stickContainer is only set once onCreateView has run, so this value must
                    // arrive after the view exists.
                    GroupTourDealListWrapperFragment.getStickContainer(GroupTourDealListWrapperFragment.this).setMinimumHeight(num.intValue());
                }
            }
        });
        this.model.observe("scroll_to_top", TaskSignal.class, new DataObserver<TaskSignal>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(TaskSignal taskSignal) {
                if (PatchProxy.isSupport(new Object[]{taskSignal}, this, changeQuickRedirect, false, "522a35f2ea188617393338ef0adda84a", 4611686018427387904L, new Class[]{TaskSignal.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{taskSignal}, this, changeQuickRedirect, false, "522a35f2ea188617393338ef0adda84a", new Class[]{TaskSignal.class}, Void.TYPE);
                    return;
                }
                // Scrolling to top also drops any loaded deals and republishes the list data with
                // no items. An already empty or null list is left untouched, so no extra
                // republish happens.
                GroupTourDealListWrapperFragment.getAppBarLayout(GroupTourDealListWrapperFragment.this).setExpanded(true, true);
                ListOriginData listOriginData = (ListOriginData) GroupTourDealListWrapperFragment.getModelCenter(GroupTourDealListWrapperFragment.this).getData("deal_list_data");
                if (listOriginData != null && listOriginData.getItems() != null && !listOriginData.getItems().isEmpty()) {
                    listOriginData.getItems().clear();
                    GroupTourDealListWrapperFragment.getModelCenter(GroupTourDealListWrapperFragment.this).setData("deal_list_data", listOriginData);
                    // The dropped deals are loaded again from the first page.
                    GroupTourDealListWrapperFragment.getModelCenter(GroupTourDealListWrapperFragment.this).sendSignal(new TaskSignal("/list/refresh"));
                }
                // Alpha 0 is the same value onOffsetChanged passes once the bar is fully expanded,
                // because the offset is then 0. Setting it here keeps the action bar in step
                // before the animation ends.
                if (GroupTourDealListWrapperFragment.getActionBarBlock(GroupTourDealListWrapperFragment.this) == null) {
                    return;
                }
                GroupTourDealListWrapperFragment.getActionBarBlock(GroupTourDealListWrapperFragment.this).updateAlpha(0);
            }
        });
    }

    @Override
    public final void onExtraInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dddeec89ba72c716040bae5828b06d4e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dddeec89ba72c716040bae5828b06d4e", new Class[0], Void.TYPE);
            return;
        }
        this.model.registerService("intent", new IntentRouterService());
        this.model.getService("intent", IntentRouterService.class).setCallback(new IntentRouterService.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handle(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "c138cdeadf5564bd0cbfc6fe33278806", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "c138cdeadf5564bd0cbfc6fe33278806", new Class[]{Intent.class}, Void.TYPE);
                } else {
                    GroupTourDealListWrapperFragment.this.startActivity(intent);
                }
            }

            @Override
            public final void handleForResult(Intent intent, int i) {
                if (PatchProxy.isSupport(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, "154f2b91fc3b0f6636ac94c88be6b9bc", 4611686018427387904L, new Class[]{Intent.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent, new Integer(i)}, this, changeQuickRedirect, false, "154f2b91fc3b0f6636ac94c88be6b9bc", new Class[]{Intent.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Starting through the fragment, not the activity, routes the result back to
                    // this fragment's onActivityResult. That method only acts on request code 0.
                    GroupTourDealListWrapperFragment.this.startActivityForResult(intent, i);
                }
            }
        });
        // A second IntentRouterService under its own key. Here handle ignores its intent and
        // closes the page instead of starting anything.
        this.model.registerService("close_page", new IntentRouterService());
        this.model.getService("close_page", IntentRouterService.class).setCallback(new IntentRouterService.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handle(Intent intent) {
                if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "fd7f57bb8684d164b501099ccbf402b0", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "fd7f57bb8684d164b501099ccbf402b0", new Class[]{Intent.class}, Void.TYPE);
                } else {
                    // getActivity() is dereferenced directly, so this must only run while the
                    // fragment is attached.
                    GroupTourDealListWrapperFragment.this.getActivity().finish();
                }
            }

            @Override
            public final void handleForResult(Intent intent, int i) {
            }
        });
        this.model.registerService("scroll_state", new ScrollStateService());
        this.model.getService("scroll_state", ScrollStateService.class).setScrollListener(new ScrollStateService.ScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onScrolled(View view, int i) {
                if (view != null && !(view instanceof RecyclerView)) {
                }
            }

            @Override
            public final void onScrollStateChanged(View view, int i) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "a2bf32e94710f8fb3f3d452f9d1d1ecd", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, "a2bf32e94710f8fb3f3d452f9d1d1ecd", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                } else if (view != null && (view instanceof RecyclerView)) {
                    GroupTourDealListWrapperFragment.dispatchScrollState(GroupTourDealListWrapperFragment.this, i);
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8d0e8c5d5fb0784bce88bc1b2aa365c7", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "8d0e8c5d5fb0784bce88bc1b2aa365c7", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        if (getActivity() != null) {
            // The cast requires the host to be an AppCompatActivity. The support action bar is
            // passed on as returned.
            this.actionBarBlock = new TopBarBlock(this, getActivity(), ((AppCompatActivity) getActivity()).getSupportActionBar());
        }
        Context headerContext = getContext();
        FrameLayout headerContainer = this.topImgContainer;
        // The redirect check here uses GtyDealListHeaderBlock's own redirect field. When it
        // reports true, the construction is dispatched instead and no block is built here. The
        // same pattern repeats for TitleBlock and HotSaleBlock below.
        if (PatchProxy.isSupport(new Object[]{this, headerContext, headerContainer}, null, GtyDealListHeaderBlock.changeQuickRedirect, true, "807ab54ee07b833b3adf62d8f332ccbb", 4611686018427387904L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this, headerContext, headerContainer}, null, GtyDealListHeaderBlock.changeQuickRedirect, true, "807ab54ee07b833b3adf62d8f332ccbb", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
        } else {
            // The new block is not stored. Only the hub, context and container are handed to it.
            new GtyDealListHeaderBlock(this, headerContext, headerContainer);
        }
        Context titleContext = getContext();
        FrameLayout titleLayout = this.titleContainer;
        if (PatchProxy.isSupport(new Object[]{this, titleContext, titleLayout}, null, TitleBlock.changeQuickRedirect, true, "cb75e4206eb76679822ecbb5be2a1a1e", 4611686018427387904L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this, titleContext, titleLayout}, null, TitleBlock.changeQuickRedirect, true, "cb75e4206eb76679822ecbb5be2a1a1e", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
        } else {
            new TitleBlock(this, titleContext, titleLayout);
        }
        // Unlike the other header blocks, the filter toolbar is built without a redirect check.
        new GtyFilterToolbarBlock(this, getContext(), this.filterContainer);
        Context hotSaleContext = getContext();
        FrameLayout hotSaleLayout = this.hotSaleContainer;
        if (PatchProxy.isSupport(new Object[]{this, hotSaleContext, hotSaleLayout}, null, HotSaleBlock.changeQuickRedirect, true, "2222340dc4bb8bc376b1a7fef7c2c157", 4611686018427387904L, new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{this, hotSaleContext, hotSaleLayout}, null, HotSaleBlock.changeQuickRedirect, true, "2222340dc4bb8bc376b1a7fef7c2c157", new Class[]{TendonListHub.class, Context.class, FrameLayout.class}, Void.TYPE);
        } else {
            new HotSaleBlock(this, hotSaleContext, hotSaleLayout);
        }
        // Stored so that dispatchScrollState and the touch listener can pause and resume its GIFs.
        this.chartBlock = new GtyListChartController(this, getContext(), this.specialContainer);
        Bundle bundle2 = new Bundle();
        // Tells the child list fragment it may not refresh.
        bundle2.putBoolean("canRefresh", false);
        GroupTourDealListFragment newInstance = GroupTourDealListFragment.newInstance(bundle2);
        // replace, not add, so recreating the view swaps the child in R.id.list_content instead of
        // stacking a second list. commit schedules the change rather than running it at once.
        getChildFragmentManager().beginTransaction().replace(R.id.list_content, newInstance).commit();
        // bundle is the saved state and is null on a first start. It is published as is.
        TaskSignal taskSignal = new TaskSignal("/lifecycle/onviewcreated", bundle);
        this.model.setData(taskSignal.key, taskSignal);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "30780814688b278b8edcd166fc23f992", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "30780814688b278b8edcd166fc23f992", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.trip_travel__fragment_group_tour_deal_list, viewGroup, false);
        this.appBarLayout = (AppBarLayout) inflate.findViewById(R.id.gty_deal_list_appbar);
        this.stickContainer = (LinearLayout) inflate.findViewById(R.id.gty_list_top_stick_container);
        this.topImgContainer = (FrameLayout) inflate.findViewById(R.id.gty_list_top_img_container);
        this.hotSaleContainer = (FrameLayout) inflate.findViewById(R.id.gty_list_hot_sale_container);
        this.specialContainer = (FrameLayout) inflate.findViewById(R.id.gty_list_special_container);
        this.titleContainer = (FrameLayout) inflate.findViewById(R.id.gty_list_title_container);
        this.filterContainer = (FrameLayout) inflate.findViewById(R.id.gty_list_filter_container);
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (PatchProxy.isSupport(new Object[]{appBarLayout, new Integer(i)}, this, changeQuickRedirect, false, "54d06df6fd563b1a244bb150e41f6426", 4611686018427387904L, new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{appBarLayout, new Integer(i)}, this, changeQuickRedirect, false, "54d06df6fd563b1a244bb150e41f6426", new Class[]{AppBarLayout.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // AppBarLayout reports 0 when expanded and negative values as it collapses. For
                // example, collapsing by 120 px gives i = -120, so scrollOffset becomes 120 and
                // updateAlpha receives 120.
                GroupTourDealListWrapperFragment.setScrollOffset(GroupTourDealListWrapperFragment.this, -i);
                if (GroupTourDealListWrapperFragment.getActionBarBlock(GroupTourDealListWrapperFragment.this) != null) {
                    GroupTourDealListWrapperFragment.getActionBarBlock(GroupTourDealListWrapperFragment.this).updateAlpha(GroupTourDealListWrapperFragment.getScrollOffset(GroupTourDealListWrapperFragment.this));
                }
            }
        });
        inflate.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                if (PatchProxy.isSupport(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "5b3bd2ca7cc5b051351bddc87f5dc430", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, "5b3bd2ca7cc5b051351bddc87f5dc430", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Action 2 is MotionEvent.ACTION_MOVE, so the GIFs pause while a finger moves. Any
                // other action, such as down, up or cancel, resumes them.
                if (motionEvent.getAction() == 2) {
                    if (GroupTourDealListWrapperFragment.getChartBlock(GroupTourDealListWrapperFragment.this) != null) {
                        GroupTourDealListWrapperFragment.getChartBlock(GroupTourDealListWrapperFragment.this).pauseGifs();
                    }
                } else if (GroupTourDealListWrapperFragment.getChartBlock(GroupTourDealListWrapperFragment.this) != null) {
                    GroupTourDealListWrapperFragment.getChartBlock(GroupTourDealListWrapperFragment.this).resumeGifs();
                }
                // Returning false leaves the event unconsumed, so normal touch handling continues.
                return false;
            }
        });
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "ade8fdc15d8e41e933801349a55c750c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "ade8fdc15d8e41e933801349a55c750c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(bundle);
        TaskSignal taskSignal = new TaskSignal("/lifecycle/onactivitycreated", bundle);
        this.model.setData(taskSignal.key, taskSignal);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "1d73dd43d484be5f59ec9132babd0af1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "1d73dd43d484be5f59ec9132babd0af1", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        if (i == 0 && i2 == -1 && intent != null && intent.getSerializableExtra("place") != null && this.dataCenter != null && this.model != null) {
            // If "type" is missing, requestType is null. Neither branch then matches, but
            // placeInfo is still stored and the list is still refreshed.
            RequestTypes.RequestType requestType = (RequestTypes.RequestType) intent.getSerializableExtra("type");
            Serializable serializableExtra = intent.getSerializableExtra("place");
            // All three extras must already be in the data center. The FROM branch dereferences
            // each of them, and the TO branch dereferences placeInfo.
            PlaceInfo placeInfo = (PlaceInfo) this.dataCenter.getExtraData("list_pageStatus");
            TripListQuery tripListQuery = (TripListQuery) this.dataCenter.getExtraData("list_pageConfig");
            TabListState tabListState = (TabListState) this.dataCenter.getExtraData("titleConfig");
            if (RequestTypes.RequestType.FROM == requestType && (serializableExtra instanceof Place)) {
                placeInfo.place = (Place) serializableExtra;
                // The picked departure city becomes the default tab name. titleConfig is written
                // back so readers of that key see the new name.
                tabListState.defaultTabName = ((Place) serializableExtra).cityName;
                this.dataCenter.setExtraData("titleConfig", tabListState);
                Map<String, FilterItem> defaultFilterStatus = TripListFilterUtils.getDefaultFilterStatus(this.dataCenter);
                FilterNode rootFilter = (FilterNode) this.dataCenter.getFilterData().get("root:filter");
                // Resolves the current category from the query's category, the "filter:cate" node
                // under the root filter, and the default filter selections. Its id is used for the
                // hot-place load.
                TripListCategory fillCategoryFromSelection = TripListFilterUtils.fillCategoryFromSelection(tripListQuery.category, FilterUtils.findNode(rootFilter, "filter:cate"), defaultFilterStatus);
                Bundle bundle = new Bundle();
                bundle.putLong("cateId", fillCategoryFromSelection.id);
                // The hot-place request carries the category id from the filter resolution and the
                // new departure city.
                bundle.putLong("fromCityId", placeInfo.place.cityId);
                this.model.loadData("deal_hot_place_data", bundle);
                // A Long stored under "cateId" overrides the filter category for the chart and
                // hot-sale loads. Any other type, or null, keeps the filter id. For example,
                // filter id 5 with a stored 7L loads hot places with 5 and the chart and hot sale
                // with 7.
                Object extraData = this.dataCenter.getExtraData("cateId");
                Long valueOf = Long.valueOf(fillCategoryFromSelection.id);
                if (extraData != null && (extraData instanceof Long)) {
                    valueOf = (Long) extraData;
                }
                bundle.putLong("cateId", valueOf.longValue());
                this.model.loadData("gty_list_chart", bundle);
                this.model.loadData("gty_list_hot_sale", bundle);
            } else if (RequestTypes.RequestType.TO == requestType && (serializableExtra instanceof PoiOrPlace)) {
                // For a TO result only the destination is replaced. Nothing is reloaded here
                // beyond the list refresh below.
                placeInfo.poiOrPlace = (PoiOrPlace) serializableExtra;
            }
            // Runs for every accepted result, including one where neither branch matched. The
            // "/list/refresh" signal after it reloads the list with the updated place.
            this.dataCenter.setExtraData("list_pageStatus", placeInfo);
            this.model.sendSignal(new TaskSignal("/list/refresh"));
        }
    }

    /**
     * These static accessors let the anonymous listeners and observers above read and write
     * private fields. Each returns the field as it is, which may be null before the views and
     * blocks are created.
     */
    public static LinearLayout getStickContainer(GroupTourDealListWrapperFragment fragment) {
        return fragment.stickContainer;
    }

    public static AppBarLayout getAppBarLayout(GroupTourDealListWrapperFragment fragment) {
        return fragment.appBarLayout;
    }

    public static PageModel getModelCenter(GroupTourDealListWrapperFragment fragment) {
        return fragment.model;
    }

    public static TopBarBlock getActionBarBlock(GroupTourDealListWrapperFragment fragment) {
        return fragment.actionBarBlock;
    }

    /**
     * Returns the value just assigned, matching the result of an assignment expression.
     */
    public static int setScrollOffset(GroupTourDealListWrapperFragment fragment, int i) {
        fragment.scrollOffset = i;
        return i;
    }

    public static int getScrollOffset(GroupTourDealListWrapperFragment fragment) {
        return fragment.scrollOffset;
    }

    public static GtyListChartController getChartBlock(GroupTourDealListWrapperFragment fragment) {
        return fragment.chartBlock;
    }
}
