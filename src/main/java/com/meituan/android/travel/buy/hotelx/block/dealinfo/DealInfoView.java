/*
 * Renders the deal header of the hotel-x buy page: the title, a row of outlined tags coloured per
 * tag, and an order-tips line that opens a fee-inclusion popup. createModel supplies the
 * DealInfoModel that the presenter fills, createView inflates the layout and binds the child
 * views, and onViewCreated copies the model fields into them. onViewCreated reads the model
 * directly, so it shows whatever the presenter wrote before that call. Clicking the tips text
 * builds a new PackageDescriptionBlock from the model's notes and shows it at the clicked view.
 */
package com.meituan.android.travel.buy.hotelx.block.dealinfo;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.base.util.ImageUrlUtils;
import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.singleton.PicassoSingleton;
import com.meituan.android.travel.R;
import com.meituan.android.travel.buy.hotelx.model.bean.HotelXPrimaryResponse;
import com.meituan.android.travel.widgets.LabelLinearLayout;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.hplus.iceberg.IcebergTracker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ColorUtils;
import com.sankuai.common.utils.ListUtils;
import com.squareup.picasso.Picasso;

public class DealInfoView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shown and hidden together with tipsView, depending on whether notes exist.
     */
    private View arrowView;
    private int cornerRadius;
    private int iconHeight;
    private int iconMargin;
    private int iconWidth;
    /**
     * Shared image loader used for tag icons.
     */
    private Picasso picasso;
    private int tagHeight;
    /**
     * Holds one child per tag and is cleared before each rebuild.
     */
    private LabelLinearLayout tagsContainer;
    private int tagMarginLeft;
    private int tagPadding;
    private TextView titleView;
    private TextView tipsView;

    public DealInfoView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "1b54add9d3b69cf2c0432325d554c48f", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "1b54add9d3b69cf2c0432325d554c48f", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // Icon and tag sizes are computed once here and reused for every tag in onViewCreated.
        this.iconWidth = DisplayUtils.dp2px(getContext2(), 13.0f);
        this.iconHeight = DisplayUtils.dp2px(getContext2(), 13.0f);
        this.iconMargin = DisplayUtils.dp2px(getContext2(), 4.0f);
        this.cornerRadius = DisplayUtils.dp2px(getContext2(), 1.0f);
        this.tagMarginLeft = DisplayUtils.dp2px(getContext2(), 8.0f);
        this.tagPadding = DisplayUtils.dp2px(getContext2(), 3.0f);
        this.tagHeight = DisplayUtils.dp2px(getContext2(), 14.0f);
        this.picasso = PicassoSingleton.getInstance();
    }

    @Override
    public final ValueHolder createModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "add2375f07c7a29081384e09e50a6fc8", 4611686018427387904L, new Class[0], DealInfoModel.class)) {
            return (DealInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "add2375f07c7a29081384e09e50a6fc8", new Class[0], DealInfoModel.class);
        }
        return new DealInfoModel();
    }

    @Override
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "d81af3d4036c775a3b6a64fa0cf4993a", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "d81af3d4036c775a3b6a64fa0cf4993a", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with a null root, so viewGroup only supplies the context and the root's XML
        // layout params are not resolved against it.
        this.container = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__hotel_x_deal_info, null);
        View view = this.container;
        // Binds the child views and the tips click handler. onViewCreated dereferences titleView,
        // tagsContainer, tipsView and arrowView, so this must run first.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "69fdaf52e80310c875bcb0f7dde7ecb4", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "69fdaf52e80310c875bcb0f7dde7ecb4", new Class[]{View.class}, Void.TYPE);
        } else {
            this.titleView = (TextView) view.findViewById(R.id.deal_title);
            this.tipsView = (TextView) view.findViewById(R.id.order_tips);
            this.tagsContainer = (LabelLinearLayout) view.findViewById(R.id.tags_container);
            this.arrowView = view.findViewById(R.id.arrow);
            // The tip text is a fixed resource; only its visibility depends on the model.
            this.tipsView.setText(getContext2().getText(R.string.trip_travel__buy_info_tip));
            // Registers the tips view with IcebergTracker under a tag name and a click bid before
            // the listener is attached.
            IcebergTracker.bindTag(this.tipsView, "hotel_x_tips");
            IcebergTracker.clickEvent(this.tipsView).bid("b_Dcc9l");
            this.tipsView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f7deb2a52492c036a0f858b9a2c59f14", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f7deb2a52492c036a0f858b9a2c59f14", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // A fresh popup is built on each click from the model's notes at that
                        // moment.
                        DealInfoView.this.showIncludedFeesPopup(view);
                    }
                }
            });
        }
        return this.container;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cb39673d0e7fc37ff43d5b57f66afa02", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "cb39673d0e7fc37ff43d5b57f66afa02", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "636d57a37f215154d12cd48efb4eec5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "636d57a37f215154d12cd48efb4eec5f", new Class[0], Void.TYPE);
        } else {
            // A null title shows as empty text; the title view is never hidden.
            this.titleView.setText(((DealInfoModel) getModel()).title);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c05a37202e9e5e29ebf951673e13fc5e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c05a37202e9e5e29ebf951673e13fc5e", new Class[0], Void.TYPE);
            } else {
                // A null or empty tag list hides the container.
                if (ListUtils.isEmpty(((DealInfoModel) getModel()).tags)) {
                    this.tagsContainer.setVisibility(View.GONE);
                } else {
                    this.tagsContainer.setVisibility(View.VISIBLE);
                    this.tagsContainer.setMarginLeft(this.tagMarginLeft);
                    // Clearing first keeps repeated calls from stacking duplicate tags.
                    this.tagsContainer.removeAllViews();
                    for (HotelXPrimaryResponse.TagModule tagModule : ((DealInfoModel) getModel()).tags) {
                        TextView textView = new TextView(getContext2());
                        textView.setText(tagModule.title);
                        textView.setTextSize(10.0f);
                        // A null color becomes an empty string before parsing, and text and stroke
                        // use the same string and default, so the outline matches the text.
                        textView.setTextColor(ColorUtils.parseColor(tagModule.color == null ? "" : tagModule.color.trim(), -16777216));
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setColor(ColorUtils.parseColor("", -1));
                        gradientDrawable.setCornerRadius(this.cornerRadius);
                        // The stroke width of 1 is in raw pixels, not dp.
                        gradientDrawable.setStroke(1, ColorUtils.parseColor(tagModule.color == null ? "" : tagModule.color.trim(), -16777216));
                        textView.setBackground(gradientDrawable);
                        // Only horizontal padding is set; the height comes from tagHeight.
                        textView.setPadding(this.tagPadding, 0, this.tagPadding, 0);
                        textView.setGravity(Gravity.CENTER);
                        // Height is fixed to tagHeight for both plain
                        // and icon tags.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, this.tagHeight);
                        // Without an icon URL, the text view goes straight into the container.
                        if (TextUtils.isEmpty(tagModule.prePicUrl)) {
                            this.tagsContainer.addView(textView, layoutParams);
                        } else {
                            // Tag with a leading icon: icon and text share a horizontal row
                            ImageView imageView = new ImageView(getContext2());
                            // Loads the icon by URL through the shared Picasso instance, passing a
                            // default drawable resource.
                            ImageUrlUtils.loadImage(getContext2(), this.picasso, tagModule.prePicUrl, R.drawable.trip_travel__hotel_x_deal_info_icon, imageView);
                            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(this.iconWidth, this.iconHeight);
                            // The right margin separates the icon from the text.
                            layoutParams2.setMargins(0, 0, this.iconMargin, 0);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            LinearLayout linearLayout = new LinearLayout(getContext2());
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                            linearLayout.addView(imageView, layoutParams2);
                            linearLayout.addView(textView);
                            // The row, not the text, takes layoutParams, so the fixed height
                            // applies to the icon and text together.
                            this.tagsContainer.addView(linearLayout, layoutParams);
                        }
                    }
                }
            }
            // The tips row and arrow show only when the presenter built non-null notes, so the
            // popup click can only be reached when notes exist.
            if (((DealInfoModel) getModel()).notes != null) {
                this.tipsView.setVisibility(View.VISIBLE);
                this.arrowView.setVisibility(View.VISIBLE);
            } else {
                this.tipsView.setVisibility(View.GONE);
                this.arrowView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Creates a new popup on each call, binds it to the fixed fee-inclusion title and the current
     * notes, gives it the activity when the context is one, and shows it anchored at the clicked
     * view with top-in and top-out animations.
     */
    private void showIncludedFeesPopup(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c797795bc55d9296e06deae04a0efcb9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c797795bc55d9296e06deae04a0efcb9", new Class[]{View.class}, Void.TYPE);
            return;
        }
        PackageDescriptionBlock packageDescriptionBlock = new PackageDescriptionBlock(getContext2());
        packageDescriptionBlock.bindPackageDescription("费用包含", ((DealInfoModel) getModel()).notes);
        if (getContext2() instanceof Activity) {
            packageDescriptionBlock.setActivity((Activity) getContext2());
        }
        packageDescriptionBlock.show(view, AnimationUtils.loadAnimation(getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_in), AnimationUtils.loadAnimation(getContext2(), R.anim.trip_hplus_mongoliapopupwindow_top_popup_window_out));
    }
}
