/*
 * Shows the ticket count as a label plus a HotelNumCountView counter and relays the counter's
 * callbacks to TicketCountPresenter. createView inflates the layout and sizes the counter's input
 * from the screen width. onViewReady then applies the TicketCountModel held in the view's
 * ValueHolder: it hides the block when there is no model and opens the counter's range only for a
 * limited one. Count changes go to the presenter as CountChangedEvent, and taps past either limit
 * go as ContactTypeAction or ContactSelectAction, which the presenter turns into toasts.
 */
package com.meituan.android.travel.dealdetail.spu.block.ticketcount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.block.ticketcount.NumberChange;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountModel;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

public class TicketCountView extends BaseRipperView<ValueHolder<TicketCountModel>, TicketCountPresenter> implements HotelNumCountView.OnHotelNumChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HotelNumCountView countView;
    private TextView labelView;
    /**
     * The last count forwarded by onNumChanged; starting at -1 lets the first reported count
     * through, and a repeat of the same count is dropped.
     */
    private int lastNum;

    public TicketCountView(android.content.Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        this.lastNum = -1;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder<TicketCountModel> createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], ValueHolder.class)) {
            return (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], ValueHolder.class);
        }
        return new ValueHolder<>();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle args, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{args, container}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{args, container}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // The layout is inflated without attaching it to container; the inflated root is kept in
        // the container field and returned.
        this.container = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__lion_ticket_count, container, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        } else {
            this.labelView = (TextView) this.container.findViewById(R.id.quantity_label);
            this.countView = (HotelNumCountView) this.container.findViewById(R.id.quantity_count);
            // A 0 to 0 range with input disabled keeps the counter inert until onViewReady applies
            // a limited model.
            this.countView.setRange(0, 0);
            this.countView.setInputEnabled(false);
            // This is the width of two of four equal columns: the screen width less 15 dp on each
            // side and three 8 dp gaps, quartered by integer division, then doubled. At 3 px per
            // dp on a 1080 px screen: (1080 - 90 - 72) / 4 = 229, times 2 = 458.
            int textWidth = (((CollectionUtils2.getScreenWidth() - (DensityUtils.dpToPx(getContext2(), 15.0f) * 2)) - (DensityUtils.dpToPx(getContext2(), 8.0f) * 3)) / 4) * 2;
            EditText goodsNumEdit = (EditText) this.countView.findViewById(R.id.goods_num);
            // The input gets that width plus one 8 dp gap, less two 44 dp; in the same example,
            // 458 + 24 - 264 = 218 px.
            goodsNumEdit.setWidth((textWidth + DensityUtils.dpToPx(getContext2(), 8.0f)) - (DensityUtils.dpToPx(getContext2(), 44.0f) * 2));
            View topLine = this.container.findViewById(R.id.count_top_line);
            // The line is 2 px high and spans the full width; rule 3 is RelativeLayout.BELOW,
            // which puts it under the counter with a 12 dp gap.
            RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
            lineParams.addRule(3, R.id.quantity_count);
            lineParams.topMargin = DisplayUtils.dpToPx(getContext2(), 12.0f);
            topLine.setLayoutParams(lineParams);
            topLine.setBackgroundColor(-1118482);
            this.container.setPadding(0, 0, 0, 0);
        }
        return this.container;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle args, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, args, container}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, args, container}, this, changeQuickRedirect, false, "", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(view, args, container);
        TicketCountModel model = getModel().getValue();
        // The listener is cleared first, so the range and count set while applying the model
        // cannot reach onNumChanged unless the model is limited.
        this.countView.setOnHotelNumChangedListener(null);
        // With no model, as before applyDateStock has run, the whole block is hidden.
        if (model == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        this.labelView.setText(model.label);
        // An unlimited model keeps the inert 0 to 0 range and leaves the listener detached, so the
        // counter reports nothing.
        if (!model.limited) {
            this.countView.setRange(0, 0);
            return;
        }
        this.countView.setRange(model.minimum, model.maximum);
        // The listener is attached before setCurrentCount, so a callback fired by the sync below
        // reaches onNumChanged.
        this.countView.setOnHotelNumChangedListener(this);
        // Only a count that differs is pushed to the counter.
        if (this.countView.getCurrentNum() != model.count) {
            this.countView.setCurrentCount(model.count);
        }
    }

    /**
     * The count shown changed. A change to the count the model already holds is the view catching
     * up with the model (onViewReady); any other is the user's.
     */
    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onNumChanged(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.lastNum != count) {
            this.lastNum = count;
            TicketCountModel model = getModel().getValue();
            // The event goes straight to the presenter's onEvent, which stores the count in the
            // model and reposts it as CountUpdateEvent.
            getPresenter().onEvent(new CountChangedEvent(count, model == null || model.count != count));
        }
    }

    /**
     * A typed count above the maximum gives the same tip as a tap past it.
     */
    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onMaxExceeded(int max, int current) {
        onMaxClick(max);
    }

    /**
     * Packs the range into a NumberChange, with the minimum as value and the maximum as limit, and
     * hands it to the presenter's onEvent.
     */
    public final void onStockRangeChanged(int minimum, int maximum, boolean force) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minimum), new Integer(maximum), new Byte(force ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(minimum), new Integer(maximum), new Byte(force ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        NumberChange change = new NumberChange();
        change.value = minimum;
        change.limit = maximum;
        getPresenter().onEvent(change);
    }

    public final void onRangeSettled(int value, int limit, boolean changed) {
    }

    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onMaxClick(int max) {
        if (PatchProxy.isSupport(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            getPresenter().onEvent(new ContactTypeAction(Integer.valueOf(max)));
        }
    }

    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onMinClick(int min) {
        if (PatchProxy.isSupport(new Object[]{new Integer(min)}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(min)}, this, changeQuickRedirect, false, "", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            getPresenter().onEvent(new ContactSelectAction(Integer.valueOf(min)));
        }
    }
}
