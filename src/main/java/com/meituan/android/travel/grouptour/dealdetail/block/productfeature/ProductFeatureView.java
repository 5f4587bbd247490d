/*
 * Renders the product-feature block as a list of full-width images plus an expand button.
 * createView inflates the layout, wires the expand click to onExpandClick and attaches a
 * layout-change listener. onViewReady reads the ProductFeatureModel written by
 * ProductFeaturePresenter and appends image views until the container holds visibleCount of them.
 * The first render shows up to two images. An expand click sends an ActionHelper to the presenter,
 * which raises visibleCount to the full count, so only the missing images are added.
 */
package com.meituan.android.travel.grouptour.dealdetail.block.productfeature;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.action.ActionHelper;
import com.meituan.android.travel.grouptour.dealdetail.action.ViewItemAction;
import com.meituan.android.travel.grouptour.dealdetail.bean.TabBean;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.hotel.android.compat.util.ImageFetcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProductFeatureView extends BaseRipperView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Visible only when collapsible is false, that is, while some feature images are still hidden.
     */
    private View expandButton;
    private LinearLayout imagesContainer;
    /**
     * Last top coordinate reported in a ViewItemAction. It starts at 0, so a block whose top is 0
     * is not reported until it moves.
     */
    private int lastTabIndex;

    public ProductFeatureView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7df1359599e051776e718744e194b550", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7df1359599e051776e718744e194b550", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.lastTabIndex = 0;
        }
    }

    @Override
    public final ValueHolder createModel() {
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6cf6a8d3e4b1514ce38ec29d6a0114d6", 4611686018427387904L, new Class[0], ProductFeatureModel.class) ? (ProductFeatureModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6cf6a8d3e4b1514ce38ec29d6a0114d6", new Class[0], ProductFeatureModel.class) : new ProductFeatureModel();
    }

    @Override
    public final View createView(Bundle savedInstanceState, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "c5303a1a2c0c0fd1d8c0ba68a7729a5b", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{savedInstanceState, viewGroup}, this, changeQuickRedirect, false, "c5303a1a2c0c0fd1d8c0ba68a7729a5b", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Inflated with the parent but not attached to it, so the XML root's layout_ attributes
        // become real layout params.
        ViewGroup sv = (ViewGroup) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trip_travel__group_deal_product_feature_view, viewGroup, false);
        this.imagesContainer = (LinearLayout) sv.findViewById(R.id.images);
        this.expandButton = sv.findViewById(R.id.expand);
        this.expandButton.setOnClickListener(ProductFeatureClickListener.create(this));
        sv.addOnLayoutChangeListener(ProductFeatureLayoutChangeListener.create(this, sv));
        return sv;
    }

    /**
     * Invoked for each expand-button click. It calls the presenter's onEvent directly with a fresh
     * ActionHelper, so the model is updated before this method returns.
     */
    public static void onExpandClick(ProductFeatureView view, View v) {
        if (PatchProxy.isSupport(new Object[]{view, v}, null, changeQuickRedirect, true, "ae77ce4ddfff9e931f69dec01bd56aca", 4611686018427387904L, new Class[]{ProductFeatureView.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, v}, null, changeQuickRedirect, true, "ae77ce4ddfff9e931f69dec01bd56aca", new Class[]{ProductFeatureView.class, View.class}, Void.TYPE);
        } else {
            ((ProductFeaturePresenter) view.getPresenter()).onEvent(new ActionHelper());
        }
    }

    // Reports the block's new position to the presenter whenever its top edge moves.
    public static void onLayoutChanged(ProductFeatureView view, ViewGroup sv, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (PatchProxy.isSupport(new Object[]{view, sv, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "3c277d2799fa8a4bd6b0ea1434062d5b", 4611686018427387904L, new Class[]{ProductFeatureView.class, ViewGroup.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, sv, v, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), new Integer(oldLeft), new Integer(oldTop), new Integer(oldRight), new Integer(oldBottom)}, null, changeQuickRedirect, true, "3c277d2799fa8a4bd6b0ea1434062d5b", new Class[]{ProductFeatureView.class, ViewGroup.class, View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (((ProductFeatureModel) view.getModel()).hasFeatures && view.lastTabIndex != top) {
            view.lastTabIndex = top;
            ((ProductFeaturePresenter) view.getPresenter()).onEvent(new ViewItemAction(new ViewItemAction.ViewItem(TabBean.TabModuleType.GRAPHIC_DETAIL.moduleType, sv, view.lastTabIndex, sv.getHeight())));
        }
    }

    @Override
    public final void onViewReady(View paramView, Bundle paramBundle, ViewGroup paramViewGroup) {
        if (PatchProxy.isSupport(new Object[]{paramView, paramBundle, paramViewGroup}, this, changeQuickRedirect, false, "015383665d366aed00011bf502588560", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{paramView, paramBundle, paramViewGroup}, this, changeQuickRedirect, false, "015383665d366aed00011bf502588560", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
            return;
        }
        super.onViewReady(paramView, paramBundle, paramViewGroup);
        // The model is held in a variable named view here; every flag read and cleared below
        // belongs to ProductFeatureModel.
        ProductFeatureModel view = (ProductFeatureModel) getModel();
        if (!view.hasFeatures) {
            // Without features, the whole block is hidden, and the pending render flags are left
            // for a later call.
            paramView.setVisibility(View.GONE);
            return;
        }
        paramView.setVisibility(View.VISIBLE);
        // needsRender is cleared before drawing, so a repeated onViewReady with no new bean or
        // expand request adds no images.
        if (view.needsRender) {
            view.needsRender = false;
            if (view.rebuildImages) {
                this.imagesContainer.removeAllViews();
                view.rebuildImages = false;
            }
            // Only the images not yet added are appended.
            int childCount = this.imagesContainer.getChildCount();
            ImageFetcher imageFetcher = new ImageFetcher();
            List<String> image = view.getValue().productFeature;
            int screenWidth = DisplayUtils.getScreenWidth(getContext2());
            while (childCount < view.visibleCount) {
                ImageView imageView = new ImageView(getContext2());
                // FIT_XY together with adjustViewBounds and a wrap-content height lets each image
                // span the container width with a height that follows its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(image.get(childCount));
                // Each image is requested at the screen width with quality 80.
                imageUrlBuilder.width = screenWidth;
                imageUrlBuilder.quality = 80;
                imageFetcher.loadImage(getContext2(), imageUrlBuilder.buildUrl(), R.drawable.trip_travel__product_feature_default_photo, imageView);
                this.imagesContainer.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childCount++;
            }
            // A true collapsible means every requested image is now shown, so the expand button is
            // hidden.
            if (view.collapsible) {
                this.expandButton.setVisibility(View.GONE);
            } else {
                this.expandButton.setVisibility(View.VISIBLE);
            }
        }
    }

    // Returns the block's visibility: GONE (8) without features, else VISIBLE (0).
    @Override
    public final int getLayoutId() {
        // Depends only on hasFeatures, so it reports GONE for an empty bean even while an older
        // bean is still stored.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2903b77f82269250aeacfcfab72f5d8", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2903b77f82269250aeacfcfab72f5d8", new Class[0], Integer.TYPE)).intValue() : !((ProductFeatureModel) getModel()).hasFeatures ? 8 : 0;
    }
}
