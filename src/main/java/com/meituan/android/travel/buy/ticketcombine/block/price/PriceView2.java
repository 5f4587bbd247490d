/*
 * Renders the price row of the ticket-combine booking page from a PriceState. createModel builds
 * the PriceState that PricePresenter later fills in. createView inflates the layout and hides the
 * surrounding parent until data is known. onViewCreated then either shows the parent with the
 * formatted price or hides it again. The visibility toggled is that of the parent group passed in
 * by the framework, not of the inflated layout, so the whole parent region appears or disappears
 * with the selected flag.
 */
package com.meituan.android.travel.buy.ticketcombine.block.price;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.travel.buy.ticketcombine.block.price.viewmodel.PriceModel;
import com.meituan.android.travel.buy.ticketcombine.block.price.viewmodel.PriceState;
import com.meituan.android.travel.utils.BookDateUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PriceView2 extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Parent group received in createView; its visibility, not the inflated layout's, decides
     * whether the price is shown.
     */
    private ViewGroup parentContainer;
    /**
     * Looked up by init from the sell_price id; null until createView has run.
     */
    private TextView priceText;

    @Override
    public final ValueHolder createModel() {
        PriceModel priceModel;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5f5a82da4cc6c43107b25fc0308197c4", 4611686018427387904L, new Class[0], PriceModel.class)) {
            priceModel = (PriceModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5f5a82da4cc6c43107b25fc0308197c4", new Class[0], PriceModel.class);
        } else {
            // A fresh state for each model; PricePresenter mutates this same instance through
            // getView().getModel().
            PriceState priceState = new PriceState();
            priceModel = new PriceModel(priceState);
        }
        return priceModel;
    }

    public PriceView2(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a4c589795aa1f81046bb7ed17973df12", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a4c589795aa1f81046bb7ed17973df12", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, parentView}, this, changeQuickRedirect, false, "41936518a81c16684fd19f52b34ba132", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, parentView}, this, changeQuickRedirect, false, "41936518a81c16684fd19f52b34ba132", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Stored before init runs, since init hides this group; inflating with attachToRoot false
        // leaves attaching the returned view to the caller.
        this.parentContainer = parentView;
        this.container = (ViewGroup) LayoutInflater.from(parentView.getContext()).inflate(R.layout.trip_travel__ticket_combine_block_price, parentView, false);
        // init reads both container and parentContainer, so it must follow the two assignments
        // above.
        init();
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState, ViewGroup parentView) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState, parentView}, this, changeQuickRedirect, false, "8198e1287120d7b065928d1f2cbd8c47", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState, parentView}, this, changeQuickRedirect, false, "8198e1287120d7b065928d1f2cbd8c47", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        // A second redirect check; if it is taken, the visibility and text update below is skipped
        // entirely.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c17de8b98edf170891d7a059897054f1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c17de8b98edf170891d7a059897054f1", new Class[0], Void.TYPE);
            return;
        }
        PriceState value = ((PriceModel) getModel()).getValue();
        // With no state yet, the current visibility and text are left as they are.
        if (value != null) {
            if (value.selected) {
                this.parentContainer.setVisibility(View.VISIBLE);
                // quantity holds the sell price written by PricePresenter and is passed to the
                // formatter as an int.
                int price = value.quantity;
                Context context = getContext2();
                // Formats the sell price into the booking price text
                String formattedPrice;
                if (PatchProxy.isSupport(new Object[]{Integer.valueOf(price), context}, null, BookDateUtils.changeQuickRedirect, true, "32e9f7681fa594f88903550af0ca1eea", 4611686018427387904L, new Class[]{Integer.TYPE, Context.class}, String.class)) {
                    formattedPrice = (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(price), context}, null, BookDateUtils.changeQuickRedirect, true, "32e9f7681fa594f88903550af0ca1eea", new Class[]{Integer.TYPE, Context.class}, String.class);
                } else if (context == null) {
                    formattedPrice = null;
                } else {
                    formattedPrice = null;
                    // The amount is converted and formatted by PriceFormatUtils and then inserted
                    // into the book-price string resource; a null amount leaves the text null.
                    String amount = PriceFormatUtils.formatYuan(PriceFormatUtils.centsToYuan(price));
                    if (amount != null) {
                        formattedPrice = context.getString(R.string.trip_travel__buy_order_book_price, amount);
                    }
                }
                // A null formattedPrice still reaches setText, which leaves the field empty rather
                // than failing.
                this.priceText.setText(formattedPrice);
                return;
            }
            // When not selected, the whole container is hidden.
            this.parentContainer.setVisibility(View.GONE);
        }
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e606c6e5564bc118fd9140fb6f1afd9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e606c6e5564bc118fd9140fb6f1afd9", new Class[0], Void.TYPE);
            return;
        }
        this.priceText = (TextView) this.container.findViewById(R.id.sell_price);
        // The parent stays hidden until onViewCreated sees a state whose selected flag is true.
        this.parentContainer.setVisibility(View.GONE);
    }
}
