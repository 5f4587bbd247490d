/*
 * Renders the ticket-count row: a label, a HotelNumCountView stepper and a tip naming the maximum.
 * createView inflates the layout, wires the stepper listener and starts the stepper at range 1..1.
 * onViewCreated then applies the TicketCountModel that TicketCountPresenter fills: it hides or
 * shows the row, sets the tip, and bounds and clamps the count. Stepper callbacks go back to the
 * presenter's onEvent, and count changes are deduplicated through currentCount.
 */
package com.meituan.android.travel.buy.lion.session.ticketcount;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TicketCountView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView quantityLabel;
    private HotelNumCountView countView;
    private TextView tipsText;
    /**
     * Last count forwarded to the presenter. The constructor sets it to -1, so the first reported
     * count is forwarded unless that count is itself -1.
     */
    private int currentCount;

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9a0ca5281469db5fa8a734e0f18949dc", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, container}, this, changeQuickRedirect, false, "9a0ca5281469db5fa8a734e0f18949dc", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // With attachToRoot false, the inflated row is returned without being added to container.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.trip_travel__lion_ticket_count, container, false);
        // If a replacement is registered here, it takes over all of the binding below, and this
        // method leaves the widget fields unset.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40b7615ebbf3613fe1d49ff431ea40c0", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40b7615ebbf3613fe1d49ff431ea40c0", new Class[0], void.class);
        } else {
            quantityLabel = rootView.findViewById(R.id.quantity_label);
            tipsText = rootView.findViewById(R.id.quantity_tips);

            quantityLabel.setText(R.string.trip_travel__order_count);
            countView = rootView.findViewById(R.id.quantity_count);
            countView.setOnHotelNumChangedListener(new HotelNumCountView.OnHotelNumChangedListener() {
                @Override
                public void onNumChanged(int count) {
                    if (PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "7552f0608270c2f5ba21d932788346d8",
                            4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "7552f0608270c2f5ba21d932788346d8",
                                new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    // Repeated reports of the same value are dropped, so a sequence of 2, 2, 3
                    // forwards only 2 and 3 to the presenter.
                    if (currentCount == count) {
                        return;
                    }
                    currentCount = count;
                    ((TicketCountPresenter) getPresenter()).onEvent(new ValueIntegerAction(count));
                }

                // Going past either bound is not reported to the presenter.
                @Override
                public void onMaxExceeded(int i, int i2) {
                }

                // A tap on the max button sends a ContactTypeAction carrying i.
                @Override
                public void onMaxClick(int i) {
                    if (PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, "8eba45303b28470caa962a57d6ee9742",
                            4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{i}, this, changeQuickRedirect, false, "8eba45303b28470caa962a57d6ee9742",
                                new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    ((TicketCountPresenter) getPresenter()).onEvent(new ContactTypeAction(i));
                }

                public void onMinExceeded(int i, int i2, boolean b) {
                }

                // A tap on the min button sends a ContactSelectAction carrying i.
                @Override
                public void onMinClick(int i) {
                    if (PatchProxy.isSupport(new Object[]{i}, this, changeQuickRedirect, false, "807c3681d450b198a809e92fa4e50d95",
                            4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{i}, this, changeQuickRedirect, false, "807c3681d450b198a809e92fa4e50d95",
                                new Class[]{Integer.TYPE}, Void.TYPE);
                        return;
                    }
                    ((TicketCountPresenter) getPresenter()).onEvent(new ContactSelectAction(i));
                }
            });
            // Same call as the rangeEnabled == false branch in onViewCreated, so the widget
            // starts as it would with the range off.
            countView.setRange(1, 1);
        }
        return rootView;
    }

    /**
     * Each step reads the model afresh. When visible is false, the whole row is hidden and the tip
     * and range updates are skipped, so the stepper keeps its previous state.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup container) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ad0ad2fe33e461f2c48d1047e022d025",
                4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, container}, this, changeQuickRedirect, false, "ad0ad2fe33e461f2c48d1047e022d025",
                    new Class[]{View.class, Bundle.class, ViewGroup.class}, void.class);
            return;
        }
        // 特殊场景, 隐藏
        if (!((TicketCountModel) getModel()).visible) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);

        // update max tips
        if (((TicketCountModel) getModel()).maximum > 0) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText(getContext2().getString(R.string.trip_travel__order_max_tip, ((TicketCountModel) getModel()).maximum));
        } else {
            tipsText.setVisibility(View.GONE);
        }

        // update count
        if (!((TicketCountModel) getModel()).rangeEnabled) {
            countView.setRange(1, 1);
        } else {
            // The lower bound is at least 1: a minimum of 0 gives 1, and a minimum of 2 gives 2.
            int min = Math.max(((TicketCountModel) getModel()).minimum, 1);
            // A maximum of 0 or below means no cap, so stock alone bounds it: stock 5 with maximum -1
            // gives 5; stock 5 with maximum 3 gives 3.
            int max = Math.min(((TicketCountModel) getModel()).stock, ((TicketCountModel) getModel()).maximum <= 0 ? Integer.MAX_VALUE : ((TicketCountModel) getModel()).maximum);
            countView.setRange(min, max);
            // The stepper's value is read after setRange and then clamped. With min 2 and max 3, a
            // current of 5 becomes 3, a current of 1 becomes 2, and 2 or 3 stay as they are.
            int current = countView.getCurrentNum();
            // clamp the current count into [min, max]
            if (PatchProxy.isSupport(new Object[]{current, min, max}, this, changeQuickRedirect, false, "271ed14178c1e86731852145051ae520",
                    4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
                current = (Integer) PatchProxy.accessDispatch(new Object[]{current, min, max}, this, changeQuickRedirect, false, "271ed14178c1e86731852145051ae520",
                        new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
            } else if (current > max) {
                current = max;
            } else if (current < min) {
                current = min;
            }
            // setCurrentCount is called only when the clamped value differs from what the stepper
            // already holds.
            if (countView.getCurrentNum() != current) {
                countView.setCurrentCount(current);
            }
        }
    }

    public TicketCountView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3866eefe32d124d96c8cbcc3acdbc215", 6917529027641081856L, new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3866eefe32d124d96c8cbcc3acdbc215", new Class[]{Context.class}, void.class);
        } else {
            // Marks that no count has been forwarded yet. This is skipped when a replacement
            // constructor body is dispatched.
            currentCount = -1;
        }
    }

    /**
     * Supplies the model type that both TicketCountPresenter and onViewCreated cast getModel() to;
     * returning any other ValueHolder here would make those casts throw.
     */
    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "676488824dd0685a21a3cd264f7a6a05", 4611686018427387904L, new Class[0], TicketCountModel.class)) {
            return (TicketCountModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "676488824dd0685a21a3cd264f7a6a05", new Class[0], TicketCountModel.class);
        }
        return new TicketCountModel();
    }
}
