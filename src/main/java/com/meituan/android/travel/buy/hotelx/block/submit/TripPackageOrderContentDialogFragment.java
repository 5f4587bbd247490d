/*
 * Shows the order price breakdown as a dialog with a submit action. newInstance builds the dialog
 * with height, animation and gravity arguments for the base dialog class. The caller then fills
 * the package-visible price and count fields and submitListener, because onViewCreated reads them
 * once to bind and fill the views. Which detail rows appear is chosen from reduceCount and
 * voucherPrice, with showReduceDetail filling the reduction row. onCreateView caps the content at
 * 60% of BaseConfig.height on the first oversize pre-draw. One click target dismisses the dialog,
 * and the other forwards the tap to SubmitListener.onSubmit.
 */
package com.meituan.android.travel.buy.hotelx.block.submit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.buy.common.utils.PriceFormatUtils;
import com.meituan.android.base.BaseConfig;
import com.meituan.android.base.ui.AbsoluteDialogFragment;
import com.meituan.android.travel.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.PriceUtils;

public class TripPackageOrderContentDialogFragment extends AbsoluteDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Reduction amount shown on the reduction row. It is passed straight to
     * PriceUtils.formatPrice, the same way totalPrice is.
     */
    public int promotionAmount;
    /**
     * Number of units the reduction covers. A value of 0 or below hides the reduction row, and the
     * count shown is capped at buyCount.
     */
    public int reduceCount;
    String priceText;
    String promotionPriceText;
    /**
     * Visibility of the promotion price line. Only 0, 4 and 8 are handled, each mapped to the View
     * constant named in its case; any other value leaves the line as inflated.
     */
    int priceVisibility;
    int buyCount;
    long totalPrice;
    /**
     * Divided by 100.0 before formatYuan. A value of 0 or below hides the voucher row.
     */
    int voucherPrice;
    /**
     * Must be set before the user taps the submit area, because the click handler calls it without
     * a null check.
     */
    SubmitListener submitListener;
    private View rootView;
    private TextView promotionPriceView;
    private TextView totalView;
    private TextView buyCountView;
    private TextView promotionMoneyView;
    private TextView promotionCountView;
    private TextView voucherMoneyView;
    private LinearLayout voucherLayout;
    private LinearLayout reduceDetailLayout;
    private LinearLayout promotionDetailLayout;
    private TextView priceTextView;
    /**
     * Becomes true the first time the height cap is applied, so the pre-draw listener resizes the
     * content at most once.
     */
    private boolean heightAdjusted;

    public TripPackageOrderContentDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "532f9c4ea5b25af09a0e0a5c7e656bad", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "532f9c4ea5b25af09a0e0a5c7e656bad", new Class[0], Void.TYPE);
        } else {
            this.heightAdjusted = false;
        }
    }

    /**
     * Static accessors let the anonymous listeners read and write this dialog's private state.
     */
    public static boolean isHeightAdjusted(TripPackageOrderContentDialogFragment tripPackageOrderContentDialogFragment) {
        return tripPackageOrderContentDialogFragment.heightAdjusted;
    }

    /**
     * Always stores true and returns true, whatever adjusted holds.
     */
    public static boolean setHeightAdjusted(TripPackageOrderContentDialogFragment tripPackageOrderContentDialogFragment, boolean adjusted) {
        tripPackageOrderContentDialogFragment.heightAdjusted = true;
        return true;
    }

    public static SubmitListener getSubmitListener(TripPackageOrderContentDialogFragment tripPackageOrderContentDialogFragment) {
        return tripPackageOrderContentDialogFragment.submitListener;
    }

    /**
     * Only the arguments are set here. The price fields and submitListener are left for the caller
     * to fill before the dialog is shown.
     */
    public static TripPackageOrderContentDialogFragment newInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "350c0f138aaefa335449305f441947dc", 4611686018427387904L, new Class[0], TripPackageOrderContentDialogFragment.class)) {
            return (TripPackageOrderContentDialogFragment) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "350c0f138aaefa335449305f441947dc", new Class[0], TripPackageOrderContentDialogFragment.class);
        }
        Bundle bundle = new Bundle();
        // Passed to the base dialog class through the arguments Bundle as window height, animation
        // style and gravity.
        bundle.putInt("height", -2);
        bundle.putInt("animation", R.style.review_push_bottom);
        bundle.putInt("gravity", 80);
        TripPackageOrderContentDialogFragment tripPackageOrderContentDialogFragment = new TripPackageOrderContentDialogFragment();
        tripPackageOrderContentDialogFragment.setArguments(bundle);
        return tripPackageOrderContentDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "87953c58c94aebe15e4dd506b1f3e51d", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "87953c58c94aebe15e4dd506b1f3e51d", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(bundle);
        }
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "6b4dcc31fc938079847035b1fb514a8e", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "6b4dcc31fc938079847035b1fb514a8e", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        View inflate = layoutInflater.inflate(R.layout.trip_travel__hotel_x_submit_detail, viewGroup, false);
        final View view = inflate;
        // Caps the content height at 60% of the screen height, once.
        inflate.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onPreDraw() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67b2bfd3399ab09abaf12e928f0210c5", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67b2bfd3399ab09abaf12e928f0210c5", new Class[0], Boolean.TYPE)).booleanValue();
                }
                // Example: with BaseConfig.height at 2000 the cap is 1200, so content measured at
                // 1500 gets a layout height of 1200. Content at 1000 is left alone and can still
                // be capped on a later pass if it grows. The listener is never removed, but once
                // the flag is set, later passes skip the resize.
                if (!TripPackageOrderContentDialogFragment.isHeightAdjusted(TripPackageOrderContentDialogFragment.this) && view.getMeasuredHeight() > BaseConfig.height * 0.6f) {
                    TripPackageOrderContentDialogFragment.setHeightAdjusted(TripPackageOrderContentDialogFragment.this, true);
                    view.getLayoutParams().height = (int) (BaseConfig.height * 0.6f);
                    view.invalidate();
                }
                // Returning true lets every draw pass go ahead, including the one that triggered
                // the resize.
                return true;
            }
        });
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c3cf35cc0347036ceb633b859c4e148f", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "c3cf35cc0347036ceb633b859c4e148f", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        super.onViewCreated(view, bundle);
        this.rootView = view;
        // Tapping this area closes the dialog. dismissAllowingStateLoss also works after the
        // host's state has been saved.
        view.findViewById(R.id.package_order_content_fake).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "76883703f10ca099339fdba21324aa90", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "76883703f10ca099339fdba21324aa90", new Class[]{View.class}, Void.TYPE);
                } else {
                    TripPackageOrderContentDialogFragment.this.dismissAllowingStateLoss();
                }
            }
        });
        // Submit area: forwards the tap to submitListener and does not dismiss the dialog itself.
        view.findViewById(R.id.package_submit_fake).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "bcb93963f35f26564d5daa97d3166d24", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "bcb93963f35f26564d5daa97d3166d24", new Class[]{View.class}, Void.TYPE);
                } else {
                    TripPackageOrderContentDialogFragment.getSubmitListener(TripPackageOrderContentDialogFragment.this).onSubmit();
                }
            }
        });
        // Binds every view used below. They are looked up from rootView, so this step must stay
        // after rootView is assigned.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6245e09b590658e52b135cb8699fe170", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6245e09b590658e52b135cb8699fe170", new Class[0], Void.TYPE);
        } else {
            this.priceTextView = (TextView) this.rootView.findViewById(R.id.price_text_fake);
            this.promotionPriceView = (TextView) this.rootView.findViewById(R.id.package_promotion_price_fake);
            this.totalView = (TextView) this.rootView.findViewById(R.id.package_content_money_total);
            this.buyCountView = (TextView) this.rootView.findViewById(R.id.buy_count);
            this.promotionMoneyView = (TextView) this.rootView.findViewById(R.id.package_content_money_promotion);
            this.promotionCountView = (TextView) this.rootView.findViewById(R.id.promotion_count);
            this.voucherMoneyView = (TextView) this.rootView.findViewById(R.id.package_content_money_voucher);
            this.voucherLayout = (LinearLayout) this.rootView.findViewById(R.id.package_promotion_voucher_layout);
            this.reduceDetailLayout = (LinearLayout) this.rootView.findViewById(R.id.package_promotion_reduces_detail_layout);
            this.promotionDetailLayout = (LinearLayout) this.rootView.findViewById(R.id.package_promotion_detail_layout);
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e7db76a5758e3597f52380361471500", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e7db76a5758e3597f52380361471500", new Class[0], Void.TYPE);
            return;
        }
        // Fills the views from the fields as they are at this moment. Later changes to the fields
        // are not reflected, because nothing else reads them.
        this.priceTextView.setText(this.priceText);
        this.promotionPriceView.setText(this.promotionPriceText);
        switch (this.priceVisibility) {
            case 0:
                this.promotionPriceView.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.promotionPriceView.setVisibility(View.INVISIBLE);
                break;
            case 8:
                this.promotionPriceView.setVisibility(View.GONE);
                break;
        }
        this.totalView.setText(String.format(getString(R.string.trip_travel__price_format), PriceUtils.formatPrice(this.totalPrice)));
        // Count line shows buyCount through the multiply format string.
        this.buyCountView.setText(getString(R.string.trip_travel__format_multiply_num, Integer.valueOf(this.buyCount)));
        // Three outcomes follow from reduceCount and voucherPrice. When both are 0 or below, the
        // whole detail section is hidden and rendering stops here. Otherwise exactly one of the
        // three branches below runs.
        if (this.reduceCount <= 0 && this.voucherPrice <= 0) {
            this.promotionDetailLayout.setVisibility(View.GONE);
            return;
        }
        // Computed once for both voucher branches. For example, a voucherPrice of 1250 is
        // formatted from 12.5.
        String voucherText = PriceFormatUtils.formatYuan(this.voucherPrice / 100.0d);
        // Voucher only: the reduction row is hidden and the voucher row is shown.
        if (this.reduceCount <= 0 && this.voucherPrice > 0) {
            this.promotionDetailLayout.setVisibility(View.VISIBLE);
            this.reduceDetailLayout.setVisibility(View.GONE);
            this.voucherLayout.setVisibility(View.VISIBLE);
            this.voucherMoneyView.setText(getContext().getString(R.string.trip_travel__discount_price_format, voucherText));
        } else if (this.reduceCount > 0 && this.voucherPrice <= 0) {
            showReduceDetail();
            this.voucherLayout.setVisibility(View.GONE);
        } else if (this.reduceCount > 0 && this.voucherPrice > 0) {
            this.promotionDetailLayout.setVisibility(View.VISIBLE);
            showReduceDetail();
            this.voucherLayout.setVisibility(View.VISIBLE);
            this.voucherMoneyView.setText(getContext().getString(R.string.trip_travel__discount_price_format, voucherText));
        }
    }

    /**
     * Shows the detail section and the reduction row. The count shown is the smaller of
     * reduceCount and buyCount: buyCount 3 with reduceCount 5 shows 3, and with reduceCount 2
     * shows 2. The amount is promotionAmount in both branches.
     */
    private void showReduceDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae92d90d773e84fd3911b01872e941a8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae92d90d773e84fd3911b01872e941a8", new Class[0], Void.TYPE);
        } else {
            this.promotionDetailLayout.setVisibility(View.VISIBLE);
            this.reduceDetailLayout.setVisibility(View.VISIBLE);
            if (this.reduceCount >= this.buyCount) {
                this.promotionDetailLayout.setVisibility(View.VISIBLE);
                this.promotionCountView.setText(getString(R.string.trip_travel__format_multiply_num, Integer.valueOf(this.buyCount)));
                this.promotionMoneyView.setText(String.format(getString(R.string.trip_travel__discount_price_format), PriceUtils.formatPrice(this.promotionAmount)));
            } else {
                this.promotionDetailLayout.setVisibility(View.VISIBLE);
                this.promotionCountView.setText(getString(R.string.trip_travel__format_multiply_num, Integer.valueOf(this.reduceCount)));
                this.promotionMoneyView.setText(String.format(getString(R.string.trip_travel__discount_price_format), PriceUtils.formatPrice(this.promotionAmount)));
            }
        }
    }

    /**
     * Implemented by the host to act on the submit tap. The dialog does not dismiss itself when
     * this is called.
     */
    public interface SubmitListener {
        void onSubmit();
    }
}
