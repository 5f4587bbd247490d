package com.meituan.android.travel.buy.ticket.block.warntip;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.block.ticketdealinfo.TicketDealInfoConstants;
import com.meituan.android.travel.buy.ticket.data.DealModifyInfo;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.android.travel.widgets.BookNotesPopup;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class WarnTipView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by DealWarnInfo.isModify: index 0 for unchanged items, index 1 for modified ones.
     */
    public static int[] warnIcons;
    /**
     * Set on the first successful bind. Later onViewReady calls keep the popup and listener from
     * that bind even if bookNotes changes afterwards.
     */
    private boolean bound;
    private View dividerView;
    private TextView moreView;
    private View newNoticeView;
    private LinearLayout reminderLayout;
    private BookNotesPopup tipPopup;
    private TextView warnContentView;

    static  {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7ae1bc049c75b9c8873311b34c5d8d35", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7ae1bc049c75b9c8873311b34c5d8d35", new Class[0], Void.TYPE);
        } else {
            warnIcons = new int[]{R.drawable.trip_travel__order_buy_warn_info_normal, R.drawable.trip_travel__order_buy_warn_info_reminder};
        }
    }

    @Override
    public final ValueHolder createModel() {
        // The model must be a WarnTipModel, because the presenter, MoreClickListener and
        // onViewReady all cast getModel() to that type.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3782801a2763c9b4d5cd8b72f2d2e6cb", 4611686018427387904L, new Class[0], WarnTipModel.class) ? (WarnTipModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3782801a2763c9b4d5cd8b72f2d2e6cb", new Class[0], WarnTipModel.class) : new WarnTipModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "ce7d9f5dfeca2d70dfabdd716ab61fba", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "ce7d9f5dfeca2d70dfabdd716ab61fba", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // attachToRoot is false, so the parent only supplies layout params here. The returned view
        // is attached by the caller.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__ticket_order_calendar_warn_tip_view, viewGroup, false);
        this.reminderLayout = (LinearLayout) inflate.findViewById(R.id.reminder_layout);
        this.warnContentView = (TextView) inflate.findViewById(R.id.warn_content_tip);
        this.moreView = (TextView) inflate.findViewById(R.id.more);
        this.newNoticeView = inflate.findViewById(R.id.newNotice);
        this.dividerView = inflate.findViewById(R.id.warn_tip_divider);
        return inflate;
    }

    public static void dismissTip(WarnTipView warnTipView, WarnTipModel warnTipModel, View view) {
        if (PatchProxy.isSupport(new Object[]{warnTipView, warnTipModel, view}, null, changeQuickRedirect, true, "565d6eba2170a8d26ff5d5c550d0ff11", 4611686018427387904L, new Class[]{WarnTipView.class, WarnTipModel.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{warnTipView, warnTipModel, view}, null, changeQuickRedirect, true, "565d6eba2170a8d26ff5d5c550d0ff11", new Class[]{WarnTipView.class, WarnTipModel.class, View.class}, Void.TYPE);
            return;
        }
        // Without book notes no popup was built, so a tap only clears the badge and reports the
        // dismissal.
        if (warnTipView.tipPopup != null) {
            warnTipView.tipPopup.show(view, AnimationUtils.loadAnimation(warnTipView.getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(warnTipView.getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
        }
        // Clearing the model flag and hiding the badge updates the screen at once. The presenter's
        // onEvent then clears the whiteboard copy of the flag and posts the click statistic.
        warnTipModel.dealChanged = false;
        warnTipView.newNoticeView.setVisibility(View.INVISIBLE);
        ((WarnTipPresenter) warnTipView.getPresenter()).onEvent(new TicketDealInfoConstants());
    }

    @Override
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d058f1a2b781cec5ea346e50cf2b9461", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d058f1a2b781cec5ea346e50cf2b9461", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // Without send-order support, both the tip and its divider are removed from the layout.
        if (!((WarnTipModel) getModel()).hasSendOrder) {
            view.setVisibility(View.GONE);
            this.dividerView.setVisibility(View.GONE);
        } else {
            WarnTipModel model = (WarnTipModel) getModel();
            DealModifyInfo value = model.getValue();
            // On null, which is the loader's error path, or on an unsuccessful response, only the
            // tip is hidden. The divider keeps whatever visibility it already had.
            if (value == null || !value.isSuccess()) {
                view.setVisibility(View.GONE);
            } else {
                this.dividerView.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                ViewGroup rootGroup = (ViewGroup) view;
                if (PatchProxy.isSupport(new Object[]{rootGroup}, this, changeQuickRedirect, false, "2b50df56317167da8163567df866b90e", 4611686018427387904L, new Class[]{ViewGroup.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{rootGroup}, this, changeQuickRedirect, false, "2b50df56317167da8163567df866b90e", new Class[]{ViewGroup.class}, Void.TYPE);
                } else if (!this.bound) {
                    WarnTipModel currentModel = (WarnTipModel) getModel();
                    this.bound = true;
                    // The more link's touch area is widened by 15dp on each side, inside the root
                    // group.
                    int touchPadding = DisplayUtils.dp2px(getContext2(), 15.0F);
                    TravelCompatUtils.expandTouchArea(this.moreView, touchPadding, touchPadding, touchPadding, touchPadding, rootGroup);
                    // The popup is reset before the check, so a null or empty bookNotes list
                    // leaves no popup and dismissTip skips showing one.
                    this.tipPopup = null;
                    if (!CollectionUtils2.isEmpty(currentModel.bookNotes)) {
                        this.tipPopup = new BookNotesPopup(getContext2());
                        this.tipPopup.setBookNotes(currentModel.bookNotes);
                    }
                    this.moreView.setOnClickListener(MoreClickListener.create(this, currentModel));
                }
                this.moreView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the badge's space, so neighbouring views do not
                // shift when it toggles.
                this.newNoticeView.setVisibility(model.dealChanged ? View.VISIBLE : View.INVISIBLE);
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "692fd1125314bab5704f067ad3b6c561", 4611686018427387904L, new Class[]{DealModifyInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "692fd1125314bab5704f067ad3b6c561", new Class[]{DealModifyInfo.class}, Void.TYPE);
                } else if (TextUtils.isEmpty(value.warnContent)) {
                    this.warnContentView.setVisibility(View.GONE);
                } else {
                    this.warnContentView.setVisibility(View.VISIBLE);
                    this.warnContentView.setText(value.warnContent);
                }
                List<DealModifyInfo.DealWarnInfo> list = value.dealInfos;
                if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f611e8c0d7408d7758682915ba5b5d40", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f611e8c0d7408d7758682915ba5b5d40", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // Old rows are removed first because this runs on every successful bind. Without
                // it, rows from earlier responses would pile up.
                this.reminderLayout.removeAllViews();
                // A null or empty list leaves the reminder layout empty.
                if (list != null && list.size() != 0) {
                    for (int i = 0; i < list.size(); i++) {
                        DealModifyInfo.DealWarnInfo dealWarnInfo = list.get(i);
                        TextView textView = new TextView(getContext2());
                        textView.setText(dealWarnInfo.content);
                        Drawable drawable = getContext2().getResources().getDrawable(warnIcons[dealWarnInfo.isModify ? 1 : 0]);
                        // The bounds must be set by hand because setCompoundDrawables draws with
                        // the drawable's current bounds. Here they are set to its minimum size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable, null, null, null);
                        textView.setCompoundDrawablePadding(CollectionUtils2.dp2px(6));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Every row after the first gets an 8dp top margin. For example, three
                        // items get margins of 0, 8 and 8dp.
                        if (i != 0) {
                            layoutParams.topMargin = CollectionUtils2.dp2px(8);
                        }
                        layoutParams.gravity = Gravity.LEFT;
                        // Each row is limited to one line with an ellipsis at the end, so long
                        // content is cut short instead of wrapping.
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextSize(12.0f);
                        textView.setTextColor(getContext2().getResources().getColor(R.color.trip_travel__black5));
                        textView.setLayoutParams(layoutParams);
                        this.reminderLayout.addView(textView);
                    }
                }
            }
        }
    }

    protected WarnTipView() {
        super(null);
    }
}
