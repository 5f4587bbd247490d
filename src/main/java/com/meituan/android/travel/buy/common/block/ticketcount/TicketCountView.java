/*
 * Renders the ticket count row: a label, an optional tips line, and a HotelNumCountView stepper.
 * The stepper's range and value come from the model the presenter places in the ValueHolder.
 * createView inflates the layout and sizes the input and tips from the screen width. onViewCreated
 * binds the model and hides the row while it is null. Stepper callbacks go back to the presenter's
 * onEvent: ValueIntegerAction for a new count, ContactTypeAction and ContactSelectAction for taps
 * past the max and min, and NumberChange for range changes. Repeated counts are filtered through
 * selectedCount.
 */
package com.meituan.android.travel.buy.common.block.ticketcount;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.widget.utils.DensityUtils;

public class TicketCountView extends BaseRipperView<ValueHolder<TicketCountModel>, TicketCountPresenter> implements HotelNumCountView.OnHotelNumChangedListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView label;
    private HotelNumCountView countView;
    private TextView tipsView;
    private View topLine;
    /**
     * The last count forwarded to the presenter. The constructor sets it to -1, so the first
     * non-negative count reported, including 0, is forwarded.
     */
    private int selectedCount;

    public TicketCountView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "12827ddec7e0645675118676dad5f52e",
                6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "12827ddec7e0645675118676dad5f52e",
                    new Class[]{Context.class}, void.class);
        } else {
            selectedCount = -1;
        }
    }

    /**
     * The holder starts empty. Its value stays null until onPrimaryZipData sets a model, and
     * onViewCreated hides the row meanwhile.
     */
    @Override
    public final ValueHolder<TicketCountModel> createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dbaef6d7d48b424fc1de416398c9fde9",
                4611686018427387904L, new Class[0], ValueHolder.class)
                ? (ValueHolder) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                "dbaef6d7d48b424fc1de416398c9fde9", new Class[0], ValueHolder.class)
                : new ValueHolder<>();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "ffa0b2346516daa0a4bc16cac01e978b",
                4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false,
                    "ffa0b2346516daa0a4bc16cac01e978b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__lion_ticket_count, container, false);
        // Child view setup, separately patchable
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7a039bb103d6aecbc60994d214a293c",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7a039bb103d6aecbc60994d214a293c",
                    new Class[0], void.class);
        } else {
            topLine = rootView.findViewById(R.id.count_top_line);
            label = (TextView) rootView.findViewById(R.id.quantity_label);
            tipsView = (TextView) rootView.findViewById(R.id.quantity_tips);
            countView = (HotelNumCountView) rootView.findViewById(R.id.quantity_count);
            // Until a model is bound, the stepper range is 0 to 0.
            countView.setRange(0, 0);
            // One of four column widths: the screen less two 15dp margins and three 8dp gaps,
            // divided by 4 with integer division. At 1080px wide and 3px per dp: (1080 - 90 - 72)
            // / 4 = 229.
            int width = (CollectionUtils2.getScreenWidth() - 2 * DensityUtils.dpToPx(getContext2(), 15F) - 3 * DensityUtils.dpToPx(getContext2(), 8F)) / 4;
            // The input spans two columns plus one gap, less two 44dp widths: 458 + 24 - 264 = 218
            // at the same sizes.
            int countWidth = 2 * width + DensityUtils.dpToPx(getContext2(), 8F) - DensityUtils.dpToPx(getContext2(), 44F) * 2;
            EditText editText = (EditText) countView.findViewById(R.id.goods_num);
            editText.setWidth(countWidth);
            // The tips span two columns plus 15dp, which is 503px in the same example.
            tipsView.setWidth(2 * width + DensityUtils.dpToPx(getContext2(), 15F));
            int padding = DisplayUtils.dp2px(getContext2(), 15F);
            rootView.setPadding(padding, 0, padding, 0);
        }
        return rootView;
    }

    @Override
    public final void onViewCreated(final View root, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{root, savedInstanceState, container}, this, changeQuickRedirect, false, "bd13ff7a4619b3b1749ee672bc698655",
                4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{root, savedInstanceState, container}, this, changeQuickRedirect, false,
                    "bd13ff7a4619b3b1749ee672bc698655", new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        TicketCountModel model = getModel().getValue();
        // The listener is detached before the range is reset, so change callbacks raised while
        // binding the range do not reach onNumChanged. It is reattached only for a limited model.
        countView.setOnHotelNumChangedListener(null);
        if (model == null) {
            root.setVisibility(View.GONE);
        } else {
            // Channel 1 hides the divider line above the row.
            if (model.channel == 1) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
            root.setVisibility(View.VISIBLE);
            label.setText(model.label);
            if (!TextUtils.isEmpty(model.tips)) {
                tipsView.setText(model.tips);
                tipsView.setVisibility(View.VISIBLE);
            } else {
                tipsView.setVisibility(View.GONE);
            }
            // An unlimited model keeps the stepper at range 0 to 0 with no listener, so stepper
            // changes are not forwarded.
            if (!model.limited) {
                countView.setRange(0, 0);
            } else {
                countView.setRange(model.minimum, model.maximum);
                countView.setOnHotelNumChangedListener(this);
                // The count is pushed only when it differs, which avoids a redundant update; any
                // callback this triggers is filtered by selectedCount in onNumChanged.
                if (countView.getCurrentNum() != model.count) {
                    countView.setCurrentCount(model.count);
                }
            }
        }
    }

    @Override
    public final void onNumChanged(int num) {
        if (PatchProxy.isSupport(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "f16fd6e800f492720035705d0b949447",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(num)}, this, changeQuickRedirect, false,
                    "f16fd6e800f492720035705d0b949447", new Class[]{int.class}, void.class);
            return;
        }
        // Only a count that differs from the last forwarded one reaches the presenter, which
        // writes it to the model and posts it under the CloseEvent key.
        if (selectedCount != num) {
            selectedCount = num;
            getPresenter().onEvent(new ValueIntegerAction(num));
        }
    }

    public final void onRangeChanged(int i, int i1, boolean b) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i1), new Byte(b ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "11249b345bd5080eecebb13f25afaa06", 4611686018427387904L,
                new Class[]{int.class, int.class, boolean.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i1), new Byte(b ? (byte) 1 : (byte) 0)},
                    this, changeQuickRedirect, false, "11249b345bd5080eecebb13f25afaa06",
                    new Class[]{int.class, int.class, boolean.class}, void.class);
            return;
        }
        // Wraps the range change as a NumberChange, with i as value and i1 as limit, and hands it
        // to the presenter's onEvent.
        NumberChange digChange = new NumberChange();
        digChange.value = i;
        digChange.limit = i1;
        getPresenter().onEvent(digChange);
    }

    public final void onRangeChanging(int i, int i1, boolean b) {

    }

    @Override
    public final void onMaxClick(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c0e886bc5df77daff54993900eeed8c",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "1c0e886bc5df77daff54993900eeed8c",
                    new Class[]{int.class}, void.class);
            return;
        }
        // The presenter turns this into the out-of-max tip formatted with i.
        getPresenter().onEvent(new ContactTypeAction(i));
    }

    @Override
    public final void onMinClick(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "de345321a25023d05c55d16504dc79bb",
                4611686018427387904L, new Class[]{int.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "de345321a25023d05c55d16504dc79bb",
                    new Class[]{int.class}, void.class);
            return;
        }
        // The presenter turns this into the out-of-min tip formatted with i.
        getPresenter().onEvent(new ContactSelectAction(i));
    }

    // A typed count above the maximum gives the same tip as a tap past it.
    @Override
    public final void onMaxExceeded(int max, int current) {
        onMaxClick(max);
    }
}
