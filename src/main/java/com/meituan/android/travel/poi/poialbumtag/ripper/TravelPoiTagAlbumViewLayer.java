/*
 * Shows a place's photo album grouped by tags, as one two-column grid for a single tag or as a tab
 * strip over a pager of album fragments for several tags. createView inflates the layout and wires
 * the adapters and listeners; it must run before onViewReady and the loaded callbacks, which all
 * use the views it builds. onViewReady reads the model's flags and value to pick a state, and
 * setContentState shows exactly one of progress, error, grid or tabs for each listed state. The
 * tab host and the pager drive each other: a swipe selects the tab, and a tab change moves the
 * pager, marks the tab's divider, centres it and sends a click event. The error view's retry sends
 * a TabSelectEvent to the presenter, and tab impressions are reported through a VisibilityTracker
 * that exists only in the multi-tag state.
 */
package com.meituan.android.travel.poi.poialbumtag.ripper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poi.poialbumtag.TravelPoiTagAlbumAdapter;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 标签相册
 */
@SuppressLint("StaticFieldLeak")
public class TravelPoiTagAlbumViewLayer extends BaseRipperView implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    /**
     * Passed to each PatchProxy.isSupport check below; when that check returns true, the method's
     * own body is skipped and the result of PatchProxy.accessDispatch is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the constructor and used only in createView to build the pager adapter, so the
     * constructor must run with a usable manager before createView.
     */
    private FragmentManager fragmentManager;
    private View rootView;
    private TabHost tabHost;
    private HorizontalScrollView tabScrollView;
    /**
     * Holds one fragment per tag in the multi-tag state; its page index matches the tab index
     * because both are filled in the same loop.
     */
    private ViewPager viewPager;
    /**
     * Shown only in the single-tag state (content state 4), where it lists the one album through
     * albumAdapter.
     */
    private RecyclerView albumList;
    private FrameLayout netErrorView;
    private FrameLayout progressView;

    private TagAlbumPagerAdapter pagerAdapter;
    private GridLayoutManager gridLayoutManager;
    private TravelPoiTagAlbumAdapter albumAdapter;

    /**
     * Created only on the multi-tag path of onViewReady, so it stays null for the single-tag,
     * error and progress states; refreshTabVisibility checks for that.
     */
    public VisibilityTracker visibilityTracker;

    /**
     * Shared by every instance; sendEvent writes all impression and click events to this channel.
     */
    private static final Channel travelChannel = Statistics.getChannel("travel");

    @Override
    public final ValueHolder createModel() {
        // Supplies the model whose poiId, position, loaded, loading and value fields drive
        // createView and onViewReady.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7fed397fff10ede188992f432041389a", 4611686018427387904L, new Class[0], TravelPoiTagAlbumViewModel.class) ? (TravelPoiTagAlbumViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7fed397fff10ede188992f432041389a", new Class[0], TravelPoiTagAlbumViewModel.class) : new TravelPoiTagAlbumViewModel();
    }

    public TravelPoiTagAlbumViewLayer(Context context, FragmentManager fragmentManager) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "dd94af11882edd8196abb9d786c72c33", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "dd94af11882edd8196abb9d786c72c33", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
        } else {
            // Kept for createView; the context goes to the base class.
            this.fragmentManager = fragmentManager;
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "2272622adb1954a42de05fa492ed6416", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "2272622adb1954a42de05fa492ed6416", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so the caller attaches the returned root.
        rootView = LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__layout_poi_tag_album, container, false);
        tabHost = (TabHost) rootView.findViewById(R.id.poi_tag_album_tab_host);
        tabScrollView = (HorizontalScrollView) rootView.findViewById(R.id.poi_tag_album_tab_container);
        viewPager = (ViewPager) rootView.findViewById(R.id.poi_tag_album_view_pager);
        albumList = (RecyclerView) rootView.findViewById(R.id.poi_tag_album_list);
        netErrorView = (FrameLayout) rootView.findViewById(R.id.tag_album_net_error);
        progressView = (FrameLayout) rootView.findViewById(R.id.poi_tag_album_progress);

        // A TabHost found by id must be set up before any tab is added, which happens later in
        // onTagTabLoaded.
        tabHost.setup();
        pagerAdapter = new TagAlbumPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        gridLayoutManager = new GridLayoutManager(getContext2(), 2);
        // The adapter takes the model's poiId at creation time, so the model must already hold it
        // when createView runs.
        albumAdapter = new TravelPoiTagAlbumAdapter(getContext2(), ((TravelPoiTagAlbumViewModel) getModel()).poiId);
        albumList.setLayoutManager(gridLayoutManager);
        albumList.setAdapter(albumAdapter);

        // Both directions are wired, so a swipe and a tab tap each end up updating the other
        // widget.
        tabHost.setOnTabChangedListener(this);
        viewPager.addOnPageChangeListener(this);
        // The error view is the only view given a click listener here; retry requests go through
        // the presenter.
        netErrorView.setOnClickListener(AlbumTagClickListener.create(this));

        return rootView;
    }

    /**
     * Static bridge that forwards to the instance method; the clicked view is not used.
     */
    public static void onRetryClick(TravelPoiTagAlbumViewLayer _this, View target) {
        if (PatchProxy.isSupport(new Object[]{_this, target}, null, changeQuickRedirect, true, "d85b749c13641a76bdd47238b30b60a5", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewLayer.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, target}, null, changeQuickRedirect, true, "d85b749c13641a76bdd47238b30b60a5", new Class[]{TravelPoiTagAlbumViewLayer.class, View.class}, Void.TYPE);
        } else {
            _this.onRetryClick();
        }
    }

    private void onRetryClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6763c19fe3e059e3e62d3938fb1f993e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6763c19fe3e059e3e62d3938fb1f993e", new Class[0], Void.TYPE);
            return;
        }
        ((AlbumTabPresenter2) getPresenter()).onEvent(new AlbumTabPresenter2.TabSelectEvent());
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "105e79f59672cd943000acfc21d8430b", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "105e79f59672cd943000acfc21d8430b", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The base class gets the ready call before any state is applied.
        super.onViewReady(view, savedInstanceState, container);
        if (((TravelPoiTagAlbumViewModel) getModel()).loaded) {
            // 重新检查标签栏的可见状态，以便再次做曝光上报
            refreshTabVisibility();
            // When loaded is set, no content state or adapter data is applied here; only the
            // tracker is rechecked.
            return;
        }
        // When the loading flag is set, the error view is shown instead of any album content.
        if (((TravelPoiTagAlbumViewModel) getModel()).loading) {
            showNetError();
            return;
        }
        // Picks the state from the value: null shows progress, a tabCount of exactly 1 shows the
        // grid, and every other count, 0 included, takes the tab path.
        TravelPoiTagAlbumViewModel.PhotoAlbumTabModel albumModel = ((TravelPoiTagAlbumViewModel) getModel()).getValue();
        if (albumModel == null) {
            showProgress();
        } else if (albumModel.tabCount == 1) {
            onTagTabLoadedCompared(albumModel);
        } else {
            onTagTabLoaded(albumModel);
            // Only the multi-tag state tracks the tab host; onTabVisibilityChanged below reacts to
            // the tracker's states.
            this.visibilityTracker = new VisibilityTracker(tabHost, AlbumTagCallback.create(this), 0.1f);
        }
    }

    /**
     * Does nothing while the tracker is null, as in the single-tag state or before the tabs were
     * built.
     */
    private void refreshTabVisibility() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c78fd7eea5ea57279e6b56836d2d1e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c78fd7eea5ea57279e6b56836d2d1e2", new Class[0], Void.TYPE);
        } else if (visibilityTracker != null) {
            visibilityTracker.checkVisibility();
        }
    }

    private void showNetError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87621599069d60330084000550cd439f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87621599069d60330084000550cd439f", new Class[0], Void.TYPE);
        } else {
            // State 2 shows only the error view.
            setContentState(2);
        }
    }

    private void showProgress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a80563d006e2185f25eb2a6e9f3199c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a80563d006e2185f25eb2a6e9f3199c", new Class[0], Void.TYPE);
        } else {
            // State 0 shows only the progress view.
            setContentState(0);
        }
    }

    /**
     * Only the Show state sends the tab impression; every other state is ignored.
     */
    public static void onTabVisibilityChanged(TravelPoiTagAlbumViewLayer _this, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{_this, visibilityState}, null, changeQuickRedirect, true, "fb62cf19456a3a472742dc1e0e8bd766", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewLayer.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this, visibilityState}, null, changeQuickRedirect, true, "fb62cf19456a3a472742dc1e0e8bd766", new Class[]{TravelPoiTagAlbumViewLayer.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
        } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            _this.sendTagTabImpressionEvent();
        }
    }

    /**
     * Single-tag path: shows the grid with the first album and restores the saved scroll position;
     * photoTabModels must hold at least one entry or get(0) throws.
     */
    public final void onTagTabLoadedCompared(TravelPoiTagAlbumViewModel.PhotoAlbumTabModel albumModel) {
        if (PatchProxy.isSupport(new Object[]{albumModel}, this, changeQuickRedirect, false, "b050b41ebdac8ab70734976a508f808c", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{albumModel}, this, changeQuickRedirect, false, "b050b41ebdac8ab70734976a508f808c", new Class[]{TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE);
            return;
        }
        setContentState(4);
        albumAdapter.setAlbum(albumModel.photoTabModels.get(0));
        // The model's position is an item index in the grid, scrolled to after the album is set so
        // the target item exists.
        gridLayoutManager.scrollToPosition(((TravelPoiTagAlbumViewModel) getModel()).position);
    }

    /**
     * Multi-tag path: for each album model it adds one tab and one pager fragment in list order,
     * so tab i and page i always show the same album. The loop is bounded by
     * photoTabModels.size(), not by tabCount.
     */
    public final void onTagTabLoaded(TravelPoiTagAlbumViewModel.PhotoAlbumTabModel albumModel) {
        if (PatchProxy.isSupport(new Object[]{albumModel}, this, changeQuickRedirect, false, "46ef57fa623c442b4d9f21a22707c1bd", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{albumModel}, this, changeQuickRedirect, false, "46ef57fa623c442b4d9f21a22707c1bd", new Class[]{TravelPoiTagAlbumViewModel.PhotoAlbumTabModel.class}, Void.TYPE);
            return;
        }
        setContentState(5);
        List<TravelPoiTagAlbumViewModel.TagPhotoAlbumModel> tagPhotoAlbumModels = albumModel.photoTabModels;
        for (int i = 0; i < tagPhotoAlbumModels.size(); i++) {
            TravelPoiTagAlbumViewModel.TagPhotoAlbumModel tagPhotoAlbumModel = tagPhotoAlbumModels.get(i);
            String tagName = tagPhotoAlbumModel.tabName;
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tagName);
            Context context = getContext2();
            // The indicator is inflated against the tab widget for its layout params but not
            // attached; addTab attaches it.
            View indicatorView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.trip_travel__view_tag_album_indicator, tabHost.getTabWidget(), false);
            ((TextView) indicatorView.findViewById(R.id.tag_album_tab_title)).setText(tagName);
            tabSpec.setIndicator(indicatorView);
            // Each tab gets an empty content view because the album pages live in the ViewPager,
            // not in the TabHost.
            tabSpec.setContent(new BlankTabContentFactory(getContext2()));
            tabHost.addTab(tabSpec);
            TravelPoiTagAlbumItem fragment = TravelPoiTagAlbumItem.newInstance(((TravelPoiTagAlbumViewModel) getModel()).poiId);

            fragment.albumModel = tagPhotoAlbumModel;
            // Only the first fragment gets the saved position; later tabs start from their top.
            if (i == 0) {
                fragment.position = ((TravelPoiTagAlbumViewModel) getModel()).position;
            }
            pagerAdapter.addFragment(fragment);
        }
        // Notified once after all fragments are in the list so the pager sees the final count.
        pagerAdapter.notifyDataSetChanged();
        // Posting to the tab host queues the work instead of running it now, while the tabs just
        // added have not yet been measured.
        tabHost.post(AlbumTagRunnable.create(this));
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    /**
     * A swipe selects the matching tab, which in turn fires onTabChanged for reporting and the
     * divider update.
     */
    @Override
    public void onPageSelected(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cebe8631b4d3418b09dc5ea7b8b611c4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "cebe8631b4d3418b09dc5ea7b8b611c4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            tabHost.setCurrentTab(i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * The pager is moved by the tab's index, not by its tag string. With one tab no click event is
     * sent and no divider or scroll change is made.
     */
    @Override
    public void onTabChanged(String s) {
        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "f6c97fad469a8f21304e49eaf6f783cf", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "f6c97fad469a8f21304e49eaf6f783cf", new Class[]{String.class}, Void.TYPE);
            return;
        }
        int index = tabHost.getCurrentTab();
        viewPager.setCurrentItem(index);
        boolean singleTag = tabHost.getTabWidget().getTabCount() == 1;
        if (!singleTag) {
            // 左右滑动或者点击切换上报
            sendTagTabClickEvent();
            addTagSelectedStateToTab(index);
            // 将选中的tab滚动到屏幕中间
            setDefaultTab(index);
        }
    }

    /**
     * Static bridge that forwards to the instance method below.
     */
    public static void alignFirstTabDivider(TravelPoiTagAlbumViewLayer _this) {
        if (PatchProxy.isSupport(new Object[]{_this}, null, changeQuickRedirect, true, "d41b4a60373c52ea2f225c2f32cf67c9", 4611686018427387904L, new Class[]{TravelPoiTagAlbumViewLayer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{_this}, null, changeQuickRedirect, true, "d41b4a60373c52ea2f225c2f32cf67c9", new Class[]{TravelPoiTagAlbumViewLayer.class}, Void.TYPE);
        } else {
            _this.alignFirstTabDivider();
        }
    }

    /**
     * Sizes the first tab's divider to that tab's width and shows it; it needs at least one tab
     * and a laid-out indicator, since getWidth is 0 before layout.
     */
    private void alignFirstTabDivider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "276c15127feed8a3b247aa7a445fd411", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "276c15127feed8a3b247aa7a445fd411", new Class[0], Void.TYPE);
            return;
        }
        View indicator = tabHost.getTabWidget().getChildTabViewAt(0);
        View indicatorDivider = indicator.findViewById(R.id.tag_album_tab_divider);
        indicatorDivider.getLayoutParams().width = indicator.getWidth();
        indicatorDivider.invalidate();
        indicatorDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Serves fragments by position from a list filled in insertion order; getCount is the list
     * size, so getItem(i) is valid for 0 to size-1.
     */
    public static final class TagAlbumPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;
        public static ChangeQuickRedirect changeQuickRedirect;

        public TagAlbumPagerAdapter(FragmentManager fm) {
            super(fm);
            if (PatchProxy.isSupport(new Object[]{fm}, this, changeQuickRedirect, false, "8c97f2cd05527d354d313092a506cb35", 6917529027641081856L, new Class[]{FragmentManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fm}, this, changeQuickRedirect, false, "8c97f2cd05527d354d313092a506cb35", new Class[]{FragmentManager.class}, Void.TYPE);
            } else {
                fragments = new ArrayList<>();
            }
        }

        public void addFragment(Fragment fragment) {
            if (PatchProxy.isSupport(new Object[]{fragment}, this, changeQuickRedirect, false, "89dfc5f534e4048d48125df11a0d78bb", 4611686018427387904L, new Class[]{Fragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{fragment}, this, changeQuickRedirect, false, "89dfc5f534e4048d48125df11a0d78bb", new Class[]{Fragment.class}, Void.TYPE);
            } else {
                // Fragments are only appended, never removed or replaced, so indices stay stable
                // once added.
                fragments.add(fragment);
            }
        }

        @Override
        public final Fragment getItem(int i) {
            return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "75a5b1f8a9c425e83faa072c6b0c1cdf", 4611686018427387904L, new Class[]{Integer.TYPE}, Fragment.class) ? (Fragment) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "75a5b1f8a9c425e83faa072c6b0c1cdf", new Class[]{Integer.TYPE}, Fragment.class) : fragments.get(i);
        }

        @Override
        public final int getCount() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "35f8329de1ae86eca31468283cc4a29e", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "35f8329de1ae86eca31468283cc4a29e", new Class[0], Integer.TYPE)).intValue() : fragments.size();
        }
    }

    /**
     * 0: 加载中, 2: 网络错误, 4: 单标签列表, 5: 多标签页
     */
    public final void setContentState(int contentState) {
        if (PatchProxy.isSupport(new Object[]{new Integer(contentState)}, this, changeQuickRedirect, false, "2cd30fdc389c5e134e30f3c0ef078ad8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(contentState)}, this, changeQuickRedirect, false, "2cd30fdc389c5e134e30f3c0ef078ad8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Every flag starts false, so an unlisted value such as 1 or 3 hides all four views, and
        // each listed value shows exactly one.
        boolean list = false, tab = false;
        boolean progress = false, netError = false;

        switch (contentState) {
            case 0:
                progress = true;
                break;
            case 2:
                netError = true;
                break;
            case 5:
                tab = true;
                break;
            case 4:
                list = true;
                break;
        }

        progressView.setVisibility(progress ? View.VISIBLE : View.GONE);
        netErrorView.setVisibility(netError ? View.VISIBLE : View.GONE);
        tabHost.setVisibility(tab ? View.VISIBLE : View.GONE);
        albumList.setVisibility(list ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives TabHost the content view it needs for each tab spec while the real pages are shown by
     * the pager.
     */
    static final class BlankTabContentFactory implements TabHost.TabContentFactory {
        private Context context;
        public static ChangeQuickRedirect changeQuickRedirect;

        public BlankTabContentFactory(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "5b28c15432499fdd3b186b41e3d7d60a", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "5b28c15432499fdd3b186b41e3d7d60a", new Class[]{Context.class}, Void.TYPE);
            } else {
                this.context = context;
            }
        }

        @Override
        public final View createTabContent(String tabSpecId) {
            if (PatchProxy.isSupport(new Object[]{tabSpecId}, this, changeQuickRedirect, false, "0feb979ed25a44ff1fa10309f65794e1", 4611686018427387904L, new Class[]{String.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{tabSpecId}, this, changeQuickRedirect, false, "0feb979ed25a44ff1fa10309f65794e1", new Class[]{String.class}, View.class);
            }
            // A new zero-minimum view per tab keeps the TabHost content area from taking space.
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    /**
     * Shows only the selected tab's divider, sized to that tab's width; for three tabs with index
     * 1 selected, the dividers of tabs 0 and 2 become gone.
     */
    private void addTagSelectedStateToTab(int selectedTabIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedTabIndex)}, this, changeQuickRedirect, false, "66660365a02c0d9e5803f0f44d6b7ee0", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedTabIndex)}, this, changeQuickRedirect, false, "66660365a02c0d9e5803f0f44d6b7ee0", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        final int count = tabHost.getTabWidget().getTabCount();
        for (int i = 0; i < count; i++) {
            View indicator = tabHost.getTabWidget().getChildTabViewAt(i);
            View indicatorDivider = indicator.findViewById(R.id.tag_album_tab_divider);
            int width = indicator.getWidth();
            if (i == selectedTabIndex) {
                // The divider width is written straight into its layout params, so it follows the
                // indicator's current measured width.
                indicatorDivider.getLayoutParams().width = width;
                indicatorDivider.invalidate();
                indicatorDivider.setVisibility(View.VISIBLE);
            } else {
                indicatorDivider.setVisibility(View.GONE);
            }
        }
    }

    private void setDefaultTab(int tabIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabIndex)}, this, changeQuickRedirect, false, "593fd7d875498c8e5d70ca38e96bda01", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tabIndex)}, this, changeQuickRedirect, false, "593fd7d875498c8e5d70ca38e96bda01", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }

        // Called from onTabChanged with the tab that is already current, so TabHost's same-index
        // check stops it from firing onTabChanged again.
        tabHost.setCurrentTab(tabIndex);

        TabWidget tabWidget = tabHost.getTabWidget();
        // Treats BaseConfig.width as the visible width of the strip when centring the tab.
        int parentWidth = BaseConfig.width;
        int left = tabWidget.getChildAt(tabIndex).getLeft();
        int width = tabWidget.getChildAt(tabIndex).getWidth();
        // Example: width 1080, tab left 900 and width 200 give dx = 900 + 100 - 540 = 460; tab
        // left 100 and width 200 give -340, clamped to 0 below.
        int dx = left + width / 2 - parentWidth / 2;
        if (dx < 0) {
            dx = 0;
        }
        // HorizontalScrollView.smoothScrollTo limits dx to its own scroll range, so a large value
        // at the right end stops at the last tab.
        tabScrollView.smoothScrollTo(dx, 0);
    }

    /**
     * Builds one statistics event with the poiId as a string label under poi_id and writes it to
     * the shared travel channel.
     */
    private void sendEvent(long poiId, EventName nm, String valBid, String cid) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), nm, valBid, cid}, this, changeQuickRedirect, false, "3768db4cb628687fa687ea72b3bb58ec", 4611686018427387904L, new Class[]{Long.TYPE, EventName.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId), nm, valBid, cid}, this, changeQuickRedirect, false, "3768db4cb628687fa687ea72b3bb58ec", new Class[]{Long.TYPE, EventName.class, String.class, String.class}, Void.TYPE);
        } else {
            Map<String, Object> labels = new HashMap<>();
            labels.put("poi_id", String.valueOf(poiId));
            EventInfo eventInfo = new EventInfo();
            eventInfo.val_bid = valBid;
            eventInfo.nm = nm;
            eventInfo.val_lab = labels;
            eventInfo.val_cid = cid;
            travelChannel.writeEvent(eventInfo);
        }
    }

    private void sendTagTabImpressionEvent() {
        // The impression uses EventName.MODEL_VIEW and shares its cid with the click event; only
        // the bid differs.
        sendEvent(((TravelPoiTagAlbumViewModel) getModel()).poiId, EventName.MODEL_VIEW, "c_8fdvg266b", "c_8fdvg266");
    }

    private void sendTagTabClickEvent() {
        // Sent on each tab change when there is more than one tab, whether from a swipe or a tap.
        sendEvent(((TravelPoiTagAlbumViewModel) getModel()).poiId, EventName.CLICK, "c_8fdvg266a", "c_8fdvg266");
    }
}
