/*
 * Builds and binds the on-screen part of the surrounding block. createView makes one
 * SurroundingDestView on its first call and reuses it after that. Its two click listeners record
 * the jump when jumpMonitor is set and pass a SurroundingDistrictAction or SurroundingTextAction
 * to the presenter, which must be a SurroundingBlock for the cast to succeed. onViewReady copies
 * the SurroundingModel's value into the dest view only when the model marks it as new. getLayoutId
 * and isCacheable take their answers from the dest view's visibility and the model's enabled flag.
 */
package com.meituan.android.travel.homepage.block.surrounding;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.homepage.HomepageEventTracker;
import com.meituan.android.travel.homepage.bean.ActivityType;
import com.meituan.android.travel.homepage.block.surrounding.action.SurroundingDistrictAction;
import com.meituan.android.travel.homepage.block.surrounding.action.SurroundingTextAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper.JumpInfo;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaBaseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SurroundingView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ActivityType activityType;
    private SurroundingDestView destView;
    /**
     * Optional: when null, both click listeners skip jump monitoring and still forward the click.
     */
    public JumpInfo jumpMonitor;
    /**
     * Read only when the dest view is first built, so it must be assigned before the first
     * createView call to reach that view.
     */
    public String sourceTag;

    /**
     * Supplies the SurroundingModel that onViewReady and isCacheable cast getModel() to; a model
     * of another type would make those casts fail.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f33391f65a71c39d265c03d9a259aa4", 4611686018427387904L, new Class[0], SurroundingModel.class)) {
            return (SurroundingModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f33391f65a71c39d265c03d9a259aa4", new Class[0], SurroundingModel.class);
        }
        return new SurroundingModel();
    }

    /**
     * The activity type is passed into the dest view and also decides whether the more-click
     * reports a homepage tag.
     */
    public SurroundingView(Context context, ActivityType activityType) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, activityType}, this, changeQuickRedirect, false, "8b7f70f096c5a1da055f783d90a08329", 6917529027641081856L, new Class[]{Context.class, ActivityType.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, activityType}, this, changeQuickRedirect, false, "8b7f70f096c5a1da055f783d90a08329", new Class[]{Context.class, ActivityType.class}, Void.TYPE);
            return;
        }
        this.activityType = activityType;
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "6448ca6dacaff05324f9ba5ca0208d74", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parent}, this, changeQuickRedirect, false, "6448ca6dacaff05324f9ba5ca0208d74", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Built once and reused, with its listeners attached only at that point; later calls
        // return the same instance and ignore any later change to sourceTag.
        if (this.destView == null) {
            this.destView = new SurroundingDestView(getContext2(), this.activityType, this.sourceTag);
            this.destView.setOnDestCellClickListener(new SurroundingDestView.OnDestCellClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onDestCellClick(SurroundingAreaBaseData.ImageDistrictData district, int position) {
                    if (PatchProxy.isSupport(new Object[]{district, new Integer(position)}, this, changeQuickRedirect, false, "2feb370bfd2fcc2b13356cdfb5d48e04", 4611686018427387904L, new Class[]{SurroundingAreaBaseData.ImageDistrictData.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{district, new Integer(position)}, this, changeQuickRedirect, false, "2feb370bfd2fcc2b13356cdfb5d48e04", new Class[]{SurroundingAreaBaseData.ImageDistrictData.class, Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // The district's uri is recorded for monitoring before the action is
                    // forwarded, so it is logged even if opening it later fails.
                    if (SurroundingView.this.jumpMonitor != null) {
                        JumpMonitor.setClickJumpMonitor(SurroundingView.this.jumpMonitor, district.uri);
                    }
                    ((SurroundingBlock) SurroundingView.this.getPresenter()).onEvent(new SurroundingDistrictAction(district, position));
                }
            });
            // The more-link string serves three ways: it is the monitored jump target, the text
            // the presenter opens as a URI, and the payload of the action together with the
            // clicked view.
            this.destView.setOnMoreDestClickListener(new SurroundingDestView.OnMoreDestClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onMoreDestClick(View view, String more) {
                    if (PatchProxy.isSupport(new Object[]{view, more}, this, changeQuickRedirect, false, "37dc73f9a52f6e8951b254df3f59289f", 4611686018427387904L, new Class[]{View.class, String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view, more}, this, changeQuickRedirect, false, "37dc73f9a52f6e8951b254df3f59289f", new Class[]{View.class, String.class}, Void.TYPE);
                        return;
                    }
                    if (SurroundingView.this.jumpMonitor != null) {
                        JumpMonitor.setClickJumpMonitor(SurroundingView.this.jumpMonitor, more);
                    }
                    // Only the trip homepage reports the "around" tag; other activity types
                    // forward the click without it.
                    if (SurroundingView.this.activityType == ActivityType.TRIP_HOMEPAGE) {
                        HomepageEventTracker.reportTag("around");
                    }
                    ((SurroundingBlock) SurroundingView.this.getPresenter()).onEvent(new SurroundingTextAction(more, view));
                }
            });
        }
        return this.destView;
    }

    /**
     * Requires createView to have run first, because destView is used without a null check. The
     * flag is cleared before setData, so each value is bound once; e.g. setValue followed by two
     * onViewReady calls binds on the first call only.
     */
    @Override
    public final void onViewReady(View view, Bundle savedInstanceState, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "bf828c189a38a240a93e4a1298d5906f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parent}, this, changeQuickRedirect, false, "bf828c189a38a240a93e4a1298d5906f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, savedInstanceState, parent);
        SurroundingModel surroundingModel = (SurroundingModel) getModel();
        if (surroundingModel.hasNewData) {
            surroundingModel.hasNewData = false;
            this.destView.setData(surroundingModel.getValue());
        }
    }

    /**
     * Answers 8 when the dest view has not been built yet or reports itself as not visible, and 0
     * otherwise.
     */
    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36ad532f57a21cfbc2efcd7c48ca37df", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36ad532f57a21cfbc2efcd7c48ca37df", new Class[0], Integer.TYPE)).intValue();
        }
        if (this.destView == null || !this.destView.getIsVisible()) {
            return 8;
        }
        return 0;
    }

    /**
     * True only when a model exists and its enabled flag is set; a freshly created
     * SurroundingModel is enabled, so the view counts as cacheable until something clears that
     * flag.
     */
    @Override
    public final boolean isCacheable() {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "150c25931206b6f02f7df241f3685d3f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "150c25931206b6f02f7df241f3685d3f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        SurroundingModel model = (SurroundingModel) getModel();
        if (model != null && model.enabled) {
            z = true;
        }
        return z;
    }
}
