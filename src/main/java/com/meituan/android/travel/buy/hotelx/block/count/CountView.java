/*
 * Drives a count widget and a tips line from CountModel. createView inflates the layout and looks
 * up the widget and the text views, and onViewCreated applies whichever model flags CountPresenter
 * has raised. The allowed range runs from minimum to the smaller of maximum and stock, and the
 * tips line says when that range is a single value or when the count sits at either end. User
 * changes return through NumChangedListener, which writes model.count and hands a
 * CountChangedEvent to the presenter's onEvent.
 */
package com.meituan.android.travel.buy.hotelx.block.count;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.presenter.BasePresenter;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.action.ContactSelectAction;
import com.meituan.android.travel.buy.common.action.ContactTypeAction;
import com.meituan.android.travel.widgets.HotelNumCountView;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CountView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in createView; onViewCreated and updateHint dereference these fields, so createView must
     * have run before either of them.
     */
    private HotelNumCountView countWidget;
    private TextView labelView;
    private TextView tipsView;

    /**
     * These static accessors let NumChangedListener reach the presenter and the private updateHint.
     */
    public static BasePresenter presenterForAddAction(CountView countView) {
        return countView.getPresenter();
    }

    public static BasePresenter presenterForCountChange(CountView countView) {
        return countView.getPresenter();
    }

    public static BasePresenter presenterForRemoveAction(CountView countView) {
        return countView.getPresenter();
    }

    public static void updateHintOf(CountView countView, int i) {
        countView.updateHint(i);
    }

    @Override
    public final ValueHolder createModel() {
        // Every cast of getModel() to CountModel in this block relies on this returning a
        // CountModel, whose stock starts at -1 until the presenter writes it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fd802ead0a1b1f319575b95fd51638d2", 4611686018427387904L, new Class[0], CountModel.class) ? (CountModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fd802ead0a1b1f319575b95fd51638d2", new Class[0], CountModel.class) : new CountModel();
    }

    public CountView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3d494d07cf7b54e9ae3549448bc89df3", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3d494d07cf7b54e9ae3549448bc89df3", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        int min;
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ca3dcef342b082114b2ff64173fa4ba6", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "ca3dcef342b082114b2ff64173fa4ba6", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32856c6db3884398d72fc7297ea5f74d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32856c6db3884398d72fc7297ea5f74d", new Class[0], Void.TYPE);
            return;
        }
        // A new buy-form bean arrived: clear the flag so the next pass does not reapply it, then
        // refresh the hint, the range, the current count and the listener.
        if (((CountModel) getModel()).dataChanged) {
            ((CountModel) getModel()).dataChanged = false;
            // The hint uses model.count, which the presenter has just set equal to defaultCount,
            // so it matches the value set on the widget two steps later.
            updateHint(((CountModel) getModel()).count);
            // With stock left at Integer.MAX_VALUE by the bean handler, maximum wins here; e.g.
            // minimum 1 and maximum 8 give a range of 1..8.
            if (((CountModel) getModel()).maximum > ((CountModel) getModel()).stock) {
                min = ((CountModel) getModel()).stock;
            } else {
                min = ((CountModel) getModel()).maximum;
            }
            this.countWidget.setRange(((CountModel) getModel()).minimum, min);
            this.countWidget.setCurrentCount(((CountModel) getModel()).defaultCount);
            // A new listener instance, bound to this view, is created on each data change.
            this.countWidget.setOnHotelNumChangedListener(new NumChangedListener(this));
        }
        // Stock-only update: the hint and the range are refreshed while the current count and the
        // listener stay; e.g. maximum 5 and stock 2 give a range of minimum..2. This runs after
        // the data branch, so with both flags set the range is computed twice from the same model.
        if (((CountModel) getModel()).stockChanged) {
            ((CountModel) getModel()).stockChanged = false;
            updateHint(((CountModel) getModel()).count);
            if (((CountModel) getModel()).maximum > ((CountModel) getModel()).stock) {
                min = ((CountModel) getModel()).stock;
            } else {
                min = ((CountModel) getModel()).maximum;
            }
            this.countWidget.setRange(((CountModel) getModel()).minimum, min);
        }
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c2683d887de891d3e6349b10d5ddf2c8", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "c2683d887de891d3e6349b10d5ddf2c8", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with attachToRoot false and kept in the inherited container field, which is
        // what this method returns.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__hotel_x_count, viewGroup, false);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4be83afc60f61fa20b84529514571e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4be83afc60f61fa20b84529514571e5", new Class[0], Void.TYPE);
        } else {
            this.countWidget = (HotelNumCountView) this.container.findViewById(R.id.quantity_count);
            IcebergTracker.bindTag(this.countWidget, "hotel_x_count");
            this.labelView = (TextView) this.container.findViewById(R.id.quantity_label);
            this.tipsView = (TextView) this.container.findViewById(R.id.quantity_tips);
        }
        return this.container;
    }

    /**
     * Chooses one tip for count i, testing in order: a range pinned to one value, i at or below
     * minimum, i at or above the upper bound, and otherwise the tip is hidden.
     */
    private void updateHint(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d0917dc4b2fadf922728fd00a9fba407", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "d0917dc4b2fadf922728fd00a9fba407", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // upper bound is the smaller of maximum and stock
        int i2;
        if (((CountModel) getModel()).maximum > ((CountModel) getModel()).stock) {
            i2 = ((CountModel) getModel()).stock;
        } else {
            i2 = ((CountModel) getModel()).maximum;
        }
        // Tested first, so a pinned range shows the only-text whatever i is; e.g. minimum 2,
        // maximum 5 and stock 2 give an upper bound of 2, and the text is filled with 2.
        if (i2 == ((CountModel) getModel()).minimum) {
            this.tipsView.setVisibility(View.VISIBLE);
            this.tipsView.setText(getContext().getString(R.string.trip_travel__hotel_x_count_only, new Object[]{String.valueOf(((CountModel) getModel()).minimum)}));
        } else if (i <= ((CountModel) getModel()).minimum) {
            this.tipsView.setVisibility(View.VISIBLE);
            this.tipsView.setText(getContext().getString(R.string.trip_travel__hotel_x_count_min, new Object[]{String.valueOf(((CountModel) getModel()).minimum)}));
        } else if (i >= i2) {
            this.tipsView.setVisibility(View.VISIBLE);
            this.tipsView.setText(getContext().getString(R.string.trip_travel__hotel_x_count_max, new Object[]{String.valueOf(i2)}));
        } else {
            // Strictly inside the range, so the tip takes no space.
            this.tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Widget callback bridge; it reaches the view's private hint method and its presenter only
     * through the static accessors above.
     */
    public static final class NumChangedListener implements HotelNumCountView.OnHotelNumChangedListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final CountView countView;

        public NumChangedListener(CountView countView) {
            this.countView = countView;
        }

        @Override
        public final void onNumChanged(int num) {
            // A callback carrying the count already in the model does nothing, so repeated
            // callbacks post no duplicate CountChangedEvent.
            if (PatchProxy.isSupport(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "9f12d61c62eec5369c6c24e91fcd721d", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(num)}, this, changeQuickRedirect, false, "9f12d61c62eec5369c6c24e91fcd721d", new Class[]{Integer.TYPE}, Void.TYPE);
            } else if (((CountModel) this.countView.getModel()).count != num) {
                ((CountModel) this.countView.getModel()).count = num;
                // The model is updated before the hint and the event, so anything reading model.count
                // afterwards sees num.
                CountView.updateHintOf(this.countView, num);
                ((CountPresenter) CountView.presenterForCountChange(this.countView)).onEvent(new CountChangedEvent(Integer.valueOf(num)));
            }
        }

        /**
         * Empty: going past the maximum produces no tip or event here.
         */
        @Override
        public final void onMaxExceeded(int max, int current) {
        }

        /**
         * Empty: remove attempts produce nothing.
         */
        public final void onRemoveAttempt(int i, int i2, boolean z) {
        }

        @Override
        public final void onMaxClick(int max) {
            // Wraps the reported maximum in a ContactTypeAction and passes it to the presenter's
            // onEvent.
            if (PatchProxy.isSupport(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, "c5fdd80dfdda91eb481819fbd1c5862f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(max)}, this, changeQuickRedirect, false, "c5fdd80dfdda91eb481819fbd1c5862f", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                ((CountPresenter) CountView.presenterForAddAction(this.countView)).onEvent(new ContactTypeAction(Integer.valueOf(max)));
            }
        }

        @Override
        public final void onMinClick(int min) {
            // Wraps the reported minimum in a ContactSelectAction and passes it to the presenter's
            // onEvent.
            if (PatchProxy.isSupport(new Object[]{new Integer(min)}, this, changeQuickRedirect, false, "47d8253df0f25e2fba8f4220b5d16c1e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(min)}, this, changeQuickRedirect, false, "47d8253df0f25e2fba8f4220b5d16c1e", new Class[]{Integer.TYPE}, Void.TYPE);
            } else {
                ((CountPresenter) CountView.presenterForRemoveAction(this.countView)).onEvent(new ContactSelectAction(Integer.valueOf(min)));
            }
        }
    }
}
