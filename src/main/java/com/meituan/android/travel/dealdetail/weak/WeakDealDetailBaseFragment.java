/*
 * Shows a deal detail page whose content blocks live in a WeakDealDetailContainer, whose data
 * center carries the deal parameters and the events between blocks and this fragment. Arguments
 * are read in onCreate, and onActivityCreated builds the container, fills its data center,
 * subscribes to its events and registers the deal interactor. The deal is only requested once
 * pageSubject emits, which happens when the enter transition ends or right away when there is
 * none. Tapping an SPU stacks an SPUAggregationDetailFragment targeted back at this one, and its
 * result swaps in a fresh detail fragment built from the selection. Every method first asks
 * PatchProxy whether a replacement exists and, if so, dispatches to it and skips its own body.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.EventKeys;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.ToastEvent;
import com.meituan.android.travel.dealdetail.spu.SPUAggregationDetailFragment;
import com.meituan.android.travel.dealdetail.spu.SpuSelectResult;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDeal;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoCloseEvent;
import com.meituan.android.travel.dealdetail.weak.block.guaranteeInfo.GuaranteeInfoEvent;
import com.meituan.android.travel.dealdetail.weak.block.spu.SpuClickEvent;
import com.meituan.android.travel.dealdetail.weak.net.WeakDealInteractor;
import com.meituan.android.travel.utils.ToastUtils;
import com.sankuai.common.utils.NumberParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class WeakDealDetailBaseFragment extends TravelBaseRxDetailFragment implements RipperBlock {
    /**
     * Page id passed to Statistics for both the page view in onStart and the page disappear in
     * onStop, so the two records share one id.
     */
    private static final String PAGE_CID_WEAK_DEALDETAIL = "c_LTXn0";
    /**
     * Channel tag set as the default channel name in onStart and removed again in onActivityResult
     * and onDestroy.
     */
    private static final String TAG_TRAVEL = "travel";
    public static ChangeQuickRedirect changeQuickRedirect;
    // emits once the enter animation has finished
    private rx.subjects.BehaviorSubject<Integer> pageSubject;
    /**
     * Created in onActivityCreated and set back to null in onDestroy; the lifecycle forwards and
     * onSpuChanged check it for null first.
     */
    public WeakDealDetailContainer presenter;
    private long dealId;
    protected long poiId;
    private long vSpuId;
    protected String stid;
    private String title;
    protected String outFilterParam;
    /**
     * Passed on to any replacement fragment built in onActivityResult; the guarantee handler in
     * bindEvents calls it without a null check, so it must be set before that event fires.
     */
    Listener listener;
    /**
     * Built in onCreate from poiId and dealId as they stand after the arguments are read, and sent
     * with both page view and page disappear.
     */
    private Map<String, Object> pageInfoParams;

    /**
     * Called from onActivityCreated before the container exists, so an implementation can only use
     * views, not the data center.
     */
    public abstract void initViews();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8e55f5056ca1c82fc3b3ed18ec3e44c1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "8e55f5056ca1c82fc3b3ed18ec3e44c1", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        // Clearing the travel tag here mirrors onDestroy, so the tag from this page does not stay
        // on the channel after returning from the SPU page.
        super.onActivityResult(requestCode, resultCode, data);
        Statistics.getChannel().removeTag(TAG_TRAVEL);
        // -1 is Activity.RESULT_OK
        if (getActivity() != null && requestCode == 1 && -1 == resultCode) {
            SpuSelectResult info = SpuSelectResult.fromIntent(data);
            if (info != null) {
                // A fresh detail fragment takes this one's place, and each selection field falls
                // back when absent: dealId 0 keeps the current dealId, spuId 0 or less becomes 0,
                // and a null selected date becomes an empty string.
                WeakDealDetailBaseFragment detail = WeakDealDetailFragment.newInstanceWithSpu(this.poiId, this.outFilterParam,
                        info.dealId > 0L ? info.dealId : this.dealId, this.stid, this.vSpuId, this.title,
                        info.spuId > 0L ? info.spuId : 0L, info.selectedDate != null ? info.selectedDate.date : "",
                        info.amount, info.getTagIds());
                detail.listener = this.listener;
                // Replace rather than add, so the stale detail fragment is dropped and only the
                // rebuilt one stays in R.id.content.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, detail, "weakDealDetailFragment").commit();
            }
        }
    }

    public WeakDealDetailBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8fe5de04142d3638249217d16780cd8b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8fe5de04142d3638249217d16780cd8b", new Class[0], Void.TYPE);
            return;
        }
        // Created here and not in onCreate because onCreateAnimation can run before
        // onActivityCreated subscribes; a BehaviorSubject replays its latest value to a later
        // subscriber, so an early emission is not lost.
        this.pageSubject = rx.subjects.BehaviorSubject.create();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (PatchProxy.isSupport(new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)}, this, changeQuickRedirect, false, "322ebace691db4a6067846f3681cf78b", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class)) {
            return (Animation) PatchProxy.accessDispatch(new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)}, this, changeQuickRedirect, false, "322ebace691db4a6067846f3681cf78b", new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        }
        // Three paths: an exit transition defers to the superclass, an enter with no animation
        // resource emits at once, and an enter with a resource emits when that animation ends.
        Animation animation;
        if (!enter) {
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        } else if (nextAnim == 0) {
            this.pageSubject.onNext(Integer.valueOf(1));
            animation = super.onCreateAnimation(transit, enter, nextAnim);
        } else {
            // Loading the resource here, instead of using the superclass result, is what lets a
            // listener be attached to learn when the enter animation finishes.
            animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            if (animation != null) {
                animation.setAnimationListener(new Animation.AnimationListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "b2540dcb98498026518db8e9faf5e17f", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "b2540dcb98498026518db8e9faf5e17f", new Class[]{Animation.class}, Void.TYPE);
                        } else {
                            // The accessor is used because this anonymous listener cannot reach
                            // the private field directly.
                            WeakDealDetailBaseFragment.getPageSubject(WeakDealDetailBaseFragment.this).onNext(Integer.valueOf(1));
                        }
                    }
                });
            } else {
                // Without this emission the deal would never load when the resource yields no
                // animation, since nothing else feeds pageSubject.
                this.pageSubject.onNext(Integer.valueOf(1));
            }
        }
        return animation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dfb88632f91acb91919fe3f561d21bb0", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dfb88632f91acb91919fe3f561d21bb0", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // Each key is read only when present, so missing ids stay at their default of 0 and
        // missing strings stay null.
        if (getArguments().containsKey("dealId")) {
            this.dealId = getArguments().getLong("dealId");
        }
        if (getArguments().containsKey("poiId")) {
            this.poiId = getArguments().getLong("poiId");
        }
        if (getArguments().containsKey("stid")) {
            this.stid = getArguments().getString("stid");
        }
        if (getArguments().containsKey("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI")) {
            this.outFilterParam = getArguments().getString("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI");
        }
        // Unlike the keys above, title and vSpuId get explicit defaults, an empty string and 0, so
        // they are never null or unset.
        this.title = getArguments().getString("title", "");
        this.vSpuId = getArguments().getLong("vSpuId", 0);
        this.pageInfoParams = new HashMap();
        this.pageInfoParams.put("poi_id", Long.valueOf(this.poiId));
        this.pageInfoParams.put("deal_id", Long.valueOf(this.dealId));
        // A missing or non-positive deal id, for example no dealId argument leaving it at 0,
        // finishes the host activity; the rest of onCreate has already run by then.
        if (this.dealId <= 0) {
            getActivity().finish();
        }
    }

    public final View inflateContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e61af02be805d7fce270c0fa981e26", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e61af02be805d7fce270c0fa981e26", new Class[0], View.class);
        }
        // Inflated without a parent, so no parent layout parameters are applied to the returned
        // view.
        return LayoutInflater.from(getContext()).inflate(R.layout.trip_travel__weak_deal_detail_fragment, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f3ca4e1a5ae13ac4c7ccf5cd26d2b36", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4f3ca4e1a5ae13ac4c7ccf5cd26d2b36", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // Views are set up before the container is created so the container's onCreate can find
        // them in getView().
        initViews();
        // This second PatchProxy check guards only the container setup; if it dispatches,
        // presenter stays null and the lifecycle forwards, onSpuChanged and reloadDeal are never
        // reached through it.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02fad60e2d7353725b97c11cf9f97ce7", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "02fad60e2d7353725b97c11cf9f97ce7", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            this.presenter = new WeakDealDetailContainer();
            // The values stored here come from onCreate; vSpuId is 0 and title is empty when the
            // arguments lacked them.
            this.presenter.getDataCenter().putValue("dealId", Long.valueOf(this.dealId));
            this.presenter.getDataCenter().putValue("poiId", Long.valueOf(this.poiId));
            this.presenter.getDataCenter().putValue("stid", this.stid);
            this.presenter.getDataCenter().putValue("title", this.title);
            this.presenter.getDataCenter().putValue("vSpuId", Long.valueOf(this.vSpuId));
            this.presenter.onCreate((ViewGroup) getView(), savedInstanceState);
            // Events are bound before the interactor is added and before the reload below, so the
            // first WeakDeal emission already has a subscriber.
            bindEvents();
            requestDeal();
        }
        // State 0 is the starting value; updateLoadingState later moves it to 1 or 3 when the deal
        // arrives.
        setState(0);
        // reload the deal once, on the main thread, after the enter animation
        this.pageSubject.asObservable().take(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(integer -> onSpuChanged(this, integer));
    }

    /**
     * Reloads the deal for the given fragment when pageSubject fires; the integer is ignored. The
     * null check makes it do nothing once onDestroy has cleared the container.
     */
    public static void onSpuChanged(WeakDealDetailBaseFragment fragment, Integer integer) {
        if (PatchProxy.isSupport(new Object[]{fragment, integer}, null, changeQuickRedirect, true, "ab2ac22a081b03f27e87dbd78be64e68", 4611686018427387904L, new Class[]{WeakDealDetailBaseFragment.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, integer}, null, changeQuickRedirect, true, "ab2ac22a081b03f27e87dbd78be64e68", new Class[]{WeakDealDetailBaseFragment.class, Integer.class}, Void.TYPE);
        } else if (fragment.presenter != null) {
            fragment.reloadDeal();
        }
    }

    /**
     * Sends the fragment's own arguments as the request parameters under the WeakDeal key; the
     * interactor added in requestDeal is registered under that same key.
     */
    public void reloadDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c3fe1c96ae630b11e21a34392c4886d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c3fe1c96ae630b11e21a34392c4886d", new Class[0], Void.TYPE);
            return;
        }
        this.presenter.getDataCenter().requestData(EventKeys.keyOf(WeakDeal.class), getArguments());
    }

    /**
     * Only registers the WeakDealInteractor under the WeakDeal key with this fragment and the data
     * center; no request is made here, and the actual fetch waits for reloadDeal.
     */
    public void requestDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a863b02a00aa96b465a1db11fee4e9d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a863b02a00aa96b465a1db11fee4e9d5", new Class[0], Void.TYPE);
            return;
        }
        RipperModel dataCenter = this.presenter.getDataCenter();
        dataCenter.addInteractor(new WeakDealInteractor(getContext(), EventKeys.keyOf(WeakDeal.class), this, dataCenter));
    }

    /**
     * Subscribes to five data center keys: the deal result updates the page state, and the
     * guarantee, toast, close and SPU click events are handled by the four anonymous actions
     * below.
     */
    public void bindEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1147cdf1d47aaaed325a60f5df85fe6c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1147cdf1d47aaaed325a60f5df85fe6c", new Class[0], Void.TYPE);
            return;
        }
        RipperModel dataCenter = this.presenter.getDataCenter();
        // A WeakDeal emission goes to updateLoadingState, so a null deal and a loaded one lead to
        // different page states.
        dataCenter.getObservable(EventKeys.keyOf(WeakDeal.class), WeakDeal.class).subscribe(deal -> updateLoadingState(this, deal));
        dataCenter.getObservable(EventKeys.keyOf(GuaranteeInfoEvent.class), GuaranteeInfoEvent.class).subscribe(new Action1<GuaranteeInfoEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GuaranteeInfoEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "2ad04f27efb2f4f77a64c8f68dfc9697", 4611686018427387904L, new Class[]{GuaranteeInfoEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "2ad04f27efb2f4f77a64c8f68dfc9697", new Class[]{GuaranteeInfoEvent.class}, Void.TYPE);
                    return;
                }
                // Forwards the event's title and content to the host listener; this is the only
                // Listener callback this class calls.
                WeakDealDetailBaseFragment.getListener(WeakDealDetailBaseFragment.this).onGuaranteeChanged(event.title, event.content);
            }
        });
        dataCenter.getObservable(EventKeys.keyOf(ToastEvent.class), ToastEvent.class).subscribe(new Action1<ToastEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(ToastEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "071d355f38d165ebb746ca3c3c1fdae9", 4611686018427387904L, new Class[]{ToastEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "071d355f38d165ebb746ca3c3c1fdae9", new Class[]{ToastEvent.class}, Void.TYPE);
                } else if (WeakDealDetailBaseFragment.this.getContext() instanceof Activity) {
                    ToastUtils.show((Activity) WeakDealDetailBaseFragment.this.getContext(), event.message, true);
                }
            }
        });
        dataCenter.getObservable(EventKeys.keyOf(DealInfoCloseEvent.class), DealInfoCloseEvent.class).subscribe(new Action1<DealInfoCloseEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DealInfoCloseEvent event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "99749e6e136fbf32be0fb96a1c6fa164", 4611686018427387904L, new Class[]{DealInfoCloseEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "99749e6e136fbf32be0fb96a1c6fa164", new Class[]{DealInfoCloseEvent.class}, Void.TYPE);
                    return;
                }
                // Closing the deal info finishes the whole host activity, not just this fragment;
                // a detached fragment ignores the event.
                Activity activity = WeakDealDetailBaseFragment.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Listens on the SpuClickEvent key but receives WeakDeal.WeakSpu values, which carry the
        // spu id, tag list, date and amount used below.
        dataCenter.getObservable(EventKeys.keyOf(SpuClickEvent.class), WeakDeal.WeakSpu.class).subscribe(new Action1<WeakDeal.WeakSpu>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(WeakDeal.WeakSpu spu) {
                if (PatchProxy.isSupport(new Object[]{spu}, this, changeQuickRedirect, false, "2f044453291890c8de8dc18a74c357dc", 4611686018427387904L, new Class[]{WeakDeal.WeakSpu.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{spu}, this, changeQuickRedirect, false, "2f044453291890c8de8dc18a74c357dc", new Class[]{WeakDeal.WeakSpu.class}, Void.TYPE);
                    return;
                }
                if (WeakDealDetailBaseFragment.this.getActivity() != null) {
                    // The tag list string goes through parseSpuIds, so for example "5, x, 9"
                    // becomes [5, 9]; the two trailing arguments are null.
                    SPUAggregationDetailFragment fragment = SPUAggregationDetailFragment.newInstance(WeakDealDetailBaseFragment.this.poiId, WeakDealDetailBaseFragment.getSpuId(WeakDealDetailBaseFragment.this), spu.spuId, WeakDealDetailBaseFragment.getTitle(WeakDealDetailBaseFragment.this), WeakDealDetailBaseFragment.parseSpuIds(WeakDealDetailBaseFragment.this, spu.tagList), spu.date, spu.amount, WeakDealDetailBaseFragment.this.outFilterParam, null, null);
                    // Request code 1 sends the SPU page's result back to onActivityResult, which
                    // matches on that same code.
                    fragment.setTargetFragment(WeakDealDetailBaseFragment.this, 1);
                    // Added on top with a back stack entry, so pressing back drops the SPU page
                    // and shows this detail page again.
                    WeakDealDetailBaseFragment.this.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content, fragment, "spuFragment").addToBackStack("spu").commit();
                }
            }
        });
    }

    @Override
    public final View createLoadingView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "2166ab74740b904598ff129a8e95e49f", 4611686018427387904L, new Class[]{Context.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "2166ab74740b904598ff129a8e95e49f", new Class[]{Context.class}, View.class);
        }
        View view = super.createLoadingView(context);
        // -1 is 0xFFFFFFFF, opaque white, which gives the loading view a solid background; the
        // error and empty views below are given the same one.
        view.setBackgroundColor(-1);
        return view;
    }

    @Override
    public final View createErrorView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "253dd56c51db33a212893b830bc766b9", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "253dd56c51db33a212893b830bc766b9", new Class[0], View.class);
        }
        View view = super.createErrorView();
        view.setBackgroundColor(-1);
        return view;
    }

    @Override
    public final View createEmptyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ec07e306141931941ab463d614a2d0b", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ec07e306141931941ab463d614a2d0b", new Class[0], View.class);
        }
        View view = super.createEmptyView();
        view.setBackgroundColor(-1);
        return view;
    }

    /**
     * Maps the deal result to a page state: null gives state 3, anything else gives state 1; the
     * meaning of each number is defined by the base class.
     */
    public static void updateLoadingState(WeakDealDetailBaseFragment fragment, WeakDeal deal) {
        if (PatchProxy.isSupport(new Object[]{fragment, deal}, null, changeQuickRedirect, true, "4c6d3da48047501dbd6ff9952a2fadcb", 4611686018427387904L, new Class[]{WeakDealDetailBaseFragment.class, WeakDeal.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, deal}, null, changeQuickRedirect, true, "4c6d3da48047501dbd6ff9952a2fadcb", new Class[]{WeakDealDetailBaseFragment.class, WeakDeal.class}, Void.TYPE);
        } else if (deal == null) {
            fragment.setState(3);
        } else {
            fragment.setState(1);
        }
    }

    /**
     * Splits a comma-separated string, trims each piece, parses it with -1 as the default and
     * keeps only results above zero. Empty or null input yields an empty list, and "3, 0,7" yields
     * [3, 7] because 0 is not above zero.
     */
    public static ArrayList<Integer> parseSpuIds(WeakDealDetailBaseFragment fragment, String tags) {
        ArrayList<Integer> arrayList;
        // The instance is passed as the PatchProxy target because this static helper stands in for
        // an instance method.
        if (PatchProxy.isSupport(new Object[]{tags}, fragment, changeQuickRedirect, false, "24aedfed6c084e0f947e71bf55163007", 4611686018427387904L, new Class[]{String.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{tags}, fragment, changeQuickRedirect, false, "24aedfed6c084e0f947e71bf55163007", new Class[]{String.class}, ArrayList.class);
        }
        arrayList = new ArrayList();
        if (TextUtils.isEmpty(tags)) {
            return arrayList;
        }
        String[] split = TextUtils.split(tags, ",");
        int length = split.length;
        for (int i = 0; i < length; i++) {
            int id = NumberParser.parseInt(split[i].trim(), -1);
            if (id > 0) {
                arrayList.add(Integer.valueOf(id));
            }
        }
        return arrayList;
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb1bc2419ccc2d4a761586173d8d2eef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb1bc2419ccc2d4a761586173d8d2eef", new Class[0], Void.TYPE);
            return;
        }
        // The page key is made from this fragment, so the channel name, page info and page view
        // below are all recorded against the same page.
        String generatePageInfoKey = AppUtil.generatePageInfoKey(this);
        Statistics.setDefaultChannelName(generatePageInfoKey, TAG_TRAVEL);
        Statistics.addPageInfo(generatePageInfoKey, PAGE_CID_WEAK_DEALDETAIL);
        // The page view is written before super.onStart and the container's onStart, so it is
        // recorded even if those steps fail.
        Statistics.getChannel().writePageView(AppUtil.generatePageInfoKey(this), PAGE_CID_WEAK_DEALDETAIL, this.pageInfoParams);
        super.onStart();
        // presenter can still be null here when the container setup path in onActivityCreated was
        // dispatched away.
        if (this.presenter != null) {
            this.presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f5b3fd5cefca5fda322a7ab2f02c8c9e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f5b3fd5cefca5fda322a7ab2f02c8c9e", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (this.presenter != null) {
            this.presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cae2c5298d61929ce370bd2978d77c3a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cae2c5298d61929ce370bd2978d77c3a", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (this.presenter != null) {
            this.presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ced768134fb5a0e9eb44405112baa332", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ced768134fb5a0e9eb44405112baa332", new Class[0], Void.TYPE);
            return;
        }
        // Paired with the page view in onStart, using the same page id and parameters.
        Statistics.getChannel().writePageDisappear(AppUtil.generatePageInfoKey(this), PAGE_CID_WEAK_DEALDETAIL, this.pageInfoParams);
        super.onStop();
        if (this.presenter != null) {
            this.presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd92fa6a775a341b706b61a75e2ab0f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd92fa6a775a341b706b61a75e2ab0f8", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Removed after super.onDestroy so the travel tag set in onStart does not outlive this
        // page.
        Statistics.getChannel().removeTag(TAG_TRAVEL);
        if (this.presenter != null) {
            this.presenter.onDestroy();
            // Nulling the container after its onDestroy makes later lifecycle calls and a late
            // pageSubject emission skip it.
            this.presenter = null;
        }
    }

    /**
     * Static accessors let the anonymous handlers above read private fields of the enclosing
     * fragment.
     */
    public static Listener getListener(WeakDealDetailBaseFragment fragment) {
        return fragment.listener;
    }

    public static long getSpuId(WeakDealDetailBaseFragment fragment) {
        return fragment.vSpuId;
    }

    public static String getTitle(WeakDealDetailBaseFragment fragment) {
        return fragment.title;
    }

    /**
     * Returns the raw BehaviorSubject type, so callers such as the animation listener emit without
     * generic checks.
     */
    public static rx.subjects.BehaviorSubject getPageSubject(WeakDealDetailBaseFragment fragment) {
        return fragment.pageSubject;
    }

    /**
     * Host callbacks; the host assigns one through the package-visible listener field, which
     * onActivityResult also copies to the replacement fragment.
     */
    public interface Listener {
        void onPrimaryAction();

        void onGuaranteeChanged(String title, String content);

        void onSecondaryAction();
    }
}
