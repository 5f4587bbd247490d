/*
 * Builds a scrollable introduction page for one point of interest from modules that the loaded
 * data describes. A registered model loads TravelPoiScenicData, and each data event either sets an
 * error or empty state or, once every module has loaded, broadcasts each displayable item on the
 * whiteboard. Each item goes out under a key built from module name, module parameter and item
 * index. The ripper config turns the same items, in the same order and with the same keys, into
 * one block per item inside contentLayout. moduleOffsets and moduleTabIndex tie tabs to child
 * views, so tapping a tab scrolls to its first child and scrolling selects the tab whose children
 * span the scroll position; a separate request fills the bottom column.
 */
package com.meituan.android.travel.poiscenicIntroduction;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.fragment.TravelPullToRefreshScrollRipperFragment;
import com.meituan.android.travel.poidetail.block.fatherson.action.BlockActionEvent;
import com.meituan.android.travel.poidetail.block.shelf.widget.CommonTabBlock;
import com.meituan.android.travel.poiscenicIntroduction.attribute.AttributeItem;
import com.meituan.android.travel.poiscenicIntroduction.block.bottomcolumn.BottomColumnView;
import com.meituan.android.travel.poiscenicIntroduction.block.nesttext.NestTextBlock;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.BottomColumnBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.ImageLinkModuleBean;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiScenicData;
import com.meituan.android.travel.poiscenicIntroduction.retrofit.data.TravelPoiScenicModulesData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ToastUtils;
import com.meituan.android.travel.widgets.FpsMonitorScrollView;
import com.meituan.android.travel.widgets.TravelNormalTitleBar;
import com.meituan.android.travel.widgets.TravelFpsPullToRefreshScrollView;
import com.meituan.hotel.android.compat.util.DimenUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Nearly every method and anonymous class here opens with the same guard: when
 * PatchProxy.isSupport reports a redirect for that method, PatchProxy.accessDispatch runs in its
 * place and the local body is skipped, so the bodies below only run when no redirect applies.
 */
public class TravelPoiScenicIntroductionFragment extends TravelPullToRefreshScrollRipperFragment {
   /**
    * Passed to every PatchProxy guard in this class, which uses it to decide whether a method call
    * is redirected.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private and read in two places: createView copies it into the model, and
     * onViewCreated uses it for the bottom column request, so it has to be set before the view is
     * created. The image-link blocks also receive it.
     */
    String poiId;
    private ViewGroup contentLayout;//内容区
    private CommonTabBlock tabBlock;//tab切换区
    private LinearLayout titleLayout;//标题区
    private LinearLayout tabLayout;//tab区
    private LinearLayout bottomLayout;//底部按钮区
    private View tabBottomLine;//tab栏底部线
    private FpsMonitorScrollView scrollView;//可滚动区
    /**
     * Keyed by module config index. Key 0 holds 0, and key i+1 holds how many child views config i
     * produced. Summing the values for keys 0 through i gives the index of config i's first child
     * in contentLayout. For example, configs with 2, 3 and 1 shown items give {0:0, 1:2, 2:3}, so
     * config 2 starts at child 0+2+3 = 5.
     */
    private Map<Integer, Integer> moduleOffsets;//offset<index, offset>
    /**
     * Tab titles in first-seen order, one per distinct config name that has displayable content.
     * Two configs with the same name share one entry, and moduleTabIndex maps both to its
     * position.
     */
    private List<String> tabNames;//可显示tab名称
    private TravelPoiScenicData scenicData;//景点模块数据
    /**
     * Keyed by config index. Only true is ever stored, so containsKey is the real test, and
     * hasMultipleTabs counts the keys.
     */
    private Map<Integer, Boolean> moduleHasContent;//哪些模块有内容
    /**
     * Maps each config index that has content to the index of its tab in tabNames.
     */
    private Map<Integer, Integer> moduleTabIndex = new HashMap<>();
    /**
     * Created once in the constructor and attached to the scroll view in createView. It maps the
     * current scroll position back to a tab.
     */
    private FpsMonitorScrollView.ScrollStateListener scrollListener;
    //标题栏
    private ScenicTitleBarView titleBarView;
    //加载model
    private com.meituan.android.travel.poiscenicIntroduction.model.TravelPoiScenicModel model;

    /**
     * When the redirect guard fires, it returns before tabNames and scrollListener are created.
     * tabNames is only created here, and onDestroy sets it to null.
     */
    public TravelPoiScenicIntroductionFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b98dd32c4403f75c0af3ffc2e5596b94", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b98dd32c4403f75c0af3ffc2e5596b94", new Class[0], void.class);
            return;
        }
        tabNames = new ArrayList<>();
        scrollListener =
            new FpsMonitorScrollView.ScrollStateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Integer(oldX),new Integer(oldY)}, this, changeQuickRedirect, false, "caad6a0c87f86cf55ece1d48aaa98077", 4611686018427387904L, new Class[]{int.class, int.class , int.class, int.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), new Integer(oldX),new Integer(oldY)}, this, changeQuickRedirect, false, "caad6a0c87f86cf55ece1d48aaa98077", new Class[]{int.class, int.class , int.class, int.class}, void.class);
                    return;
                }
                // tabBlock only exists after initTabs has run on the first complete data event, so
                // scroll changes before that do nothing.
                if (tabBlock != null) {
                    // 各tab起始的子view下标按模块数量累加
                    int beginIndex = 0;
                    // Walks the configs in order. For config i, beginIndex becomes the index of
                    // its first child and endIndex the index one past its last child. The last
                    // config has no key i+1, so its endIndex is Integer.MAX_VALUE. With offsets
                    // {0:0, 1:2, 2:3}, config 0 spans children 0 to 2, config 1 spans 2 to 5, and
                    // config 2 spans 5 to the end.
                    for (int i = 0; i < moduleOffsets.size(); i++) {
                        beginIndex += moduleOffsets.get(i);
                        int endIndex = moduleOffsets.containsKey(i + 1) ? moduleOffsets.get(i + 1) + beginIndex : Integer.MAX_VALUE;
                        float beginY = 0;
                        float endY = 0;
                        if (beginIndex == 0) {
                            beginY = 0;
                        } else {
                            // Pixel position of the config's first child: the heights of all
                            // earlier children plus the 24dp top margin that layoutBlocks gives
                            // each child. For beginIndex 2, children 400 px and 300 px tall, and
                            // 24dp = 72 px, beginY is 400+72+300+72 = 844.
                            for (int k = 0; k < beginIndex; k++) {
                                beginY += contentLayout.getChildAt(k).getHeight();
                                beginY += DimenUtils.dp2px(getContext(), 24);
                            }
                        }
                        if (endIndex == Integer.MAX_VALUE) {
                            // The last config's range ends at the full content height, so any
                            // position past the earlier ranges falls into it.
                            endY = contentLayout.getHeight();
                        } else {
                            for (int k = 0; k < endIndex; k++) {
                                endY += contentLayout.getChildAt(k).getHeight();
                                endY += DimenUtils.dp2px(getContext(), 24);
                            }
                        }
                        // Neighbouring ranges share a boundary and the loop does not break. At a
                        // boundary, or when several configs match, the later config's tab is the
                        // one left selected. A config with no entry in moduleTabIndex never
                        // selects a tab.
                        if (y >= beginY && y <= endY && moduleTabIndex.containsKey(i)) {
                            tabBlock.setSelectTab(moduleTabIndex.get(i));
                        }
                    }
                    // Runs on every scroll change, even when no range matched, so the tab bar is
                    // redrawn and the selected tab scrolled into view each time.
                    tabBlock.refreshTabs();
                    tabBlock.scrollToSelectedTab();
                }
            }

            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScrollStop() {
            }
        };
    }

    /**
     * Tells the ripper base which container to fill and how to build and lay out its blocks;
     * blocks are built from whatever scenicData the latest data event stored.
     */
    @Override
    public final com.meituan.android.ripperweaver.base.RipperConfig createRipperConfig() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1ab74d32c812eed5982a75ede2b632b4", 4611686018427387904L, new Class[0], com.meituan.android.ripperweaver.base.RipperConfig.class) ? (com.meituan.android.ripperweaver.base.RipperConfig) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1ab74d32c812eed5982a75ede2b632b4", new Class[0], com.meituan.android.ripperweaver.base.RipperConfig.class) : new com.meituan.android.ripperweaver.base.RipperConfig() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public List<ViewGroup> getContainers() {
                List<ViewGroup> layouts;
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6e59788eff7b28af845ab66ce60ad9fe", 4611686018427387904L, new Class[0], List.class)) {
                    layouts = (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6e59788eff7b28af845ab66ce60ad9fe", new Class[0], List.class);
                } else {
                    // contentLayout is the only container, so getBlocks is only asked about it.
                    layouts = new LinkedList<>();
                    layouts.add(contentLayout);
                }
                return layouts;
            }

            @Override
            public List<RipperBlock2> getBlocks(ViewGroup layout) {
                List<RipperBlock2> blocks = null;
                if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "bc52a8e520ed06c0eb8b06adf565ce49", 4611686018427387904L, new Class[]{ViewGroup.class}, List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "bc52a8e520ed06c0eb8b06adf565ce49", new Class[]{ViewGroup.class}, List.class);
                }
                // Any other layout gets null. Before the first data event scenicData is null, and
                // buildModuleBlocks then returns an empty list.
                if (layout == contentLayout) {
                    blocks = buildModuleBlocks(scenicData);
                }
                return blocks;
            }

            @Override
            public com.meituan.android.hplus.ripper.layout.RipperLayout getLayout(ViewGroup layout) {
                return PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, false, "d51c0af076c7da772b05f4b858a38f9a", 4611686018427387904L, new Class[]{ViewGroup.class}, com.meituan.android.hplus.ripper.layout.RipperLayout.class) ? (com.meituan.android.hplus.ripper.layout.RipperLayout) PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, false, "d51c0af076c7da772b05f4b858a38f9a", new Class[]{ViewGroup.class}, com.meituan.android.hplus.ripper.layout.RipperLayout.class) : new com.meituan.android.hplus.ripper.layout.LinearBlockLayout() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    // After the base layout, every child of contentLayout gets a 24dp top margin.
                    // The scroll listener adds 24dp per child, and scrollToView subtracts 24dp, so
                    // these three values must stay equal. The cast requires each child's layout
                    // params to be MarginLayoutParams.
                    @Override
                    public void layoutBlocks() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "037b79e6cc07b7046f8e734c69be45d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "037b79e6cc07b7046f8e734c69be45d2", new Class[0], Void.TYPE);
                            return;
                        }
                        super.layoutBlocks();
                        int moduleMargin = DimenUtils.dp2px(TravelPoiScenicIntroductionFragment.this.getContext(), 24);
                        int count = contentLayout.getChildCount();
                        for (int i = 0; i < count; i++) {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentLayout.getChildAt(i).getLayoutParams();
                            params.topMargin = moduleMargin;
                        }
                    }
                };
            }
        };
    }

    /**
     * The base class calls this to build the page. It wires the scroll views, title bar and model,
     * and subscribes to data events before returning the inflated view.
     */
    @Override
    public final View createView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5354f2408d731de9d3cfddb77ade084a", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5354f2408d731de9d3cfddb77ade084a", new Class[0], View.class);
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__activity_poiscenic, null, false);

        // Created in code rather than inflated: a vertical LinearLayout that receives one child
        // view per block, in block order, which is the order that moduleOffsets indexes.
        contentLayout = new LinearLayout(getContext());
        ((LinearLayout) contentLayout).setOrientation(LinearLayout.VERTICAL);

        pullToRefreshScrollView = (TravelFpsPullToRefreshScrollView) view.findViewById(R.id.pull_to_refresh);
        // The inner ScrollView of the pull-to-refresh widget. The cast to FpsMonitorScrollView is
        // what allows the scroll-state listener to be attached.
        scrollView = (FpsMonitorScrollView) (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "985a4375903e15883865e580fb4d5bdb", 4611686018427387904L, new Class[0], ScrollView.class) ? (ScrollView) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "985a4375903e15883865e580fb4d5bdb", new Class[0], ScrollView.class) : pullToRefreshScrollView.getScrollView());
        scrollView.addView(contentLayout);
        // fillViewport lets contentLayout stretch to the viewport height when the content is
        // shorter than the screen.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        ((FpsMonitorScrollView) scrollView).setSrcollStateListener(scrollListener);

        pullToRefreshScrollView.setOnRefreshListener(this);
        pullToRefreshScrollView.setOnScrollListener(this);
        // Refresh callbacks go to this fragment's onRefresh. The mode constant is used as the
        // pull-to-refresh library defines it.
        pullToRefreshScrollView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.a);
        titleLayout = (LinearLayout) view.findViewById(R.id.poi_scenic_title);
        tabLayout = (LinearLayout) view.findViewById(R.id.poi_scenic_tab);
        bottomLayout = (LinearLayout) view.findViewById(R.id.poi_scenic_bottom);
        tabBottomLine = view.findViewById(R.id.poiscenic_tab_bottom_line);
        // The title bar sits in titleLayout, outside the scroll view, so it does not scroll with
        // the content.
        titleBarView = new ScenicTitleBarView(getContext());
        titleBarView.setOnTitleBarClickListener(new TravelNormalTitleBar.TitleBarClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "fea706893146fd7224213179d2a2e54b", 4611686018427387904L, new Class[]{View.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "fea706893146fd7224213179d2a2e54b", new Class[]{View.class}, void.class);
                    return;
                }
                // Back on the title bar is forwarded to the hosting activity's back handling.
                getActivity().onBackPressed();
            }
        });
        titleLayout.addView(titleBarView);
        // The model is keyed by the same EventKeys key that is subscribed below and passed to
        // requestData, so the data it loads reaches the callback. poiId is copied into it before
        // registerModel.
        model = new com.meituan.android.travel.poiscenicIntroduction.model.TravelPoiScenicModel(com.meituan.android.ripperweaver.event.EventKeys.getKey(TravelPoiScenicData.class), this);
        model.poiId = poiId;
        registerModel(model);
        // The callback can run several times while modules load. Each time, the branches below
        // pick error, empty, or content, or do nothing when some modules are still loading.
        subscribeEvent(
                com.meituan.android.ripperweaver.event.EventKeys.getKey(TravelPoiScenicData.class),
                TravelPoiScenicData.class,
                new rx.functions.Action1<TravelPoiScenicData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(TravelPoiScenicData scenicData) {
                        if (PatchProxy.isSupport(new Object[]{scenicData}, this,
                                            changeQuickRedirect, false, "df44e37e2aaaa6000bd80a2d4bc22ad2",
                                            4611686018427387904L,
                                            new Class[]{TravelPoiScenicData.class}, void.class)) {
                            PatchProxy.accessDispatch(new Object[]{scenicData}, this,
                                              changeQuickRedirect, false, "df44e37e2aaaa6000bd80a2d4bc22ad2",
                                              new Class[]{TravelPoiScenicData.class}, void
                                              .class);
                            return;
                        }
                        // Stored before any check, so getBlocks and hasMultipleTabs always read
                        // the latest event's data.
                        TravelPoiScenicIntroductionFragment.this.scenicData = scenicData;

                        // 数据为空或全部模块加载失败
                        boolean isError;
                        if (PatchProxy.isSupport(new Object[0], scenicData, TravelPoiScenicData.changeQuickRedirect, false, "333fa9ec2be53d93193201ef1ad197b7", 4611686018427387904L, new Class[0], boolean.class)) {
                            isError = (Boolean) PatchProxy.accessDispatch(new Object[0], scenicData, TravelPoiScenicData.changeQuickRedirect, false, "333fa9ec2be53d93193201ef1ad197b7", new Class[0], boolean.class);
                        } else if (scenicData.modulesData == null) {
                            // Data with no modulesData at all takes the error branch.
                            isError = true;
                        } else if (PatchProxy.isSupport(new Object[0], scenicData, TravelPoiScenicData.changeQuickRedirect, false, "823567e86f8b1caeed5d7f4eea83cc59", 4611686018427387904L, new Class[0], boolean.class)) {
                            isError = (Boolean) PatchProxy.accessDispatch(new Object[0], scenicData, TravelPoiScenicData.changeQuickRedirect, false, "823567e86f8b1caeed5d7f4eea83cc59", new Class[0], boolean.class);
                        } else {
                            // It is also an error when the config list is non-empty, every module
                            // has loaded, and isAllInState(1) holds for all of them. Any mix of
                            // states falls through to the checks below.
                            isError = scenicData.modulesData != null && !scenicData.modulesData.moduleConfigs.isEmpty()
                                    && scenicData.isAllLoaded() && scenicData.isAllInState(1);
                        }
                        if (isError) {
                            finishRefresh();
                            // finishRefresh comes first so that a pull-to-refresh in progress is
                            // ended; state 3 is the value this error branch sets.
                            setState(3);
                            return;
                        }

                        // 没有模块或全部模块无内容
                        boolean isEmpty;
                        if (PatchProxy.isSupport(new Object[0], scenicData, TravelPoiScenicData.changeQuickRedirect, false, "6fc03f013839cf0a1c8724f01f85844d", 4611686018427387904L, new Class[0], boolean.class)) {
                            isEmpty = (Boolean) PatchProxy.accessDispatch(new Object[0], scenicData, TravelPoiScenicData.changeQuickRedirect, false, "6fc03f013839cf0a1c8724f01f85844d", new Class[0], boolean.class);
                        } else {
                            // Empty when the config list is empty, or when every module has loaded
                            // and isAllInState(0) holds for all of them.
                            isEmpty = (scenicData.modulesData != null && scenicData.modulesData.moduleConfigs.isEmpty())
                                    || (scenicData.isAllLoaded() && scenicData.isAllInState(0));
                        }

                        if (isEmpty) {
                            finishRefresh();
                            // State 2 is set for the empty case, and the event is not processed
                            // further.
                            setState(2);
                        } else if (scenicData.isAllLoaded()) {
                            // Content is built only once every module has loaded. A partial event
                            // that is neither error nor empty changes nothing and waits for a
                            // later event.
                            boolean isRefresh = scenicData.needReload;
                            if (isRefresh) {
                                // The flag is cleared before reloadBlocks, from the base class, is
                                // called. A later event carrying the same data therefore does not
                                // trigger another reload.
                                scenicData.needReload = false;
                                reloadBlocks();
                            }
                            finishRefresh();
                            // State 1 is set on this content branch before offsets, broadcasts and
                            // tabs are computed.
                            setState(1);
                            TravelPoiScenicModulesData moduleData = scenicData.modulesData;
                            if (moduleData != null) {
                                // One pass over the configs, in list order, computes offsets,
                                // marks configs with content, collects tab names and broadcasts
                                // item data.
                                List<TravelPoiScenicModulesData.ModuleConfigsBean> moduleConfigts = scenicData.modulesData.moduleConfigs;
                                for (int i = 0; i < moduleConfigts.size(); i++) {
                                    // Key 0 always maps to 0, because the first config starts at
                                    // child 0.
                                    if (i == 0) {
                                        moduleOffsets.put(i, 0);
                                    }
                                    TravelPoiScenicModulesData.ModuleConfigsBean module = moduleConfigts.get(i);
                                    int itemCount = 0;
                                    for (int k = 0; k < module.modules.size(); k++) {
                                        TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean
                                                moduleContent = module.modules.get(k);
                                        // The module's raw item count. Some items may still be
                                        // null, a Throwable, or an image link with no imageUrl,
                                        // which is why they are filtered below.
                                        int count = scenicData.getItemCount(moduleContent);
                                        // The count is added before the isBroadCast check. A
                                        // module that was already broadcast still contributes its
                                        // displayable item count, so later events produce the same
                                        // offsets.
                                        itemCount += countShownItems(scenicData, moduleContent, count);
                                        if (moduleContent.isBroadCast) {
                                            continue;
                                        }
                                        // baseKey plus the item index equals what buildModuleKey
                                        // returns for this module and index, which is the key
                                        // given to the block built for that item. For moduleName
                                        // "Table" and item 2, the key is "Table", then
                                        // moduleParam's text, then "2".
                                        StringBuffer sb = new StringBuffer();
                                        sb.append(moduleContent.moduleName).append(moduleContent.moduleParam);
                                        String baseKey = sb.toString();
                                        for (int j = 0; j < count; j++) {
                                            Object moduleObj = scenicData.getItem(moduleContent, j);
                                            // These are the same three skip rules as in
                                            // buildModuleBlocks and countShownItems: null,
                                            // Throwable, and ImageLinkModuleBean with an empty
                                            // imageUrl. If one copy changes without the others,
                                            // the offsets stop matching the child views.
                                            if (moduleObj != null && !(moduleObj instanceof Throwable)) {
                                                if (moduleObj instanceof ImageLinkModuleBean && TextUtils.isEmpty
                                                        (((ImageLinkModuleBean) moduleObj).imageUrl)) {
                                                    continue;
                                                } else {
                                                    // A config is marked and gets a tab only when at
                                                    // least one of its items passes the filters. A
                                                    // config whose items are all skipped gets neither,
                                                    // so it never selects or owns a tab.
                                                    moduleHasContent.put(i, true);
                                                    if (!tabNames.contains(module.name)) {
                                                        tabNames.add(module.name);
                                                    }
                                                    // Written again for each shown item. It always
                                                    // stores the same index, because the name was added
                                                    // to tabNames just above.
                                                    moduleTabIndex.put(i, tabNames.indexOf(module.name));
                                                    String finalKey = baseKey + j;
                                                    // Puts the item on the whiteboard under the same key
                                                    // that the matching block received in
                                                    // buildModuleBlock.
                                                    broadcastData(finalKey, moduleObj);
                                                }
                                            }
                                        }
                                        // Set only after all of the module's items have gone out,
                                        // so later events skip this module's broadcast.
                                        moduleContent.isBroadCast = true;
                                    }
                                    // Key i+1 is written for every module but the last, and holds
                                    // 0 when module i had no displayable item. The stored count
                                    // leaves out items that were skipped above.
                                    if (i + 1 < moduleConfigts.size()) {
                                        moduleOffsets.put(i + 1, itemCount);
                                    }
                                }
                                // The page title comes from modulesData and is set again on every
                                // complete event.
                                titleBarView.setTitle(moduleData.title);

                            }
                            // Runs after offsets, tab names and moduleHasContent are filled for
                            // this event, since updateTabs depends on all three.
                            updateTabs();
                        }
                    }
                });
        return view;
    }

    /**
     * Starts the data load, prepares the offset and content maps, then starts the separate bottom
     * column request for poiId.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "2357f4de07ae147b14bdae1cd79b1aba", 4611686018427387904L, new Class[]{View.class, Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "2357f4de07ae147b14bdae1cd79b1aba", new Class[]{View.class, Bundle.class}, void.class);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        loadData();
        // The maps are created lazily and cleared on each view creation, so a recreated view
        // starts with no offsets or content flags. This also restores them after onDestroy has set
        // them to null.
        if (moduleOffsets == null) {
            moduleOffsets = new HashMap<>();
        }
        moduleOffsets.clear();
        if (moduleHasContent == null) {
            moduleHasContent = new HashMap<>();
        }
        moduleHasContent.clear();

        //加载底部栏数据
        loadBottomColumn(poiId);
    }

    /**
     * Retry repeats the first load exactly, including the loading state that loadData sets.
     */
    @Override
    public final void onRetry() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "66d086d0c9e0b8d1b0a9d3aeab6dc64a", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "66d086d0c9e0b8d1b0a9d3aeab6dc64a", new Class[0], void.class);
            return;
        }
        super.onRetry();
        loadData();
    }

    private void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4953363d172c0b61a549215d1f8cc79e", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4953363d172c0b61a549215d1f8cc79e", new Class[0], void.class);
            return;
        }
        // State 0 is set before the request, both on the first load and on retry.
        setState(0);
        requestData(com.meituan.android.ripperweaver.event.EventKeys.getKey(TravelPoiScenicData.class));
    }

    /**
     * Pull-to-refresh requests the same data key but does not call setState(0). Existing content
     * stays on screen until the event callback sets a new state and calls finishRefresh.
     */
    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
        if (PatchProxy.isSupport(new Object[]{refreshView}, this, changeQuickRedirect, false, "9630c8b16d33133286774d3252841f57", 4611686018427387904L, new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{refreshView}, this, changeQuickRedirect, false, "9630c8b16d33133286774d3252841f57", new Class[]{com.handmark.pulltorefresh.library.PullToRefreshBase.class}, void.class);
            return;
        }
        super.onRefresh(refreshView);
        requestData(com.meituan.android.ripperweaver.event.EventKeys.getKey(TravelPoiScenicData.class));
    }

    /**
     * 创建module blocks
     */
    private List<RipperBlock2> buildModuleBlocks(TravelPoiScenicData scenicData) {
        if (PatchProxy.isSupport(new Object[]{scenicData}, this, changeQuickRedirect, false, "29e03cfeea72123b52c8c1516cf7e14c", 4611686018427387904L, new Class[]{TravelPoiScenicData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{scenicData}, this, changeQuickRedirect, false, "29e03cfeea72123b52c8c1516cf7e14c", new Class[]{TravelPoiScenicData.class}, List.class);
        }
        List<RipperBlock2> blocks = new ArrayList<>();
        // With null data or no modulesData, the result is an empty list, which is what getBlocks
        // returns before the first event.
        if (scenicData == null || scenicData.modulesData == null) {
            return blocks;
        }
        List<TravelPoiScenicModulesData.ModuleConfigsBean> moduleConfigts = scenicData.modulesData.moduleConfigs;
        // ToastUtils.isEmpty guards both the config list and each config's module list; an empty
        // list adds no blocks.
        if (!ToastUtils.isEmpty((Collection) moduleConfigts)) {
            for (TravelPoiScenicModulesData.ModuleConfigsBean configBean : moduleConfigts) {
                if (!ToastUtils.isEmpty((Collection) configBean.modules)) {
                    for (int i = 0; i < configBean.modules.size(); i++) {
                        TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module = configBean
                                .modules.get(i);
                        // Blocks are built in config order, then module order, then item index.
                        // This is the same nesting the event callback uses for offsets, so the
                        // k-th block's view is child k of contentLayout.
                        int count = scenicData.getItemCount(module);
                        if (count <= 0) {
                            continue;
                        }
                        for (int j = 0; j < count; j++) {
                            Object obj = scenicData.getItem(module, j);
                            // Skipped items produce no block and therefore no child view, which
                            // keeps the count in line with countShownItems.
                            if (null == obj || obj instanceof Throwable) {
                                continue;
                            }
                            if (obj instanceof ImageLinkModuleBean && TextUtils.isEmpty
                                    (((ImageLinkModuleBean) obj).imageUrl)) {
                                continue;
                            }
                            // buildModuleBlock returns null for a module name it does not
                            // recognise, and that item is dropped here.
                            RipperBlock2 b = buildModuleBlock(module, j);
                            if (b != null) {
                                blocks.add(b);
                            }
                        }
                    }
                }
            }
        }

        return blocks;
    }

    /**
     * 按module类型创建block
     */
    private RipperBlock2 buildModuleBlock(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int index) {
        // Picks a block type from moduleName, ignoring case. Each block gets the whiteboard and
        // the same key the event callback uses when broadcasting the item.
        RipperBlock2 b = null;
        if (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "9fe8e718f02f31758d56d13ab624b9f9", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "9fe8e718f02f31758d56d13ab624b9f9", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class);
        }
        if ("NestText".equalsIgnoreCase(module.moduleName)) {
            b = new NestTextBlock(getContext(), whiteBoard, buildModuleKey(module, index));
        } else if ("IconText".equalsIgnoreCase(module.moduleName)) {
            b = buildFacilitytrafficModule(module, index);
        } else if ("ImageLink".equalsIgnoreCase(module.moduleName)) {
            // ImageLink and RatioImageLink both build ImageLinkModuleBlock with poiId. They differ
            // only in the fourth argument: null here, "map" for RatioImageLink.
            b = new com.meituan.android.travel.poiscenicIntroduction.block.imagelinkmodule.ImageLinkModuleBlock(getContext(), whiteBoard, buildModuleKey(module, index), null, poiId);
        } else if ("InnerProduct".equalsIgnoreCase(module.moduleName)) {
            b = new com.meituan.android.travel.poiscenicIntroduction.block.innerproject.InnerProjectBlock(getContext(), whiteBoard, buildModuleKey(module, index));
        } else if ("LineStrategy".equalsIgnoreCase(module.moduleName)) {
            b = buildLinestrategyModule(module, index);
        } else if ("PlayProject".equalsIgnoreCase(module.moduleName)) {
            b = new com.meituan.android.travel.poiscenicIntroduction.block.playproject.PlayProjectBlock(getContext(), whiteBoard, buildModuleKey(module, index));
        } else if ("Telephone".equalsIgnoreCase(module.moduleName)) {
            b = new com.meituan.android.travel.poiscenicIntroduction.block.telephone.TelephoneBlock(getContext(), whiteBoard, buildModuleKey(module, index));
        } else if ("PlainText".equalsIgnoreCase(module.moduleName)) {
            b = buildPlaintextModule(module, index);
        } else if ("TextLink".equalsIgnoreCase(module.moduleName)) {
            b = buildTextlinkModule(module, index);
        } else if ("Table".equalsIgnoreCase(module.moduleName)) {
            b = new com.meituan.android.travel.poiscenicIntroduction.block.table.TableBlock(getContext(), whiteBoard, buildModuleKey(module, index));
        } else if ("InnerScenic".equalsIgnoreCase(module.moduleName)) {
            b = buildInnerscenicModule(module, index);
        } else if ("ImageText".equalsIgnoreCase(module.moduleName)) {
            b = new com.meituan.android.travel.poiscenicIntroduction.block.imagetext.ImageTextBlock(getContext(), whiteBoard, buildModuleKey(module, index));
        } else if ("RatioImageLink".equalsIgnoreCase(module.moduleName)) {
            b = new com.meituan.android.travel.poiscenicIntroduction.block.imagelinkmodule.ImageLinkModuleBlock(getContext(), whiteBoard, buildModuleKey(module, index), "map", poiId);
        }
        // null when moduleName matches none of the names above.
        return b;
    }

    /**
     * 创建textlinkModule
     */
    private RipperBlock2 buildTextlinkModule(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int index) {
        if (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "19ea9a06b78ac5189caa5558c28d0324", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "19ea9a06b78ac5189caa5558c28d0324", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class);
        }
        // The presenter receives the item key and drives a new TextLinkView. WeaverBlock binds the
        // presenter to the whiteboard as one ripper block.
        String moduleKey = buildModuleKey(module, index);
        com.meituan.android.travel.poiscenicIntroduction.block.textlink.TextLinkView view = new com.meituan.android.travel.poiscenicIntroduction.block.textlink.TextLinkView(getContext());
        com.meituan.android.travel.poiscenicIntroduction.block.textlink.TextLinkPresenter block = new com.meituan.android.travel.poiscenicIntroduction.block.textlink.TextLinkPresenter(getContext(), view, moduleKey);
        return new com.meituan.android.ripperweaver.block.WeaverBlock<>(block, whiteBoard);
    }

    /**
     * 初始化tab
     */
    private void updateTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "34b5751052a75024f1435dd165863fe9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "34b5751052a75024f1435dd165863fe9", new Class[0], void.class);
            return;
        }
        // initTabs runs first so that tabBlock exists before its visibility is changed.
        initTabs();
        // The tab bar is shown only with at least two distinct tab names and at least two configs
        // that have content. Two configs sharing one name produce one tab name, so the bar stays
        // hidden.
        if (tabNames.size() > 1 && hasMultipleTabs()) {
            tabBlock.setVisibility(View.VISIBLE);
            tabBottomLine.setVisibility(View.VISIBLE);
            // Replaces the tab titles on each complete event; the second argument is passed as an
            // empty array.
            tabBlock.setTabs(toStringArray(tabNames), new String[0]);
        } else {
            tabBlock.setVisibility(View.GONE);
            tabBottomLine.setVisibility(View.GONE);
        }
    }

    private void initTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "063af09aed5fb65aeafde7f478c28783", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "063af09aed5fb65aeafde7f478c28783", new Class[0], void.class);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62ca1a6dd994c4b232010b84d5c10a01", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62ca1a6dd994c4b232010b84d5c10a01", new Class[0], void.class);
        } else if (tabBlock == null) {
            // Created once, 44dp tall, with a white background and colors from resources, and
            // added to tabLayout. Later calls reuse it.
            tabBlock = new CommonTabBlock(getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils
                    .dp2px(getContext(), 44));
            tabBlock.setLayoutParams(layoutParams);
            tabBlock.setBackgroundColor(getResources().getColor(R.color.white));
            tabBlock.setNormalTextColor(R.color.trip_travel__poiscenic_normal_text);
            tabBlock.setSelectedTextColor(R.color.trip_travel__poiscenic_selected_text);
            tabBlock.setTabBottomLineColor(R.color.trip_travel__poiscenic_selected_text);
            tabBlock.setTextBold(false);
            tabBlock.setTabBottomLineHeight(3);
            tabBlock.setTextLeftPadding(0);
            tabBlock.setTextRightPadding(0);
            tabLayout.addView(tabBlock);
        }
        // Tapping a tab scrolls the content to the first child of the first config mapped to that
        // tab.
        tabBlock.setOnTabSelectedListener(new CommonTabBlock.OnTabSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTabSelect(View view, int index) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, "da72057fb99a536c467bf4ff4c5510ae", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, "da72057fb99a536c467bf4ff4c5510ae", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // getTabChildIndex turns the tab index into a child index. It returns 0 when no
                // config maps to the tab, so the page then scrolls to the first child.
                scrollToView(contentLayout.getChildAt(getTabChildIndex(index)), index);
            }

            @Override
            public void onTabDoubleClick(View view, int index) {
                if (PatchProxy.isSupport(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, "57ff7215c260f8d0149bb2f77caa72fc", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Integer(index)}, this, changeQuickRedirect, false, "57ff7215c260f8d0149bb2f77caa72fc", new Class[]{View.class, Integer.TYPE}, Void.TYPE);
                }
            }
        });

    }

    /**
     * Counts the config indexes that have content and reads scenicData.modulesData for the config
     * count. For four configs where only 0 and 2 have content, the count is 2 and the result is
     * true; with one such config it is false.
     */
    private boolean hasMultipleTabs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c21d690d84431f8b4315882c3d7ef741", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c21d690d84431f8b4315882c3d7ef741", new Class[0], Boolean.TYPE);
        }
        List<TravelPoiScenicModulesData.ModuleConfigsBean> moduleConfigts = scenicData.modulesData.moduleConfigs;
        int configItemLen = 0;
        for (int i = 0; i < moduleConfigts.size(); i++) {
            if (moduleHasContent.containsKey(i)) {
                configItemLen++;
            }
        }
        if (configItemLen > 1) {
            return true;
        }
        return false;
    }

    /**
     * Counts the items of one module that pass the three display filters. For a count of 4 with
     * items [bean, null, Throwable, image link with empty imageUrl], it returns 1. The event
     * callback sums these per config to fill moduleOffsets.
     */
    private int countShownItems(TravelPoiScenicData data, TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int count) {
        int shown = 0;
        for (int j = 0; j < count; j++) {
            Object obj = data.getItem(module, j);
            if (null == obj || obj instanceof Throwable) {
                continue;
            }
            if (obj instanceof ImageLinkModuleBean && TextUtils.isEmpty(((ImageLinkModuleBean) obj).imageUrl)) {
                continue;
            }
            shown++;
        }
        return shown;
    }

    /**
     * Sums the offsets the same way the scroll listener does, returning the first child index of
     * the first config, in list order, whose tab index equals tabIndex. With {0:0, 1:2, 2:3} and
     * config 2 on tab 1, it returns 0+2+3 = 5; with no match, it returns 0.
     */
    private int getTabChildIndex(int tabIndex) {
        int childIndex = 0;
        for (int i = 0; i < moduleOffsets.size(); i++) {
            childIndex += moduleOffsets.get(i);
            if (moduleTabIndex.containsKey(i) && moduleTabIndex.get(i) == tabIndex) {
                return childIndex;
            }
        }
        return 0;
    }

    /**
     * 移动到指定view
     */
    private void scrollToView(View targetView, int index) {
        if (PatchProxy.isSupport(new Object[]{targetView, new Integer(index)}, this, changeQuickRedirect, false, "c289357d985c1bf4abd8e06f41966245", 4611686018427387904L, new Class[]{View.class, Integer.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{targetView, new Integer(index)}, this, changeQuickRedirect, false, "c289357d985c1bf4abd8e06f41966245", new Class[]{View.class, Integer.TYPE}, void.class);
            return;
        }
        // Does nothing until createView has found the scroll view.
        if (scrollView == null) {
            return;
        }
        final Point childPoint = new Point();
        // Adds up the left and top of targetView and each of its ancestors up to scrollView,
        // giving the target's position in scroll content coordinates.
        accumulateOffset(scrollView, targetView.getParent(), targetView, childPoint);
        // 24dp is the top margin that layoutBlocks gives every child. Scrolling to the child's top
        // minus that margin leaves the gap above the child at the top of the viewport; a child at
        // 916 px with 24dp = 72 px scrolls to 844.
        int titleHeight = DimenUtils.dp2px(getContext(), 24);
        scrollView.scrollTo(0, childPoint.y - titleHeight);
    }

    /**
     * 获取所有tab名称
     */
    private String[] toStringArray(List<String> list) {
        String[] array;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "09f03088282afc8f280b0a890de02d52", 4611686018427387904L, new Class[]{List.class}, String[].class)) {
            array = (String[]) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "09f03088282afc8f280b0a890de02d52", new Class[]{List.class}, String[].class);
        } else {
            // Copies the list, in order, into a new array of the same size; an empty list gives an
            // empty array.
            array = new String[list.size()];
            int index = 0;
            for (int i = 0; i < list.size(); i++) {
                array[index++] = list.get(i);
            }
        }
        return array;
    }

    /**
     * 累加滚动view坐标信息
     */
    private void accumulateOffset(ViewGroup parent, ViewParent beginParent, View beginPoint, Point resultPoint) {
        // Climbs iteratively: each step adds the current view's left and top, which are relative
        // to its parent, then moves up one level. It stops on reaching the given root, or as soon
        // as any link is null.
        ViewParent viewParent = beginParent;
        View view = beginPoint;
        // The redirect guard is re-checked on every pass. If it fires, the loop ends and the call
        // is dispatched with the current values.
        while (!PatchProxy.isSupport(new Object[]{parent, viewParent, view, resultPoint}, this, changeQuickRedirect, false, "80328ad3b8fc30d430a75b5bee432deb", 4611686018427387904L, new Class[]{ViewGroup.class, ViewParent.class, View.class, Point.class}, void.class)) {
            if (parent == null || viewParent == null || view == null) {
                return;
            }
            // The cast requires every ancestor up to the root to be a ViewGroup.
            ViewGroup parentGroup = (ViewGroup) viewParent;
            resultPoint.x += view.getLeft();
            resultPoint.y += view.getTop();
            // Tested after adding, so the offset of the child sitting directly in the root is
            // counted but the root's own position is not. A target at top 300 in contentLayout,
            // which sits at top 0 in scrollView, gives y = 300.
            if (parentGroup.equals(parent)) {
                return;
            }
            viewParent = parentGroup.getParent();
            view = parentGroup;
        }
        PatchProxy.accessDispatch(new Object[]{parent, viewParent, view, resultPoint}, this, changeQuickRedirect, false, "80328ad3b8fc30d430a75b5bee432deb", new Class[]{ViewGroup.class, ViewParent.class, View.class, Point.class}, void.class);
    }

    /**
     * 生成module key
     */
    @NonNull
    private String buildModuleKey(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module,
                                  int index) {
        // The key is moduleName, then moduleParam, then index, appended as text with no separator.
        // It equals baseKey + j in the event callback, so a block and its broadcast item share one
        // key.
        return (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "04b64af1ae939d69024b6d7406465bb0", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, String.class)) ? (String) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "04b64af1ae939d69024b6d7406465bb0", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, String.class) : new StringBuffer()
                .append(module.moduleName)
                .append(module.moduleParam)
                .append(index)
                .toString();
    }

    /**
     * 创建设施交通module
     */
    private RipperBlock2 buildFacilitytrafficModule(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int index) {
        if (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "e6c680c50b29b0459a3ec5885ab7ce63", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "e6c680c50b29b0459a3ec5885ab7ce63", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class);
        }
        // Same view, presenter and WeaverBlock wiring as the text link builder, here for IconText
        // modules using the facility-traffic view and presenter.
        String moduleKey = buildModuleKey(module, index);
        com.meituan.android.travel.poiscenicIntroduction.block.facilitytraffic.FacilityTrafficView view = new com.meituan
                .android.travel.poiscenicIntroduction.block.facilitytraffic.FacilityTrafficView(getContext());
        com.meituan.android.travel.poiscenicIntroduction.block.facilitytraffic.FacilityTrafficPresenter block = new com.meituan
                .android.travel.poiscenicIntroduction.block.facilitytraffic.FacilityTrafficPresenter(getContext(), view, moduleKey);
        return new com.meituan.android.ripperweaver
                .block.WeaverBlock<>(block, whiteBoard);
    }

    /**
     * 创建纯文本module
     */
    private RipperBlock2 buildPlaintextModule(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int index) {
        if (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "867cac2228120d92833cfb06ce481b12", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "867cac2228120d92833cfb06ce481b12", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class);
        }
        // Same wiring for PlainText modules: a PlainTextView driven by a presenter that receives
        // the item key.
        String moduleKey = buildModuleKey(module, index);
        com.meituan.android.travel.poiscenicIntroduction.block.plaintext.PlainTextView view = new com.meituan
                .android.travel.poiscenicIntroduction.block.plaintext.PlainTextView(getContext());
        com.meituan.android.travel.poiscenicIntroduction.block.plaintext.PlainTextPresenter block = new com.meituan
                .android.travel.poiscenicIntroduction.block.plaintext.PlainTextPresenter(getContext(), view, moduleKey);
        return new com.meituan.android.ripperweaver
                .block.WeaverBlock<>(block, whiteBoard);
    }

    /**
     * 创建线路攻略模块
     */
    private RipperBlock2 buildLinestrategyModule(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int index) {
        if (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "85e83ec188da9f2ea29fe3825c2f5192", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "85e83ec188da9f2ea29fe3825c2f5192", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class);
        }
        // Same wiring for LineStrategy modules, with the line-strategy view and presenter.
        String moduleKey = buildModuleKey(module, index);
        com.meituan.android.travel.poiscenicIntroduction.block.linestrategy.LineStrategyView view = new com.meituan
                .android.travel.poiscenicIntroduction.block.linestrategy.LineStrategyView(getContext());
        com.meituan.android.travel.poiscenicIntroduction.block.linestrategy.LineStrategyPresenter block = new com.meituan
                .android.travel.poiscenicIntroduction.block.linestrategy.LineStrategyPresenter(getContext(), view, moduleKey);
        return new com.meituan.android.ripperweaver
                .block.WeaverBlock<>(block, whiteBoard);
    }

    /**
     * 创建景点内景点module
     */
    private RipperBlock2 buildInnerscenicModule(TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean module, int index) {
        if (PatchProxy.isSupport(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "b8e22a5ec8062937790c1790ab689189", 4611686018427387904L, new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class)) {
            return (RipperBlock2) PatchProxy.accessDispatch(new Object[]{module, new Integer(index)}, this, changeQuickRedirect, false, "b8e22a5ec8062937790c1790ab689189", new Class[]{TravelPoiScenicModulesData.ModuleConfigsBean.ModulesBean.class, Integer.TYPE}, RipperBlock2.class);
        }
        String moduleKey = buildModuleKey(module, index);
        whiteBoard.getObservable(com.meituan.android.ripperweaver.event.EventKeys.getKey(BlockActionEvent.class), BlockActionEvent.class, null)
                .subscribe(new rx.functions.Action1<BlockActionEvent>() {
                    @Override
                    public void call(BlockActionEvent ev) {
                    }
                });
        com.meituan.android.travel.poidetail.block.fatherson.FatherSonView view = new com.meituan.android.travel.poidetail.block.fatherson.FatherSonView(getContext());
        // Reuses the father-son view and presenter from the POI detail package for InnerScenic
        // modules, with the view's title turned off.
        view.showTitle = false;
        com.meituan.android.travel.poidetail.block.fatherson.FatherSonPresenter emptyModel = new com.meituan.android.travel.poidetail.block.fatherson.FatherSonPresenter(getContext(), view, moduleKey);
        return new com.meituan.android.ripperweaver
                .block.WeaverBlock<>(emptyModel, whiteBoard);
    }

    /**
     * 加载底部栏数据
     */
    private void loadBottomColumn(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, this, changeQuickRedirect, false, "6a478b62ec808b29ac9ace7bd43586f9", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{pid}, this, changeQuickRedirect, false, "6a478b62ec808b29ac9ace7bd43586f9", new Class[]{String.class}, void.class);
            return;
        }
        // Requests the bottom column for the given poiId on the io scheduler. When redirected, the
        // returned observable is used as it is.
        rx.Observable<BottomColumnBean> observable = PatchProxy.isSupport(new Object[]{pid}, null, com.meituan.android.travel.poiscenicIntroduction.retrofit.ScenicRetrofit.changeQuickRedirect, true, "024bf4b53236050f4d10cc060837e623", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class)
                ? (rx.Observable<BottomColumnBean>) PatchProxy.accessDispatch(new Object[]{pid}, null, com.meituan.android.travel.poiscenicIntroduction.retrofit.ScenicRetrofit.changeQuickRedirect, true, "024bf4b53236050f4d10cc060837e623", new Class[]{String.class}, rx.Observable.class)
                : com.meituan.android.travel.poiscenicIntroduction.retrofit.ScenicRetrofit.getService().getBottomColumnData(pid, "mt")
                .subscribeOn(rx.schedulers.Schedulers.io());
        // Results are delivered on the main thread, and avoidStateLoss from the base class is
        // composed in before subscribing. Each result goes to addBottomColumn.
        observable
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(avoidStateLoss())
                .subscribe(new rx.functions.Action1<BottomColumnBean>() {
                           public static ChangeQuickRedirect changeQuickRedirect;

                           @Override
                           public void call(BottomColumnBean data) {
                               if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ba3a0af0188b2747b0dcfc5f0a1aa503", 4611686018427387904L, new Class[]{BottomColumnBean.class}, Void.TYPE)) {
                                   PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ba3a0af0188b2747b0dcfc5f0a1aa503", new Class[]{BottomColumnBean.class}, Void.TYPE);
                                   return;
                               }
                               addBottomColumn(data);
                           }
                       },
                        new rx.functions.Action1<Throwable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void call(Throwable throwable) {
                                if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "57695558ea0368404eb16a55eb52f982", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "57695558ea0368404eb16a55eb52f982", new Class[]{Throwable.class}, Void.TYPE);
                                }
                            }
                        });
    }

    /**
     * 底部添加View
     */
    private void addBottomColumn(BottomColumnBean bottomBean) {
        if (PatchProxy.isSupport(new Object[]{bottomBean}, this, changeQuickRedirect, false, "7e4b42eeea347736573f17dedbde7af1", 4611686018427387904L, new Class[]{BottomColumnBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bottomBean}, this, changeQuickRedirect, false, "7e4b42eeea347736573f17dedbde7af1", new Class[]{BottomColumnBean.class}, void.class);
            return;
        }
        final Context context = getContext();
        // Returns before any view is built when the fragment has no context, as happens once it is
        // detached.
        if (context == null) return;
        // Holds the display values taken from the bean, and BottomColumnView is then bound from
        // these values.
        final AttributeItem attributeItem = new AttributeItem();
        // 由底部栏数据填充展示属性
        if (PatchProxy.isSupport(new Object[]{bottomBean}, attributeItem, AttributeItem.changeQuickRedirect, false, "c35f513880e75f83f912976898d3cd28", 4611686018427387904L, new Class[]{BottomColumnBean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bottomBean}, attributeItem, AttributeItem.changeQuickRedirect, false, "c35f513880e75f83f912976898d3cd28", new Class[]{BottomColumnBean.class}, void.class);
        } else if (bottomBean != null) {
            // A non-null bean makes the column visible and copies its uri, image, text, text
            // visibility, line limit and ellipsize. A null bean only sets visibility to GONE.
            attributeItem.visibility = View.VISIBLE;
            attributeItem.uri = bottomBean.uri;
            attributeItem.imageUrl = bottomBean.getImageUrl();
            attributeItem.text = bottomBean.text;
            attributeItem.textVisibility = bottomBean.getTextVisibility();
            attributeItem.maxLines = bottomBean.maxLine();
            attributeItem.ellipsize = bottomBean.textEnd();
        } else {
            attributeItem.visibility = View.GONE;
        }
        BottomColumnView bottomColumnView = new BottomColumnView(context);
        // 将属性绑定到底部栏View
        if (PatchProxy.isSupport(new Object[]{attributeItem}, bottomColumnView, BottomColumnView.changeQuickRedirect, false, "54daced6d993ef919c929284a4fc7e10", 4611686018427387904L, new Class[]{AttributeItem.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{attributeItem}, bottomColumnView, BottomColumnView.changeQuickRedirect, false, "54daced6d993ef919c929284a4fc7e10", new Class[]{AttributeItem.class}, void.class);
        } else if (attributeItem.visibility == View.VISIBLE) {
            // The visible case loads the icon through CollectionUtils2 and applies the text
            // settings; the hidden case only hides columnLayout.
            bottomColumnView.columnLayout.setVisibility(View.VISIBLE);
            bottomColumnView.uri = attributeItem.uri;
            Context viewContext = bottomColumnView.getContext();
            if (PatchProxy.isSupport(new Object[]{viewContext, bottomColumnView}, attributeItem, AttributeItem.changeQuickRedirect, false, "c5244f9109293518d5f35eedfa6e89fd", 4611686018427387904L, new Class[]{Context.class, BottomColumnView.class}, void.class)) {
                PatchProxy.accessDispatch(new Object[]{viewContext, bottomColumnView}, attributeItem, AttributeItem.changeQuickRedirect, false, "c5244f9109293518d5f35eedfa6e89fd", new Class[]{Context.class, BottomColumnView.class}, void.class);
            } else {
                CollectionUtils2.loadImage(viewContext, attributeItem.imageUrl, bottomColumnView.iconView);
                bottomColumnView.textView.setVisibility(attributeItem.textVisibility);
                bottomColumnView.textView.setMaxLines(attributeItem.maxLines);
                bottomColumnView.textView.setEllipsize(attributeItem.ellipsize);
                bottomColumnView.textView.setText(attributeItem.text);
            }
        } else {
            bottomColumnView.columnLayout.setVisibility(View.GONE);
        }
        bottomColumnView.setOnAskClickListener(new BottomColumnView.OnAskClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAskClick(String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "32e6a34d5b7da86c4171902901ec3e88", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "32e6a34d5b7da86c4171902901ec3e88", new Class[]{String.class}, void.class);
                }
            }
        });
        bottomColumnView.setOnBookingClickListener(new BottomColumnView.BookingClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBookingClick(String url) {
                if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "a257e1edf7877933708d59a9817b0947", 4611686018427387904L, new Class[]{String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "a257e1edf7877933708d59a9817b0947", new Class[]{String.class}, void.class);
                }
            }
        });
        // Appended, not replaced: each call adds another column view to bottomLayout.
        bottomLayout.addView(bottomColumnView);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "861c03b32610e2e9c85b276011009f63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "861c03b32610e2e9c85b276011009f63", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy. onViewCreated recreates moduleOffsets and moduleHasContent
        // if a view is created again; tabNames is only created in the constructor.
        moduleOffsets = null;
        tabNames = null;
        moduleHasContent = null;
    }
}
