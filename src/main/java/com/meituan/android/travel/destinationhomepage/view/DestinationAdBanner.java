/*
 * Shows a destination banner as a FrameLayout. setData copies one TravelBannerData into the front
 * image, the city name, the veil image, the weather row and the photo-info row, showing or hiding
 * each part according to whether its data is present. A null argument hides the whole banner. A
 * deferred step can shrink the city name: when pendingPost is set, the next onMeasure posts
 * cityTextRunnable once. The window attach and detach overrides only forward to FrameLayout unless
 * a patch dispatch takes the call.
 */
package com.meituan.android.travel.destinationhomepage.view;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.destinationhomepage.data.DestinationTitleBarData;
import com.meituan.android.travel.destinationhomepage.data.TravelBannerData;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationAdBanner extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by setIsLoopable: 2 when looping is wanted, 0 otherwise.
     */
    protected int loopMode;
    private ImageView frontImageView;
    private TextView cityNameView;
    private ImageView veilImageView;
    private LinearLayout cityContainer;
    private LinearLayout weatherContainer;
    private ImageView weatherIcon;
    private TextView weatherText;
    private LinearLayout photoInfoContainer;
    private TextView photoInfoText;
    private Runnable cityTextRunnable;
    private OnAdBannerListener<TravelBannerData> listener;
    private TravelBannerData bannerData;
    /**
     * One-shot flag that onMeasure reads and clears, so cityTextRunnable is posted at most once
     * for each time the flag is set.
     */
    private boolean pendingPost;

    public interface OnAdBannerListener<DATA> {
    }

    protected DestinationAdBanner() {
        super(null);
    }

    /**
     * Passing the same non-null instance again is ignored, because the comparison uses reference
     * identity. An object changed in place and passed again therefore does not refresh the views.
     */
    public void setData(TravelBannerData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "c5e1a1b1dc222fe992058f814c90598b", 4611686018427387904L, new Class[]{TravelBannerData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "c5e1a1b1dc222fe992058f814c90598b", new Class[]{TravelBannerData.class}, Void.TYPE);
        } else if (data != null && this.bannerData == data) {
        } else {
            // Clearing bannerData on null means the next non-null call always repaints, even when
            // it passes the earlier object again.
            if (data == null) {
                this.bannerData = null;
                setVisibility(View.GONE);
                return;
            }
            this.bannerData = data;
            // An empty front-image URL skips the load and leaves whatever image was shown before.
            // The veil image below follows the same rule.
            if (!TextUtils.isEmpty(data.getFrontImage())) {
                CollectionUtils2.loadImage(getContext(), data.getFrontImage(), this.frontImageView);
            }
            if (TextUtils.isEmpty(data.getCityName())) {
                this.cityContainer.setVisibility(View.GONE);
            } else {
                this.cityNameView.setText(data.getCityName());
                this.cityContainer.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(data.getVeil())) {
                CollectionUtils2.loadImage(getContext(), data.getVeil(), this.veilImageView);
            }
            DestinationTitleBarData.TitleBarCell bar = data.getWeather();
            // The weather row appears only when the cell exists and its text is non-empty.
            // headerIcon is loaded without its own check. The container is enabled only while it
            // is visible.
            if (bar != null && !TextUtils.isEmpty(bar.text)) {
                this.weatherText.setText(bar.text);
                CollectionUtils2.loadImage(getContext(), bar.headerIcon, this.weatherIcon);
                this.weatherContainer.setEnabled(true);
                this.weatherContainer.setVisibility(View.VISIBLE);
            } else {
                this.weatherContainer.setEnabled(false);
                this.weatherContainer.setVisibility(View.GONE);
            }
            TravelBannerData.PhotoInfoData photoInfoData = data.getPhotoInfo();
            // The photo-info row is shown whenever the object exists, even when its text is empty.
            if (photoInfoData != null) {
                this.photoInfoText.setText(photoInfoData.getText());
                this.photoInfoContainer.setVisibility(View.VISIBLE);
            } else {
                this.photoInfoContainer.setVisibility(View.GONE);
            }
            // Only reached with non-null data, so a banner hidden by an earlier null call becomes
            // visible again.
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessor that lets the anonymous Runnable in getCityTextAction reach the private city
     * name view.
     */
    public static TextView getCityNameView(DestinationAdBanner banner) {
        return banner.cityNameView;
    }

    public void setIsLoopable(boolean isLoopable) {
        // For example, true stores 2 and false stores 0. No other value is written.
        this.loopMode = isLoopable ? 2 : 0;
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e67a51e43c9901a116f1c8b69faaea4e", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, "e67a51e43c9901a116f1c8b69faaea4e", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The post happens after super.onMeasure, so the posted runnable runs after this pass. By
        // then the city name has been measured and its ellipsis state can be checked.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.pendingPost) {
            post(this.cityTextRunnable);
            // Clearing the flag stops later measure passes from posting the runnable again.
            this.pendingPost = false;
        }
    }

    private Runnable getCityTextAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a2200bd1fa36b780a3f105c3d302e097", 4611686018427387904L, new Class[0], Runnable.class)) {
            return (Runnable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a2200bd1fa36b780a3f105c3d302e097", new Class[0], Runnable.class);
        }
        // Each call returns a new Runnable. When run, it checks whether the city name is
        // ellipsized and, only in that case, sets it to 24sp and calls postInvalidate. A city name
        // that fits keeps its size.
        return new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public final void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f812367772ae465d2728ea1cf1d616c7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f812367772ae465d2728ea1cf1d616c7", new Class[0], Void.TYPE);
                } else if (TravelCompatUtils.isTextEllipsized(DestinationAdBanner.getCityNameView(DestinationAdBanner.this))) {
                    // In the code shown here this only ever shrinks the text; nothing shown
                    // restores the earlier size.
                    DestinationAdBanner.getCityNameView(DestinationAdBanner.this).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0f);
                    DestinationAdBanner.this.postInvalidate();
                }
            }
        };
    }

    public void setOnAdBannerListener(OnAdBannerListener<TravelBannerData> onAdBannerListener) {
        this.listener = onAdBannerListener;
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec4a5ff819c1897e730f568a1a82d7ff", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec4a5ff819c1897e730f568a1a82d7ff", new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb05b13d60d9c55162c5fe74ff48a5f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb05b13d60d9c55162c5fe74ff48a5f8", new Class[0], Void.TYPE);
            return;
        }
        super.onDetachedFromWindow();
    }
}
