/*
 * Connects group-buy events to GroupBuyView's model. setBlock makes two subscriptions.
 * GroupBuyInfo events replace the model's value, and DateInfo events go through DateSelectAction
 * into applyDateSelection. applyDateSelection edits the stored GroupBuyInfo in place, setting its
 * departure time and price from the chosen date, so a date event has effect only after a
 * GroupBuyInfo has arrived.
 */
package com.meituan.android.travel.grouptour.reuseblock.groupbuyview;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.travel.buy.lion.session.date.DateInfo;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public class GroupBuyPresenter extends BasePresenter<GroupBuyView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GroupBuyPresenter(Context context, GroupBuyView view) {
        super(context, view);
        if (PatchProxy.isSupport(new Object[]{context, view}, this, changeQuickRedirect, false, "764dee3d4c97854d65ba5290ac1f99b3", 6917529027641081856L, new Class[]{Context.class, GroupBuyView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, view}, this, changeQuickRedirect, false, "764dee3d4c97854d65ba5290ac1f99b3", new Class[]{Context.class, GroupBuyView.class}, Void.TYPE);
        }
    }

    @Override
    public final void setBlock(RipperBlock2 ripperBlock2) {
        // If a patch handles setBlock, the method returns early and neither subscription below is
        // made.
        if (PatchProxy.isSupport(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "724d9aba8046f443104826d2e865cd22", 4611686018427387904L, new Class[]{RipperBlock2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{ripperBlock2}, this, changeQuickRedirect, false, "724d9aba8046f443104826d2e865cd22", new Class[]{RipperBlock2.class}, Void.TYPE);
            return;
        }
        super.setBlock(ripperBlock2);
        // Store incoming group buy info in the view's model.
        subscribeType(GroupBuyInfo.class, new Action1<GroupBuyInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void call(GroupBuyInfo groupBuyInfo) {
                if (PatchProxy.isSupport(new Object[]{groupBuyInfo}, this, changeQuickRedirect, false, "fa8b2f256a902e668f7a978dd730e3b3", 4611686018427387904L, new Class[]{GroupBuyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{groupBuyInfo}, this, changeQuickRedirect, false, "fa8b2f256a902e668f7a978dd730e3b3", new Class[]{GroupBuyInfo.class}, Void.TYPE);
                    return;
                }
                ((GroupBuyModel) GroupBuyPresenter.this.getView().getModel()).setValue(groupBuyInfo);
            }
        });
        subscribeKey(
                Event.getKey(DateInfo.class)
                , DateInfo.class
                , DateSelectAction.create(this)
        );
    }

    @Override
    public final void onEvent(Object obj) {
    }

    /**
     * Does nothing when the view has no model or the model holds no GroupBuyInfo yet, so a date
     * picked before the deal data arrives is dropped.
     */
    public static void applyDateSelection(GroupBuyPresenter groupBuyPresenter, DateInfo dateInfo) {
        if (PatchProxy.isSupport(new Object[]{groupBuyPresenter, dateInfo}, null, changeQuickRedirect, true, "fcc3aa7413bbf87852c888304442c276", 4611686018427387904L, new Class[]{GroupBuyPresenter.class, DateInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{groupBuyPresenter, dateInfo}, null, changeQuickRedirect, true, "fcc3aa7413bbf87852c888304442c276", new Class[]{GroupBuyPresenter.class, DateInfo.class}, Void.TYPE);
        } else if (groupBuyPresenter.getView().getModel() != null && ((GroupBuyModel) groupBuyPresenter.getView().getModel()).getValue() != null) {
            // The date is formatted with DateUtils.ymdFormatter and parsed back by
            // DateUtils.parseToMillis. The stored millis therefore come from the formatted string,
            // not the Date's own timestamp. A non-zero result makes GroupBuyView show the
            // departure line.
            long departureTime = DateUtils.parseToMillis(DateUtils.ymdFormatter.format(dateInfo.date));
            GroupBuyInfo value = ((GroupBuyModel) groupBuyPresenter.getView().getModel()).getValue();
            // When a patch covers the departure-time setter, the patch receives the value.
            // Otherwise the field is written directly.
            if (PatchProxy.isSupport(new Object[]{new Long(departureTime)}, value, GroupBuyInfo.changeQuickRedirect, false, "107e25318edc22ce9ac4292dd4bc5232", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(departureTime)}, value, GroupBuyInfo.changeQuickRedirect, false, "107e25318edc22ce9ac4292dd4bc5232", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                value.departureTime = departureTime;
            }
            ((GroupBuyModel) groupBuyPresenter.getView().getModel()).getValue().setPrice(dateInfo.price);
        }
    }
}
