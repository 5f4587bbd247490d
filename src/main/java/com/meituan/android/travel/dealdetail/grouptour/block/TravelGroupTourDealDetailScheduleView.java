/*
 * Shows the schedule of a package-tour deal inside a container that is looked up after XML
 * inflation. bindSchedule hides the view for a null bean. Otherwise it clears the container and
 * has ScheduleBlockHelper append the schedule views for the given deal id. setBlockInterface hands
 * a listener to ScheduleBlockHelper through that class's static field, so every instance of this
 * view shares the listener instead of holding its own.
 */
package com.meituan.android.travel.dealdetail.grouptour.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.android.travel.R;
import com.meituan.android.travel.dealdetail.block.DealBlockListener;
import com.meituan.android.travel.dealdetail.grouptour.bean.PackageTourScheduleBean;
import com.meituan.android.travel.dealdetail.neoblock.ScheduleBlockHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TravelGroupTourDealDetailScheduleView extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Found in onFinishInflate; bindSchedule dereferences it, so this view must come from a layout
     * that contains that id and must finish inflating before any bind.
     */
    private LinearLayout scheduleContainer;

    /**
     * Only the XML-inflation constructor exists, and the children do not exist yet here, which is
     * why the container lookup waits for onFinishInflate.
     */
    public TravelGroupTourDealDetailScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6febd8f4888106ad91ba1adf08bbb263", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6febd8f4888106ad91ba1adf08bbb263", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bda1eae62a0ddd807add975f0ff72004", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bda1eae62a0ddd807add975f0ff72004", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        this.scheduleContainer = (LinearLayout) findViewById(R.id.travel__deal_detail_module_sub_module_schedule_container);
    }

    public final void bindSchedule(PackageTourScheduleBean.DataBean dataBean, long dealId) {
        if (PatchProxy.isSupport(new Object[]{dataBean, new Long(dealId)}, this, changeQuickRedirect, false, "cf80f5ea3cc30121a63891406c7030d5", 4611686018427387904L, new Class[]{PackageTourScheduleBean.DataBean.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dataBean, new Long(dealId)}, this, changeQuickRedirect, false, "cf80f5ea3cc30121a63891406c7030d5", new Class[]{PackageTourScheduleBean.DataBean.class, Long.TYPE}, Void.TYPE);
            return;
        }
        // A null bean hides the whole view and leaves any previously added schedule views in the
        // container untouched.
        if (dataBean == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Clearing first stops repeated binds from stacking a second copy of the schedule below
        // the first.
        this.scheduleContainer.removeAllViews();
        // The helper builds the rows from dataBean and dealId and adds them to the container given
        // as its first argument.
        ScheduleBlockHelper.addScheduleViews(this.scheduleContainer, dataBean, dealId);
    }

    public void setBlockInterface(DealBlockListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "de3dc23118fd45bbf1a1e3a07bb57aed", 4611686018427387904L, new Class[]{DealBlockListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "de3dc23118fd45bbf1a1e3a07bb57aed", new Class[]{DealBlockListener.class}, Void.TYPE);
            return;
        }
        // A null listener is ignored, leaving in place whatever listener ScheduleBlockHelper
        // already held.
        if (listener != null) {
            // This check uses ScheduleBlockHelper's own static dispatch slot with no target
            // instance; without a dispatch, the listener goes straight into the static
            // ScheduleBlockHelper.blockInterface.
            if (PatchProxy.isSupport(new Object[]{listener}, null, ScheduleBlockHelper.changeQuickRedirect, true, "c22486f43d59be6dc144f63101ba36bc", 4611686018427387904L, new Class[]{DealBlockListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{listener}, null, ScheduleBlockHelper.changeQuickRedirect, true, "c22486f43d59be6dc144f63101ba36bc", new Class[]{DealBlockListener.class}, Void.TYPE);
            } else {
                ScheduleBlockHelper.blockInterface = listener;
            }
        }
    }

}
