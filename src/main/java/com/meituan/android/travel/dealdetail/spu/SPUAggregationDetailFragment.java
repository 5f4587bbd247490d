/*
 * Runs a detail page where the user narrows a product aggregation down to one deal and hands that
 * choice back to the caller. onCreate reads the launch bundle into a SpuArgs holder.
 * onActivityCreated then binds the header, builds a SpuDetailRipper over the fragment's view, and
 * wires a SpuController and a SpuDetailModel to the ripper's RipperModel, which all of them read
 * from and post keyed events through. The fragment's own Action1 subscribers on that model switch
 * between the normal and error views, show toasts, and on a DealInfoBlockEvent either finish the
 * activity or return the controller's selection as an Intent to the target fragment. Most methods
 * first ask PatchProxy.isSupport and, when it answers true, hand their arguments to
 * PatchProxy.accessDispatch instead of running their own body.
 */
package com.meituan.android.travel.dealdetail.spu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.ToastEvent;
import com.meituan.android.travel.buy.common.event.BuyRefreshEvent;
import com.meituan.android.travel.buy.common.event.EventHelper;
import com.meituan.android.travel.buy.common.event.EventKeys;
import com.meituan.android.travel.buy.common.event.EventUtils;
import com.meituan.android.travel.dealdetail.spu.block.calendar.DateStockItem;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuEvent;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuListEvent;
import com.meituan.android.travel.dealdetail.spu.block.spu.event.SpuSelectedEvent;
import com.meituan.android.travel.dealdetail.spu.block.ticketcount.CountUpdateEvent;
import com.meituan.android.travel.dealdetail.spu.controller.SpuController;
import com.meituan.android.travel.dealdetail.spu.model.SpuDetailModel;
import com.meituan.android.travel.dealdetail.spu.ripper.SpuDetailRipper;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoBlockEvent;
import com.meituan.android.travel.spu.bean.SPUFilterDealBean;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import rx.functions.Action1;

/**
 * SpuController is constructed with this fragment. The nested static listener and action classes
 * reach the private args and controller through getArgs and getController, since they hold only a
 * fragment reference.
 */
public class SPUAggregationDetailFragment extends TravelBaseRxDetailFragment implements RipperBlock {

    /**
     * Passed to every PatchProxy.isSupport check in this class. When a check is true, the method
     * returns what PatchProxy.accessDispatch gives back and skips its own statements.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled in onCreate. The same instance is assigned to the controller's dealInfo in
     * onActivityCreated, and from there to the filter model's args, so a field change made through
     * one of them is seen by the others.
     */
    private SpuArgs args;
    /**
     * Created in onCreate with the activity and this fragment. Its RipperModel, selection state,
     * subscriptions and filter model are attached only later, in onActivityCreated.
     */
    private SpuController controller;
    /**
     * Created in initRipper and set back to null in onDestroy. The lifecycle callbacks test it for
     * null before forwarding; refreshData and dispatchDealInfoEvent need it to be set.
     */
    private SpuDetailRipper ripper;


    /**
     * Static accessor so the nested static classes, which are not inner classes, can read the
     * private args field; BackClickListener uses it for the vSpuId it logs.
     */
    public static SpuArgs getArgs(SPUAggregationDetailFragment fragment) {
        return fragment.args;
    }

    /**
     * Static accessor used by DealInfoResultAction to reach the controller and build the result
     * Intent from its selection state.
     */
    public static SpuController getController(SPUAggregationDetailFragment fragment) {
        return fragment.controller;
    }
    /**
     * The values are stored in the arguments bundle, not in fields, so they survive the framework
     * recreating the fragment; onCreate reads them back under their string keys. A vspuId of 0 or
     * less makes onCreate pop the back stack.
     */
    public static SPUAggregationDetailFragment newInstance(long poiId, long vspuId, long spuId, String date, ArrayList<Integer> tagIds, String furl, int count, @Nullable String ubt, @Nullable String mCtPoi, String spuTitle) {
        if (PatchProxy.isSupport(new Object[]{new Long(poiId), new Long(vspuId), new Long(spuId), date, tagIds, furl, new Integer(count), ubt, mCtPoi, null}, null, changeQuickRedirect, true, "8e239d24d378676746a5a9caf674eebb", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, ArrayList.class, String.class, Integer.TYPE, String.class, String.class, String.class}, SPUAggregationDetailFragment.class)) {
            return (SPUAggregationDetailFragment) PatchProxy.accessDispatch(new Object[]{new Long(poiId), new Long(vspuId), new Long(spuId), date, tagIds, furl, new Integer(count), ubt, mCtPoi, null}, null, changeQuickRedirect, true, "8e239d24d378676746a5a9caf674eebb", new Class[]{Long.TYPE, Long.TYPE, Long.TYPE, String.class, ArrayList.class, String.class, Integer.TYPE, String.class, String.class, String.class}, SPUAggregationDetailFragment.class);
        }
        SPUAggregationDetailFragment fragment = new SPUAggregationDetailFragment();
        Bundle bundle = SpuArgs.buildArguments(poiId, vspuId, spuId, date, tagIds, furl, count, ubt, mCtPoi, spuTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can re-instantiate them;
     * all state is rebuilt from the arguments bundle in onCreate.
     */
    public SPUAggregationDetailFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2ac40588248c0d5873192a3e46de5fe2", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2ac40588248c0d5873192a3e46de5fe2", new Class[0], Void.TYPE);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d4002c2a4dbec724a0fd485588962b5c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "d4002c2a4dbec724a0fd485588962b5c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // getActivity() is available here because onCreate runs after the fragment is attached.
        controller = new SpuController(getActivity(), this);
        args = new SpuArgs();
        SpuArgs spuArgs = args;
        Bundle arguments = getArguments();
        // read the launch arguments into the args holder
        if (PatchProxy.isSupport(new Object[]{arguments}, spuArgs, SpuArgs.changeQuickRedirect, false, "58478a8eced44aea1d1d5469dd5969f7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arguments}, spuArgs, SpuArgs.changeQuickRedirect, false, "58478a8eced44aea1d1d5469dd5969f7", new Class[]{Bundle.class}, Void.TYPE);
        } else if (arguments != null) {
            // Each field is reset first, so any key missing from the bundle leaves 0 or null. For
            // example, a bundle holding only vSpuId=5 yields vSpuId 5, poiId 0, spuId 0, count 0,
            // and null for tagIds and every string.
            spuArgs.poiId = 0L;
            spuArgs.vSpuId = 0L;
            spuArgs.spuTitle = null;
            spuArgs.stid = null;
            spuArgs.poiDetailFilter = null;
            spuArgs.ctPoi = null;
            spuArgs.spuId = 0L;
            spuArgs.tagIds = null;
            spuArgs.date = null;
            spuArgs.count = 0;
            if (arguments.containsKey("poiId")) {
                spuArgs.poiId = arguments.getLong("poiId");
            }
            if (arguments.containsKey("vSpuId")) {
                spuArgs.vSpuId = arguments.getLong("vSpuId");
            }
            if (arguments.containsKey("spuId")) {
                spuArgs.spuId = arguments.getLong("spuId");
            }
            if (arguments.containsKey("spuTitle")) {
                spuArgs.spuTitle = arguments.getString("spuTitle");
            }
            if (arguments.containsKey("tagIds")) {
                spuArgs.tagIds = arguments.getIntegerArrayList("tagIds");
            }
            if (arguments.containsKey("date")) {
                spuArgs.date = arguments.getString("date");
            }
            if (arguments.containsKey("count")) {
                // The default of 0 matches the reset value above, so count is 0 whether or not the
                // key is present with a non-int value.
                spuArgs.count = arguments.getInt("count", 0);
            }
            if (arguments.containsKey("stid")) {
                spuArgs.stid = arguments.getString("stid");
            }
            if (arguments.containsKey("ct_poi")) {
                spuArgs.ctPoi = arguments.getString("ct_poi");
            }
            if (arguments.containsKey("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI")) {
                spuArgs.poiDetailFilter = arguments.getString("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI");
            }
        }
        // leave the page when no valid vSpuId was passed
        if (args.vSpuId <= 0L) {
            // A vSpuId of 0 also covers the case where the key was absent and the reset above left
            // it at 0.
            getFragmentManager().popBackStack();
        }
    }


    public final View inflateLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0f179f823fabd15df2007e4347aed2c", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0f179f823fabd15df2007e4347aed2c", new Class[0], View.class);
        }
        // Inflating with a null parent means the root element's layout_ attributes are not
        // applied; createContentView wraps this and sets a white background.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__spu_deal_detail_fragment, null);
        return view;
    }

    /**
     * Order matters here. bindHeader and initRipper need the view, which exists by now. The ripper
     * must exist before its model is handed to the controller. The controller subscribes before
     * args are posted and data is requested, so its subscribers are in place for both.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2eb6b812dbadbd7bff9a1efa78f9ac8c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2eb6b812dbadbd7bff9a1efa78f9ac8c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so args.spuTitle is already populated when the header text is set.
        bindHeader();
        initRipper(savedInstanceState);
        SpuController spuController = controller;
        // The block helper is the single RipperModel that the ripper's blocks, the controller, the
        // filter model and the fragment's own subscribers all use for keyed events and values.
        RipperModel ripperModel = ripper.getBlockHelper();
        SpuArgs spuArgs = args;
        if (PatchProxy.isSupport(new Object[]{ripperModel, spuArgs}, spuController, SpuController.changeQuickRedirect, false, "efe1ba293e05504d6403522d7f27d481", 4611686018427387904L, new Class[]{RipperModel.class, SpuArgs.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperModel, spuArgs}, spuController, SpuController.changeQuickRedirect, false, "efe1ba293e05504d6403522d7f27d481", new Class[]{RipperModel.class, SpuArgs.class}, Void.TYPE);
        } else {
            // Fields are assigned directly on the controller here. Everything later in this branch
            // reads them back from the controller, not from the locals.
            spuController.ripperModel = ripperModel;
            spuController.dealInfo = spuArgs;
            // A fresh selection state for this page. The filter model below is given this same
            // instance.
            spuController.filterState = new SPUSelectionState();
            // subscribe the controller to the page events
            if (PatchProxy.isSupport(new Object[0], spuController, SpuController.changeQuickRedirect, false, "8729b7631d95bc2826e2a7aaec3b80d1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], spuController, SpuController.changeQuickRedirect, false, "8729b7631d95bc2826e2a7aaec3b80d1", new Class[0], Void.TYPE);
            } else if (spuController.ripperModel != null) {
                // EventKeys is the key refreshData() posts to, so a retry reaches the controller
                // through SpuController.FilterClickAction.
                spuController.ripperModel.getObservable(Event.getKey(EventKeys.class), Object.class, null).subscribe(new SpuController.FilterClickAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(SpuListEvent.class), SpuListEvent.class, null).subscribe(new SpuController.SpuListAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(SpuSelectedEvent.class), SpuSelectedEvent.class, null).subscribe(new SpuController.SpuSelectedAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(DateStockItem.class), DateStockItem.class, null).subscribe(new SpuController.DateStockChangedAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(CountUpdateEvent.class), CountUpdateEvent.class, null).subscribe(new SpuController.CountUpdateAction(spuController));
                // EventHelper and EventUtils already have fragment subscribers from
                // initRipperEvent, so each of those events reaches both the fragment's
                // view-switching action and the controller's action.
                spuController.ripperModel.getObservable(Event.getKey(EventHelper.class), EventHelper.class).subscribe(new SpuController.ErrorDismissProgressAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(EventUtils.class), EventUtils.class).subscribe(new SpuController.LoadedDismissProgressAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(BuyRefreshEvent.class), SPUFilterDealBean.class).subscribe(new SpuController.FilterDealNavigateAction(spuController));
                spuController.ripperModel.getObservable(Event.getKey(SPUFilterDealBean.class), SPUFilterDealBean.class).subscribe(new SpuController.FilterDealIdAction(spuController));
            }
            // set up and register the model of the filtered deals
            if (PatchProxy.isSupport(new Object[0], spuController, SpuController.changeQuickRedirect, false, "8aa38ff2a3cca20fefec4f6c5b02a152", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], spuController, SpuController.changeQuickRedirect, false, "8aa38ff2a3cca20fefec4f6c5b02a152", new Class[0], Void.TYPE);
            } else if (spuController.ripperModel != null) {
                // The model is keyed by the SpuEvent key and built with the controller's activity.
                spuController.spuModel = new SpuDetailModel(Event.getKey(SpuEvent.class), spuController.getActivity());
                SpuDetailModel filterModel = spuController.spuModel;
                RipperModel modelRipperModel = spuController.ripperModel;
                SpuArgs modelArgs = spuController.dealInfo;
                SPUSelectionState detailData = spuController.filterState;
                if (PatchProxy.isSupport(new Object[]{modelRipperModel, modelArgs, detailData}, filterModel, SpuDetailModel.changeQuickRedirect, false, "e7786f3dc876f190d8f221fc2cade35a", 4611686018427387904L, new Class[]{RipperModel.class, SpuArgs.class, SPUSelectionState.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{modelRipperModel, modelArgs, detailData}, filterModel, SpuDetailModel.changeQuickRedirect, false, "e7786f3dc876f190d8f221fc2cade35a", new Class[]{RipperModel.class, SpuArgs.class, SPUSelectionState.class}, Void.TYPE);
                } else {
                    filterModel.ripperModel = modelRipperModel;
                    filterModel.args = modelArgs;
                    filterModel.detailData = detailData;
                    // FILTER_SPU fixes the kind of filtering this model does for the whole page.
                    filterModel.filterType = SpuDetailModel.FilterType.FILTER_SPU;
                    // The qualified new creates a DataCallback inner instance bound to
                    // filterModel, so the callback works on that model's fields.
                    filterModel.callback = filterModel.new DataCallback();
                }
                // Registers the configured model with the RipperModel, after its ripperModel, args
                // and selection state are set.
                spuController.ripperModel.putModel(spuController.spuModel);
            }
            // initRipper already stored args under this key before the blocks were created.
            // Posting it again here, after the controller's subscriptions exist, lets those
            // subscribers see it too.
            ripperModel.putValue(Event.getKey(SpuArgs.class), spuArgs);
            spuController.selectSpuFilter();
        }
        // Runs on both the local and the dispatched branch. ErrorRetryClickListener sets the same
        // state 0 before refreshing, while ErrorEventAction and ContentShownAction set state 1.
        setState(0);
    }

    private void bindHeader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b9466af85ca65448734e8fb131251bcb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b9466af85ca65448734e8fb131251bcb", new Class[0], Void.TYPE);
            return;
        }
        // Tapping the error area retries; see ErrorRetryClickListener.
        getView().findViewById(R.id.error_content).setOnClickListener(new ErrorRetryClickListener(this));

        ((TextView) getView().findViewById(R.id.spu_title)).setText(args.spuTitle);
        ((ImageView) getView().findViewById(R.id.spu_back)).setOnClickListener(new BackClickListener(this));

    }

    private void initRipper(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3466feab3273cb61e4a882e8cba65507", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3466feab3273cb61e4a882e8cba65507", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        ripper = new SpuDetailRipper();
        // Storing args before ripper.onCreate means the SpuArgs key already holds a value when the
        // ripper is set up on the root view.
        ripper.getBlockHelper().putValue(Event.getKey(SpuArgs.class), args);
        // The layout root from inflateLayout must be a ViewGroup for this cast to succeed.
        ripper.onCreate((ViewGroup) getView(), savedInstanceState);
        // Subscribes the fragment before onActivityCreated subscribes the controller, so events on
        // the shared keys reach the fragment's actions as well.
        initRipperEvent();
    }

    /**
     * Fragment-level reactions on the ripper model. EventHelper switches to the error view
     * (ErrorEventAction), and the other keys go to ContentShownAction, ToastAction and
     * DealInfoResultAction.
     */
    private void initRipperEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0e682893c5d52098c0b32e703f57ee1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0e682893c5d52098c0b32e703f57ee1", new Class[0], Void.TYPE);
            return;
        }
        RipperModel ripperModel = ripper.getBlockHelper();
        ripperModel.getObservable(Event.getKey(EventHelper.class), EventHelper.class).subscribe(new ErrorEventAction(this));
        ripperModel.getObservable(Event.getKey(EventUtils.class), EventUtils.class).subscribe(new ContentShownAction(this));
        ripperModel.getObservable(Event.getKey(ToastEvent.class), ToastEvent.class).subscribe(new ToastAction(this));
        ripperModel.getObservable(Event.getKey(DealInfoBlockEvent.class), DealInfoBlockEvent.class).subscribe(new DealInfoResultAction(this));
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9007de76a88e60a1cf838341b5e67ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9007de76a88e60a1cf838341b5e67ac", new Class[0], Void.TYPE);
            return;
        }
        // The same generated page key is used for the channel name, the page info and the
        // page-view record. onStop later writes the matching page-disappear under the same page
        // id.
        String pageInfoKey = AppUtil.generatePageInfoKey(this);
        Statistics.setDefaultChannelName(pageInfoKey, "travel");
        Statistics.addPageInfo(pageInfoKey, "c_v3rp26oy");
        Statistics.getChannel().writePageView(AppUtil.generatePageInfoKey(this), "c_v3rp26oy", new HashMap());
        // The page view is written before the superclass and the ripper start.
        super.onStart();
        // ripper is null before onActivityCreated has run and after onDestroy, so each lifecycle
        // forward checks it.
        if (ripper != null) {
            ripper.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "87f7167448f2b0797c0f516c8439b74f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "87f7167448f2b0797c0f516c8439b74f", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (ripper != null) {
            ripper.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "81dfeaa4ba0a79a3c0884c3709dd1455", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "81dfeaa4ba0a79a3c0884c3709dd1455", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (ripper != null) {
            ripper.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f58396c0054b094628d4a3b9208d6ce1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f58396c0054b094628d4a3b9208d6ce1", new Class[0], Void.TYPE);
            return;
        }
        // Pairs with the page view written in onStart; it uses the travel channel directly and an
        // empty parameter map.
        Statistics.getChannel("travel").writePageDisappear(AppUtil.generatePageInfoKey(this), "c_v3rp26oy", new HashMap());
        super.onStop();
        if (ripper != null) {
            ripper.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fdd0bd0da9628c7d7ccf5709383a2ed8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fdd0bd0da9628c7d7ccf5709383a2ed8", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        if (ripper != null) {
            // The ripper is destroyed after the superclass, then cleared so any later callback
            // skips it.
            ripper.onDestroy();
            ripper = null;
        }
    }

    @Override
    public final void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e6d167288967f916db7690b208ce18c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e6d167288967f916db7690b208ce18c", new Class[0], Void.TYPE);
            return;
        }
        super.refreshData();
        // Posts a null value under the EventKeys key; the event carries no payload, only the key.
        // ErrorRetryClickListener reaches the controller this way.
        ripper.getBlockHelper().putValue(Event.getKey(EventKeys.class), (Object) null);
    }

    /**
     * Always returns true. It posts a null value under the DealInfoBlockEvent key, which
     * DealInfoResultAction receives because initRipperEvent subscribed it; BackClickListener calls
     * this after logging its click.
     */
    public final boolean dispatchDealInfoEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4fcb2395833480e8ddbb5661f8bd8a2d", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4fcb2395833480e8ddbb5661f8bd8a2d", new Class[0], Boolean.TYPE)).booleanValue();
        }
        ripper.getBlockHelper().putValue(Event.getKey(DealInfoBlockEvent.class), (Object) null);
        return true;
    }

    @Override
    public final View createContentView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c2dac752ab7fbdb093da9eca25697bc3", 4611686018427387904L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c2dac752ab7fbdb093da9eca25697bc3", new Class[]{Context.class}, View.class);
        }
        // The returned view becomes the page content; bindHeader and initRipper later find their
        // child views through getView().
        View view = inflateLayout();
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    /**
     * Click handler for the error area. It puts the page back in state 0 and calls refreshData(), which
     * posts the EventKeys event to the controller again.
     */
    public static final class ErrorRetryClickListener implements android.view.View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The listener holds the fragment strongly for as long as the error view keeps the
         * listener.
         */
        public final SPUAggregationDetailFragment fragment;

        public ErrorRetryClickListener(SPUAggregationDetailFragment spuaggregationdetailfragment) {
            fragment = spuaggregationdetailfragment;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "14ed1989e7f0a71915c8cebb6014de6f", 4611686018427387906L, new Class[]{
                    View.class
            }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{
                        view
                }, this, changeQuickRedirect, false, "14ed1989e7f0a71915c8cebb6014de6f", new Class[]{
                        View.class
                }, Void.TYPE);
                return;
            } else {
                // The state is set back to 0 before the refresh event is posted, so the
                // controller's reaction to EventKeys runs with the page already in that state.
                fragment.setState(0);
                fragment.refreshData();
                return;
            }
        }
    }

    /**
     * Click handler for the back icon. It records a click with the current vSpuId and then calls
     * dispatchDealInfoEvent.
     */
    public static final class BackClickListener implements android.view.View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final SPUAggregationDetailFragment fragment;

        public BackClickListener(SPUAggregationDetailFragment spuaggregationdetailfragment) {
            fragment = spuaggregationdetailfragment;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d946edc5f7d80487c816833b2e5e395f", 4611686018427387906L, new Class[]{
                    View.class
            }, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{
                        view
                }, this, changeQuickRedirect, false, "d946edc5f7d80487c816833b2e5e395f", new Class[]{
                        View.class
                }, Void.TYPE);
                return;
            } else {
                final HashMap hashMap = new HashMap();
                // The long id is sent as a string; for example, a vSpuId of 42 is logged as "42".
                hashMap.put("vspu_id", String.valueOf(SPUAggregationDetailFragment.getArgs(fragment).vSpuId));
                Statistics.getChannel("travel").writeModelClick(AppUtil.generatePageInfoKey(fragment), "c_v3rp26oy_0105_a", hashMap);
                // The boolean result is ignored, since dispatchDealInfoEvent always returns true.
                fragment.dispatchDealInfoEvent();
                return;
            }
        }
    }

    /**
     * Reacts to an EventHelper event on the ripper model by swapping the visible content for the
     * error view. The controller also receives the same event through its own subscription.
     */
    public static final class ErrorEventAction implements Action1<EventHelper> {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final SPUAggregationDetailFragment fragment;

        public ErrorEventAction(SPUAggregationDetailFragment spuaggregationdetailfragment) {
            fragment = spuaggregationdetailfragment;
        }

        @Override
        public final void call(EventHelper eventhelper) {
            if (PatchProxy.isSupport(new Object[]{eventhelper}, this, changeQuickRedirect, false, "3850733a3b3d31179fe8d10c7cd26186", 4611686018427387904L, new Class[]{EventHelper.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{eventhelper}, this, changeQuickRedirect, false, "3850733a3b3d31179fe8d10c7cd26186", new Class[]{EventHelper.class}, Void.TYPE);
                return;
            } else {
                // getView() can be null when the event arrives after the view is gone. In that
                // case only the state changes and no visibility is touched.
                fragment.setState(1);
                View view = fragment.getView();
                if (view != null) {
                    // INVISIBLE hides the content but keeps its layout space.
                    view.findViewById(R.id.normal_content).setVisibility(View.INVISIBLE);
                    view.findViewById(R.id.error_content).setVisibility(View.VISIBLE);
                }
                return;
            }
        }
    }

    /**
     * The counterpart of ErrorEventAction on the EventUtils key. It sets the same state 1 but
     * shows the normal content and hides the error area.
     */
    public static final class ContentShownAction implements Action1<EventUtils> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final SPUAggregationDetailFragment fragment;

        public ContentShownAction(final SPUAggregationDetailFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public final void call(final EventUtils eventUtils) {

            if (PatchProxy.isSupport(new Object[]{eventUtils}, this, changeQuickRedirect, false, "030c68f0a9597231ec928965db298265", 4611686018427387904L, new Class[]{EventUtils.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{eventUtils}, this, changeQuickRedirect, false, "030c68f0a9597231ec928965db298265", new Class[]{EventUtils.class}, Void.TYPE);
                return;
            }

            fragment.setState(1);
            final View view = fragment.getView();
            // The null check lets an event that arrives after the view is destroyed change only
            // the state.
            if (view != null) {
                view.findViewById(R.id.normal_content).setVisibility(View.VISIBLE);
                view.findViewById(R.id.error_content).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the message of each ToastEvent posted on the ripper model.
     */
    public static final class ToastAction implements Action1<ToastEvent> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final SPUAggregationDetailFragment fragment;

        public ToastAction(final SPUAggregationDetailFragment fragment) {
            this.fragment = fragment;
        }


        @Override
        public final void call(final ToastEvent keyEvent) {

            if (PatchProxy.isSupport(new Object[]{keyEvent}, this, changeQuickRedirect, false, "270fa7ba2bd26fef704b7bfe0c199af6", 4611686018427387904L, new Class[]{ToastEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{keyEvent}, this, changeQuickRedirect, false, "270fa7ba2bd26fef704b7bfe0c199af6", new Class[]{ToastEvent.class}, Void.TYPE);
                return;
            }

            // getContext() is null once the fragment is detached, and null is never an instance of
            // Activity, so a late event shows no toast.
            if (fragment.getContext() instanceof Activity) {
                TravelCompatUtils.showToast((Activity) fragment.getContext(), keyEvent.message, true);
            }
        }
    }

    /**
     * Handles the DealInfoBlockEvent that dispatchDealInfoEvent posts. This is where the page
     * ends: it either finishes the activity or returns the user's selection to the fragment that
     * opened it.
     */
    public static final class DealInfoResultAction implements Action1<DealInfoBlockEvent> {

        public static ChangeQuickRedirect changeQuickRedirect;

        public final SPUAggregationDetailFragment fragment;

        public DealInfoResultAction(final SPUAggregationDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void call(final DealInfoBlockEvent dealInfoBlockEvent) {

            if (PatchProxy.isSupport(new Object[]{dealInfoBlockEvent}, this, changeQuickRedirect, false, "9cd15fe13cf2bf63cf2d9ecde1f80635", 4611686018427387904L, new Class[]{DealInfoBlockEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{dealInfoBlockEvent}, this, changeQuickRedirect, false, "9cd15fe13cf2bf63cf2d9ecde1f80635", new Class[]{DealInfoBlockEvent.class}, Void.TYPE);
                return;
            }

            // When there is no target fragment, the whole activity is finished. Otherwise the
            // result goes to the target and only this fragment is popped.
            if (fragment.getTargetFragment() == null) {
                fragment.getActivity().finish();
            } else {
                final SpuController controller = SPUAggregationDetailFragment.getController(fragment);

                // build the result intent from the controller's current selection
                Intent resultIntent;
                if (PatchProxy.isSupport(new Object[0], controller, SpuController.changeQuickRedirect, false, "2dc6a241ff9aa103595444ca184d4e3f", 4611686018427387904L, new Class[0], Intent.class)) {
                    resultIntent = (Intent) PatchProxy.accessDispatch(new Object[0], controller, SpuController.changeQuickRedirect, false, "2dc6a241ff9aa103595444ca184d4e3f", new Class[0], Intent.class);
                } else {
                    // This is the SPUSelectionState that onActivityCreated created and also gave
                    // to the filter model, so it holds the selection those objects have recorded.
                    final SPUSelectionState state = controller.filterState;
                    if (PatchProxy.isSupport(new Object[0], state, SPUSelectionState.changeQuickRedirect, false, "273717d1f8aa3a0f532f484ac3c2c975", 4611686018427387904L, new Class[0], Intent.class)) {
                        resultIntent = (Intent) PatchProxy.accessDispatch(new Object[0], state, SPUSelectionState.changeQuickRedirect, false, "273717d1f8aa3a0f532f484ac3c2c975", new Class[0], Intent.class);
                    } else {
                        resultIntent = new Intent();
                        // readySpuId, count and dealId are always written. selectedTagIds and date
                        // are added only when present: with no tags and a null dateStock, the
                        // Intent carries just those three extras.
                        resultIntent.putExtra("readySpuId", state.readySpuId);
                        if (!TravelCompatUtils.isCollectionEmpty(state.selectedTags)) {
                            resultIntent.putParcelableArrayListExtra("selectedTagIds", state.selectedTags);
                        }
                        if (state.dateStock != null) {
                            resultIntent.putExtra("date", state.dateStock.date);
                        }
                        resultIntent.putExtra("count", state.count);
                        resultIntent.putExtra("dealId", state.dealId);
                    }
                }

                // onActivityResult is called directly on the target with its request code and
                // RESULT_OK, not delivered by the framework. It therefore runs synchronously
                // before the pop below.
                fragment.getTargetFragment().onActivityResult(
                        fragment.getTargetRequestCode(),
                        Activity.RESULT_OK,
                        resultIntent);

                // getFragmentManager() is null once the fragment is detached; in that case the
                // result is still delivered but nothing is popped.
                if (fragment.getFragmentManager() != null) {
                    fragment.getFragmentManager().popBackStack();
                }
            }
        }
    }
}
