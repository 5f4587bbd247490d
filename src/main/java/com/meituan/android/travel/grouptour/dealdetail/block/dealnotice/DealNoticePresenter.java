/*
 * Drives the deal notice block. Once setBlock attaches it, it subscribes to DealNoticeBean
 * updates, which go into the block's model with needsUpdate raised. It also subscribes to DateInfo
 * events, which rewrite the stored bean's time and price through onDateChanged. onEvent opens the
 * notice page for a DealNoticeAction and re-posts a ViewItemAction. The model is fetched through
 * getView().getModel() and cast to DealNoticeModel each time, so the block must supply that model
 * type.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.dealnotice;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.dealdetail.TravelGroupNoticeNewActivity;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.DealNoticeBean;
import com.meituan.android.travel.grouptour.dealdetail.block.dealnotice.action.DealNoticeAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class DealNoticePresenter extends BasePresenter<DealNoticeBlock> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The base constructor runs first. The PatchProxy check that follows only adds a replacement
     * call, because the constructor has no body of its own beyond super.
     */
    public DealNoticePresenter(final Context context, final DealNoticeBlock dealNoticeBlock) {
        super(context, dealNoticeBlock);
        if (PatchProxy.isSupport(new Object[]{context, dealNoticeBlock}, this, changeQuickRedirect, false,
                "813e069b619d0bf5a5d4252d89601adc", 6917529027641081856L,
                new Class[]{Context.class, DealNoticeBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, dealNoticeBlock}, this, changeQuickRedirect, false,
                    "813e069b619d0bf5a5d4252d89601adc", new Class[]{Context.class, DealNoticeBlock.class},
                    Void.TYPE);
        }
    }

    /**
     * Static so that DateChangeHandler can reach it. It does nothing while the model or its value
     * is null, so date events that arrive before the first DealNoticeBean are dropped. When a
     * value is present, dateInfo and dateInfo.date must be non-null.
     */
    public static void onDateChanged(DealNoticePresenter dealNoticePresenter, DateInfo dateInfo) {
        if (PatchProxy.isSupport(new Object[]{dealNoticePresenter, dateInfo}, null, changeQuickRedirect, true,
                "69dd27f6314690d52d257740cb02dd55", 4611686018427387904L,
                new Class[]{DealNoticePresenter.class, DateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dealNoticePresenter, dateInfo}, null, changeQuickRedirect, true,
                    "69dd27f6314690d52d257740cb02dd55", new Class[]{DealNoticePresenter.class, DateInfo.class},
                    Void.TYPE);
        } else if (dealNoticePresenter.getView().getModel() != null
                && ((DealNoticeModel) dealNoticePresenter.getView().getModel()).getValue() != null) {
            DealNoticeBean value = ((DealNoticeModel) dealNoticePresenter.getView().getModel()).getValue();
            long time = dateInfo.date.getTime();
            // The time write is guarded by DealNoticeBean's own hook, so a replacement registered
            // on the bean runs in place of the direct field assignment.
            if (PatchProxy.isSupport(new Object[]{new Long(time)}, value, DealNoticeBean.changeQuickRedirect, false,
                    "33b82ad117b817c5a0e018f63a92dbd5", 4611686018427387904L, new Class[]{Long.TYPE},
                    Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(time)}, value, DealNoticeBean.changeQuickRedirect, false,
                        "33b82ad117b817c5a0e018f63a92dbd5", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                value.time = time;
            }
            ((DealNoticeModel) dealNoticePresenter.getView().getModel()).getValue().setPrice(dateInfo.price);
        }
    }

    /**
     * A DealNoticeAction opens TravelGroupNoticeNewActivity with the action's dealNotice. A
     * ViewItemAction is passed on unchanged through postEvent. Any other type is ignored.
     */
    @Override
    public final void onEvent(Object type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "4ed2373e01d04145dde41ff34aaf691d",
                4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false,
                    "4ed2373e01d04145dde41ff34aaf691d", new Class[]{Object.class}, Void.TYPE);
        } else if (type instanceof DealNoticeAction) {
            DealNoticeAction action = (DealNoticeAction) type;
            TravelGroupNoticeNewActivity.start(getContext(), action.dealNotice);
        } else if (type instanceof ViewItemAction) {
            postEvent(type);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 block) {
        if (PatchProxy.isSupport(new Object[]{block}, this, changeQuickRedirect, false, "446461c458192b2fa58d943d8624020f",
                4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{block}, this, changeQuickRedirect, false,
                    "446461c458192b2fa58d943d8624020f", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        // The base attachment happens before the two subscriptions. Neither subscription is added
        // when a replacement handles setBlock.
        super.setBlock(block);
        subscribeType(DealNoticeBean.class, new Action1<DealNoticeBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(DealNoticeBean dealNoticeBean) {
                DealNoticeBean dealNoticeBean2 = dealNoticeBean;
                if (PatchProxy.isSupport(new Object[]{dealNoticeBean2}, this, changeQuickRedirect, false,
                        "1fbacbddab728682807a7d9272918c39", 4611686018427387904L,
                        new Class[]{DealNoticeBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealNoticeBean2}, this, changeQuickRedirect, false,
                            "1fbacbddab728682807a7d9272918c39", new Class[]{DealNoticeBean.class}, Void.TYPE);
                    return;
                }
                ((DealNoticeModel) DealNoticePresenter.this.getView().getModel()).needsUpdate = true;
                ((DealNoticeModel) DealNoticePresenter.this.getView().getModel()).setValue(dealNoticeBean2);
            }
        });
        // DateInfo events are matched by Event.getKey(DateInfo.class) and routed through
        // DateChangeHandler into onDateChanged.
        subscribeKey(Event.getKey(DateInfo.class), DateInfo.class, DateChangeHandler.create(this));
    }
}
