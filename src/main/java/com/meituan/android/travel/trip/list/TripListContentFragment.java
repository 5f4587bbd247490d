/*
 * Hosts a trip list screen: it owns a TripListBusPresenter, builds the action bar and toolbar
 * views, and swaps child list fragments into the list container. onCreate creates the presenter
 * and wires it to a TripListDataLoader built on the fragment's LoaderManager. onCreateView creates
 * the action bar block and toolbar block and binds each to its presenter. onActivityCreated copies
 * the JSON-encoded arguments into the presenter, starts the first load and links the tab block.
 * These steps must run in that order, because each one reads fields the one before it set. Later
 * on, onAction launches a place picker, onActivityResult applies the chosen place and re-runs the
 * query, and onDestroy releases the loader's subscription.
 */
package com.meituan.android.travel.trip.list;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.base.GsonHolder;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.travel.R;
import com.meituan.android.travel.model.request.RequestTypes;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.place.TravelPlaceListActivity;
import com.meituan.android.travel.trip.category.bean.TripCategoryWithTempInfo;
import com.meituan.android.travel.trip.list.actionbar.TripListActionBarBlock;
import com.meituan.android.travel.trip.list.poilist.TravelPoiListFragment;
import com.meituan.android.travel.trip.list.tab.TripListTabBlock;
import com.meituan.android.travel.trip.list.tab.TripListTabPresenter;
import com.meituan.android.travel.trip.list.toolbar.ToolBarPresenter;
import com.meituan.android.travel.trip.list.toolbar.TripListToolBarBlock;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.base.BaseFragment;
import com.sankuai.android.spawn.utils.AnalyseUtils;
import com.sankuai.meituan.model.datarequest.Query;
import com.sankuai.meituan.model.datarequest.QueryFilter;

import java.io.Serializable;

/**
 * Acts as the presenter's update listener (onUpdated) and as the action bar's action listener
 * (onAction). Each method first asks PatchProxy whether a replacement is registered for it; if so,
 * it runs the replacement and skips the body written here.
 */
public class TripListContentFragment extends BaseFragment implements TripListBusPresenter.OnPresenterUpdateListener, TripListActionBarBlock.ActionListener {

    /**
     * This is the redirect handle passed to every PatchProxy check in this class, and nothing in
     * the class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is null until onCreate runs, so onCreateView, onActivityCreated and the action
     * callbacks all assume onCreate has already finished.
     */
    private TripListBusPresenter busPresenter;
    private View rootView;
    /**
     * This is the FrameLayout found by R.id.toolBar in the inflated layout, and it receives the
     * toolbar block's view in onCreateView.
     */
    private FrameLayout toolBarContainer;
    private TripListToolBarBlock toolBarBlock;
    /**
     * Package-private, and assigned only in onCreateView. updateActionBar, setTabBarVisible and
     * onActivityCreated all dereference it, so they must not run before the view exists.
     */
    TripListActionBarBlock actionBarBlock;
    /**
     * Holds the child fragment currently shown in R.id.list. When it is replaced, setListFragment
     * reads this previous value so it can carry the filter over.
     */
    private Fragment listFragment;


    /**
     * Fragments must keep a public no-argument constructor so the framework can recreate them.
     * Arguments therefore go through newInstance, not through constructor parameters.
     */
    public TripListContentFragment() {
        // Robust hot-patch dispatch
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a65a1aac7766fb9049a853874441d7b0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a65a1aac7766fb9049a853874441d7b0", new Class[0], Void.TYPE);
        }
    }

    /**
     * The bundle becomes the fragment's arguments, and onActivityCreated reads them without a null
     * check. Callers must pass a non-null bundle that holds the string keys read there.
     */
    public static TripListContentFragment newInstance(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, null, changeQuickRedirect, true, "7d974f2593e7079016be08158cad0e12", 4611686018427387904L, new Class[]{Bundle.class}, TripListContentFragment.class)) {
            return (TripListContentFragment) PatchProxy.accessDispatch(new Object[]{bundle}, null, changeQuickRedirect, true, "7d974f2593e7079016be08158cad0e12", new Class[]{Bundle.class}, TripListContentFragment.class);
        } else {
            TripListContentFragment tripListContentFragment = new TripListContentFragment();
            tripListContentFragment.setArguments(bundle);
            return tripListContentFragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6972dc9d0705e675701fab6cf8f53334", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6972dc9d0705e675701fab6cf8f53334", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The presenter gets the child fragment manager, so any fragments it manages are nested
        // inside this fragment. The back-reference on the next line lets the presenter reach this
        // fragment directly.
        busPresenter = new TripListBusPresenter(getContext(), getChildFragmentManager());
        busPresenter.contentFragment = this;
        final TripListBusPresenter tripListBusPresenter = this.busPresenter;
        final LoaderManager fragmentTransaction = getLoaderManager();
        // This sets up the presenter's loader. It stores the LoaderManager (kept in a field named
        // fragmentTransaction), creates the TripListDataLoader from the presenter's context, and
        // points the loader back at the presenter. onActivityCreated later calls
        // requestHelper.load, so this setup has to run first.
        if (PatchProxy.isSupport(new Object[]{fragmentTransaction}, tripListBusPresenter, TripListBusPresenter.changeQuickRedirect, false, "7e0c75eeb7787e5d77bb976a48465f0f", 4611686018427387904L, new Class[]{LoaderManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentTransaction}, tripListBusPresenter, TripListBusPresenter.changeQuickRedirect, false, "7e0c75eeb7787e5d77bb976a48465f0f", new Class[]{LoaderManager.class}, Void.TYPE);
        } else {
            tripListBusPresenter.fragmentTransaction = fragmentTransaction;
            tripListBusPresenter.requestHelper = new TripListDataLoader(tripListBusPresenter.context, fragmentTransaction);
            tripListBusPresenter.requestHelper.presenter = tripListBusPresenter;
        }
        // Registering this fragment as the listener sends the presenter's update callbacks to
        // onUpdated, which closes the host activity.
        busPresenter.listener = this;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d0b2114f33c8adec6855499b358fdd89", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "d0b2114f33c8adec6855499b358fdd89", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // This builds the action bar block. The cast requires the host activity to be an
        // AppCompatActivity; any other host throws ClassCastException here. The block also
        // receives the activity's fragment manager, not the child manager, and reports title and
        // back actions to onAction.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5430c2ffa2ef01176c139962248fbc6e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5430c2ffa2ef01176c139962248fbc6e", new Class[0], Void.TYPE);
        } else {
            final android.support.v7.app.AppCompatActivity actionBarActivity = (android.support.v7.app.AppCompatActivity)getActivity();
            this.actionBarBlock = new TripListActionBarBlock(getContext(), actionBarActivity.getSupportActionBar(), getActivity(), getFragmentManager());
            this.actionBarBlock.setListener(this);
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        this.rootView = inflater.inflate(R.layout.trip_travel__fragment_list, container, false);
        toolBarContainer = (FrameLayout)this.rootView.findViewById(R.id.toolBar);
        // getToolBarBlock builds a new block on every call. If the view is recreated, the
        // presenter is rebound to the fresh block rather than keeping the old one.
        this.toolBarContainer.addView(this.getToolBarBlock());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "217399f873bae289b51f4e4d4c2e8adc", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "217399f873bae289b51f4e4d4c2e8adc", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // This copies the arguments into the presenter. For JSON fields, Gson returns null when
        // the key is missing, so selectedCity, the category, fixedLocation, toPlace and query can
        // each end up null. Keys read with a default (areaName, poiId, poiName) keep the
        // presenter's current value when absent. isNewCate defaults to false.
        final TripListBusPresenter argsPresenter = this.busPresenter;
        final Bundle arguments = getArguments();
        if (PatchProxy.isSupport(new Object[]{arguments}, argsPresenter, TripListBusPresenter.changeQuickRedirect, false, "f84912ec8ee15d959eea41d2e9f299a6", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, argsPresenter, TripListBusPresenter.changeQuickRedirect, false, "f84912ec8ee15d959eea41d2e9f299a6", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            argsPresenter.ste = arguments.getString("ste");
            argsPresenter.selectedCity = GsonHolder.gson.fromJson(arguments.getString("cityId"), Place.class);
            argsPresenter.tripCategoryHolder.category = GsonHolder.gson.fromJson(arguments.getString("category"), TripCategoryWithTempInfo.class);
            // selectedCategory and tripCategoryHolder.category now refer to the same parsed
            // object, so changing one instance is visible through both fields.
            argsPresenter.selectedCategory = argsPresenter.tripCategoryHolder.category;
            argsPresenter.areaName = arguments.getString("areaName", argsPresenter.areaName);
            argsPresenter.fixedLocation = GsonHolder.gson.fromJson(arguments.getString("fixed_location"), Location.class);
            argsPresenter.toPlace = GsonHolder.gson.fromJson(arguments.getString("to_place"), PoiOrPlace.class);
            argsPresenter.isNewCate = arguments.getBoolean("isNewCate");
            argsPresenter.poiId = arguments.getString("poiId", argsPresenter.poiId);
            argsPresenter.poiName = arguments.getString("poiName", argsPresenter.poiName);
            argsPresenter.query = GsonHolder.gson.fromJson(arguments.getString("query"), Query.class);
            argsPresenter.poiSte = arguments.getString("poi_ste");
            argsPresenter.startDate = arguments.getString("startDate");
            argsPresenter.siftTags = arguments.getString("siftTags");
        }
        // The two flags are opposites. A fresh start passes (true, false) and a restore from saved
        // state passes (false, true).
        busPresenter.updateCity(savedInstanceState == null, savedInstanceState != null);
        final TripListBusPresenter dataPresenter = this.busPresenter;
        // The toolbar is disabled before the first load is issued. The loader receives the parsed
        // query, the isNewCate flag, and the result of TripListBusPresenter.isPoiIdValid on the
        // poiId argument.
        if (PatchProxy.isSupport(new Object[0], dataPresenter, TripListBusPresenter.changeQuickRedirect, false, "f660904159cb6f217d1bce71ca82aab7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], dataPresenter, TripListBusPresenter.changeQuickRedirect, false, "f660904159cb6f217d1bce71ca82aab7", new Class[0], Void.TYPE);
        } else {
            dataPresenter.toolBar.setEnabled(false);
            dataPresenter.requestHelper.load(dataPresenter.query, dataPresenter.isNewCate, TripListBusPresenter.isPoiIdValid(dataPresenter.poiId));
        }
        // This links the tab view and the tab presenter in both directions. The view gets the
        // presenter, and the presenter stores the view and caches its tab count in tabListSize.
        // This has to wait until onCreateView has created actionBarBlock.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cae3407c75671748d94deff528cd0732", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cae3407c75671748d94deff528cd0732", new Class[0], Void.TYPE);
        } else {
            final TripListTabBlock actionBar = this.actionBarBlock.getTabBlock();
            actionBar.setPresenter(this.busPresenter.getTabBlock());
            final TripListTabPresenter tabBlock2 = this.busPresenter.getTabBlock();
            if (PatchProxy.isSupport(new Object[] { actionBar }, tabBlock2, TripListTabPresenter.changeQuickRedirect, false, "c54d3674782dc419571dc9d84dc25551", 4611686018427387904L, new Class[] { TripListTabBlock.class }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { actionBar }, tabBlock2, TripListTabPresenter.changeQuickRedirect, false, "c54d3674782dc419571dc9d84dc25551", new Class[] { TripListTabBlock.class }, Void.TYPE);
            }
            else {
                tabBlock2.tabBlock = actionBar;
                tabBlock2.tabListSize = tabBlock2.tabBlock.getTabListSize();
            }
        }
    }

    /**
     * The incoming fragment's "query" argument is rewritten only when the fragment being replaced
     * is a TravelPoiListFragment whose query has a category id, and only when the new fragment's
     * arguments hold a parseable query. Otherwise the new fragment is shown unchanged.
     */
    public final void setListFragment(final Fragment listFragment) {
        if (PatchProxy.isSupport(new Object[] { listFragment }, this, changeQuickRedirect, false, "c30bc975b588109c1de9fe6141152323", 4611686018427387904L, new Class[] { Fragment.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { listFragment }, this, changeQuickRedirect, false, "c30bc975b588109c1de9fe6141152323", new Class[] { Fragment.class }, Void.TYPE);
            return;
        }
        if(this.listFragment instanceof TravelPoiListFragment) {
            final Query query = ((TravelPoiListFragment)this.listFragment).getQuery();
            Bundle arguments = listFragment.getArguments();
            if (arguments != null && query != null) {
                final Query query2 = GsonHolder.gson.fromJson(arguments.getString("query"), Query.class);
                if (query.getCateId() != null && query2 != null) {
                    // The filter carries over only within the same category. For example, if the
                    // old query had cateId 5 with a non-empty filter and the new one also has
                    // cateId 5, the new query keeps the old filter. If the new cateId is 7, or the
                    // old filter is null or empty, the new query's filter is cleared.
                    if (query.getCateId().equals(query2.getCateId()) && query.getFilter() != null && !query.getFilter().isEmpty()) {
                        query2.setFilter(query.getFilter());
                    }
                    else {
                        query2.setFilter((QueryFilter)null);
                    }
                    // putString changes the same Bundle that getArguments returned. Setting it
                    // again on the next line stores the same object, and that call expects the
                    // incoming fragment not to be active yet.
                    arguments.putString("query", GsonHolder.gson.toJson(query2));
                    listFragment.setArguments(arguments);
                }
            }
        }
        this.listFragment = listFragment;
        // replace removes whatever fragment is in R.id.list. The commit runs asynchronously and,
        // like any commit, throws if it is made after the host's state has been saved.
        this.getChildFragmentManager().beginTransaction().replace(R.id.list, this.listFragment).commit();
    }

    /**
     * This creates a new TripListToolBarBlock and binds it in both directions. The block gets the
     * presenter's ToolBarPresenter, and that presenter keeps the block and caches its view model.
     * onCreateView calls it once for each view it inflates.
     */
    private TripListToolBarBlock getToolBarBlock() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b2fb635c03745818dd5e6a16df6b3ebb", 4611686018427387904L, new Class[0], TripListToolBarBlock.class)) {
            return (TripListToolBarBlock) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b2fb635c03745818dd5e6a16df6b3ebb", new Class[0], TripListToolBarBlock.class);
        }
        this.toolBarBlock = new TripListToolBarBlock(this.getActivity(), getChildFragmentManager());
        this.toolBarBlock.setToolBarPresenter(this.busPresenter.getToolBar());
        final ToolBarPresenter toolBar = this.busPresenter.getToolBar();
        final TripListToolBarBlock toolBarBlock = this.toolBarBlock;
        if (PatchProxy.isSupport(new Object[]{toolBarBlock}, toolBar, ToolBarPresenter.changeQuickRedirect, false, "ae7a6c17f9d25f7b14e153386f64df01", 4611686018427387904L, new Class[]{TripListToolBarBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{toolBarBlock}, toolBar, ToolBarPresenter.changeQuickRedirect, false, "ae7a6c17f9d25f7b14e153386f64df01", new Class[]{TripListToolBarBlock.class}, Void.TYPE);
        } else {
            toolBar.toolBarBlock = toolBarBlock;
            toolBar.viewModel = toolBarBlock.getViewModel();
        }
        return this.toolBarBlock;
    }

    /**
     * The first argument picks the title mode: "needFrom", "needTo", "poiTitle" or "dealFromPoi".
     * The second is the title, and the third is the subtitle, which only "dealFromPoi" uses. When
     * there is no nameShowListener, or it declines, the title and subtitle are hidden and nothing
     * else changes.
     */
    public final void updateActionBar(final String s, final String title, final String text) {
        if (PatchProxy.isSupport(new Object[]{s, title, text}, this, changeQuickRedirect, false, "c6919376ab6b77224f61815d35a2c853", 4611686018427387904L, new Class[]{String.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{s, title, text}, this, changeQuickRedirect, false, "c6919376ab6b77224f61815d35a2c853", new Class[]{String.class, String.class, String.class}, Void.TYPE);
            return;
        }
        final TripListActionBarBlock actionBarBlock = this.actionBarBlock;
        if (PatchProxy.isSupport(new Object[] { s, title, text }, actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "a54779450898a5096c8dd6eb6318ed64", 4611686018427387904L, new Class[] { String.class, String.class, String.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { s, title, text }, actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "a54779450898a5096c8dd6eb6318ed64", new Class[] { String.class, String.class, String.class }, Void.TYPE);
        }
        else if (actionBarBlock.nameShowListener == null || !actionBarBlock.nameShowListener.shouldShowName()) {
            actionBarBlock.titleText.setVisibility(View.GONE);
            actionBarBlock.subTitleView.setVisibility(View.GONE);
        }
        else {
            actionBarBlock.titleText.setVisibility(View.VISIBLE);
            actionBarBlock.subTitleView.setVisibility(View.VISIBLE);
            // Before the switch, every visible mode starts from the same base: subtitle hidden,
            // title size 18 and search view shown. A mode value the switch does not match leaves
            // exactly this base state.
            if (PatchProxy.isSupport(new Object[0], actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "c6cff2fdd220f764b00feef9be3ac17b", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "c6cff2fdd220f764b00feef9be3ac17b", new Class[0], Void.TYPE);
            }
            else {
                actionBarBlock.subTitleView.setVisibility(View.GONE);
                actionBarBlock.titleText.setTextSize(18.0f);
                actionBarBlock.searchView.setVisibility(View.VISIBLE);
            }
            final String s3 = s;
            // Switching on a String throws NullPointerException when the value is null, so the
            // mode must be non-null whenever the name is shown.
            switch (s3) {
                // The title is inserted into a formatted string resource. Tapping it then opens
                // the picker in the FROM direction, and the same holds for TO in the "needTo"
                // case.
                case "needFrom": {
                    actionBarBlock.setActionaBarDrawable(true);
                    actionBarBlock.setActionaBarText(actionBarBlock.getContext().getString(R.string.trip_travel__fromplace_setoff, new Object[] { title }));
                    actionBarBlock.setTitleClickListener(true, RequestTypes.RequestType.FROM);
                    break;
                }
                case "needTo": {
                    actionBarBlock.setActionaBarDrawable(true);
                    actionBarBlock.setActionaBarText(title);
                    actionBarBlock.setTitleClickListener(true, RequestTypes.RequestType.TO);
                    break;
                }
                case "poiTitle": {
                    actionBarBlock.setActionaBarDrawable(false);
                    actionBarBlock.setActionaBarText(title);
                    actionBarBlock.setTitleClickListener(false, null);
                    break;
                }
                // This is the only mode that uses the subtitle. It shows the text argument,
                // shrinks the title to 16 and hides both the search view and the map view. Its
                // title cannot be clicked.
                case "dealFromPoi": {
                    if (PatchProxy.isSupport(new Object[]{title, text}, actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "994bbcebfdea6efee5fc368da325a4d1", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{title, text}, actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "994bbcebfdea6efee5fc368da325a4d1", new Class[]{String.class, String.class}, Void.TYPE);
                        break;
                    }
                    actionBarBlock.subTitleView.setVisibility(View.VISIBLE);
                    actionBarBlock.setActionaBarDrawable(false);
                    actionBarBlock.setActionaBarText(title);
                    actionBarBlock.setTitleClickListener(false, null);
                    actionBarBlock.titleText.setTextSize(16.0f);
                    actionBarBlock.subTitleView.setText((CharSequence)text);
                    actionBarBlock.searchView.setVisibility(View.GONE);
                    actionBarBlock.mapView.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * Only the action bar's mapView is toggled. GONE removes it from the layout instead of just
     * hiding it. The boolean is boxed as a Byte in the PatchProxy argument arrays.
     */
    public final void setTabBarVisible(final boolean b) {
        if (PatchProxy.isSupport(new Object[] { new Byte((byte)(b ? 1 : 0)) }, this, changeQuickRedirect, false, "8acc60e29d2963f3c2a2990e168f0b80", 4611686018427387904L, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte((byte)(b ? 1 : 0)) }, this, changeQuickRedirect, false, "8acc60e29d2963f3c2a2990e168f0b80", new Class[] { Boolean.TYPE }, Void.TYPE);
            return;
        }
        final TripListActionBarBlock actionBarBlock = this.actionBarBlock;
        if (PatchProxy.isSupport(new Object[] { new Byte((byte)(b ? 1 : 0)) }, actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "72b816db39d3ce99cdd90a9fa9a6fb22", 4611686018427387904L, new Class[] { Boolean.TYPE }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { new Byte((byte)(b ? 1 : 0)) }, actionBarBlock, TripListActionBarBlock.changeQuickRedirect, false, "72b816db39d3ce99cdd90a9fa9a6fb22", new Class[] { Boolean.TYPE }, Void.TYPE);
        }
        else {
            actionBarBlock.mapView.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onAction(final String s, final RequestTypes.RequestType placeDirection) {
        if (PatchProxy.isSupport(new Object[] { s, placeDirection }, this, changeQuickRedirect, false, "c0ec2a956e44fbc2ec3f1f82f3c88dc9", 4611686018427387904L, new Class[] { String.class, RequestTypes.RequestType.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { s, placeDirection }, this, changeQuickRedirect, false, "c0ec2a956e44fbc2ec3f1f82f3c88dc9", new Class[] { String.class, RequestTypes.RequestType.class }, Void.TYPE);
            return;
        }
        // A "backPressed" action logs a back event tagged with the selected category's id, or 0
        // when no category is set, then finishes the host activity. Any other action string opens
        // the place picker.
        if (TextUtils.equals((CharSequence)"backPressed", (CharSequence)s)) {
            final TripListBusPresenter presenter = this.busPresenter;
            if (PatchProxy.isSupport(new Object[0], presenter, TripListBusPresenter.changeQuickRedirect, false, "48aa514cdcced24ce40791a7d8b0fd40", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], presenter, TripListBusPresenter.changeQuickRedirect, false, "48aa514cdcced24ce40791a7d8b0fd40", new Class[0], Void.TYPE);
            } else {
                final long categoryId = presenter.selectedCategory != null ? presenter.selectedCategory.id : 0L;
                AnalyseUtils.bidmge("0102100288", presenter.context.getString(R.string.trip_travel__around_list_cid), presenter.context.getString(R.string.trip_travel__around_list_back_act), "", String.valueOf(categoryId));
            }
            this.getActivity().finish();
            return;
        }
        final Intent intent = new Intent(this.getContext(), TravelPlaceListActivity.class);
        final TripListBusPresenter busPresenter = this.busPresenter;
        final Activity activity = this.getActivity();
        if (PatchProxy.isSupport(new Object[] { activity, placeDirection, intent }, busPresenter, TripListBusPresenter.changeQuickRedirect, false, "451f6215a389aeac5fd8f049ad5d757a", 4611686018427387904L, new Class[] { Activity.class, RequestTypes.RequestType.class, Intent.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { activity, placeDirection, intent }, busPresenter, TripListBusPresenter.changeQuickRedirect, false, "451f6215a389aeac5fd8f049ad5d757a", new Class[] { Activity.class, RequestTypes.RequestType.class, Intent.class }, Void.TYPE);
        }
        else {
            // The from-city click is tracked only for FROM requests and only once a fromPlace is
            // known.
            if (placeDirection == RequestTypes.RequestType.FROM && busPresenter.fromPlace != null) {
                TripListTracker.trackFromCityClick(AppUtil.generatePageInfoKey(activity), busPresenter.fromPlace.cityName);
            }
            // This dereferences busPresenter.query, so a query must have been parsed from the
            // arguments. The picker receives the category id, the request direction and the
            // current fromPlace.
            intent.putExtra("cateId", busPresenter.query.getCateId());
            intent.putExtra("type", (Serializable)placeDirection);
            intent.putExtra("from", busPresenter.fromPlace);
            // The request code is 0. Because the request goes through the Activity's
            // startActivityForResult, the result reaches the host activity's onActivityResult, and
            // it arrives in this fragment only if that activity forwards it.
            activity.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(final int n, final int n2, final Intent intent) {
        if (PatchProxy.isSupport(new Object[] { n, n2, intent }, this, changeQuickRedirect, false, "64fa2a64bceda89cc8b7c62cef1614d4", 4611686018427387904L, new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { n, n2, intent }, this, changeQuickRedirect, false, "64fa2a64bceda89cc8b7c62cef1614d4", new Class[] { Integer.TYPE, Integer.TYPE, Intent.class }, Void.TYPE);
            return;
        }
        super.onActivityResult(n, n2, intent);
        final TripListBusPresenter busPresenter = this.busPresenter;
        if (PatchProxy.isSupport(new Object[] { intent }, busPresenter, TripListBusPresenter.changeQuickRedirect, false, "70e2fcdd56c3fc12321706306308bca8", 4611686018427387904L, new Class[] { Intent.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { intent }, busPresenter, TripListBusPresenter.changeQuickRedirect, false, "70e2fcdd56c3fc12321706306308bca8", new Class[] { Intent.class }, Void.TYPE);
            return;
        }
        // Request and result codes are ignored; isFirstLoad and a non-null intent decide. The
        // "type" and "place" extras are then read from the intent with getSerializableExtra.
        if (busPresenter.isInitialized && intent != null) {
            final RequestTypes.RequestType placeDirection = (RequestTypes.RequestType)intent.getSerializableExtra("type");
            final Serializable serializableExtra = intent.getSerializableExtra("place");
            // Only a matching pair of direction and extra type is applied. If the picker returns a
            // mismatched or missing place, the stored places stay unchanged, but the toolbar
            // destination and the re-query below still run.
            if (placeDirection == RequestTypes.RequestType.FROM && serializableExtra instanceof Place) {
                busPresenter.fromPlace = (Place)serializableExtra;
                busPresenter.recommendCityName = busPresenter.fromPlace.cityName;
                busPresenter.updateTitle();
                // A city id of 0 leaves the toolbar's cityId unchanged. Any other id, such as 10,
                // is copied to toolBar.cityId.
                final long cityId = busPresenter.fromPlace.cityId;
                if (PatchProxy.isSupport(new Object[] { cityId }, busPresenter, TripListBusPresenter.changeQuickRedirect, false, "90ece11f7de6fc6bdb616cd21911f703", 4611686018427387904L, new Class[] { Long.TYPE }, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[] { cityId }, busPresenter, TripListBusPresenter.changeQuickRedirect, false, "90ece11f7de6fc6bdb616cd21911f703", new Class[] { Long.TYPE }, Void.TYPE);
                }
                else if (cityId != 0L) {
                    final ToolBarPresenter toolBar = busPresenter.toolBar;
                    if (PatchProxy.isSupport(new Object[] { cityId }, toolBar, ToolBarPresenter.changeQuickRedirect, false, "eecf6ef42c4730c4990e4a24dd61ad4b", 4611686018427387904L, new Class[] { Long.TYPE }, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[] { cityId }, toolBar, ToolBarPresenter.changeQuickRedirect, false, "eecf6ef42c4730c4990e4a24dd61ad4b", new Class[] { Long.TYPE }, Void.TYPE);
                    }
                    else {
                        toolBar.cityId = cityId;
                    }
                }
            }
            else if (placeDirection == RequestTypes.RequestType.TO && serializableExtra instanceof PoiOrPlace) {
                busPresenter.toPlace = (PoiOrPlace)serializableExtra;
                // For a TO choice, the displayed recommendation name comes from the PoiOrPlace's
                // name, not from a city name.
                busPresenter.recommendCityName = busPresenter.toPlace.name;
            }
            Place place = null;
            // Only a toPlace of type 0 becomes a Place for the toolbar. Any other type, or no
            // toPlace at all, passes null and clears the toolbar's destination.
            if (busPresenter.toPlace != null && busPresenter.toPlace.type == 0){
                place = new Place(busPresenter.toPlace.id, busPresenter.toPlace.name);
            }
            busPresenter.toolBar.setToPlace(place);
            // This re-runs the current query so the list reflects the place just chosen.
            busPresenter.onQuery(busPresenter.query);
        }

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "981d4b3b3c9649d7826477dacdc89154", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "981d4b3b3c9649d7826477dacdc89154", new Class[0], Void.TYPE);
        } else {
            // After the fragment's own teardown, the presenter is marked destroyed and the
            // loader's subscription is cancelled, but only if one exists and is still subscribed.
            // That check makes a repeated or early call harmless.
            super.onDestroy();
            final TripListBusPresenter tripListBusPresenter = this.busPresenter;
            if (PatchProxy.isSupport(new Object[] { new Byte((byte) 1) }, tripListBusPresenter, TripListBusPresenter.changeQuickRedirect, false, "388d5c55096f0133902a0f4abdbc01b3", 4611686018427387904L, new Class[] { Boolean.TYPE }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[] { new Byte((byte) 1) }, tripListBusPresenter, TripListBusPresenter.changeQuickRedirect, false, "388d5c55096f0133902a0f4abdbc01b3", new Class[] { Boolean.TYPE }, Void.TYPE);
            } else {
                tripListBusPresenter.isDestroyed = true;
                final TripListDataLoader requestHelper = tripListBusPresenter.requestHelper;
                if (PatchProxy.isSupport(new Object[0], requestHelper, TripListDataLoader.changeQuickRedirect, false, "cba538a6ad104098d7e2233ed6e1f326", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], requestHelper, TripListDataLoader.changeQuickRedirect, false, "cba538a6ad104098d7e2233ed6e1f326", new Class[0], Void.TYPE);
                } else if (requestHelper.subscription != null && !requestHelper.subscription.isUnsubscribed()) {
                    requestHelper.subscription.unsubscribe();
                }
            }
        }
    }

    /**
     * This is the presenter's update callback, and it closes the whole host activity. getActivity
     * returns null once the fragment is detached, so it must only be called while attached.
     */
    @Override
    public final void onUpdated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c9c7c05a5241bdbaa590752bf01396e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c9c7c05a5241bdbaa590752bf01396e", new Class[0], Void.TYPE);
        } else {
            this.getActivity().finish();
        }
    }
}
