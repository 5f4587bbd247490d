/*
 * Runs a deal detail screen built from blocks: it loads the deal once the entering transition is
 * over and reacts to events the blocks publish. Launch arguments read in onCreate are copied into
 * the blocks' shared RipperModel in setupBlocks. setupBlocks also subscribes the event handlers
 * and registers a WeakDealModel under the WeakDealV2 key. When animationSubject emits, the
 * argument Bundle is put under that same key. Choosing an SPU opens an aggregation fragment, and
 * its result in onActivityResult replaces this fragment with a new one for the chosen deal.
 * Lifecycle callbacks go on to the blocks and write page statistics, and most methods first call
 * PatchProxy.isSupport, handing the call to PatchProxy.accessDispatch and skipping their own body
 * when it returns true.
 */
package com.meituan.android.travel.dealdetail.weak;

import android.app.Activity;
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
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.contacts.base.ScreenUtils;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.fragment.TravelBaseRxDetailFragment;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.dealdetail.spu.SPUAggregationDetailFragment;
import com.meituan.android.travel.dealdetail.spu.SPUAggregationDetailMRNFragment;
import com.meituan.android.travel.dealdetail.spu.SPUSelectionState;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoBlockEvent;
import com.meituan.android.travel.dealdetail.weak.block.dealinfo.DealInfoView;
import com.meituan.android.travel.dealdetail.weak.block.guaranteeInfo.GuaranteeInfoItem;
import com.meituan.android.travel.dealdetail.weak.block.spu.SpuBlockKey;
import com.meituan.android.travel.dealdetail.weak.bean.WeakDealV2;
import com.meituan.android.travel.dealdetail.weak.net.WeakDealModel;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.FadingEdgeScrollView;
import com.meituan.android.travel.widgets.FpsMonitorScrollView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public abstract class WeakDealDetailNewBaseFragment extends TravelBaseRxDetailFragment implements RipperBlock {

    /**
     * Static slot read by the PatchProxy checks of this class's own methods; each anonymous
     * listener below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FadingEdgeScrollView scrollView;

    /**
     * Block container created in setupBlocks and cleared in onDestroy; code that may run after
     * destruction, such as onTransitionFinished and the lifecycle forwards, checks it for null
     * first.
     */
    public WeakDealDetailBlocks block;
    protected long poiId;
    private long dealId;
    protected String stid;
    protected String poiDetailParam;
    /**
     * Receives guarantee-item selections; nothing here assigns it, but onActivityResult copies it
     * into each replacement fragment it builds.
     */
    WeakDealStateListener weakBlock;
    protected String vSpuStrategy;
    private long vSpuId;
    private String title;
    /**
     * Request code for the native SPU aggregation fragment; onActivityResult reads its result as
     * an SPUSelectionState.
     */
    public static final int REQUEST_SPU_V1 = 1;
    /**
     * Request code for the MRN SPU fragment; onActivityResult reads its result from plain Intent
     * extras instead.
     */
    public static final int REQUEST_SPU_V2 = 11;
    /**
     * Parameters for the page-view and page-disappear records, filled in onCreate with poi_id and
     * deal_id as read from the arguments.
     */
    private Map<String,Object> statisticsParams;

    //当fragment转场动画结束时发起数据请求
    private rx.subjects.BehaviorSubject<Integer> animationSubject;

    /**
     * Turns a comma-separated list into positive ints, trimming each piece and dropping pieces
     * that fail to parse (read as -1) or are zero or negative. For " 3, x,0,5" the pieces give 3,
     * -1, 0 and 5, so the result is [3, 5]; null or empty input gives an empty list, never null.
     */
    public static ArrayList<Integer> parseIdList(final WeakDealDetailNewBaseFragment fragment, final String skuList) {
        if (PatchProxy.isSupport(new Object[]{skuList}, fragment, changeQuickRedirect, false, "c671ab3db58298825b5e301f2012df6e", 4611686018427387904L, new Class[]{String.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{skuList}, fragment, changeQuickRedirect, false, "c671ab3db58298825b5e301f2012df6e", new Class[]{String.class}, ArrayList.class);
        }
        ArrayList<Integer> res = new ArrayList<>();
        if (!TextUtils.isEmpty(skuList)) {
            String[] split = TextUtils.split(skuList, ",");

            for (String aSplit : split) {
                int parseInt = PriceUtils.parseIntOrDefault(aSplit.trim(), -1);
                if (parseInt > 0) {
                    res.add(parseInt);
                }
            }
        }

        return res;
    }

    /**
     * The subject is created here so that it exists before either onCreateAnimation or
     * onActivityCreated touches it.
     */
    public WeakDealDetailNewBaseFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db393accb2dc1783560dd5ff7a19cfcf", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db393accb2dc1783560dd5ff7a19cfcf", new Class[0], void.class);
        } else {
            animationSubject = rx.subjects.BehaviorSubject.create();
        }
    }

    /**
     * Signals animationSubject once the entering transition is over, so the deal request starts
     * only then. With no enter animation resource (nextAnim 0), or when the resource loads as
     * null, the signal fires at once; otherwise it fires from onAnimationEnd. Exit transitions
     * never signal.
     */
    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        if (PatchProxy.isSupport(new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)}, this, changeQuickRedirect, false, "3273310fee5b1383fbba0d8896e6d3ee", 4611686018427387904L, new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class)) {
            return (Animation) PatchProxy.accessDispatch(new Object[]{new Integer(transit), new Byte(enter ? (byte) 1 : (byte) 0), new Integer(nextAnim)}, this, changeQuickRedirect, false, "3273310fee5b1383fbba0d8896e6d3ee", new Class[]{Integer.TYPE, Boolean.TYPE, Integer.TYPE}, Animation.class);
        }
        Animation anim;
        if (enter) {
            if (nextAnim == 0) {
                // Because the subject is a BehaviorSubject, a value sent here before
                // onActivityCreated subscribes is still delivered to that later subscriber.
                animationSubject.onNext(1);
                anim = super.onCreateAnimation(transit, enter, nextAnim);
            } else {
                anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
                if (anim != null) {
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onAnimationStart(final Animation animation) {
                        }

                        @Override
                        public final void onAnimationEnd(final Animation animation) {
                            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, "4a4563360a89cd84732955d450255ec8", 4611686018427387904L, new Class[]{Animation.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, "4a4563360a89cd84732955d450255ec8", new Class[]{Animation.class}, Void.TYPE);
                            } else {
                                animationSubject.onNext(1);
                            }
                        }

                        @Override
                        public final void onAnimationRepeat(final Animation animation) {
                        }
                    });
                } else {
                    animationSubject.onNext(1);
                }
            }
        } else {
            anim = super.onCreateAnimation(transit, enter, nextAnim);
        }
        return anim;
    }

    /**
     * Reads the launch arguments; getArguments() must be non-null. Absent keys leave the ids at 0
     * and the strings at null, while title falls back to "" and vSpuId to 0.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e0ebb8f737fcad4ff55836246e1a6334", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e0ebb8f737fcad4ff55836246e1a6334", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments().containsKey("dealId")) {
            dealId = getArguments().getLong("dealId");
        }

        if (getArguments().containsKey("poiId")) {
            poiId = getArguments().getLong("poiId");
        }

        if(getArguments().containsKey("stid")) {
            stid = getArguments().getString("stid");
        }
        if(getArguments().containsKey("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI")) {
            poiDetailParam = getArguments().getString("POI_DETAIL_WITH_OUTFILTER_AND_CLICK_POI");
        }
        if(getArguments().containsKey("vSpuStrategy")) {
            vSpuStrategy = getArguments().getString("vSpuStrategy");
        }
        title = getArguments().getString("title", "");
        vSpuId = getArguments().getLong("vSpuId", 0);
        //GA数据
        statisticsParams = new HashMap<>();
        statisticsParams.put("poi_id",poiId);
        statisticsParams.put("deal_id",dealId);
        /**
         * 缺失参数
         */
        if (dealId <= 0) {
            // A missing or non-positive dealId closes the host activity; the statistics map above
            // is still built with that value first.
            getActivity().finish();
            return;
        }
    }

    /**
     * Reuses the base class's view and only sets the weak-deal background drawable on it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6fdffcee853dc2a89c7d4ace8cf9b7a4", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "6fdffcee853dc2a89c7d4ace8cf9b7a4", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setBackgroundDrawable(getResources().getDrawable(R.drawable.trip_travel__weak_deal_new_bg));
        return view;
    }

    /**
     * Registers a WeakDealModel that holds this fragment and the helper, keyed by the WeakDealV2
     * event key; dispatchArguments later puts the argument Bundle under the same key. block must
     * already exist, so this runs from setupBlocks.
     */
    public void requestDeal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c9b6d15ce9d60edd74bb2f17d3faae4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c9b6d15ce9d60edd74bb2f17d3faae4", new Class[0], Void.TYPE);
            return;
        }
        final RipperModel rip = block.getBlockHelper();
        WeakDealModel weakDealModel = new WeakDealModel(getContext(), Event.getKey(WeakDealV2.class), this, rip);
        rip.putModel(weakDealModel);
    }

    /**
     * Subscribes handlers to the block helper's event streams. setupBlocks calls it after
     * block.onCreate and before requestDeal, so the subscriptions exist before the model is
     * registered.
     */
    public void bindEvents() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1cd0130c3125c6954f6109d6603f30c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1cd0130c3125c6954f6109d6603f30c2", new Class[0], Void.TYPE);
            return;
        }
        RipperModel rip = block.getBlockHelper();
        // Deal results go to WeakDealInfoCallback, built around this fragment.
        rip.getObservable(Event.getKey(WeakDealV2.class), WeakDealV2.class).subscribe(WeakDealInfoCallback.create(this));
        // A tapped guarantee item is passed on to weakBlock as its title and uri.
        rip.getObservable(Event.getKey(GuaranteeInfoItem.class), GuaranteeInfoItem.class).subscribe(new Action1<GuaranteeInfoItem>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(GuaranteeInfoItem event) {
                if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "4eb542d6834e56dcf94cbf31d9018718", 4611686018427387904L, new Class[]{GuaranteeInfoItem.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "4eb542d6834e56dcf94cbf31d9018718", new Class[]{GuaranteeInfoItem.class}, Void.TYPE);
                } else {
                    getWeakBlock(WeakDealDetailNewBaseFragment.this).onSelect(event.title, event.uri);
                }
            }
        });
        // Shows the event's key text as a toast, and only when the context is an Activity.
        rip.getObservable(Event.getKey(KeyEvent2.class), KeyEvent2.class).subscribe(new Action1<KeyEvent2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(KeyEvent2 keyEvent) {
                if (PatchProxy.isSupport(new Object[]{keyEvent}, this, changeQuickRedirect, false, "66856c79c478fda02f3b5bdbc4cd60f1", 4611686018427387904L, new Class[]{KeyEvent2.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{keyEvent}, this, changeQuickRedirect, false, "66856c79c478fda02f3b5bdbc4cd60f1", new Class[]{KeyEvent2.class}, Void.TYPE);
                } else {
                    if (getContext() instanceof Activity) {
                        TravelCompatUtils.showToast((Activity) getContext(), keyEvent.key, true);
                    }
                }
            }
        });
        // Any DealInfoBlockEvent closes the host activity while the fragment is still attached.
        rip.getObservable(Event.getKey(DealInfoBlockEvent.class), DealInfoBlockEvent.class).subscribe(new Action1<DealInfoBlockEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DealInfoBlockEvent dealInfoBlockEvent) {
                if (PatchProxy.isSupport(new Object[]{dealInfoBlockEvent}, this, changeQuickRedirect, false, "9915e0fdddece77691cf723bffa77ef4", 4611686018427387904L, new Class[]{DealInfoBlockEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealInfoBlockEvent}, this, changeQuickRedirect, false, "9915e0fdddece77691cf723bffa77ef4", new Class[]{DealInfoBlockEvent.class}, Void.TYPE);
                } else {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        // An SPU choice adds an aggregation fragment over R.id.content, tagged "spuFragment" and
        // pushed on the "spu" back stack, with this fragment as its target. The request code set
        // here tells onActivityResult which result format to read.
        rip.getObservable(Event.getKey(SpuBlockKey.class), WeakDealV2.WeakSpu.class).subscribe(new Action1<WeakDealV2.WeakSpu>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(final WeakDealV2.WeakSpu weakSpu) {
                if (PatchProxy.isSupport(new Object[]{weakSpu}, this, changeQuickRedirect, false, "d7ee8b9554c3647bb7f82e2bece8bd31", 4611686018427387904L, new Class[]{WeakDealV2.WeakSpu.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{weakSpu}, this, changeQuickRedirect, false, "d7ee8b9554c3647bb7f82e2bece8bd31", new Class[]{WeakDealV2.WeakSpu.class}, Void.TYPE);
                    return;
                }
                if (getActivity() != null) {
                    // Strategy "a", compared without case, picks the MRN fragment, which takes the
                    // tag list as the raw string. Any other value, null included, picks the native
                    // fragment, which takes the list parsed by parseIdList.
                    if ("a".equalsIgnoreCase(vSpuStrategy)) {
                        SPUAggregationDetailMRNFragment fragment = SPUAggregationDetailMRNFragment.newInstance(poiId, getVSpuId(WeakDealDetailNewBaseFragment.this), weakSpu.spuId, getTitle(WeakDealDetailNewBaseFragment.this), weakSpu.tagList, weakSpu.date, weakSpu.amount, poiDetailParam, null, null);
                        fragment.setTargetFragment(WeakDealDetailNewBaseFragment.this, WeakDealDetailNewBaseFragment.REQUEST_SPU_V2);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content,
                                fragment, "spuFragment").addToBackStack("spu").commit();
                    } else {
                        SPUAggregationDetailFragment fragment = SPUAggregationDetailFragment.newInstance(poiId, getVSpuId(WeakDealDetailNewBaseFragment.this), weakSpu.spuId, getTitle(WeakDealDetailNewBaseFragment.this), parseIdList(WeakDealDetailNewBaseFragment.this, weakSpu.tagList), weakSpu.date, weakSpu.amount, poiDetailParam, null, null);
                        fragment.setTargetFragment(WeakDealDetailNewBaseFragment.this, WeakDealDetailNewBaseFragment.REQUEST_SPU_V1);
                        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.content,
                                fragment, "spuFragment").addToBackStack("spu").commit();
                    }
                }
            }
        });
    }

    /**
     * Sets state 3 when no deal arrived and state 1 otherwise; onActivityCreated sets state 0
     * before any request is made.
     */
    public static void updateState(final WeakDealDetailNewBaseFragment fragment, final WeakDealV2 deal) {
        if (PatchProxy.isSupport(new Object[]{fragment, deal}, null, changeQuickRedirect, true, "bdf888d71cdcc495ec5cf60e96d88a7a", 4611686018427387904L, new Class[]{WeakDealDetailNewBaseFragment.class, WeakDealV2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, deal}, null, changeQuickRedirect, true, "bdf888d71cdcc495ec5cf60e96d88a7a", new Class[]{WeakDealDetailNewBaseFragment.class, WeakDealV2.class}, Void.TYPE);
            return;
        }
        if (deal == null) {
            fragment.setState(3);
        } else {
            fragment.setState(1);
        }
    }

    /**
     * Inflates the content layout without a parent and attaches a scroll listener that shrinks or
     * grows the deal image and title area as the page scrolls.
     */
    public final View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d89f732eab0c23fa83a4c39708d3171d", 4611686018427387904L, new Class[0], View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d89f732eab0c23fa83a4c39708d3171d", new Class[0], View.class);
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.trip_travel__weak_deal_detail_new_fragment, null);
        scrollView = (FadingEdgeScrollView) view.findViewById(R.id.scroll_view);
        scrollView.setFocusable(false);
        scrollView.setSrcollStateListener(new FpsMonitorScrollView.ScrollStateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(final int x, final int y, final int oldX, final int oldY) {
                if (PatchProxy.isSupport(new Object[]{new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, "01bba4aa714ec4ae01d9737142f642f9", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, "01bba4aa714ec4ae01d9737142f642f9", new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                } else {
                    // The step is a fifth of the vertical move, positive when y falls (scrolling
                    // back toward the top), and a positive step grows the header. Example: oldY
                    // 100 and y 60 give (100 - 60) / 5 = 8.
                    int mNextY = (oldY - y) / 5;
                    // Steps of magnitude below 2 are ignored; with integer division that covers
                    // any move of 9 px or less, since 9 / 5 = 1 while 10 / 5 = 2.
                    if (Math.abs(mNextY) < 2) {
                        return;
                    }
                    WeakDealDetailBlocks blocks = block;
                    // If PatchProxy reports support for the blocks' own method or the deal info
                    // view's own method, the step is dispatched there and this handler returns
                    // without resizing.
                    if (PatchProxy.isSupport(new Object[]{new Integer(mNextY)}, blocks, WeakDealDetailBlocks.changeQuickRedirect, false, "7eea6ee75e3240c74b2876952b835b42", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                        ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(mNextY)}, blocks, WeakDealDetailBlocks.changeQuickRedirect, false, "7eea6ee75e3240c74b2876952b835b42", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                        return;
                    }
                    DealInfoView dealInfoView = blocks.dealInfoBlock;
                    if (PatchProxy.isSupport(new Object[]{new Integer(mNextY)}, dealInfoView, DealInfoView.changeQuickRedirect, false, "1f795a3f07ea493d8a918f9432c850bb", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                        ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(mNextY)}, dealInfoView, DealInfoView.changeQuickRedirect, false, "1f795a3f07ea493d8a918f9432c850bb", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
                        return;
                    }
                    // 随滚动缩放图片和标题区域，并限定在上下限之间
                    ViewGroup.LayoutParams imageParams = dealInfoView.imageView.getLayoutParams();
                    int height = imageParams.height;
                    int width = imageParams.width;
                    // A grow step is applied only while the image is under 80dp tall, and a shrink
                    // step only while it is over 57dp. A step that pushes past a bound already
                    // reached is dropped.
                    if ((height < ScreenUtils.dp2px(80) || mNextY <= 0)
                            && (height > ScreenUtils.dp2px(57) || mNextY >= 0)) {
                        int newHeight = height + mNextY;
                        // The width moves by 90/80 of the step, matching the 90:80 ratio of the
                        // upper limits; a step of 8 adds 8 to the height and 8 * 90 / 80 = 9 to
                        // the width.
                        int newWidth = mNextY * 90 / 80 + width;
                        // Height and width are clamped as a pair. Going over 80dp in height or
                        // 90dp in width snaps both to 80dp by 90dp, and going under 57dp in height
                        // or 64dp in width snaps both to 57dp by 64dp.
                        if (newHeight <= ScreenUtils.dp2px(80) && newWidth <= ScreenUtils.dp2px(90)) {
                            if (newHeight < ScreenUtils.dp2px(57) || newWidth < ScreenUtils.dp2px(64)) {
                                newHeight = ScreenUtils.dp2px(57);
                                newWidth = ScreenUtils.dp2px(64);
                            }
                        } else {
                            newHeight = ScreenUtils.dp2px(80);
                            newWidth = ScreenUtils.dp2px(90);
                        }
                        imageParams.width = newWidth;
                        imageParams.height = newHeight;
                        dealInfoView.imageView.setLayoutParams(imageParams);
                        ViewGroup.LayoutParams titleParams = dealInfoView.titleLayout.getLayoutParams();
                        // The title area moves by the same step, clamped to 24dp–48dp. Above 36dp
                        // the title may wrap to two lines; otherwise it is held to one.
                        int titleHeight = titleParams.height + mNextY;
                        if (titleHeight > ScreenUtils.dp2px(48)) {
                            titleHeight = ScreenUtils.dp2px(48);
                        } else if (titleHeight < ScreenUtils.dp2px(24)) {
                            titleHeight = ScreenUtils.dp2px(24);
                        }
                        if (titleHeight > ScreenUtils.dp2px(36)) {
                            dealInfoView.titleView.setMaxLines(2);
                        } else {
                            dealInfoView.titleView.setMaxLines(1);
                        }
                        titleParams.height = titleHeight;
                        dealInfoView.titleLayout.setLayoutParams(titleParams);
                    }
                }
            }

            @Override
            public void onScrollStart() {

            }

            @Override
            public void onScrollEnd() {

            }
        });
        return view;
    }

    /**
     * The order is needed: setupBlocks uses the view from the base class, state 0 is set before
     * loading, and onTransitionFinished does nothing while block is null. take(1) limits loading
     * to one run even if the subject emits again, and the subject's replay keeps a signal sent
     * from onCreateAnimation.
     */
    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bad7805fc9ac2def7364df801349842a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "bad7805fc9ac2def7364df801349842a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onActivityCreated(savedInstanceState);
        initViews();
        //初始化、绑定Block
        setupBlocks(savedInstanceState);
        setState(0);
        //转场动画执行结束后发起数据请求dispatchArguments()
        animationSubject.asObservable().take(1).subscribeOn(AndroidSchedulers.mainThread()).subscribe(WeakDealIntCallback.create(this));
    }

    /**
     * Subclass hook for setting up views; it runs before the blocks are created.
     */
    public abstract void initViews();

    /**
     * Puts the arguments into the blocks only while block exists, so a call after onDestroy does
     * nothing; data is not read.
     */
    public static void onTransitionFinished(final WeakDealDetailNewBaseFragment fragment, Integer data) {
        if (PatchProxy.isSupport(new Object[]{fragment, data}, null, changeQuickRedirect, true, "8e7793b9c0eaae8ac540dde2c18f5292", 4611686018427387904L, new Class[]{WeakDealDetailNewBaseFragment.class, Integer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragment, data}, null, changeQuickRedirect, true, "8e7793b9c0eaae8ac540dde2c18f5292", new Class[]{WeakDealDetailNewBaseFragment.class, Integer.class}, Void.TYPE);
            return;
        }
        if (fragment.block != null) {
            fragment.dispatchArguments();
        }
    }

    /**
     * Builds a new block container and seeds its helper with the launch values under their own
     * names. It then creates the blocks in this fragment's root view, which must be a ViewGroup
     * for the cast, and finally binds handlers and registers the deal model.
     */
    private void setupBlocks(@Nullable final Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6353275f51b2de5e9722cde877ae1b8c", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "6353275f51b2de5e9722cde877ae1b8c", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        block = new WeakDealDetailBlocks();
        block.getBlockHelper().putValue("dealId", dealId);
        block.getBlockHelper().putValue("poiId", poiId);
        block.getBlockHelper().putValue("stid", stid);
        block.getBlockHelper().putValue("title", title);
        block.getBlockHelper().putValue("vSpuId", vSpuId);
        block.getBlockHelper().putValue("vSpuStrategy", vSpuStrategy);
        block.onCreate((ViewGroup) getView(), savedInstanceState);
        bindEvents();
        requestDeal();
    }

    /**
     * Puts the whole argument Bundle under the WeakDealV2 key, the same key the WeakDealModel was
     * registered with in requestDeal; block must be non-null.
     */
    public void dispatchArguments() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f9213b4dae6247ddef3cd2eec0d547f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f9213b4dae6247ddef3cd2eec0d547f", new Class[0], Void.TYPE);
            return;
        }
        final Bundle args = getArguments();
        block.getBlockHelper().putValue(Event.getKey(WeakDealV2.class), args);
    }

    /**
     * Clears the "travel" statistics tag. On RESULT_OK it rebuilds the screen for the returned
     * selection: a new WeakDealDetailNewFragment replaces this one in R.id.content and takes over
     * weakBlock. Cancelled results and unknown request codes leave the screen unchanged.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0b702cb55595fe1d4ed853ca2d3585b2", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "0b702cb55595fe1d4ed853ca2d3585b2", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        Statistics.getChannel().removeTag("travel");
        if (getActivity() != null && Activity.RESULT_OK == resultCode) {
            if (requestCode == REQUEST_SPU_V1) {
                final SPUSelectionState spuSelectionState = SPUSelectionState.fromIntent(data);
                // A result that yields no selection state leaves the screen unchanged.
                if (spuSelectionState != null) {
                    // Unset selection fields fall back: a dealId of 0 or less keeps the current
                    // deal, a readySpuId of 0 or less becomes 0, and a missing dateStock gives an
                    // empty date. Example: dealId 0 with readySpuId 42 reopens the current deal
                    // with SPU 42.
                    WeakDealDetailNewBaseFragment fragment = WeakDealDetailNewFragment.newInstance(poiId, poiDetailParam, spuSelectionState.dealId > 0 ? spuSelectionState.dealId : dealId, stid, vSpuId, title, spuSelectionState.readySpuId > 0 ? spuSelectionState.readySpuId : 0, spuSelectionState.dateStock != null ? spuSelectionState.dateStock.date : "", spuSelectionState.count, spuSelectionState.joinTagIds(), "b");
                    fragment.weakBlock = weakBlock;
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "weakDealDetailFragment").commit();
                }
            } else if (requestCode == REQUEST_SPU_V2 && data != null) {
                // The MRN result falls back the same way: a dealId extra that is missing or 0 or
                // less keeps the current deal. spuID and count default to 0, the date and tag list
                // default to null, and the tag list stays a string.
                long dId = data.getLongExtra("dealId", 0) > 0 ? data.getLongExtra("dealId", 0) : dealId;
                long sId = data.getLongExtra("spuID", 0);
                String dateStr = data.getStringExtra("date");
                int count = data.getIntExtra("count", 0);
                String tagList = data.getStringExtra("tagList");
                WeakDealDetailNewBaseFragment fragment = WeakDealDetailNewFragment.newInstance(poiId, poiDetailParam, dId, stid, vSpuId, title, sId, dateStr, count, tagList, "a");
                fragment.weakBlock = weakBlock;
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, "weakDealDetailFragment").commit();
            }
        }
    }

    /**
     * Registers the page on the "travel" channel and writes a page view with statisticsParams,
     * then starts the base class and the blocks.
     */
    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03893167af7c2cf869226b781f9a698c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03893167af7c2cf869226b781f9a698c", new Class[0], Void.TYPE);
            return;
        }
        String pageInfoKey = AppUtil.generatePageInfoKey(this);
        Statistics.setDefaultChannelName(pageInfoKey, "travel");
        Statistics.addPageInfo(pageInfoKey, "c_LTXn0");
        Statistics.getChannel().writePageView(AppUtil.generatePageInfoKey(this), "c_LTXn0", statisticsParams);
        super.onStart();
        if (block != null) {
            block.onStart();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d884a0995dc4358dbf7b61d7a8e317b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d884a0995dc4358dbf7b61d7a8e317b6", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        if (block != null) {
            block.onResume();
        }
        // add ga beacon
        Map tag = new HashMap();
        // On each resume, tags the "travel" channel with the deal id under
        // "dealpover_travel_ticket" and writes a matching page-view event; onActivityResult and
        // onDestroy remove the tag.
        Map<String, Object> labTravelWeakDealDetailsIds = new HashMap<>();
        labTravelWeakDealDetailsIds.put("deal_id", dealId);
        tag.put("dealpover_travel_ticket", labTravelWeakDealDetailsIds);
        Statistics.getChannel("travel").updateTag("travel", tag);

        EventInfo eventInfo = new EventInfo();
        eventInfo.val_cid = "dealpover_travel_ticket";
        eventInfo.nm = EventName.PAGE_VIEW;
        eventInfo.val_lab = new HashMap<>();
        eventInfo.val_lab.put("deal_id", dealId);
        Statistics.getChannel("travel").writeEvent(eventInfo);
    }

    /**
     * Forwards pause to the blocks after the base class; block is null before onActivityCreated
     * and after onDestroy.
     */
    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6224d389182a5f04e26d37483e10147", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6224d389182a5f04e26d37483e10147", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (block != null) {
            block.onPause();
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cf78d8feb712c6fb2b76753772f469db", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cf78d8feb712c6fb2b76753772f469db", new Class[0], Void.TYPE);
            return;
        }
        // Writes the page-disappear record with the same page key form and params used in onStart,
        // then stops the base class and the blocks.
        Statistics.getChannel().writePageDisappear(AppUtil.generatePageInfoKey(this), "c_LTXn0", statisticsParams);
        super.onStop();
        if (block != null) {
            block.onStop();
        }
    }

    /**
     * Removes the "travel" tag, destroys the blocks and drops the reference so that later null
     * checks skip them.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d6d65ce5b7fccb310264cef72cff2d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d6d65ce5b7fccb310264cef72cff2d7", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        Statistics.getChannel().removeTag("travel");
        if (block != null) {
            block.onDestroy();
            block = null;
        }
    }

    /**
     * Static accessors used by the anonymous listeners above; they read the fields directly and do
     * not check fragment for null.
     */
    public static WeakDealStateListener getWeakBlock(final WeakDealDetailNewBaseFragment fragment) {
        return fragment.weakBlock;
    }

    public static rx.subjects.BehaviorSubject getAnimationSubject(final WeakDealDetailNewBaseFragment fragment) {
        return fragment.animationSubject;
    }

    public static long getVSpuId(final WeakDealDetailNewBaseFragment fragment) {
        return fragment.vSpuId;
    }

    public static String getTitle(final WeakDealDetailNewBaseFragment fragment) {
        return fragment.title;
    }
}
