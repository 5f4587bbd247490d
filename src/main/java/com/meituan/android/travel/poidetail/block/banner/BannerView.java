/*
 * Shows the banner as a single full-width image. createView makes an ImageView that starts hidden.
 * onViewReady acts only when the model's needsUpdate flag is set: a missing bean or image hides
 * the banner; otherwise it loads the image at screen width, wires click and visibility listeners
 * that send actions to the presenter, and shows it. The presenter sets the flag, and it is cleared
 * here so each stored bean is drawn once. isReady reports to Gate whether the image is visible.
 */
package com.meituan.android.travel.poidetail.block.banner;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.ripperweaver.model.ValueHolder;
import com.meituan.android.ripperweaver.view.BaseRipperView;
import com.meituan.android.travel.R;
import com.meituan.android.travel.monitor.Gate;
import com.meituan.android.travel.poidetail.retrofit.bean.BannerBean;
import com.meituan.android.travel.utils.ImageUrlUtils2;
import com.meituan.android.travel.utils.VisibilityTracker;
import com.meituan.hotel.android.compat.util.DisplayUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

public class BannerView extends BaseRipperView implements Gate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The parent passed to createView; updateVisibility changes its visibility only while
     * containerVisible is true.
     */
    private ViewGroup container31;
    /**
     * Decides whether updateVisibility also hides or shows the parent container; it starts false.
     */
    private boolean containerVisible;
    private ImageView imageView;
    /**
     * Package-private so the presenter can release it on fragment destroy; it is replaced each
     * time a banner is drawn.
     */
    VisibilityTracker exposureHelper;
    private Picasso picasso;

    public BannerView(Context context) {
        // Delegates to the two-argument constructor with false; the patch check here runs only
        // after that constructor has finished.
        this(context, false);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c910e6e4ebac6f8ca811796437b8aa53", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c910e6e4ebac6f8ca811796437b8aa53", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public BannerView(Context context, boolean z) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Byte((byte) 0)}, this, changeQuickRedirect, false, "a7ccc9fc7748359f4507f7d63720b5fd", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte((byte) 0)}, this, changeQuickRedirect, false, "a7ccc9fc7748359f4507f7d63720b5fd", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.containerVisible = false;
        // One Picasso instance from the constructing context serves every image load in this view.
        this.picasso = Picasso.with(context);
        this.containerVisible = false;
    }

    @Override // com.meituan.android.travel.monitor.Gate
    public final boolean isReady() {
        // Ready means the image exists and is VISIBLE. GONE, or not yet created, counts as not
        // ready.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e1cd689575d5bb66d6f31adc597e252", 4611686018427387904L, new Class[0], Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e1cd689575d5bb66d6f31adc597e252", new Class[0], Boolean.TYPE)).booleanValue() : this.imageView != null && this.imageView.getVisibility() == View.VISIBLE;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final ValueHolder createModel() {
        // A new model has needsUpdate false, so nothing is drawn until the presenter stores a bean
        // and sets the flag.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "052184823a2a1de16e575bf22d2ff9cf", 4611686018427387904L, new Class[0], BannerViewModel.class) ? (BannerViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "052184823a2a1de16e575bf22d2ff9cf", new Class[0], BannerViewModel.class) : new BannerViewModel();
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final View createView(Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "d5732729b8cbbcefcbdb84e3e3270513", 4611686018427387904L, new Class[]{Bundle.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{bundle, viewGroup}, this, changeQuickRedirect, false, "d5732729b8cbbcefcbdb84e3e3270513", new Class[]{Bundle.class, ViewGroup.class}, View.class);
        }
        // Keeps the parent for updateVisibility; the image itself is returned as this block's root
        // view.
        this.container31 = viewGroup;
        this.imageView = new ImageView(getContext2());
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image starts GONE, so the banner takes no space before any data arrives.
        updateVisibility(false);
        return this.imageView;
    }

    @Override // com.meituan.android.ripperweaver.view.BaseRipperView
    public final void onViewReady(View view, Bundle bundle, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e1790b138974842d12e158e39e7faed4", 4611686018427387904L, new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle, viewGroup}, this, changeQuickRedirect, false, "e1790b138974842d12e158e39e7faed4", new Class[]{View.class, Bundle.class, ViewGroup.class}, Void.TYPE);
        } else {
            super.onViewReady(view, bundle, viewGroup);
            // Clearing the flag before drawing means later onViewReady calls do not reload the
            // same banner; if imageView is null the flag stays set for a later call.
            if (((BannerViewModel) getModel()).needsUpdate && this.imageView != null) {
                ((BannerViewModel) getModel()).needsUpdate = false;
                final BannerBean value = ((BannerViewModel) getModel()).getValue();
                // A null bean or an empty front image hides the banner instead of drawing it.
                if (value == null || TextUtils.isEmpty(value.getFrontImg())) {
                    updateVisibility(false);
                } else {
                    // The image is requested as wide as the screen, for example 1080 pixels on a
                    // 1080-pixel-wide display; the builder adds that width to the URL.
                    int a = DisplayUtils.getScreenWidth(getContext2());
                    ImageUrlUtils2.ImageUrlBuilder imageUrlBuilder = new ImageUrlUtils2.ImageUrlBuilder(value.getFrontImg());
                    imageUrlBuilder.width = a;
                    // The placeholder drawable shows while Picasso loads the image.
                    this.picasso.load(imageUrlBuilder.buildUrl()).placeholder(R.drawable.trip_travel__stroke_white).into(this.imageView);
                    // The listener captures this bean, so a click reports the bean drawn here even
                    // if the model's value changes later.
                    this.imageView.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view2) {
                            if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "feec2faf5861cd93ea7caee2ec5b4559", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "feec2faf5861cd93ea7caee2ec5b4559", new Class[]{View.class}, Void.TYPE);
                            } else {
                                ((BannerPresenter) getPresenter()).onEvent(new BannerClickAction(value));
                            }
                        }
                    });
                    // Only the Show state sends a view action, so the presenter reports an
                    // exposure each time the image becomes visible.
                    this.exposureHelper = new VisibilityTracker(this.imageView, new VisibilityTracker.VisibilityListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.meituan.android.travel.utils.VisibilityTracker.VisibilityListener
                        public final void onVisibilityChanged(VisibilityTracker.VisibilityState visibilityState) {
                            if (PatchProxy.isSupport(new Object[]{visibilityState}, this, changeQuickRedirect, false, "e93480a09bf35ff4636be0902d9d35b2", 4611686018427387904L, new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{visibilityState}, this, changeQuickRedirect, false, "e93480a09bf35ff4636be0902d9d35b2", new Class[]{VisibilityTracker.VisibilityState.class}, Void.TYPE);
                            } else if (visibilityState == VisibilityTracker.VisibilityState.Show) {
                                ((BannerPresenter) getPresenter()).onEvent(new BannerViewAction(value));
                            }
                        }
                    });
                    // The banner is made visible only after both listeners are attached.
                    updateVisibility(true);
                }
            }
        }
    }

    /**
     * Maps true to View.VISIBLE (0) and false to View.GONE (8).
     */
    private void updateVisibility(boolean z) {
        int i = 0;
        if (PatchProxy.isSupport(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12083160143759489790c65936fb802f", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "12083160143759489790c65936fb802f", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (!z) {
            i = 8;
        }
        // The parent is changed only when it exists and containerVisible is true.
        if (this.container31 != null && this.containerVisible) {
            this.container31.setVisibility(i);
        }
        // The image is always updated with no null check, so createView must run first.
        this.imageView.setVisibility(i);
    }
}
