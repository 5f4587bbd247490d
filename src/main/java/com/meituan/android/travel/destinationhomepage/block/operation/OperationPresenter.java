/*
 * Drives an operation block on the travel destination homepage. It reacts to taps on limited-shop
 * and topic items by logging the jump, opening the target URL and reporting a "topic" tag, and it
 * feeds OperationDataBean results into the view's OperationBlockModel. The constructor sets
 * blockType, which setBlock then uses to choose a wiring: type 1 registers a city-driven loader on
 * the white board, and type 2 only listens under a fixed key. Fragment pause, resume and destroy
 * stop, restart, or stop and detach the view's countdown. Every method, including the anonymous
 * callbacks, first asks PatchProxy for a registered replacement and, if one exists, dispatches to
 * it instead of running its own body.
 */
package com.meituan.android.travel.destinationhomepage.block.operation;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.destinationhomepage.action.AdTopicAction;
import com.meituan.android.travel.destinationhomepage.action.LimitShopAction;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.AdJumpHandler;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.monitor.MonitorPage;
import com.meituan.android.travel.monitor.TravelMonitor;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.trello.rxlifecycle.android.FragmentEvent;

import rx.functions.Action1;

public final class OperationPresenter extends BasePresenter<OperationBlock2> {
    /**
     * Shared static hook handed to every PatchProxy check made by this class's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RipperBlock block;
    /**
     * Key for the type-2 subscription in setBlock; only the second constructor sets it, so it
     * stays null for type 1.
     */
    private String operationId;
    /**
     * Only the first constructor creates it, so presenters built with the second constructor pass
     * null to AdJumpHandler in onEvent.
     */
    private TravelMonitor travelMonitor;
    /**
     * Either 1 or 2, fixed at construction; setBlock tests it against 1, so any other value takes
     * the type-2 path.
     */
    private int blockType;

    public OperationPresenter(Context context, OperationBlock2 view, RipperBlock block, int i) {
        super(context, view);
        // When a replacement is registered it handles construction, and none of the fields below
        // are assigned.
        if (PatchProxy.isSupport(new Object[]{context, view, block, new Integer(1)}, this, changeQuickRedirect, false, "85feb80565da9a3e3459043e1b609a5f", 6917529027641081856L, new Class[]{Context.class, OperationBlock2.class, RipperBlock.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, block, new Integer(1)}, this, changeQuickRedirect, false, "85feb80565da9a3e3459043e1b609a5f", new Class[]{Context.class, OperationBlock2.class, RipperBlock.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.blockType = 1;
        // The monitor is built from extra data taken from the context, and onEvent later passes it
        // to AdJumpHandler on each tap.
        this.travelMonitor = TravelMonitor.create(getContext(), MonitorPage.TripHomepage, CollectionUtils2.getMonitorExtra(getContext()));
        // Kept so that setBlock can hand it to the OperationBlock loader it creates for type 1.
        this.block = block;
    }

    public OperationPresenter(Context context, OperationBlock2 view, String operationId, RipperBlock block, int i) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view, operationId, block, new Integer(2)}, this, changeQuickRedirect, false, "99122abaefcca5d925bb46c2056c58ae", 6917529027641081856L, new Class[]{Context.class, OperationBlock2.class, String.class, RipperBlock.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view, operationId, block, new Integer(2)}, this, changeQuickRedirect, false, "99122abaefcca5d925bb46c2056c58ae", new Class[]{Context.class, OperationBlock2.class, String.class, RipperBlock.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The second form sets no monitor, and its data arrives only under this caller-supplied
        // key.
        this.operationId = operationId;
        this.blockType = 2;
        this.block = block;
    }

    @Override
    public final void onEvent(Object event) {
        // Events that match neither action type fall through without any effect.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "1b89ad5b43a6ce613e301a1a20fe5f8f", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "1b89ad5b43a6ce613e301a1a20fe5f8f", new Class[]{Object.class}, Void.TYPE);
        } else if (event instanceof LimitShopAction) {
            // The URL is read once and reused, while the topic branch below calls getRedirectUrl
            // separately for each use.
            String redirectUrl = ((LimitShopAction) event).shop.getRedirectUrl();
            AdJumpHandler.handleAdJump("operationLimit", redirectUrl, this.travelMonitor);
            CollectionUtils2.openUrl(getContext(), redirectUrl);
            HomepageEventTracker.reportTag("topic");
        } else if (event instanceof AdTopicAction) {
            AdTopicAction adTopicAction = (AdTopicAction) event;
            // The topic branch uses the "operationTopic" label but reports the same "topic" tag as
            // the limited-shop branch.
            AdJumpHandler.handleAdJump("operationTopic", adTopicAction.topic.getRedirectUrl(), this.travelMonitor);
            CollectionUtils2.openUrl(getContext(), adTopicAction.topic.getRedirectUrl());
            HomepageEventTracker.reportTag("topic");
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "b88c338132d45c038f23de844659723e", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false, "b88c338132d45c038f23de844659723e", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base setup runs before any model is registered or any subscription is made below.
        super.setBlock(block);
        if (1 == this.blockType) {
            // The loader is keyed by OperationDataBean's event key and built on the RipperBlock
            // stored by the constructor. Its eventModel is set to the resolved white board before
            // putModel registers it, so that later requestData calls under the same key reach this
            // instance.
            OperationBlock operationBlock = new OperationBlock(Event.getKey(OperationDataBean.class), this.block);
            ((BaseLoadModel) operationBlock).eventModel = resolveWhiteBoard();
            this.whiteBoard.putModel(operationBlock);
            // Each TripHomeLoadEvent carrying CommonParamsData retargets the loader and reloads
            // it. For example, cityId 10 sets operationBlock.operationId to 10, then requests
            // OperationDataBean. Null params are ignored, and no reload happens.
            subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(CommonParamsData commonParamsData) {
                    if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "8d0d5b76d6342dc0d3a63a9250747305", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "8d0d5b76d6342dc0d3a63a9250747305", new Class[]{CommonParamsData.class}, Void.TYPE);
                    } else if (commonParamsData != null) {
                        // Captures the loader created in setBlock, so every load event updates the
                        // same instance that was put on the white board.
                        OperationBlock operationBlock2 = operationBlock;
                        long cityId = commonParamsData.cityId;
                        // The field write goes through the loader's own PatchProxy check. If a
                        // replacement takes it, the assignment is skipped, but the reload request
                        // below still runs.
                        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, operationBlock2, OperationBlock.changeQuickRedirect, false, "d6df5875292d0ece2f7f76a7e27888c1", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, operationBlock2, OperationBlock.changeQuickRedirect, false, "d6df5875292d0ece2f7f76a7e27888c1", new Class[]{Long.TYPE}, Void.TYPE);
                        } else {
                            operationBlock2.operationId = cityId;
                        }
                        // reload the operation data for the new city
                        OperationPresenter.this.whiteBoard.requestData(Event.getKey(OperationDataBean.class));
                    }
                }
            });
            // Beans delivered by type come from the loader registered above. dataChanged is set to
            // true before setValue, so the model already carries the flag when the new value is
            // applied.
            subscribeType(OperationDataBean.class, new Action1<OperationDataBean>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(OperationDataBean operationDataBean) {
                    if (PatchProxy.isSupport(new Object[]{operationDataBean}, this, changeQuickRedirect, false, "b1664e61a00db95fede35e1caf522ddb", 4611686018427387904L, new Class[]{OperationDataBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{operationDataBean}, this, changeQuickRedirect, false, "b1664e61a00db95fede35e1caf522ddb", new Class[]{OperationDataBean.class}, Void.TYPE);
                        return;
                    }
                    ((OperationBlockModel) OperationPresenter.this.getView().getModel()).dataChanged = true;
                    ((OperationBlockModel) OperationPresenter.this.getView().getModel()).setValue(operationDataBean);
                }
            });
            // Type 1 stops here, so the key-based subscription below is registered only for type
            // 2.
            return;
        }
        // Type 2 creates no loader and requests no data here. It only reacts when a bean is
        // published under operationId, and it updates the model the same way as type 1.
        subscribeKey(this.operationId, OperationDataBean.class, new Action1<OperationDataBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(OperationDataBean operationDataBean) {
                if (PatchProxy.isSupport(new Object[]{operationDataBean}, this, changeQuickRedirect, false, "c61e91d2d9b57fa59329e81684ff7226", 4611686018427387904L, new Class[]{OperationDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{operationDataBean}, this, changeQuickRedirect, false, "c61e91d2d9b57fa59329e81684ff7226", new Class[]{OperationDataBean.class}, Void.TYPE);
                    return;
                }
                ((OperationBlockModel) OperationPresenter.this.getView().getModel()).dataChanged = true;
                ((OperationBlockModel) OperationPresenter.this.getView().getModel()).setValue(operationDataBean);
            }
        });
    }

    @Override
    public final void onLifecycleEvent(FragmentEvent lifecycleEvent) {
        OperationView operationView;
        OperationView operationView2;
        if (PatchProxy.isSupport(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "5579ee353e158bfb5999a4115a51c89a", 4611686018427387904L, new Class[]{FragmentEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lifecycleEvent}, this, changeQuickRedirect, false, "5579ee353e158bfb5999a4115a51c89a", new Class[]{FragmentEvent.class}, Void.TYPE);
            return;
        }
        // The base lifecycle handling always runs before the countdown handling below.
        super.onLifecycleEvent(lifecycleEvent);
        // PAUSE cancels the countdown, RESUME refreshes it, and DESTROY cancels it and clears the
        // timer's listener. Other events reach only the base class. If the view has no
        // operationView, the event is skipped.
        if (lifecycleEvent == FragmentEvent.PAUSE) {
            OperationBlock2 view = getView();
            // These nested checks stand in for helper methods on the view. When one is taken, its
            // replacement handles the whole step instead of the code that follows.
            if (PatchProxy.isSupport(new Object[0], view, OperationBlock2.changeQuickRedirect, false, "614ed0300fa377c4e16cf16b2858f78d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view, OperationBlock2.changeQuickRedirect, false, "614ed0300fa377c4e16cf16b2858f78d", new Class[0], Void.TYPE);
            } else if (view.operationView != null) {
                operationView2 = view.operationView;
                // A return here leaves onLifecycleEvent entirely. Nothing runs after the branches,
                // so no other handling is skipped.
                if (PatchProxy.isSupport(new Object[0], operationView2, OperationView.changeQuickRedirect, false, "ba64949d42b3e50f259349f7a4ee5119", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], operationView2, OperationView.changeQuickRedirect, false, "ba64949d42b3e50f259349f7a4ee5119", new Class[0], Void.TYPE);
                    return;
                }
                operationView2.cancelCountdown();
            }
        } else if (lifecycleEvent == FragmentEvent.RESUME) {
            OperationBlock2 view2 = getView();
            if (PatchProxy.isSupport(new Object[0], view2, OperationBlock2.changeQuickRedirect, false, "a794bef4484e8929c2a94db80ac69018", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view2, OperationBlock2.changeQuickRedirect, false, "a794bef4484e8929c2a94db80ac69018", new Class[0], Void.TYPE);
            } else if (view2.operationView != null) {
                operationView = view2.operationView;
                if (PatchProxy.isSupport(new Object[0], operationView, OperationView.changeQuickRedirect, false, "8ca32d6c3a0ce445f807dd5493b35122", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], operationView, OperationView.changeQuickRedirect, false, "8ca32d6c3a0ce445f807dd5493b35122", new Class[0], Void.TYPE);
                    return;
                }
                // Resume restarts the countdown that pause cancelled, while the timer listener
                // left in place by pause is kept.
                operationView.refreshCountdown();
            }
        } else if (lifecycleEvent == FragmentEvent.DESTROY) {
            OperationBlock2 view3 = getView();
            if (PatchProxy.isSupport(new Object[0], view3, OperationBlock2.changeQuickRedirect, false, "4b761d6dae8c52234b5358e92553dab1", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], view3, OperationBlock2.changeQuickRedirect, false, "4b761d6dae8c52234b5358e92553dab1", new Class[0], Void.TYPE);
            } else if (view3.operationView != null) {
                operationView2 = view3.operationView;
                if (PatchProxy.isSupport(new Object[0], operationView2, OperationView.changeQuickRedirect, false, "4247113add0b6306d7c23a42075f63eb", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], operationView2, OperationView.changeQuickRedirect, false, "4247113add0b6306d7c23a42075f63eb", new Class[0], Void.TYPE);
                    return;
                }
                // Destroy cancels the countdown just as pause does, and only this path goes on to
                // detach the listener.
                operationView2.cancelCountdown();
                // drop the timer's reference so the destroyed view is not kept alive
                if (operationView2.countDownTimer != null) {
                    operationView2.countDownTimer.listener = null;
                }
            }
        }
    }
}
