/*
 * Shows a tabbed list of reviews, with one tab and one pager page for each child POI that has
 * reviews, and keeps the TabHost and ViewPager selections in step. createView inflates the layout
 * and wires both widgets and the pager adapter. onViewReady then reads the
 * FatherReviewListViewModel and does one of four things: resets exposure tracking, shows the error
 * container, shows the loading container, or builds the tabs and their ReviewAllListFragment
 * pages. Tab changes move the pager and page changes move the tabs, while the model's
 * subCategoryId keeps the selected tab index. Each selection also moves the underline divider,
 * scrolls the tab strip to centre the tab, and sends click or exposure events to the travel
 * statistics channel.
 */
package com.meituan.android.travel.poidetail.fatherreview.ripper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dianping.util.DisplayUtils;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.poidetail.fatherreview.FatherReviewPagerAdapter;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.android.ugc.review.list.ui.ReviewAllListFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("StaticFieldLeak")
public class FatherReviewListViewLayer extends BaseRipperView implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    /**
     * Every event built by reportEvent is written to this channel.
     */
    private static final Channel channel = Statistics.getChannel("travel");
    /**
     * Read by each PatchProxy.isSupport check in this class; when a check succeeds, the call goes
     * to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from the constructor only so that createView can build the pager adapter with it.
     */
    private FragmentManager fragmentManager;
    private ViewGroup rootView;
    private TabHost tabHost;
    private ViewPager viewPager;
    /**
     * Holds one PageHolder per tab, so its list order must match the order in which tabs are
     * added.
     */
    private FatherReviewPagerAdapter pagerAdapter;
    private HorizontalScrollView tabScrollView;
    private FrameLayout netErrorContainer;
    private FrameLayout progressContainer;
    /**
     * Created only in the content branch of onViewReady, so it is null until content has been
     * shown once; the refresh branch checks for null before reset.
     */
    private VisibilityTracker exposureTracker;

    public FatherReviewListViewLayer(Context context, FragmentManager fragmentManager) {
        super(context);
        // Same redirect guard as in every method here: if it applies, the dispatched call runs
        // instead and the field assignment below never happens.
        if (PatchProxy.isSupport(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "6cf6c10c44e7b4154abfa27e94992b39", 6917529027641081856L, new Class[]{Context.class, FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, fragmentManager}, this, changeQuickRedirect, false, "6cf6c10c44e7b4154abfa27e94992b39", new Class[]{Context.class, FragmentManager.class}, Void.TYPE);
            return;
        }
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3dca865b8d127f4447e611979622553", 4611686018427387904L, new Class[0], FatherReviewListViewModel.class)) {
            return (FatherReviewListViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3dca865b8d127f4447e611979622553", new Class[0], FatherReviewListViewModel.class);
        }
        return new FatherReviewListViewModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "01cb6d91d8ff33f7000bb3bb6d5f5bfb", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "01cb6d91d8ff33f7000bb3bb6d5f5bfb", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // All view fields are set here, so onViewReady and both listeners depend on createView
        // having run first.
        rootView = (ViewGroup) LayoutInflater.from(getContext2()).inflate(R.layout.trip_travel__layout_father_review, container, false);
        tabHost = (TabHost) rootView.findViewById(R.id.father_review_list_tab_host);
        viewPager = (ViewPager) rootView.findViewById(R.id.father_review_list_view_pager);
        tabScrollView = (HorizontalScrollView) rootView.findViewById(R.id.father_review_tab_container);
        netErrorContainer = (FrameLayout) rootView.findViewById(R.id.father_review_net_error_container);
        progressContainer = (FrameLayout) rootView.findViewById(R.id.father_review_progress);
        // A TabHost found through findViewById needs setup() before getTabWidget or addTab can be
        // used.
        tabHost.setup();
        tabHost.setOnTabChangedListener(this);
        tabHost.getTabWidget().setDividerDrawable(null);
        // Both listeners are registered, so a tab click moves the pager and a swipe moves the tab.
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new FatherReviewPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        return rootView;
    }

    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "00e52c53eae1bdc871d8c5a37f784ea6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "00e52c53eae1bdc871d8c5a37f784ea6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // The model flags are checked in this order: needRefresh, then noData, then a missing
        // value or list; tabs are built only when none of these applies.
        if (((FatherReviewListViewModel) getModel()).needRefresh) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8478a0e22d9070cf6a69fa3a62a12fb8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8478a0e22d9070cf6a69fa3a62a12fb8", new Class[0], Void.TYPE);
            } else if (exposureTracker != null) {
                exposureTracker.reset();
            }
        } else if (((FatherReviewListViewModel) getModel()).noData) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a9cac3a49cb974e1ba941bccdf27856", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a9cac3a49cb974e1ba941bccdf27856", new Class[0], Void.TYPE);
            } else {
                // noData shows the network-error container (state 2) and hides the tabs.
                updateStateViews(2);
            }
        } else if (((FatherReviewListViewModel) getModel()).getValue() == null || ((FatherReviewListViewModel) getModel()).getValue().poiFeedbackList == null) {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c3e971db5ba819ba5415dc6a94c612d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c3e971db5ba819ba5415dc6a94c612d", new Class[0], Void.TYPE);
            } else {
                // A missing value or a missing poiFeedbackList is shown as loading.
                updateStateViews(0);
            }
        } else {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e8b1e638d19c8454371a7a7f9c9de06", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e8b1e638d19c8454371a7a7f9c9de06", new Class[0], Void.TYPE);
            } else {
                updateStateViews(1);
                List<FatherReviewListViewModel.PoiFeedListData> data = ((FatherReviewListViewModel) getModel()).getValue().poiFeedbackList;
                int categoryId = ((FatherReviewListViewModel) getModel()).categoryId;
                // Read before any tab is added. Adding the first tab makes TabHost select tab 0,
                // which runs onTabChanged and writes 0 back into subCategoryId.
                int savedTab = ((FatherReviewListViewModel) getModel()).subCategoryId;
                // The limit counts pages on each side of the current page. With 4 entries, every
                // page stays attached, so switching tabs does not recreate fragments.
                viewPager.setOffscreenPageLimit(data.size());
                for (FatherReviewListViewModel.PoiFeedListData poiFeedListData : data) {
                    // Entries with zero reviews get neither a tab nor a page, so tab and page
                    // indexes match each other but not indexes in data. For example, review counts
                    // 5, 0, 3 give tabs 0 and 1 from entries 0 and 2.
                    if (poiFeedListData.reviewCount != 0) {
                        ReviewAllListFragment reviewAllListFragment = new ReviewAllListFragment();
                        // Each fragment gets its own poiId as a string but shares the model's
                        // categoryId.
                        reviewAllListFragment.setPoiInfo(String.valueOf(poiFeedListData.poiId), categoryId, 0);
                        reviewAllListFragment.setSourceType("800");
                        reviewAllListFragment.setPoiName(poiFeedListData.poiName);

                        View indicatorView = calcIndicatorView(poiFeedListData);
                        // The tab tag is the poiName, so entries with equal names get equal tags;
                        // selection works by index, not by tag.
                        TabHost.TabSpec tabSpec = tabHost.newTabSpec(poiFeedListData.poiName);
                        tabSpec.setIndicator(indicatorView);
                        // The TabHost needs a content view for each tab, but pages are shown by
                        // the ViewPager, so each tab gets an empty view.
                        tabSpec.setContent(new PlaceholderTabContentFactory(getContext2()));

                        tabHost.addTab(tabSpec);
                        FatherReviewPagerAdapter.PageHolder pageHolder = new FatherReviewPagerAdapter.PageHolder(reviewAllListFragment);
                        // This add is guarded by FatherReviewPagerAdapter's own redirect field,
                        // not by this class's field.
                        if (PatchProxy.isSupport(new Object[]{pageHolder}, pagerAdapter, FatherReviewPagerAdapter.changeQuickRedirect, false, "771ac996ae88c7cbe378791a5b5cdfc8", 4611686018427387904L, new Class[]{FatherReviewPagerAdapter.PageHolder.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{pageHolder}, pagerAdapter, FatherReviewPagerAdapter.changeQuickRedirect, false, "771ac996ae88c7cbe378791a5b5cdfc8", new Class[]{FatherReviewPagerAdapter.PageHolder.class}, Void.TYPE);
                        } else {
                            pagerAdapter.pageHolders.add(pageHolder);
                        }
                    }
                }
                // The adapter is notified once, after every holder is in place, so the pager sees
                // all pages at the same time.
                pagerAdapter.notifyDataSetChanged();
                // Restores the remembered tab. TabHost ignores an index outside its range and
                // keeps tab 0. With two or more tabs, this programmatic selection also reaches the
                // click report in onTabChanged.
                tabHost.setCurrentTab(savedTab);
                // Posted so it runs on a later turn of the UI thread, by which time the tabs
                // normally have measured widths. showTabDivider skips its work while the width is
                // still 0.
                tabHost.post(ScrollToCurrentTabTask.create(this));
            }
            // A new tracker replaces any earlier one each time the content branch runs.
            exposureTracker = new VisibilityTracker(tabHost, TabExposureListenerImpl.create(this), 0.1F);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        if (PatchProxy.isSupport(new Object[]{tabId}, this, changeQuickRedirect, false, "4758f08bfce203b861a715b04ee86e2a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tabId}, this, changeQuickRedirect, false, "4758f08bfce203b861a715b04ee86e2a", new Class[]{String.class}, Void.TYPE);
            return;
        }
        int currentTab = tabHost.getCurrentTab();
        // The pager then calls onPageSelected, which selects this same tab again. TabHost ignores
        // selecting the index that is already current, so the two listeners do not loop.
        viewPager.setCurrentItem(currentTab, true);
        ((FatherReviewListViewModel) getModel()).subCategoryId = currentTab;
        showTabDivider(currentTab);
        updateTabCenter(currentTab);
        // Clicks are reported only when there are two or more tabs. This also skips the automatic
        // selection made when the first tab is added.
        if (tabHost.getTabWidget().getTabCount() != 1) {
            reportEvent(((FatherReviewListViewModel) getModel()).poiId, EventName.CLICK, "c_5v1057fda", "c_5v1057fd");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "f6a3818de5ba8ab849561e81095a3943", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f6a3818de5ba8ab849561e81095a3943", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        tabHost.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Static entry point used by TabExposureListenerImpl.
     */
    public static void onExposureChanged(FatherReviewListViewLayer instance, VisibilityTracker.VisibilityState visibilityState) {
        if (PatchProxy.isSupport(new Object[]{instance, visibilityState}, null, changeQuickRedirect, true, "cfab0f601b7bf5a6b17c54292007b615", 4611686018427387904L, new Class[]{FatherReviewListViewLayer.class, VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{instance, visibilityState}, null, changeQuickRedirect, true, "cfab0f601b7bf5a6b17c54292007b615", new Class[]{FatherReviewListViewLayer.class, VisibilityTracker.VisibilityState.class}, Void.TYPE);
            return;
        }
        // Only the Show state is reported, as a MODEL_VIEW event; any other state does nothing.
        if (visibilityState == VisibilityTracker.VisibilityState.Show) {
            instance.reportEvent(((FatherReviewListViewModel) instance.getModel()).poiId, EventName.MODEL_VIEW, "c_5v1057fdb", "c_5v1057fd");
        }
    }

    public static void updateTabDivider(FatherReviewListViewLayer instance) {
        if (PatchProxy.isSupport(new Object[0], instance, changeQuickRedirect, false, "9e72e8baa1f1b088d72611d195b91cb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], instance, changeQuickRedirect, false, "9e72e8baa1f1b088d72611d195b91cb7", new Class[0], Void.TYPE);
            return;
        }
        // The tab index comes from subCategoryId, which must be a valid index. Only this tab's
        // divider is changed; other dividers keep their current visibility and width.
        int tabWidth = instance.tabHost.getTabWidget().getChildTabViewAt(((FatherReviewListViewModel) instance.getModel()).subCategoryId).getWidth();
        View divider = instance.tabHost.getTabWidget().getChildTabViewAt(((FatherReviewListViewModel) instance.getModel()).subCategoryId).findViewById(R.id.review_tab_divider);
        divider.getLayoutParams().width = tabWidth;
        divider.invalidate();
        divider.setVisibility(View.VISIBLE);
    }


    private View calcIndicatorView(FatherReviewListViewModel.PoiFeedListData feedList) {
        if (PatchProxy.isSupport(new Object[]{feedList}, this, changeQuickRedirect, false, "8c20f51bf7f3bfd7ce586977a3a649b2", 4611686018427387904L, new Class[]{FatherReviewListViewModel.PoiFeedListData.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{feedList}, this, changeQuickRedirect, false, "8c20f51bf7f3bfd7ce586977a3a649b2", new Class[]{FatherReviewListViewModel.PoiFeedListData.class}, View.class);
        }
        // The TabWidget is passed as the parent only to supply layout params; false keeps the view
        // unattached so that addTab can attach it.
        View indicatorView = ((LayoutInflater) tabHost.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.trip_travel__layout_father_review_indicator, tabHost.getTabWidget(), false);
        TextView poiNameView = (TextView) indicatorView.findViewById(R.id.father_review_title);
        TextView scoreView = (TextView) indicatorView.findViewById(R.id.father_review_score);
        TextView countView = (TextView) indicatorView.findViewById(R.id.father_review_count);
        View divider = indicatorView.findViewById(R.id.father_review_score_count_divider);
        poiNameView.setText(feedList.poiName);
        scoreView.setText(getContext2().getResources().getString(R.string.trip_travel__father_review_tab_score, feedList.avgScore));
        countView.setText(getContext2().getResources().getString(R.string.trip_travel__father_review_tab_count, feedList.reviewCount));
        // An avgScore of 0 hides the score and the separator, leaving only the count; any other
        // value shows all three.
        if (feedList.avgScore == 0) {
            scoreView.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            countView.setVisibility(View.VISIBLE);
        } else {
            scoreView.setVisibility(View.VISIBLE);
            countView.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        return indicatorView;
    }

    private void showTabDivider(int currentTab) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentTab)}, this, changeQuickRedirect, false, "2fe687c1e7014345bc51c8367a1361f6", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentTab)}, this, changeQuickRedirect, false, "2fe687c1e7014345bc51c8367a1361f6", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // This width is 0 before the first layout, and the whole update is then skipped.
        int tabWidth = tabHost.getTabWidget().getChildTabViewAt(currentTab).getWidth();
        int tabCount = tabHost.getTabWidget().getTabCount();
        if (tabWidth > 0) {
            // Only the selected tab's divider is shown, sized to its tab; every other divider is
            // hidden.
            for (int index = 0; index < tabCount; index++) {
                View divider = tabHost.getTabWidget().getChildTabViewAt(index).findViewById(R.id.review_tab_divider);
                if (index == currentTab) {
                    divider.getLayoutParams().width = tabWidth;
                    divider.invalidate();
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
            }
        }
    }

    // state: 0 = loading, 1 = content, 2 = network error
    public final void updateStateViews(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "7c7032f976215530ba214f0fb919bca8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "7c7032f976215530ba214f0fb919bca8", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // Despite its name, this flag only controls tabHost visibility; the viewPager field is not
        // touched here. A state other than 0, 1 or 2 hides all three views.
        boolean viewPager = false;
        boolean netError = false;
        boolean loading = false;
        switch (state) {
            case 0:
                loading = true;
                break;
            case 1:
                viewPager = true;
                break;
            case 2:
                netError = true;
                break;
        }
        progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        netErrorContainer.setVisibility(netError ? View.VISIBLE : View.GONE);
        tabHost.setVisibility(viewPager ? View.VISIBLE : View.GONE);
    }

    private void updateTabCenter(int currentTab) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentTab)}, this, changeQuickRedirect, false, "f74982b11650c819500bcea65573a929", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentTab)}, this, changeQuickRedirect, false, "f74982b11650c819500bcea65573a929", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        tabHost.setCurrentTab(currentTab);
        TabWidget tabWidget = tabHost.getTabWidget();
        int screenWidth = DisplayUtils.getScreenWidth(getContext2());
        int select_left = tabWidget.getChildAt(currentTab).getLeft();
        int select_width = tabWidget.getChildAt(currentTab).getWidth();
        // Centres the selected tab on screen. With screen width 1080 and a tab at left 900 with
        // width 300, the result is 900 + 150 - 540 = 510. A tab at left 100 with width 200 gives
        // -340.
        int scrollPos = select_left + select_width / 2 - screenWidth / 2;
        // Tabs near the start would give a negative position, so it is clamped to 0.
        if (scrollPos < 0) {
            scrollPos = 0;
        }
        tabScrollView.smoothScrollTo(scrollPos, 0);
    }

    private void reportEvent(long poiId, EventName eventName, String bid, String cid) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), eventName, bid, cid}, this, changeQuickRedirect, false, "39d3b1c6ce9468bc6ff1dc95e1e3b05c", 4611686018427387904L, new Class[]{Long.TYPE, EventName.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(poiId), eventName, bid, cid}, this, changeQuickRedirect, false, "39d3b1c6ce9468bc6ff1dc95e1e3b05c", new Class[]{Long.TYPE, EventName.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // The POI id is sent as a string under the label poi_id.
        Map<String, Object> labelMap = new HashMap<>();
        labelMap.put("poi_id", String.valueOf(poiId));
        EventInfo eventInfo = new EventInfo();
        eventInfo.val_lab = labelMap;
        eventInfo.val_cid = cid;
        eventInfo.val_bid = bid;
        eventInfo.nm = eventName;
        channel.writeEvent(eventInfo);
    }


    /**
     * Supplies the content view that TabHost asks for on each tab; the visible pages come from the
     * ViewPager instead.
     */
    public static final class PlaceholderTabContentFactory implements TabHost.TabContentFactory {

        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;

        public PlaceholderTabContentFactory(Context context) {
            if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c60de5bc4546e1223607c883571790c7", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c60de5bc4546e1223607c883571790c7", new Class[]{Context.class}, Void.TYPE);
                return;
            }
            this.context = context;
        }

        @Override
        public final View createTabContent(String tag) {
            if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "ad2cd303fa9a5ac4a275161499c0248b", 4611686018427387904L, new Class[]{String.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "ad2cd303fa9a5ac4a275161499c0248b", new Class[]{String.class}, View.class);
            }
            // A zero-size plain view, so the TabHost's content area takes up no room.
            View view = new View(context);
            view.setMinimumWidth(0);
            view.setMinimumHeight(0);
            return view;
        }
    }
}
