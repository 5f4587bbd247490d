/*
 * Drives the recommendation block on a POI detail page: it feeds loaded deal data into the block's
 * model, reacts to actions posted by the block, and releases trackers when the fragment is
 * destroyed. setBlock must run first, because it registers both the RecommendDealBean subscription
 * and a ShelfToggleEvent listener. That listener shares the count and ready fields through the
 * static helpers below. Each expanded toggle raises count; once count reaches 2 while ready is
 * still true, the view is scheduled to anchor after 500 ms and ready is cleared, so this happens
 * at most once per presenter. onEvent routes jump, dial, scroll and scenic-report actions.
 */
package com.meituan.android.travel.poidetail.block.recommend;

import android.app.Activity;
import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.dealdetail.weak.WeakDealBitmapHolder;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfScrollEvent;
import com.meituan.android.travel.poidetail.block.newshelf.action.ShelfToggleEvent;
import com.meituan.android.travel.poidetail.retrofit.bean.RecommendDealBean;
import com.meituan.android.travel.scenicsearchresult.ScenicSearchResultStatistics;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.ScreenCapture;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class RecommendPresenter extends BasePresenter<PoiDetailRecommendBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Number of ShelfToggleEvent deliveries with expanded set. It is never decremented, so
     * collapsing does not undo it.
     */
    private int count;
    /**
     * True from construction until the anchor is scheduled. It guards the count == 2 branch so
     * that the branch fires at most once.
     */
    private boolean ready;

    @Override
    public final void setBlock(RipperBlock2 ripperBlock) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "4a4f6c7d1d9b77cfa032c4d5de7b6635", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock}, this, changeQuickRedirect, false, "4a4f6c7d1d9b77cfa032c4d5de7b6635", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock);
        // Registers the callback that receives RecommendDealBean values and pushes them into the
        // block's model.
        subscribeType(RecommendDealBean.class, DealDataCallback.create(this));
        subscribeKey(Event.getKey(ShelfToggleEvent.class), ShelfToggleEvent.class, new Action1<ShelfToggleEvent>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void call(ShelfToggleEvent shelfToggleEvent) {
                if (PatchProxy.isSupport(new Object[]{shelfToggleEvent}, this, changeQuickRedirect, false, "b9a78f4bc023ae5f2cad477793176ff1", 4611686018427387904L, new Class[]{ShelfToggleEvent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{shelfToggleEvent}, this, changeQuickRedirect, false, "b9a78f4bc023ae5f2cad477793176ff1", new Class[]{ShelfToggleEvent.class}, Void.TYPE);
                } else if (shelfToggleEvent != null) {
                    // Collapse events leave count unchanged but still reach the check below.
                    // Example: expand (count 1), collapse (still 1), then expand (2, ready true)
                    // schedules the anchor; a third expand gives 3, which never matches again.
                    if (shelfToggleEvent.expanded) {
                        RecommendPresenter.incrementCount(RecommendPresenter.this);
                    }
                    if (RecommendPresenter.getCount(RecommendPresenter.this) == 2 && RecommendPresenter.isReady(RecommendPresenter.this)) {
                        PoiDetailRecommendBlock recommendBlock = RecommendPresenter.this.getView();
                        // If a handler is registered on the block's changeQuickRedirect, it runs
                        // instead of the delayed post. In either case ready is cleared afterwards.
                        if (PatchProxy.isSupport(new Object[0], recommendBlock, PoiDetailRecommendBlock.changeQuickRedirect, false, "445bba03e7368749d656c67197aa5360", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], recommendBlock, PoiDetailRecommendBlock.changeQuickRedirect, false, "445bba03e7368749d656c67197aa5360", new Class[0], Void.TYPE);
                        } else if (recommendBlock.recommendView != null) {
                            // The post is skipped when recommendView is null, yet ready is still
                            // cleared, so no later toggle retries it.
                            recommendBlock.recommendView.postDelayed(new AnchorRunnable(recommendBlock), 500L);
                        }
                        RecommendPresenter.clearReady(RecommendPresenter.this, false);
                    }
                }
            }
        });
    }

    /**
     * Post-increment: returns the value from before adding one, which the caller ignores. The
     * static form lets the anonymous listener update the private field.
     */
    public static int incrementCount(RecommendPresenter recommendPresenter) {
        int i = recommendPresenter.count;
        recommendPresenter.count = i + 1;
        return i;
    }

    public static int getCount(RecommendPresenter recommendPresenter) {
        return recommendPresenter.count;
    }

    public static boolean isReady(RecommendPresenter recommendPresenter) {
        return recommendPresenter.ready;
    }

    /**
     * Sets ready to false. Once ready is false, the toggle listener's anchor branch cannot run
     * again.
     */
    public static boolean clearReady(RecommendPresenter recommendPresenter, boolean value) {
        recommendPresenter.ready = false;
        return false;
    }

    public RecommendPresenter(Context context, PoiDetailRecommendBlock poiDetailRecommendBlock) {
        super(context, poiDetailRecommendBlock);
        if (PatchProxy.isSupport(new Object[]{context, poiDetailRecommendBlock}, this, changeQuickRedirect, false, "f8b1f6eac5bd6de60fdaa7caae20c176", 6917529027641081856L, new Class[]{Context.class, PoiDetailRecommendBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, poiDetailRecommendBlock}, this, changeQuickRedirect, false, "f8b1f6eac5bd6de60fdaa7caae20c176", new Class[]{Context.class, PoiDetailRecommendBlock.class}, Void.TYPE);
        } else {
            // ready starts true only when the constructor runs its own body. A redirected call
            // leaves it false, and the anchor never fires.
            this.ready = true;
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d3187f1eb2dcc2af30becf044c53b606", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d3187f1eb2dcc2af30becf044c53b606", new Class[]{Object.class}, Void.TYPE);
        } else if (obj instanceof RecommendJumpAction) {
            // Rapid repeat taps are dropped before any screen capture or navigation work is done.
            if (!TravelCompatUtils.isFastClick()) {
                RecommendJumpAction.JumpParams jumpParams = ((RecommendJumpAction) obj).params;
                if (jumpParams != null) {
                    // Assumes the presenter's context is an Activity; any other Context would fail
                    // this cast.
                    Activity activity = (Activity) getContext();
                    // Stores a capture of the current activity in the holder obtained with the
                    // application context before the new page is opened, replacing any earlier
                    // bitmap.
                    WeakDealBitmapHolder.getInstance(activity.getApplicationContext()).bitmap = ScreenCapture.captureActivity(activity);
                    // Statistics are tagged and reported only when source equals this activity
                    // name, ignoring case.
                    if ("TravelScenicSearchResultActivity".equalsIgnoreCase(getView().source)) {
                        ScenicSearchResultStatistics.tagSearchListPosition(jumpParams);
                        ScenicSearchResultStatistics.tagPoiClick(jumpParams);
                        ScenicSearchResultStatistics.reportPoiClick(jumpParams);
                    }
                    // Opens the url with request code 100.
                    TravelCompatUtils.openUrlForResult(getContext(), 100, jumpParams.url);
                    return;
                }
                return;
            }
            return;
        } else if (obj instanceof RecommendMessageAction) {
            // Dials the stored number; no null check happens here.
            CollectionUtils2.dial(getContext(), ((RecommendMessageAction) obj).phoneNumber);
        } else if (obj instanceof ShelfScrollEvent) {
            // Scroll events from the block are re-posted onward rather than handled here.
            postEvent(obj);
        } else if (obj instanceof RecommendScenicAction) {
            // View reports only record statistics. Unlike jumps, they are neither throttled nor
            // filtered by source.
            ScenicSearchResultStatistics.reportPoiView(((RecommendScenicAction) obj).params);
        }
    }

    @Override
    public final void onLifecycleEvent(com.trello.rxlifecycle.android.FragmentEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "a524d09d6c5eb43a85418cbcd6d98d3c", 4611686018427387904L, new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "a524d09d6c5eb43a85418cbcd6d98d3c", new Class[]{com.trello.rxlifecycle.android.FragmentEvent.class}, Void.TYPE);
            return;
        }
        super.onLifecycleEvent(event);
        // Only DESTROY triggers cleanup; other lifecycle events just reach the superclass.
        if (event == com.trello.rxlifecycle.android.FragmentEvent.DESTROY) {
            PoiDetailRecommendBlock recommendBlock = getView();
            if (PatchProxy.isSupport(new Object[0], recommendBlock, PoiDetailRecommendBlock.changeQuickRedirect, false, "c88df4c794bc265dde9f0ca601aa815f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], recommendBlock, PoiDetailRecommendBlock.changeQuickRedirect, false, "c88df4c794bc265dde9f0ca601aa815f", new Class[0], Void.TYPE);
            } else {
                if (recommendBlock.footerTracker != null) {
                    recommendBlock.footerTracker.release();
                }
                // Each tracker is released before the list is cleared, so the list holds no
                // released trackers afterwards.
                if (recommendBlock.recommendView != null && !CollectionUtils2.isEmpty(recommendBlock.recommendView.getViewDisplayerCheckerList())) {
                    for (VisibilityTracker tracker : recommendBlock.recommendView.getViewDisplayerCheckerList()) {
                        tracker.release();
                    }
                    recommendBlock.recommendView.getViewDisplayerCheckerList().clear();
                }
            }
        }
    }

    public static void onDealLoaded(RecommendPresenter recommendPresenter, RecommendDealBean recommendDealBean) {
        if (PatchProxy.isSupport(new Object[]{recommendPresenter, recommendDealBean}, null, changeQuickRedirect, true, "b81337618036a1e611542b3ae16ecdb2", 4611686018427387904L, new Class[]{RecommendPresenter.class, RecommendDealBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recommendPresenter, recommendDealBean}, null, changeQuickRedirect, true, "b81337618036a1e611542b3ae16ecdb2", new Class[]{RecommendPresenter.class, RecommendDealBean.class}, Void.TYPE);
            return;
        }
        // Assumes the block's model is a RecommendDealModel; the cast fails otherwise.
        RecommendDealModel recommendDealModel = (RecommendDealModel) recommendPresenter.getView().getModel();
        // A null bean first marks the model's status with a fixed message and is then still passed
        // to setData.
        if (recommendDealBean == null) {
            recommendDealModel.status = "订阅空数据";
        }
        recommendDealModel.setData(recommendDealBean);
    }
}
