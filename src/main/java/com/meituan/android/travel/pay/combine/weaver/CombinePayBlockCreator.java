/*
 * Builds the UI blocks of the combined-payment result screen: a status block followed by an
 * order-info block, in that list order. Both blocks are given the same whiteboard from
 * getWhiteBoard. Only the status presenter receives the activity and the order id. The activity is
 * held through a weak reference, so this creator does not keep it reachable by itself.
 */
package com.meituan.android.travel.pay.combine.weaver;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meituan.android.hplus.ripper.block.RipperBlock2;
import com.meituan.android.ripperweaver.base.BlockWeaver;
import com.meituan.android.travel.pay.combine.block.orderinfo.OrderInfoBlock;
import com.meituan.android.travel.pay.combine.block.orderinfo.OrderInfoPresenter;
import com.meituan.android.travel.pay.combine.block.orderinfo.OrderInfoView;
import com.meituan.android.travel.pay.combine.block.status.StatusBlock;
import com.meituan.android.travel.pay.combine.block.status.StatusPresenter;
import com.meituan.android.travel.pay.combine.block.status.StatusView2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class CombinePayBlockCreator extends BlockWeaver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * get() returns null once the activity has been collected, and that null is passed to
     * StatusPresenter as it is.
     */
    private WeakReference<Activity> activityRef;
    private Context context;
    private long orderId;

    public CombinePayBlockCreator(Activity activity, Context context, long orderId) {
        if (PatchProxy.isSupport(new Object[]{activity, context, new Long(orderId)}, this, changeQuickRedirect, false, "e958d717b26c41a9c6b8546cc47c3dae", 6917529027641081856L, new Class[]{Activity.class, Context.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, context, new Long(orderId)}, this, changeQuickRedirect, false, "e958d717b26c41a9c6b8546cc47c3dae", new Class[]{Activity.class, Context.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.activityRef = new WeakReference<>(activity);
        this.context = context;
        this.orderId = orderId;
    }

    @Override
    public final ViewGroup getContainerView() {
        // Returns the containerView field inherited from BlockWeaver, with no patch check.
        return this.containerView;
    }

    @Override
    public final List<RipperBlock2> createBlocks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4a918003c1bf2be57568edf8c3c9f6a", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4a918003c1bf2be57568edf8c3c9f6a", new Class[0], List.class);
        }
        ArrayList arrayList = new ArrayList();
        // The status block is added first, so it comes before order info in the returned list.
        StatusBlock statusBlock = new StatusBlock(new StatusPresenter(this.activityRef.get(), this.context, new StatusView2(this.context), this.orderId), getWhiteBoard());
        arrayList.add(statusBlock);
        // The order-info presenter gets only the context, not the activity or the order id.
        OrderInfoBlock orderInfoBlock = new OrderInfoBlock(new OrderInfoPresenter(this.context, new OrderInfoView(this.context)), getWhiteBoard());
        arrayList.add(orderInfoBlock);
        return arrayList;
    }
}
