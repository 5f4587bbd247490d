/*
 * Shows the ticket quantity row and keeps its counter in step with a CountState held in a
 * CountViewModel. createView inflates the layout, finds the label, tips and counter widgets, and
 * attaches a CountChangeListener, so it must run before onViewCreated uses those fields.
 * onViewCreated copies the label and tips from the state. When the state is flagged for refresh,
 * it derives a min, a max and a clamped current count, applies them to the counter and clears the
 * flag. User changes flow back through the listener. The block itself reports only a count it
 * corrected by clamping.
 */
package com.meituan.android.travel.buy.ticketcombine.block.count;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ValueIntegerAction;
import com.meituan.android.travel.buy.ticketcombine.block.count.viewmodel.CountState;
import com.meituan.android.travel.buy.ticketcombine.block.count.viewmodel.CountViewModel;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TicketCountBlock extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in createView and null before it. onViewCreated dereferences them without checks.
     */
    private TextView quantityLabel, quantityTips;
    private HotelNumCountView quantityCount;

    public TicketCountBlock(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1fb58f975f98c2757d05882e7ae8043c", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1fb58f975f98c2757d05882e7ae8043c", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "e2fecfa2f0efae353322601d675646c4", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "e2fecfa2f0efae353322601d675646c4", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false, so viewGroup only supplies layout parameters. The
        // result is kept in the inherited container field and returned.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__ticket_combine_block_count, viewGroup, false);
        // A second patch check guards the widget lookup. If it dispatches, the fields stay null
        // and no listener is attached.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a6e34cfac688ecea883fbe0dc210d47c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a6e34cfac688ecea883fbe0dc210d47c", new Class[0], Void.TYPE);
        } else {
            this.quantityLabel = (TextView) this.container.findViewById(R.id.quantity_label);
            this.quantityTips = (TextView) this.container.findViewById(R.id.quantity_tips);
            this.quantityCount = (HotelNumCountView) this.container.findViewById(R.id.quantity_count);
            // From here on, counter changes and min/max taps reach this block's presenter.
            this.quantityCount.setOnHotelNumChangedListener(new CountChangeListener(this));
            // A 0..0 range holds until a state with needsRefresh set supplies real bounds.
            this.quantityCount.setRange(0, 0);
        }
        return this.container;
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c0980e36f4a5f9c7902e2b9f0ac4176", 4611686018427387904L, new Class[0], CountViewModel.class)) {
            return (CountViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c0980e36f4a5f9c7902e2b9f0ac4176", new Class[0], CountViewModel.class);
        }
        // The starting state has every count at 0, a null label and needsRefresh false, so
        // onViewCreated shows nothing until the state is filled in.
        return new CountViewModel(new CountState());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        int min;
        int max;
        int current;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "70c9c6accb0b87f17c7a0701ea714a34", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "70c9c6accb0b87f17c7a0701ea714a34", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a923bfa84f02e8ddf369602d7098b379", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a923bfa84f02e8ddf369602d7098b379", new Class[0], Void.TYPE);
        } else {
            // A null state skips all updates.
            CountState countState = ((CountViewModel) getModel()).getValue();
            if (countState != null) {
                // Without label data, both the label text and the tips are left as the layout
                // defines them.
                if (!(countState.label == null)) {
                    if (!TextUtils.isEmpty(countState.label.label)) {
                        this.quantityLabel.setText(countState.label.label);
                    }
                    // tips are only shown when the maximum count is small
                    if ((PatchProxy.isSupport(new Object[0], countState, CountState.changeQuickRedirect, false, "89f2fa379492edb571b803c43a081957", 4611686018427387904L, new Class[0], Boolean.TYPE)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[0], countState, CountState.changeQuickRedirect, false, "89f2fa379492edb571b803c43a081957", new Class[0], Boolean.TYPE)).booleanValue()
                            : countState.maxCount < 10)
                            && !TextUtils.isEmpty(countState.label.placeholder)) {
                        // Tips appear only if maxCount is below 10 and the placeholder is
                        // non-empty. For example, maxCount 9 shows them and maxCount 10 does not.
                        // This code path never hides them again.
                        this.quantityTips.setText(countState.label.placeholder);
                        this.quantityTips.setVisibility(View.VISIBLE);
                    }
                }
                // The counter is reset only when the state asks for it. Clearing the flag below
                // stops later calls with the same state from resetting the user's choice.
                if (countState.needsRefresh) {
                    if (PatchProxy.isSupport(new Object[]{countState}, this, changeQuickRedirect, false, "ea6b5fbd4108b7a7e8bcfff67453b756", 4611686018427387904L, new Class[]{CountState.class}, Integer.TYPE)) {
                        min = ((Integer) PatchProxy.accessDispatch(new Object[]{countState}, this, changeQuickRedirect, false, "ea6b5fbd4108b7a7e8bcfff67453b756", new Class[]{CountState.class}, Integer.TYPE)).intValue();
                    } else {
                        // The minimum comes straight from the state. The value 1 applies only to a
                        // null state.
                        min = countState == null ? 1 : countState.minCount;
                    }
                    if (PatchProxy.isSupport(new Object[]{new Integer(min), countState}, this, changeQuickRedirect, false, "09656c1d4e9542751174e004b8eeb596", 4611686018427387904L, new Class[]{Integer.TYPE, CountState.class}, Integer.TYPE)) {
                        max = ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(min), countState}, this, changeQuickRedirect, false, "09656c1d4e9542751174e004b8eeb596", new Class[]{Integer.TYPE, CountState.class}, Integer.TYPE)).intValue();
                    } else if (countState == null) {
                        max = Integer.MAX_VALUE;
                    } else {
                        // maximum is capped by the limit but never below the minimum
                        int limitedMax = countState.maxCount;
                        // Example: maxCount 20, maxLimit 5, min 1 gives 5. Example: maxCount 3,
                        // maxLimit 5, min 4 gives 4, because the minimum wins.
                        if (limitedMax > countState.maxLimit) {
                            limitedMax = countState.maxLimit;
                        }
                        if (limitedMax < min) {
                            limitedMax = min;
                        }
                        max = limitedMax;
                    }
                    if (PatchProxy.isSupport(new Object[]{countState, new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, "d81e577fdead9c014546abe89227d416", 4611686018427387904L, new Class[]{CountState.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
                        current = ((Integer) PatchProxy.accessDispatch(new Object[]{countState, new Integer(min), new Integer(max)}, this, changeQuickRedirect, false, "d81e577fdead9c014546abe89227d416", new Class[]{CountState.class, Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
                    } else if (countState == null) {
                        current = 1;
                    } else {
                        // current count is clamped into [min, max]
                        int clamped = countState.currentCount;
                        // Example with min 1 and max 5: a current count of 8 becomes 5, 0 becomes
                        // 1, and 3 stays 3.
                        if (clamped > max) {
                            clamped = max;
                        } else if (clamped < min) {
                            clamped = min;
                        }
                        current = clamped;
                    }
                    // The range is applied first, then the count clamped to that same range.
                    this.quantityCount.setRange(min, max);
                    // The flag is cleared whether or not the counter's value changes.
                    countState.needsRefresh = false;
                    // Only a counter value that differs from the clamped one triggers an update.
                    // The presenter is then told with the same ValueIntegerAction that
                    // onNumChanged sends, so it sees the corrected count. An equal value sends no
                    // event.
                    if (this.quantityCount.getCurrentNum() != current) {
                        this.quantityCount.setCurrentCount(current);
                        ((CountPresenter) getPresenter()).onEvent(new ValueIntegerAction(Integer.valueOf(current)));
                    }
                }
            }
        }
    }

    /**
     * These three accessors let CountChangeListener reach the presenter. All of them return the
     * same getPresenter() result.
     */
    public static BasePresenter presenterForNumChanged(TicketCountBlock ticketCountBlock) {
        return ticketCountBlock.getPresenter();
    }

    public static BasePresenter presenterForIncrease(TicketCountBlock ticketCountBlock) {
        return ticketCountBlock.getPresenter();
    }

    public static BasePresenter presenterForDecrease(TicketCountBlock ticketCountBlock) {
        return ticketCountBlock.getPresenter();
    }
}
