/*
 * Shows a full-width dialog with a banner image, a title and a scrollable list of vouchers. The
 * constructor builds the dialog and sizes the image from the screen width. bindAdvert fills the
 * dialog from a TravelAdvert, adds one row per voucher through inflateVoucher, caps the voucher
 * area's height once layout is known, and shows the dialog. The close button dismisses the dialog
 * and notifies the optional AdvertCloseListener. bindAdvert relies on fields the constructor sets,
 * so it needs an instance whose construction ran to completion.
 */
package com.meituan.android.travel.advert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.advert.bean.ImageConfig;
import com.meituan.android.travel.advert.bean.TitleConfig;
import com.meituan.android.travel.advert.bean.TravelAdvert;
import com.meituan.android.travel.data.Voucher;
import com.meituan.android.travel.report.TravelReport;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.DateUtils;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.PriceUtils;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.hydra.runtime.Transformer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

/**
 * Holds the dialog and its child views from construction until bindAdvert. The package-private
 * fields are read by the anonymous listeners.
 */
public final class TravelAdvertPopup {

    private Picasso picasso;
    private Context context;
    private DisplayMetrics displayMetrics;
    private LayoutInflater inflater;
    Dialog dialog;
    AdvertCloseListener closeListener;

    ScrollView scrollView;
    LinearLayout voucherLayout;

    private View closeView;
    private TextView titleView;
    private ImageView imageView;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * imageWidth is the screen width minus both side paddings. The image height and the voucher
     * row sizes are derived from it.
     */
    private int imageWidth;
    private int voucherContentWidth;
    private int voucherItemHeight;
    /**
     * Upper bound on the scroll view height. bindAdvert sets it before the layout listener reads
     * it.
     */
    int maxScrollHeight;

    public TravelAdvertPopup(Context context, Picasso picasso, AdvertCloseListener closeListener) {
        if (PatchProxy.isSupport(new Object[]{context, picasso, closeListener}, this, changeQuickRedirect, false, "c2fbeaf053d0d0015c20ced5b318c0a5", 6917529027641081856L, new Class[]{Context.class, Picasso.class, AdvertCloseListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, picasso, closeListener}, this, changeQuickRedirect, false, "c2fbeaf053d0d0015c20ced5b318c0a5", new Class[]{Context.class, Picasso.class, AdvertCloseListener.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.picasso = picasso;
        this.closeListener = closeListener;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24d5cb4257e909c562a8cf07b4c5f197", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24d5cb4257e909c562a8cf07b4c5f197", new Class[0], Void.TYPE);
        } else {
            displayMetrics = context.getResources().getDisplayMetrics();
            inflater = LayoutInflater.from(context);
            Transformer.collectInflater("com.meituan.android.travel.advert.TravelPayPopupAd", inflater);
            dialog = new Dialog(context);
            // The dialog spans the full screen width and fits its content
            // height.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(displayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(context).inflate(R.layout.trip_travel__pay_advert_pop_layout, null);
            // Side padding is 8% of screen width: on a 1080 px screen, 1080*0.08 = 86.4, truncated
            // to 86 px per side.
            int padding = (int) (displayMetrics.widthPixels * 0.08f);
            view.setPadding(padding, 0, padding, 0);
            // Feature 1 is Window.FEATURE_NO_TITLE, which removes the title bar; it has to be
            // requested before setContentView.
            dialog.requestWindowFeature(1);
            dialog.setContentView(view, layoutParams);
            // Outside touches do not close the dialog, and only the close button notifies
            // closeListener; a back press can still cancel the dialog without that notification.
            dialog.setCanceledOnTouchOutside(false);

            closeView = view.findViewById(R.id.advert_close);
            imageView = (ImageView) view.findViewById(R.id.advert_image);
            titleView = (TextView) view.findViewById(R.id.advert_title);
            scrollView = (ScrollView) view.findViewById(R.id.advert_scrollview);
            voucherLayout = (LinearLayout) view.findViewById(R.id.voucher_layout);
            // With the 1080 px example, imageWidth = 1080 - 2*86 = 908 px, and the next line sets
            // the image height to 908*0.57 = 517 px.
            imageWidth = displayMetrics.widthPixels - padding * 2;
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (imageWidth * 0.57f)));
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "01a590cdfe5f6677504fbb6676e13902", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "01a590cdfe5f6677504fbb6676e13902", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Dismisses first, then notifies the listener only if one was supplied.
                    dialog.dismiss();
                    if (TravelAdvertPopup.this.closeListener != null) {
                        TravelAdvertPopup.this.closeListener.onClose();
                    }
                }
            });
        }
    }

    public interface AdvertCloseListener {
        void onClose();
    }

    public void bindAdvert(TravelAdvert travelAdvert) {
        if (PatchProxy.isSupport(new Object[]{travelAdvert}, this, changeQuickRedirect, false, "1529e17e7812ab4ac532fb4df9660d13", 4611686018427387904L, new Class[]{TravelAdvert.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelAdvert}, this, changeQuickRedirect, false, "1529e17e7812ab4ac532fb4df9660d13", new Class[]{TravelAdvert.class}, Void.TYPE);
            return;
        }
        // A null advert or null context leaves the dialog unbound and unshown.
        if (travelAdvert != null && context != null) {
            TravelReport.reportAdvertPlaceholder(travelAdvert);
            String imageUrl = "";
            int placeholderID = 0;
            // Only the first image config is used. An empty list or a null first entry leaves the
            // URL empty and the placeholder id at 0.
            if (!TravelCompatUtils.isCollectionEmpty(travelAdvert.getImageConfig())) {
                ImageConfig imageConfig = travelAdvert.getImageConfig().get(0);
                if (imageConfig != null) {
                    imageUrl = imageConfig.getImageUrl();
                    placeholderID = imageConfig.getPlaceHolderID();
                }
            }
            // Same 0.57 ratio as the constructor, so the requested image matches the view's
            // height.
            int height = (int) (imageWidth * 0.57f);
            if (!TextUtils.isEmpty(imageUrl)) {

                // Width, height and quality are set on the builder before buildUrl, so in the
                // example the URL is built for 908x517 at quality 50.
                ImageUrlUtils2.ImageUrlBuilder urlBuilder = new ImageUrlUtils2.ImageUrlBuilder(imageUrl);
                urlBuilder.width = imageWidth;
                urlBuilder.height = height;
                urlBuilder.quality = 50;
                final String picUrl = urlBuilder.buildUrl();
                picasso.load(picUrl).into(imageView);
            } else if (placeholderID != 0) {
                CollectionUtils2.loadImage(context, imageUrl, placeholderID, imageView);
            }
            String title = "";
            // Only the first title config is used; otherwise the title is set to an empty string.
            if (!TravelCompatUtils.isCollectionEmpty(travelAdvert.getTitleConfig())) {
                TitleConfig titleConfig = travelAdvert.getTitleConfig().get(0);
                if (titleConfig != null) {
                    title = titleConfig.getTitleContent();
                }
            }
            titleView.setText(title);
            // Inner padding is 4.3% of screen width, about 46 px on a 1080 px screen. The layout
            // listener below also uses it.
            int padding = (int) (displayMetrics.widthPixels * 0.043f);
            // Clears rows from an earlier bind, so rebinding the same popup does not stack
            // vouchers.
            voucherLayout.removeAllViews();
            if (!TravelCompatUtils.isCollectionEmpty(travelAdvert.getVoucherDetails())) {
                // This padding is applied only when vouchers exist; otherwise the scroll view
                // keeps its existing padding.
                scrollView.setPadding(padding, 0, padding, padding);
                // Example: 908 - 2*46 = 816 px content width and 816*0.31 = 252 px row height.
                // inflateVoucher reads the height, so it must be set before the loop.
                voucherContentWidth = imageWidth - padding * 2;
                voucherItemHeight = (int) (voucherContentWidth * 0.31f);
                for (Voucher voucher : travelAdvert.getVoucherDetails()) {
                    // Null entries are skipped rather than inflated.
                    if (voucher != null) {
                        voucherLayout.addView(inflateVoucher(voucher));
                    }
                }
            }
            // On a 1920 px tall screen the cap is 1920*0.372 = 714 px.
            maxScrollHeight = (int) (displayMetrics.heightPixels * 0.372f);
            // The voucher list's measured height exists only after layout, so the scroll view is
            // sized in a global layout listener.
            voucherLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a539d5a5ad1bcb13a72e50d99706323", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a539d5a5ad1bcb13a72e50d99706323", new Class[0], Void.TYPE);
                    } else {
                        // Removing itself first means the resize runs once, not again on the
                        // layout pass that this resize triggers.
                        voucherLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The list height plus bottom padding, capped at maxScrollHeight. Three
                        // 252 px rows give 756 + 46 = 802, clamped to 714, so the list scrolls.
                        // One row gives 298, which is kept.
                        int scrollHeight = voucherLayout.getMeasuredHeight() + padding;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight > maxScrollHeight ? maxScrollHeight : scrollHeight);
                        scrollView.setLayoutParams(layoutParams);
                    }
                }
            });
            // Animation, a transparent background and showing all require the dialog window, so a
            // null window means the dialog is never shown.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setWindowAnimations(R.style.trip_travel__anim_popup_windows);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
            }
        }
    }

    /**
     * Builds one voucher row at voucherItemHeight, so it depends on bindAdvert having set that
     * height first.
     */
    private View inflateVoucher(Voucher voucher) {
        if (PatchProxy.isSupport(new Object[]{voucher}, this, changeQuickRedirect, false, "84d090a503b94dbb58bc957f3b2cba23", 4611686018427387904L, new Class[]{Voucher.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{voucher}, this, changeQuickRedirect, false, "84d090a503b94dbb58bc957f3b2cba23", new Class[]{Voucher.class}, View.class);
        }
        // Inflated with voucherLayout as parent but not attached; bindAdvert adds the view itself.
        final View view = inflater.inflate(R.layout.trip_travel__advert_voucher_item, voucherLayout, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, voucherItemHeight));
        TextView priceView = (TextView) view.findViewById(R.id.voucher_price);
        TextView titleView = (TextView) view.findViewById(R.id.voucher_title);
        TextView limitView = (TextView) view.findViewById(R.id.voucher_limit);
        TextView validView = (TextView) view.findViewById(R.id.voucher_valid);

        String price = context.getString(R.string.trip_travel__price_format, PriceUtils.formatPrice(voucher.getValue()));
        SpannableString spannableString = new SpannableString(price);
        // Only the first character of the formatted price gets the 16 dp size (dip = true); the
        // rest keeps the layout's size.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(16, true);
        spannableString.setSpan(absoluteSizeSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        priceView.setText(spannableString);

        titleView.setText(voucher.getTitle());

        // The minimum-spend line appears only when the minimum amount is strictly greater than
        // zero; zero or less hides it.
        if (TravelCompatUtils.compareDouble(voucher.getMinMoney(), 0.0) > 0) {
            limitView.setVisibility(View.VISIBLE);
            limitView.setText(context.getString(R.string.trip_travel__advert_voucher_limit, PriceUtils.formatPrice(voucher.getMinMoney())));
        } else {
            limitView.setVisibility(View.GONE);
        }

        // The end time is multiplied by 1000, treating it as seconds and converting to
        // milliseconds before formatting.
        String date = DateUtils.fullChineseFormatter.format(voucher.getEndTime() * 1000);
        validView.setText(context.getString(R.string.trip_travel__advert_voucher_valid, date));

        return view;
    }
}
