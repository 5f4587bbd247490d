/*
 * Builds and updates the guarantee banner. createView makes one ServeSafeguaredView sized from the
 * screen width, in a tracked form or a padded form depending on the presenter's reportEnabled, and
 * it always starts hidden. onViewReady shows the banner and binds the model's data only when the
 * model is dirty and has an image; a dirty model with no image hides it. Item clicks feed an
 * optional jump monitor and then the presenter's onEvent, which opens the link. isReady reports
 * whether the banner is visible, and isCacheable reports whether there is an image.
 */
package com.meituan.android.travel.homepage.block.guarantee;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.base.BaseConfig;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.homepage.action.StringValueAction;
import com.meituan.android.travel.jumpmonitoring.JumpMonitor;
import com.meituan.android.travel.jumpmonitoring.JumpMonitorHelper;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.triphomepage.view.ServeSafeguaredView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GuaranteeView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from outside; when it is null, clicks skip jump monitoring but still reach the
     * presenter.
     */
    public JumpMonitorHelper.JumpInfo monitorListener;
    /**
     * Created in createView and null until then; isReady checks for null, but onViewReady does
     * not.
     */
    private ServeSafeguaredView safeguardView;

    public GuaranteeView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        ServeSafeguaredView serveSafeguaredView;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        int screenWidth = DisplayUtils.getScreenWidth(getContext2());
        GuaranteeModel guaranteeModel = (GuaranteeModel) getModel();
        // Height keeps a fixed ratio to width: a 1080-pixel-wide screen gives (int)(0.261 × 1080)
        // = 281 pixels.
        int contentHeight = (int) (0.261f * ((float) screenWidth));
        // The presenter must be set before the view is created and must be a GuaranteePresenter,
        // otherwise the cast or the field read fails.
        if (((GuaranteePresenter) getPresenter()).reportEnabled) {
            this.safeguardView = new ServeSafeguaredView(getContext2()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAttachedToWindow() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
                        return;
                    }
                    // Notifies the tracker before the normal attach handling runs.
                    IcebergTracker.onAttach();
                    super.onAttachedToWindow();
                }
            };
            IcebergTracker.clickEvent(this.safeguardView).bid("");
            // This form uses RecyclerView layout params of exactly screenWidth by contentHeight,
            // with no padding.
            RecyclerView.LayoutParams recyclerParams = new RecyclerView.LayoutParams(screenWidth, contentHeight);
            this.safeguardView.setLayoutParams(recyclerParams);
            // Both forms start hidden; only onViewReady makes the banner visible.
            this.safeguardView.setVisibility(View.GONE);
            this.safeguardView.setOnServeSafeguaredListener(new ServeSafeguaredView.OnServeSafeguaredListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(String str) {
                    if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
                    } else {
                        // The jump monitor records the click before the presenter opens the link.
                        if (GuaranteeView.getMonitorListener(GuaranteeView.this) != null) {
                            JumpMonitor.setClickJumpMonitor(GuaranteeView.getMonitorListener(GuaranteeView.this), str);
                        }
                        ((GuaranteePresenter) GuaranteeView.presenterOf(GuaranteeView.this)).onEvent(new StringValueAction(str));
                    }
                }
            });
            serveSafeguaredView = this.safeguardView;
            IcebergTracker.bindTag(serveSafeguaredView, "");
            IcebergTracker.viewEvent(this.safeguardView).bid("");
            this.safeguardView.setSpTag("");
        } else {
            this.safeguardView = new ServeSafeguaredView(getContext2());
            this.safeguardView.setVisibility(View.GONE);
            // Thirty-two dp of padding is added above and below and counted in the height; if
            // dp2px(32) gives 96, a 1080-pixel screen gets a box 281 + 192 = 473 pixels tall.
            int padding = BaseConfig.dp2px(32);
            this.safeguardView.setPadding(0, padding, 0, padding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, (padding * 2) + contentHeight);
            this.safeguardView.setLayoutParams(layoutParams);
            this.safeguardView.setBackgroundResource(R.color.trip_travel__poidetail_king_guarantee_bg);
            // Same click handling as the tracked form, but it reaches the presenter through the
            // other static accessor.
            this.safeguardView.setOnServeSafeguaredListener(new ServeSafeguaredView.OnServeSafeguaredListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(String str) {
                    if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    if (GuaranteeView.getMonitorListener(GuaranteeView.this) != null) {
                        JumpMonitor.setClickJumpMonitor(GuaranteeView.getMonitorListener(GuaranteeView.this), str);
                    }
                    ((GuaranteePresenter) GuaranteeView.getPresenter(GuaranteeView.this)).onEvent(new StringValueAction(str));
                }
            });
            serveSafeguaredView = this.safeguardView;
        }
        return serveSafeguaredView;
    }

    @Override
    public final boolean isCacheable() {
        // Cacheable only when the model holds data with a non-empty image URL.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue() : ((GuaranteeModel) getModel()).hasImage();
    }

    @Override
    public final boolean isReady() {
        // Ready only after createView has built the banner and onViewReady has made it visible.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Boolean.TYPE)).booleanValue() : this.safeguardView != null && this.safeguardView.getVisibility() == View.VISIBLE;
    }

    @Override
    public final ValueHolder createModel() {
        // Must return a GuaranteeModel, because both the presenter and this view cast getModel()
        // to that type; the new model starts with dirty set to false.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], GuaranteeModel.class) ? (GuaranteeModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], GuaranteeModel.class) : new GuaranteeModel();
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, bundle, viewGroup);
        // Nothing changes until the presenter has delivered data, so before that the banner keeps
        // the GONE state set in createView; safeguardView is used here without a null check, so
        // createView must have run first.
        if (((GuaranteeModel) getModel()).dirty) {
            ((GuaranteeModel) getModel()).dirty = true;
            // With an image, the banner is shown and filled from the model's value; without one,
            // including when the value is null, it is hidden.
            if (((GuaranteeModel) getModel()).hasImage()) {
                this.safeguardView.setVisibility(View.VISIBLE);
                this.safeguardView.setData(((GuaranteeModel) getModel()).getValue());
                return;
            }
            this.safeguardView.setVisibility(View.GONE);
        }
    }

    /**
     * Lets the anonymous click listeners read monitorListener.
     */
    public static JumpMonitorHelper.JumpInfo getMonitorListener(GuaranteeView guaranteeView) {
        return guaranteeView.monitorListener;
    }

    /**
     * getPresenter and presenterOf both just return getPresenter(); each click listener uses one
     * of them.
     */
    public static BasePresenter getPresenter(GuaranteeView guaranteeView) {
        return guaranteeView.getPresenter();
    }

    public static BasePresenter presenterOf(GuaranteeView guaranteeView) {
        return guaranteeView.getPresenter();
    }
}
