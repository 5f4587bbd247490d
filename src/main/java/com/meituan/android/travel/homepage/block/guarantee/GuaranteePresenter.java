/*
 * Wires the guarantee block into the page's whiteboard and handles its clicks. setBlock registers
 * a load model for GuaranteeData2 and sets up two subscriptions: each load event that carries
 * parameters requests that data, and each GuaranteeData2 delivered is marked dirty and stored in
 * the view's model for GuaranteeView to show. onEvent receives a clicked item's link text as a
 * StringValueAction, reports a tag if reporting is on, and opens the link. reportEnabled is fixed
 * by the constructor used, and it also decides which layout GuaranteeView builds.
 */
package com.meituan.android.travel.homepage.block.guarantee;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.action.StringValueAction;
import com.meituan.android.travel.homepage.bean.CommonParamsData;
import com.meituan.android.travel.homepage.event.TripHomeLoadEvent;
import com.meituan.android.travel.homepage.model.BaseLoadModel;
import com.meituan.android.travel.triphomepage.data.GuaranteeData2;
import com.meituan.android.travel.utils.TravelNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class GuaranteePresenter extends BasePresenter<GuaranteeView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to the load model in setBlock; the standalone constructor leaves it null.
     */
    private RipperBlock parentBlock2;
    public boolean reportEnabled;

    public GuaranteePresenter(Context context, GuaranteeView ripperView, RipperBlock parentBlock) {
        super(context, ripperView);
        // When a Robust patch is installed for this method, PatchProxy runs the patch in place of
        // the body below; the same guard opens most methods in these files.
        if (PatchProxy.isSupport(new Object[]{context, ripperView, parentBlock}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, GuaranteeView.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView, parentBlock}, this, changeQuickRedirect, false, "", new Class[]{Context.class, GuaranteeView.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.reportEnabled = true;
        this.parentBlock2 = parentBlock;
    }

    // The flag is not read; this constructor always turns reporting off.
    public GuaranteePresenter(Context context, GuaranteeView ripperView, boolean standalone) {
        super(context, ripperView);
        if (PatchProxy.isSupport(new Object[]{context, ripperView, new Byte((byte) 0)}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class, GuaranteeView.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, ripperView, new Byte((byte) 0)}, this, changeQuickRedirect, false, "", new Class[]{Context.class, GuaranteeView.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.reportEnabled = true;
        // With reporting off, onEvent opens links without reporting the tag, and
        // GuaranteeView.createView builds the padded layout with no tracking hooks.
        this.reportEnabled = false;
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Without a context, no model is registered and no subscription is made, so the block
        // never receives data.
        if (this.context != null) {
            // Fully qualified because this is the separate load model class, not the block's own
            // GuaranteeModel in this package; it is keyed by GuaranteeData2, the same key that the
            // load subscription later requests.
            BaseLoadModel loadModel = new com.meituan.android.travel.homepage.model.GuaranteeModel(Event.getKey(GuaranteeData2.class), this.parentBlock2);
            loadModel.eventModel = resolveWhiteBoard();
            this.whiteBoard.putModel(loadModel);
            // Each load event carrying non-null CommonParamsData triggers a fresh request; the
            // parameters themselves are not passed on.
            subscribeKey(Event.getKey(TripHomeLoadEvent.class), CommonParamsData.class, new Action1<CommonParamsData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(CommonParamsData commonParamsData) {
                    if (PatchProxy.isSupport(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{CommonParamsData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{commonParamsData}, this, changeQuickRedirect, false, "", new Class[]{CommonParamsData.class}, Void.TYPE);
                    } else if (GuaranteePresenter.this.context != null && commonParamsData != null) {
                        GuaranteePresenter.getWhiteBoard(GuaranteePresenter.this).requestData(Event.getKey(GuaranteeData2.class));
                    }
                }
            });
            // The flag is raised before setValue so that onViewReady treats the value as new; a
            // null delivery is stored too, and hasImage then keeps the banner hidden.
            subscribeType(GuaranteeData2.class, new Action1<GuaranteeData2>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(GuaranteeData2 guaranteeData2) {
                    if (PatchProxy.isSupport(new Object[]{guaranteeData2}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{GuaranteeData2.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{guaranteeData2}, this, changeQuickRedirect, false, "", new Class[]{GuaranteeData2.class}, Void.TYPE);
                    } else if (GuaranteePresenter.this.context != null) {
                        ((GuaranteeModel) GuaranteePresenter.this.getView().getModel()).dirty = true;
                        ((GuaranteeModel) GuaranteePresenter.this.getView().getModel()).setValue(guaranteeData2);
                    }
                }
            });
        }
    }

    @Override
    public final void onEvent(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "", new Class[]{Object.class}, Void.TYPE);
        } else if (this.context != null && (obj instanceof StringValueAction)) {
            if (this.reportEnabled) {
                HomepageEventTracker.reportTag("Service");
            }
            // The link is opened whether or not the tag was reported, using the text that the
            // clicked item passed to the view's listener.
            TravelNavigator.openLink(getContext(), ((StringValueAction) obj).text);
        }
    }

    /**
     * Static accessor that lets the anonymous subscriber read the whiteBoard field.
     */
    public static RipperModel getWhiteBoard(GuaranteePresenter presenter) {
        return presenter.whiteBoard;
    }
}
