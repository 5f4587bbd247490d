/*
 * Renders the ticket-quantity row and reports user input back to TicketCountPresenter. createView
 * inflates the layout and looks up the top line, label, tips and count widget; onViewCreated then
 * reads the TicketCountModel from its ValueHolder, shows or hides the row, sets the label and
 * tips, and applies the range and count. The count widget calls back through
 * OnHotelNumChangedListener: count changes become ValueIntegerAction, taps past either end become
 * ContactTypeAction or ContactSelectAction, and overflow becomes a KeyEvent2 tip or a
 * NumberChange. The holder starts empty, so onViewCreated hides the row while no model is set.
 */
package com.meituan.android.travel.buy.ticket.block.ticketcount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.base.ripper.event.KeyEvent2;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.common.block.ticketcount.NumberChange;
import com.meituan.android.travel.buy.common.block.ticketcount.TicketCountModel;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.android.travel.widgets.NewBuyTicketNumCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TicketCountView extends BaseRipperView<ValueHolder<TicketCountModel>, TicketCountPresenter> implements HotelNumCountView.OnHotelNumChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NewBuyTicketNumCountView countView;
    /**
     * The last count forwarded to the presenter; starting at -1 means the first non-negative count
     * reported is always forwarded.
     */
    private int lastCount;
    private TextView quantityLabel;
    private TextView quantityTips;
    private View topLine;

    public TicketCountView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "d6a416bbb02535619190289e70f50016", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "d6a416bbb02535619190289e70f50016", new Class[]{Context.class}, Void.TYPE);
        } else {
            // This runs only when there is no redirect; otherwise lastCount keeps its default of
            // 0, and a first reported count of 0 is dropped.
            this.lastCount = -1;
        }
    }

    @Override
    public final ValueHolder<TicketCountModel> createModel() {
        // The holder starts with no value; onPrimaryDataLoaded later installs the model.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f146b5ba35c599714146e184f808da99", 4611686018427387904L, new Class[0], ValueHolder.class) ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f146b5ba35c599714146e184f808da99", new Class[0], ValueHolder.class) : new ValueHolder<>();
    }

    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onMaxClick(int value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "4ef91a45aa5a92ebfd85aa92764b78e8", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "4ef91a45aa5a92ebfd85aa92764b78e8", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // A tap beyond the maximum; the presenter turns the value into an out-of-max tip.
            getPresenter().onEvent(new ContactTypeAction(Integer.valueOf(value)));
        }
    }

    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onMinClick(int value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "fb14d7c23a69f2bd2d23ef30385feaa4", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, "fb14d7c23a69f2bd2d23ef30385feaa4", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // A tap below the minimum; the presenter turns the value into an out-of-min tip.
            getPresenter().onEvent(new ContactSelectAction(Integer.valueOf(value)));
        }
    }

    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onNumChanged(int count) {
        if (PatchProxy.isSupport(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "316646b07ac9779bdfbcf9ca88f1cb98", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, "316646b07ac9779bdfbcf9ca88f1cb98", new Class[]{Integer.TYPE}, Void.TYPE);
        } else if (this.lastCount != count) {
            this.lastCount = count;
            getPresenter().onEvent(new ValueIntegerAction(Integer.valueOf(count)));
        }
    }

    // A typed count above the maximum shows the same tip as a tap past it.
    @Override // com.meituan.android.travel.widgets.HotelNumCountView.OnHotelNumChangedListener
    public final void onMaxExceeded(int max, int current) {
        onMaxExceeded(max, current, true);
    }

    /**
     * With showTip, the value is shown in the out-of-max tip; without it, the value and limit go
     * to the presenter as a NumberChange through onEvent.
     */
    public final void onMaxExceeded(int value, int limit, boolean showTip) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), new Integer(limit), new Byte(showTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "296ce4a55f12cccc9826752aae9b37ea", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value), new Integer(limit), new Byte(showTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "296ce4a55f12cccc9826752aae9b37ea", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (showTip) {
            getPresenter().postEvent(new KeyEvent2(getContext2().getString(R.string.trip_travel__travel_buy_order_out_of_max_new, Integer.valueOf(value))));
        } else {
            NumberChange numberChange = new NumberChange();
            numberChange.value = value;
            numberChange.limit = limit;
            getPresenter().onEvent(numberChange);
        }
    }

    /**
     * Mirrors the three-argument onMaxExceeded, but when showTip is false nothing is done at all.
     */
    public final void onMinExceeded(int value, int limit, boolean showTip) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value), new Integer(limit), new Byte(showTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5bff878c3ff7662a299e50a7f818acd5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(value), new Integer(limit), new Byte(showTip ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5bff878c3ff7662a299e50a7f818acd5", new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
        } else if (showTip) {
            getPresenter().postEvent(new KeyEvent2(getContext2().getString(R.string.trip_travel__travel_buy_order_out_of_min_new, Integer.valueOf(value))));
        }
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6e590eda961b13b006a3f3ec83b828de", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "6e590eda961b13b006a3f3ec83b828de", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false; the inflated root is kept as container and returned.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__lion_ticket_count_new_buy_ticket, viewGroup, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f356a46ad045632769f09555c9a9b7e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f356a46ad045632769f09555c9a9b7e7", new Class[0], Void.TYPE);
        } else {
            this.topLine = this.container.findViewById(R.id.count_top_line);
            this.quantityLabel = (TextView) this.container.findViewById(R.id.quantity_label);
            this.quantityTips = (TextView) this.container.findViewById(R.id.quantity_tips);
            this.countView = (NewBuyTicketNumCountView) this.container.findViewById(R.id.quantity_count);
            // Empty range until a model is bound in onViewCreated.
            this.countView.setRange(0, 0);
        }
        return this.container;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "50acb5a9a8642639ea042eeb55f9370d", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "50acb5a9a8642639ea042eeb55f9370d", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        TicketCountModel ticketCountModel = getModel().getValue();
        // The listener is removed before anything else, so a hidden row or an unlimited model
        // leaves the widget with no listener, and setRange below runs before the listener is
        // reattached.
        this.countView.setOnHotelNumChangedListener(null);
        if (ticketCountModel == null) {
            // The row hides until onPrimaryDataLoaded has set a model.
            view.setVisibility(View.GONE);
            return;
        }
        // Channel 1 hides the separator line; every other channel shows it.
        if (ticketCountModel.channel == 1) {
            this.topLine.setVisibility(View.GONE);
        } else {
            this.topLine.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.VISIBLE);
        this.quantityLabel.setText(ticketCountModel.label);
        // Null or empty tips hide the tips text, which is the case when onTicketDataChanged sees
        // stock of 10 or more.
        if (TextUtils.isEmpty(ticketCountModel.tips)) {
            this.quantityTips.setVisibility(View.GONE);
        } else {
            this.quantityTips.setText(ticketCountModel.tips);
            this.quantityTips.setVisibility(View.VISIBLE);
        }
        // An unlimited model gets the empty 0..0 range and no listener, so the count widget
        // reports nothing back.
        if (!ticketCountModel.limited) {
            this.countView.setRange(0, 0);
            return;
        }
        this.countView.setRange(ticketCountModel.minimum, ticketCountModel.maximum);
        this.countView.setOnHotelNumChangedListener(this);
        // The model's count is pushed to the widget only when it differs from the number the
        // widget already shows.
        if (this.countView.getCurrentNum() != ticketCountModel.count) {
            this.countView.setCurrentCount(ticketCountModel.count);
        }
    }
}
