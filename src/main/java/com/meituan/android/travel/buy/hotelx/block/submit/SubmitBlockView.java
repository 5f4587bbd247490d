/*
 * Renders the order submit bar of a hotel package booking. It shows the pay price, and a promotion
 * total when there is a reduction or a voucher. createView inflates the layout into container,
 * looks up the price views and wires the click handlers. onViewCreated then fills those views from
 * the SubmitModel, and createOrderContentDialog reads them back. A tap on the submit button sends
 * a SubmitTrigger to the presenter. A tap on the order content area opens a details dialog built
 * from the model and from the bar's rendered text, and that dialog's own submit callback sends the
 * same SubmitTrigger. Each method first asks PatchProxy.isSupport and, when it reports true, runs
 * accessDispatch in place of the body.
 */
package com.meituan.android.travel.buy.hotelx.block.submit;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.utils.HotelPriceUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SubmitBlockView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView priceText;
    /**
     * Shown only when the model has a reduction or a voucher, together with promotionPriceText.
     */
    private View arrowView;
    private TextView promotionPriceText;

    public SubmitBlockView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "417ef13a16cf2fd5651eb2e6e6d6dadc", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "417ef13a16cf2fd5651eb2e6e6d6dadc", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public final ValueHolder createModel() {
        // getModel() is cast to SubmitModel throughout this class, so the model created here must
        // stay a SubmitModel.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "beaf5ceb1a5222c31255fdcd3361fdc6", 4611686018427387904L, new Class[0], SubmitModel.class) ? (SubmitModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "beaf5ceb1a5222c31255fdcd3361fdc6", new Class[0], SubmitModel.class) : new SubmitModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        View view;
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "724a1398f4aebd53192dfb62ed9d8417", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            view = (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "724a1398f4aebd53192dfb62ed9d8417", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        } else {
            // Inflated with attachToRoot false so the caller attaches the returned view. container
            // is stored because onViewCreated and createOrderContentDialog both read it later.
            this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__hoteltrip_package_layout_order_submit, viewGroup, false);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3018eb4f84bb67e4fe72a0f73e6e6618", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3018eb4f84bb67e4fe72a0f73e6e6618", new Class[0], Void.TYPE);
            } else {
                // These views must be looked up here, because onViewCreated writes to them
                // without null checks.
                this.arrowView = this.container.findViewById(R.id.arrow);
                this.priceText = (TextView) this.container.findViewById(R.id.price_text);
                this.promotionPriceText = (TextView) this.container.findViewById(R.id.package_promotion_price);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24f959c238c8e9ecc28a33bd6f54a3a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24f959c238c8e9ecc28a33bd6f54a3a0", new Class[0], Void.TYPE);
                } else {
                    // Registers an exposure event with the tracker for the submit button under a
                    // fixed bid.
                    IcebergTracker.viewEvent(this.container.findViewById(R.id.submit)).bid("b_RFNPm");
                    // The presenter is cast to SubmitPresenter, so this block has to be paired
                    // with that presenter type or the tap throws ClassCastException.
                    this.container.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view2) {
                            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "38b26c97cc1a749e752a9e26c7b608c1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "38b26c97cc1a749e752a9e26c7b608c1", new Class[]{View.class}, Void.TYPE);
                                return;
                            }
                            ((SubmitPresenter) SubmitBlockView.this.getPresenter()).onEvent(new SubmitTrigger());
                        }
                    });
                    // Taps here open the order details only when createOrderContentDialog returns
                    // a dialog. For a model with no reduction and no voucher nothing happens.
                    this.container.findViewById(R.id.package_order_content).setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view2) {
                            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "d513b3f5b048d058ea2ee106f049bd15", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "d513b3f5b048d058ea2ee106f049bd15", new Class[]{View.class}, Void.TYPE);
                            } else if (SubmitBlockView.this.createOrderContentDialog() != null) {
                                // createOrderContentDialog runs a second time here, so the dialog
                                // shown is a new fragment, not the one used for the null check.
                                // The context must be a FragmentActivity for the cast to succeed.
                                // The dialog is shown with an empty tag.
                                SubmitBlockView.this.createOrderContentDialog().show(((FragmentActivity) SubmitBlockView.this.getContext2()).getSupportFragmentManager(), "");
                            }
                        }
                    });
                }
            }
            // Tags the whole bar for the tracker under a fixed name.
            IcebergTracker.bindTag(this.container, "hotel_x_submit");
            view = this.container;
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d1dd8bf431a8a5470b997f8d5ad4613f", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "d1dd8bf431a8a5470b997f8d5ad4613f", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f54235c8bd6bbca0c5d2333fe63bd7c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f54235c8bd6bbca0c5d2333fe63bd7c", new Class[0], Void.TYPE);
        } else if (((SubmitModel) getModel()).visible) {
            this.container.setVisibility(View.VISIBLE);
            // The promotion row appears if either a reduction count or a voucher is positive. With
            // reduceCount 0 and voucherPrice 200 the code takes the promotion branch below. Only
            // when both are zero or negative does it show the price alone.
            if (((SubmitModel) getModel()).reduceCount <= 0 && ((SubmitModel) getModel()).voucherPrice <= 0) {
                this.arrowView.setVisibility(View.GONE);
                this.promotionPriceText.setVisibility(View.GONE);
                this.priceText.setText(String.format(getContext2().getString(R.string.trip_travel__price_format), HotelPriceUtils.formatPrice(((SubmitModel) getModel()).payPrice)));
                // Returns early so the arrow and the promotion text stay GONE.
                return;
            }
            this.priceText.setText(String.format(getContext2().getString(R.string.trip_travel__price_format), HotelPriceUtils.formatPrice(((SubmitModel) getModel()).payPrice)));
            int i = ((SubmitModel) getModel()).voucherPrice;
            // The shown total is promotionPrice plus voucherPrice. For example, 500 and 300 give
            // formatPrice(800) inside the promotion string.
            this.promotionPriceText.setText(getContext2().getString(R.string.trip_travel__hoteltrip_promotion_total_amount, HotelPriceUtils.formatPrice(((SubmitModel) getModel()).promotionPrice + i)));
            this.promotionPriceText.setVisibility(View.VISIBLE);
            this.arrowView.setVisibility(View.VISIBLE);
        } else {
            this.container.setVisibility(View.GONE);
        }
    }

    /**
     * Returns null when there is nothing to itemise. Otherwise it builds a dialog that copies the
     * bar's current text and the model's counts and prices, and wires the dialog's submit back to
     * the presenter.
     */
    public TripPackageOrderContentDialogFragment createOrderContentDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c1838bf6ae22f47c1478cda5c1d1e0e", 4611686018427387904L, new Class[0], TripPackageOrderContentDialogFragment.class)) {
            return (TripPackageOrderContentDialogFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c1838bf6ae22f47c1478cda5c1d1e0e", new Class[0], TripPackageOrderContentDialogFragment.class);
        }
        // A dialog is built when buyCount is non-zero and reduceCount is positive, or whenever
        // voucherPrice is positive. buyCount 2 with reduceCount 0 and voucherPrice 0 returns null.
        // buyCount 0 with voucherPrice 100 still builds one.
        if (((SubmitModel) getModel()).buyCount == 0 || ((SubmitModel) getModel()).reduceCount <= 0) {
            if (((SubmitModel) getModel()).voucherPrice <= 0) {
                return null;
            }
        }
        TripPackageOrderContentDialogFragment newInstance = TripPackageOrderContentDialogFragment.newInstance();
        // Submitting from inside the dialog sends the same SubmitTrigger as the bar's submit
        // button.
        newInstance.submitListener = new TripPackageOrderContentDialogFragment.SubmitListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSubmit() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fef0c5634a3074063db4e323b889604e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fef0c5634a3074063db4e323b889604e", new Class[0], Void.TYPE);
                    return;
                }
                ((SubmitPresenter) SubmitBlockView.this.getPresenter()).onEvent(new SubmitTrigger());
            }
        };
        // These copy the strings that onViewCreated set, so the dialog mirrors whatever the bar
        // last rendered.
        newInstance.priceText = ((TextView) this.container.findViewById(R.id.price_text)).getText().toString();
        newInstance.promotionPriceText = ((TextView) this.container.findViewById(R.id.package_promotion_price)).getText().toString();
        // Carries the promotion text's visibility, which is VISIBLE or GONE as onViewCreated last
        // set it, so the dialog can show or hide its copy of that line.
        newInstance.priceVisibility = this.container.findViewById(R.id.package_promotion_price).getVisibility();
        newInstance.buyCount = ((SubmitModel) getModel()).buyCount;
        long totalPrice = ((SubmitModel) getModel()).totalPrice;
        // patchable setter of the dialog's total price
        if (PatchProxy.isSupport(new Object[]{new Long(totalPrice)}, newInstance, TripPackageOrderContentDialogFragment.changeQuickRedirect, false, "9987a37e81e007d5eff6c0e84dc9ce3c", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(totalPrice)}, newInstance, TripPackageOrderContentDialogFragment.changeQuickRedirect, false, "9987a37e81e007d5eff6c0e84dc9ce3c", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            newInstance.totalPrice = totalPrice;
        }
        // The remaining fields come straight from the model, not from rendered text, so they
        // reflect the model even if onViewCreated has not re-run.
        newInstance.promotionAmount = ((SubmitModel) getModel()).promotionAmount;
        newInstance.reduceCount = ((SubmitModel) getModel()).reduceCount;
        newInstance.voucherPrice = ((SubmitModel) getModel()).voucherPrice;
        return newInstance;
    }
}
